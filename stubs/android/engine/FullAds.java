/*
 * Stand-in for the engine's full-screen ad counters (no ad service here): the counters the main
 * menu reads and changes.
 */
package android.engine;

public class FullAds {
	public static int FULL_ADS_TIMES = 1;
	public static int FULL_ADS_COUNT = 3;
	public static int TEMP_FULL_ADS_TIMES = 0;
	public static int TEMP_FULL_ADS_COUNT = 0;
}
