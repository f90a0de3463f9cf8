package android.engine;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * What the engine tells the master server about the app and the phone. DUC, PID, FTYPE, the engine
 * version and the master hosts come from assets/engine.properties; the rest from the system.
 */
public class Config {
	/** True while the app runs; the main menu clears it when it is destroyed. */
	public static boolean isAppRunning = false;

	Context context;
	Properties settings = new Properties();

	public Config(Context context) {
		this.context = context;
		isAppRunning = true;
		try {
			InputStream in = context.getAssets().open("engine.properties");
			settings.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getDUC() {
		return settings.getProperty("DUC", "");
	}

	public String getPID() {
		return settings.getProperty("PID", "");
	}

	public String getFTYPE() {
		return settings.getProperty("FTYPE", "");
	}

	public String getEngineVersion() {
		return settings.getProperty("engineVersion", "");
	}

	public String getVersion() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public int getBuildNumber() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public String getIMEI() {
		try {
			return orEmpty(telephony().getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public String getIMSI() {
		try {
			return orEmpty(telephony().getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	/** The network operator's name. */
	public String getONAME() {
		try {
			return orEmpty(telephony().getNetworkOperatorName());
		} catch (Exception e) {
			return "";
		}
	}

	/** The network's country, else the SIM's, else the phone's locale. */
	public String getCountryCode() {
		String country = "";
		try {
			country = orEmpty(telephony().getNetworkCountryIso());
			if (country.length() == 0)
				country = orEmpty(telephony().getSimCountryIso());
		} catch (Exception e) {
		}
		if (country.length() == 0)
			country = Locale.getDefault().getCountry();
		return country;
	}

	public String getMODEL() {
		return Build.MODEL;
	}

	public String getPhoneLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public String removeWhiteSpace(String text) {
		return text.replaceAll("\\s", "");
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
