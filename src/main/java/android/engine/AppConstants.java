package android.engine;

/**
 * The engine's shared values: whether the app was just bought, the name the downloaded update is
 * saved under, and the three master links last built by AboutUsMenu.
 */
public class AppConstants {
	public static boolean appPurchased = false;
	public static String updatedFileName = "getmeout_lite.apk";
	public static String primaryMasterLink;
	public static String secondaryMasterLink;
	public static String thirdMasterLink;
}
