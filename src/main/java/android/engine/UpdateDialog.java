package android.engine;

/**
 * The update offer. Each screen finishes when the user declined a forced update (exitApp) or
 * chose to install the downloaded one (installUpdate).
 */
public class UpdateDialog {
	public static boolean exitApp = false;
	public static boolean installUpdate = false;
}
