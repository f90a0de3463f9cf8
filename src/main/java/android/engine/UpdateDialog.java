package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The update offer. Each screen finishes when the user declined a forced update (exitApp) or
 * chose to install the downloaded one (installUpdate).
 */
public class UpdateDialog extends AlertDialog {
	public static boolean exitApp = false;
	public static boolean installUpdate = false;

	/** Update downloads the package from url; Later closes the app where the update is forced. */
	UpdateDialog(final Activity activity, final EngineIO engineIO, final String url, final boolean forced) {
		super(activity);
		setMessage(forced ? "This version is out of date. Update now?" : "A new version is available. Update now?");
		setButton(BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				download(activity, engineIO, url);
			}
		});
		setButton(BUTTON_NEGATIVE, "Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (forced) {
					exitApp = true;
					activity.finish();
				}
			}
		});
	}

	/** Saves the package as updateFile on a background thread, then closes the screen to install it. */
	static void download(final Activity activity, final EngineIO engineIO, final String url) {
		new Thread() {
			@Override
			public void run() {
				boolean saved = false;
				try {
					InputStream in = NetHandler.open(url);
					if (in != null) {
						OutputStream out = new FileOutputStream(updateFile(activity));
						NetHandler.copy(in, out);
						out.close();
						saved = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean downloaded = saved;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (downloaded) {
							installUpdate = true;
							activity.finish();
						} else {
							engineIO.showPrompt(activity, "The update could not be downloaded, please try later.");
						}
					}
				});
			}
		}.start();
	}

	/** The downloaded package: AppConstants.updatedFileName in the app's external files, else its own. */
	static File updateFile(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			dir = context.getFilesDir();
		return new File(dir, AppConstants.updatedFileName);
	}

	public static void installUpdatedFile(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(updateFile(activity)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
