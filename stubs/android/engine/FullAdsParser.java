/*
 * Stand-in for the engine's full-screen ad feed parser (no ad service here): no ad data ever
 * loads.
 */
package android.engine;

public class FullAdsParser {
	public static boolean isDataLoaded = false;
	public static boolean isFullAdsShownOnce = false;
}
