/*
 * Builds the main menu. onCreate sets up a full-screen layout and the ad and engine helpers,
 * chooses the free-apps and ad URLs from config.getDUC(), binds the buttons, sizes the scroll view
 * and decides whether full-screen ads start. The play, option, more-apps and help buttons each
 * open their screen and then call fulladsController.showFullAds, while the exit button and the
 * back key both open the engine's exit dialog. onResume reacts to flags held in other classes: it
 * may finish for an update and rebuilds the layout after a purchase, then marks the ad manager
 * resumed in every case. Static fields such as mainMenuStarted and the three URL strings carry
 * state beyond this activity.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.engine.FullAds;
import android.engine.FullAdsParser;
import android.engine.FulladsController;
import android.engine.UpdateDialog;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;

/**
 * Main Menu
 *
 */
public class Mainmenu extends Activity {

	public static Activity level_ref;
	FacebookHandler facebook;
	Button playbuton, optionbuton, moreappbuton, helpbuton,exitbuton;
	static boolean go_to_mainmenu = false;
	static boolean is_replay = false;
	/**
	 * True only between onResume and the following onPause or onDestroy, so other code can tell
	 * whether the menu is in front.
	 */
	public static boolean mainMenuStarted=false;
	private EngineIO engineIO;
	private Drawable freeAppButtonImg;
	public static String default_migital_adds_Url_mainmenu;
	public static String more_cp_mainmenu;
	public static String free_apps_url_mainmenu;
	static boolean masterAdsPageShown = false;
	AddManager addManager;
	Config config;
	Display d;
	int pwidth, pheight;
	private FulladsController fulladsController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		fulladsController=new FulladsController(Mainmenu.this);
		System.out.println("<<<<<<<<startFullAds()");
		
		Display onDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		pwidth = onDisplay.getWidth();
		pheight = onDisplay.getHeight();

		config = new Config(Mainmenu.this);
		// Static, so it is reset here each time the menu is created.
		masterAdsPageShown = false;
		addManager = new AddManager(Mainmenu.this);

		engineIO = new EngineIO(Mainmenu.this);

		addManager.displayAdds();
		// The three URLs are static, so other screens see whichever values the latest menu
		// creation chose; in the other branch they carry the DUC, PID and FTYPE values as query
		// parameters.
		if (config.getDUC().equalsIgnoreCase("A814")) {
			default_migital_adds_Url_mainmenu = "http://www.samsungapps.com/";
			free_apps_url_mainmenu = "http://www.samsungapps.com/";
			more_cp_mainmenu = "http://www.samsungapps.com/";
		} else {
			default_migital_adds_Url_mainmenu = "http://ads.example/android/wap/index.aspx?param=Adsclick";
			free_apps_url_mainmenu = "http://ads.example/Android/Engine/FreeApps.aspx?DUC=" + config.getDUC() + "&Offset=" + config.getPID() + "&Ftype=" + config.getFTYPE() + "&param=freeapps";
			more_cp_mainmenu = "http://ads.example/Android/Engine/FreeApps.aspx?DUC=" + config.getDUC() + "&Offset=" + config.getPID() + "&Ftype=" + config.getFTYPE() + "&param=freeapps";
		}

		/* preparing the Views */
		initializebutons();

		setScrollViewHeight();

		/* doing work by engine */
		doEngineWork();

