package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import mig.getmeout_lite.R;

/**
 * The engine's state, kept in the app's own database: the master server's last reply, and whether
 * the app was bought. Also the engine's dialogs that act on that state.
 */
public class EngineIO {
	static final String TABLE = "engine";
	/** The reply's fields that are kept; see parseReply. */
	static final List<String> REPLY_FIELDS = Arrays.asList("ads", "freeApps", "buyApp", "update",
			"forceUpdate", "updateUrl", "upgraded", "addPositions", "app");
	static final int APP_PARTS = 9;
	/** The purchase behind Remove ads. */
	static Billing billing = new Billing();
	/** The app run (its Application) in which the upgraded apps were shown at entry. */
	static Context upgradedAppsShownIn;

	Context context;
	Config config;
	SQLiteOpenHelper store;

	public EngineIO(Context context) {
		this.context = context;
		config = new Config(context);
		store = new SQLiteOpenHelper(context, "engine.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, value TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void close() {
		store.close();
	}

	/*
	 * The master server's reply: fields separated by '#', each name=value (the value runs to the next
	 * '#' and may hold '='). Fields without '=' and names not listed below are ignored; a name given
	 * twice keeps its last value.
	 *   ads=0|1          0: no ads (ads also stop once the app is bought)
	 *   freeApps=0|1     1: the main menu shows More apps
	 *   buyApp=0|1       1: Options offers Remove ads
	 *   update=0|1       1: Update app offers an update
	 *   forceUpdate=0|1  1: the offered update is forced; declining it closes the app
	 *   updateUrl=URL    where the update's package is downloaded from
	 *   upgraded=0|1     1: Upgrade app lists the upgraded apps below
	 *   addPositions=S   where the ads go, handed to AddManager as it is
	 *   app=name|iconUrl|short desc|long desc|shot1Url|shot2Url|price|rating 0-5|buyUrl
	 *                    one field per upgraded app, in order; one without its nine parts is dropped
	 * e.g. ads=1#freeApps=1#buyApp=1#forceUpdate=0#update=1#updateUrl=http://host/app.apk#upgraded=1#
	 *      addPositions=BOTTOM#app=Name|http://host/icon.png|Short|Long|http://host/1.png|
	 *      http://host/2.png|0.00|4|http://host/buy
	 * The apps are kept one a line under "app".
	 */
	static Map<String, String> parseReply(String reply) {
		Map<String, String> fields = new HashMap<String, String>();
		StringBuilder apps = new StringBuilder();
		for (String field : reply.split("#")) {
			int equals = field.indexOf('=');
			if (equals == -1)
				continue;
			String name = field.substring(0, equals).trim();
			String value = field.substring(equals + 1).trim();
			if (name.equals("app")) {
				if (value.split("\\|", -1).length == APP_PARTS)
					apps.append(value).append('\n');
			} else if (REPLY_FIELDS.contains(name)) {
				fields.put(name, value);
			}
		}
		fields.put("app", apps.toString());
		return fields;
	}

	/** Stores the reply in place of the last one. */
	public void saveMasterResponse(String reply) {
		Map<String, String> fields = parseReply(reply);
		SQLiteDatabase db = store.getWritableDatabase();
		db.beginTransaction();
		try {
			for (String name : REPLY_FIELDS) {
				db.delete(TABLE, "name=?", new String[] {name});
				if (fields.containsKey(name))
					put(db, name, fields.get(name));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	private static void put(SQLiteDatabase db, String name, String value) {
		ContentValues row = new ContentValues();
		row.put("name", name);
		row.put("value", value);
		db.replace(TABLE, null, row);
	}

	private String value(String name, String otherwise) {
		Cursor cursor = store.getReadableDatabase().query(TABLE, new String[] {"value"}, "name=?",
				new String[] {name}, null, null, null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : otherwise;
		} finally {
			cursor.close();
		}
	}

	private boolean flag(String name) {
		return value(name, "0").equals("1");
	}

	/** One part (0-8, as in the reply) of every stored upgraded app. */
	private Vector<String> appPart(int part) {
		Vector<String> parts = new Vector<String>();
		for (String app : value("app", "").split("\n")) {
			if (app.length() > 0)
				parts.add(app.split("\\|", -1)[part]);
		}
		return parts;
	}

	public boolean isAddEnable() {
		return !value("ads", "1").equals("0") && !flag("bought");
	}

	public boolean getFreeAppEnableStatus() {
		return flag("freeApps");
	}

	public boolean getBuyAppEnableStatus() {
		return flag("buyApp");
	}

	public boolean getForceUpdateEnableStatus() {
		return flag("forceUpdate");
	}

	public boolean getUpgradedVirsionAvlStatus() {
		return flag("upgraded");
	}

	public int getUpgradedAppCount() {
		return getAppName().size();
	}

	public String getAddPosions() {
		return value("addPositions", "");
	}

	public Drawable getFreeAppButtonImage() {
		return context.getResources().getDrawable(R.drawable.freeappunselect);
	}

	public String getPrimaryLink() {
		return config.settings.getProperty("primaryLink");
	}

	public String getSecondaryLink() {
		return config.settings.getProperty("secondaryLink");
	}

	public String getThirdLink() {
		return config.settings.getProperty("thirdLink");
	}

	/** The file authorization status sent to the master server; nothing in the app grants it. */
	public String authStatus() {
		return value("auth", "0");
	}

	public String BuyAppStatus() {
		return flag("bought") ? "1" : "0";
	}

	public String FreeAppStatus() {
		return flag("freeApps") ? "1" : "0";
	}

	public Vector<String> getAppName() {
		return appPart(0);
	}

	public Vector<String> getAppIcon() {
		return appPart(1);
	}

	public Vector<String> getSmallDesc() {
		return appPart(2);
	}

	public Vector<String> getLongDesc() {
		return appPart(3);
	}

	public Vector<String> getScreenShot1() {
		return appPart(4);
	}

	public Vector<String> getScreenShot2() {
		return appPart(5);
	}

	public Vector<String> getPrice() {
		return appPart(6);
	}

	public Vector<String> getRating() {
		return appPart(7);
	}

	public Vector<String> getUpgradedAppBuyLinks() {
		return appPart(8);
	}

	public void showPrompt(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
	}

	private boolean upgradedAppsListed() {
		return getUpgradedVirsionAvlStatus() && getUpgradedAppCount() > 0;
	}

	private static Intent upgradedApps(Activity activity, String appState) {
		Intent intent = new Intent(activity, UpgradedApps.class);
		intent.putExtra("AppState", appState);
		return intent;
	}

	/** Asks before leaving; on Yes the upgraded apps, where listed, are shown on the way out. */
	public void showBackPressedDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (upgradedAppsListed())
							activity.startActivity(upgradedApps(activity, "Exit"));
						activity.finish();
					}
				}).setNegativeButton("No", null).show();
	}

	/** Shows the upgraded apps, where listed, once per app run. */
	public void showUpgradedAppList(Activity activity) {
		if (upgradedAppsShownIn != activity.getApplicationContext() && upgradedAppsListed()) {
			upgradedAppsShownIn = activity.getApplicationContext();
			activity.startActivity(upgradedApps(activity, "Entry"));
		}
	}

	public void handleUpdateButton(Activity activity) {
		if (flag("update"))
			new UpdateDialog(activity, this, value("updateUrl", ""), getForceUpdateEnableStatus()).show();
		else
			showPrompt(activity, "No update available now, please try later.");
	}

	/** Remove ads: a completed purchase turns the ads off for good. */
	public void handleBuyApp(Activity activity) {
		if (billing.purchase(activity, "remove_ads")) {
			AppConstants.appPurchased = true;
			put(store.getWritableDatabase(), "bought", "1");
			showPrompt(activity, "Thank you! The ads are removed.");
		} else {
			showPrompt(activity, "The purchase did not complete, so the ads stay.");
		}
	}
}