		// When ad data is already loaded, full ads start only the first time and the flag is then
		// set, so recreating the menu does not start them again; otherwise the controller is asked
		// to show them at entry.
		if (FullAdsParser.isDataLoaded) {
			System.out.println("Data loaded main menu"+FullAdsParser.isFullAdsShownOnce);
			if (!FullAdsParser.isFullAdsShownOnce) {
				fulladsController.startFullAds("LOAD");
			}
			FullAdsParser.isFullAdsShownOnce = true;

		} else {
			fulladsController.showFullAdsAtEntry("INIT");
		}
		
		
	}

	/**
	 * Method for initializing all the buttons
	 */
	public void initializebutons() {
		playbuton = (Button) findViewById(R.id.button_play);
		optionbuton = (Button) findViewById(R.id.button_option);
		moreappbuton = (Button) findViewById(R.id.button_moreapp);
		helpbuton = (Button) findViewById(R.id.Button_help);
		exitbuton = (Button) findViewById(R.id.Button_exit);

				exitbuton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog decides whether the app exits; this activity is not finished
						// here.
						engineIO.showBackPressedDialog(Mainmenu.this);
					}
				});

		
		playbuton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				System.out.println("<<aaaaaaaaaaaaaaaaaaaaa");
				Intent i = new Intent(Mainmenu.this, Level.class);
				startActivity(i);
				fulladsController.showFullAds();
			}
		});

		optionbuton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Mainmenu.this, Option.class);
				startActivity(i);
				fulladsController.showFullAds();
			}
		});

		moreappbuton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens the free-apps URL in whatever app handles ACTION_VIEW for it, usually a
				// browser.
				Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(free_apps_url_mainmenu));
				startActivity(intent);
				fulladsController.showFullAds();
			}
		});
		helpbuton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Mainmenu.this, Help.class);
				startActivity(i);
				fulladsController.showFullAds();
			}
		});
	}

	/**
	 * This method adjust the scroll view in the Mainmenu according to the
	 * engine
	 */
	public void setScrollViewHeight() {
		try {
			int pwidth;
			int pheight;

			Display onDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			pwidth = onDisplay.getWidth();
			pheight = onDisplay.getHeight();

			ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView01);
			ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();

			System.out.println("engineIO.isAddEnable() = " + engineIO.isAddEnable());
			// Gives the menu less room when ads are enabled; the integer math on an 800-pixel
			// height gives 360 pixels with ads and 544 without.
			if (engineIO.isAddEnable()) {
				layoutParams.height = (pheight * 45) / 100;
			} else {
				layoutParams.height = (pheight * 68) / 100;
			}
			// setScrollbarFadingEnabled exists only from API level 5, one above DONUT, so older
			// devices skip the call.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
				scrollView.setScrollbarFadingEnabled(false);
			}
		} catch (Exception e) {
			// Any failure, such as a missing scroll view, is printed, and the view keeps its
			// layout height.
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		mainMenuStarted=true;
		
		// exitApp is checked before installUpdate; either one finishes the menu, but the rest of
		// this method still runs during this call.
		if (UpdateDialog.exitApp) {
			this.finish();
		} else if (UpdateDialog.installUpdate) {
			UpdateDialog.installUpdatedFile(Mainmenu.this);
			this.finish();
		}

		if (AppConstants.appPurchased) {
			// setContentView replaces every view, so the buttons must be found and their listeners
			// set again; the flag is cleared so this rebuild happens once per purchase.
			setContentView(R.layout.main);
			initializebutons();

			AppConstants.appPurchased = false;
			// Refreshes the ad positions from the engine once the purchase is known.
			addManager.addPosions = engineIO.getAddPosions();

		}
		addManager.activityState = "Resumed";
		addManager.init(1);
	}

	/**
	 * this is engine work to be executed by engine
	 */
	public void doEngineWork() {
		if (engineIO.getFreeAppEnableStatus()) {
			// The free-apps button is hidden with GONE rather than INVISIBLE, so it takes no space
			// in the layout.
			moreappbuton.setVisibility(View.VISIBLE);
		} else {
			moreappbuton.setVisibility(View.GONE);
		}
		engineIO.showUpgradedAppList(Mainmenu.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		addManager.activityState = "Paused";
		mainMenuStarted=false;      
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks shutdown: the menu flag and Config.isAppRunning go false, the engine is closed and
		// the ads are paused.
		addManager.cpStatus = "Visible";
		mainMenuStarted=false;
		engineIO.close();
		Config.isAppRunning = false;
		addManager.pauseAdds();
	}

	/** On backkeypressed */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the exit dialog, the same as the exit button, and the dialog decides.
			engineIO.showBackPressedDialog(Mainmenu.this);
			// Returning true consumes the back key, so the default handling does not finish the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Updates the full screen ads counters while online.
	 * Increments TEMP_FULL_ADS_COUNT; once it reaches FULL_ADS_COUNT,
	 * TEMP_FULL_ADS_TIMES is incremented and the count is reset.
	 */
	public void showFullAds() {
		System.out.println("<<<<<<<<<<TEMP_FULL_ADS_TIMES" + FullAds.TEMP_FULL_ADS_TIMES);
		System.out.println("<<<<<<<<<<TEMP_FULL_ADS_COUNT" + FullAds.TEMP_FULL_ADS_COUNT);
		if (isOnline()) {
			if (FullAds.TEMP_FULL_ADS_TIMES < FullAds.FULL_ADS_TIMES) {
				FullAds.TEMP_FULL_ADS_COUNT++;
				// With FULL_ADS_COUNT at 3, three online calls bring the count to 3, which adds
				// one to TEMP_FULL_ADS_TIMES and resets the count; once TIMES reaches
				// FULL_ADS_TIMES, further calls change nothing.
				if (FullAds.TEMP_FULL_ADS_COUNT >= FullAds.FULL_ADS_COUNT) {
					FullAds.TEMP_FULL_ADS_TIMES++;
					FullAds.TEMP_FULL_ADS_COUNT = 0;
				}
			}
		}
	}
	/**
	 * This function is used to identify , is network connection is available or not, where the method returns 
	 * true if network connection is available else return false
	 * @return true if a network connection is available or being established
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}

}
