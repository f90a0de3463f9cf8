package mig.getmeout_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Levelfour extends BaseGameActivity {

	AddManager addManager;
	// =========================================================== CLASS
	// VARIABLE
	// ===========================================================

	Camera mCamera;
	int CAMERA_WIDTH = 480;
	int CAMERA_HEIGHT = 800;
	boolean myfocus = false;
	boolean gamelose = false;

	Sound butonclicksound;
	Sound wallrotsound;
	Sound waterbacksound;
	MediaPlayer player;
	MediaPlayer splash;
	String soundvalue;

	ArrayList<Integer> myjlist = new ArrayList<>();
	ArrayList<Integer> mmlist = new ArrayList<>();
	ArrayList<Integer> myseclist = new ArrayList<>();

	boolean mydecrementdegreeforfirstwall = false;
	boolean myincrementdegreeforfirstwall = false;
	boolean mydecrementdegreeforsecondwall = false;
	boolean myincrementdegreeforsecondwall = false;
	boolean mydecrementdegreeforthirdwall = false;
	boolean myincrementdegreeforthirdwall = false;
	boolean mydecrementdegreeforforthwall = false;
	boolean myincrementdegreeforforthwall = false;
	boolean mydecrementdegreeforfifthwall = false;
	boolean myincrementdegreeforfifthwall = false;
	boolean first_wall_selected = false;
	boolean second_wall_selected = false;
	boolean third_wall_selected = false;
	boolean forth_wall_selected = false;
	boolean fifth_wall_selected = false;
	boolean checkwin = false;

	Button replaybuton;
	Button replaybuton_trans;
	Button replaybuton_back;

	Button pausebuton;
	Scene scene;
	LinearLayout loadimage;

	Button wall1buton;
	Button wall2buton;
	Button wall3buton;
	Button wall4buton;
	Button wall5buton;

	// =========================================================== TEXTURE
	// VARIABLE
	// ===========================================================
	BitmapTextureAtlas backgroundtexture;
	BitmapTextureAtlas waterbacktexture;
	BitmapTextureAtlas watercentertexture;
	BitmapTextureAtlas waterparttexture;
	BitmapTextureAtlas firsetwalltexture;
	BitmapTextureAtlas secondwalltexture;
	BitmapTextureAtlas thirdwalltexture;
	BitmapTextureAtlas forthwalltexture;
	BitmapTextureAtlas fifthhwalltexture;

	LinearLayout faillayout;
	Button mainmenubuton_back;
	Button mainmenubuton_trans;
	Button helpiconbuton;
	Button helpbuton;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void changebutoncolor() {

		replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		mainmenubuton_back.setBackgroundResource(R.drawable.unselect);

	}

	/**
	 * activityState is set to "Resumed" here and "Paused" in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		addManager.init(14);
		

	}

	/**
	 * load starts at 4 and is set back to 4 in onStop. Several paths wait for it to be 0.
	 */
	int load = 4;
	boolean has_focus = false;
	boolean windowfocus_called = false;

	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		windowfocus_called = true;
		has_focus = hasWindowFocus();
		if (has_focus == false) {

			/* Game is Paused */
			System.out.println("<<player_focusgone");
			// Losing focus, for example to the quit dialog, Help or Resume, stops the engine and
			// pauses media. Regaining focus restarts them in the branch below.
			if (mEngine.isRunning()) {
				mEngine.stop();
			}
			myfocus = false;
			pausemedia();
		}

		else if ((has_focus == true)) {
			/* Game is Resumed */
			System.out.println("<<sssss in window=" + myfocus);
			System.out.println("<<sssss in windowload_valueeeeeeeee="
					+ load);
			if (!mEngine.isRunning()) {
				mEngine.start();
			}

			// The settings files are read again on every focus gain, so changes made while another
			// activity was in front apply here. The wall buttons rely on soundvalue being set here
			// before they are clicked.
			vibrationvalue = option.readfile(this, "vib.txt");

			soundvalue = option.readfile(this, "sound.txt").toString();
			// Looping audio restarts only when neither the fail overlay nor the loading overlay is
			// showing, sound is ON and load has reached 0.
			if ((faillayout.getVisibility() == View.GONE)
					&& (loadimage.getVisibility() == View.GONE)) {

				if (soundvalue.equalsIgnoreCase("ON")) {
					if (load == 0) {
						myfocus = true;
						System.out.println("<<sssss in window_loaddddddd=" + myfocus);
						player = MediaPlayer.create(this, R.raw.water);
						if (player != null && !player.isPlaying()) {
							System.out.println("<<water sound start in onfocustruepppppppp");
							System.out.println("<<playerstarted_onfocus");
							player.setLooping(true);
							player.start();
						}
					}
				}
				System.out.println("<<splash playing_from_focustrue_loadvalue="
						+ load);
				// The splash loop is added on top of the water loop only once checkwin is set.
				if (load == 0 && checkwin == true) {
					if (soundvalue.equalsIgnoreCase("ON")) {
						splash = MediaPlayer.create(this, R.raw.splash);
						if (splash != null && !splash.isPlaying()) {
							System.out.println("<<splash playing_from_focustrue");
							splash.setLooping(true);
							splash.start();
						}
					}
				}
			}
		}
	}

	public boolean hasWindowFocus() {

		return super.hasWindowFocus();
	}

	String vibrationvalue;
	boolean level_fail = false;
	Option option;

	@Override
	public void onLoadComplete() {

		System.out.println("<<load_is_stop_onloadcomplete");
		// The per-frame handler is registered only after loading completes. onStop removes it.
		this.scene.registerUpdateHandler(myclaaassss);

	}

	Myclass myclaaassss;

	/**
	 * The engine is stopped before textures and sounds are freed. The lists are nulled, so any use
	 * after destroy throws.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mEngine.isRunning())
			mEngine.stop();
		Mainmenu.level_ref = null;
		this.unloadresources();

		mmlist.clear();
		mmlist = null;
		myjlist.clear();
		myjlist = null;
		myseclist.clear();
		myseclist = null;
		mEngine.clearUpdateHandlers();
		mEngine.getTextureManager().unloadTexture(backgroundtexture);
		mEngine.getTextureManager().unloadTexture(waterbacktexture);
		mEngine.getTextureManager().unloadTexture(watercentertexture);
		mEngine.getTextureManager().unloadTexture(waterparttexture);
		mEngine.getTextureManager().unloadTexture(firsetwalltexture);
		mEngine.getTextureManager().unloadTexture(secondwalltexture);
		mEngine.getTextureManager().unloadTexture(thirdwalltexture);
		mEngine.getTextureManager().unloadTexture(forthwalltexture);
		mEngine.getTextureManager().unloadTexture(fifthhwalltexture);
		// Each player is stopped, reset and released, then nulled so the null checks skip it
		// afterwards. The try keeps one failure from aborting the method, though later releases
		// are skipped.
		try {
			if (butonclicksound != null) {
				butonclicksound.release();
			}
			if (player != null) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
			if (splash != null) {
				splash.stop();
				splash.reset();
				splash.release();
				splash = null;
			}
			if (wallrotsound != null) {
				wallrotsound.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	AlertDialog alertDialog;

	@Override
	protected void onPause() {
		super.onPause();
		pausemedia();
		AddManager.activityState="Paused";
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (mEngine.isRunning()) {
			mEngine.stop();
		}
		// Any exception from unregistering is ignored so that onStop still stops audio and resets
		// the loading state below.
		try {
			this.scene.unregisterUpdateHandler(myclaaassss);
		} catch (Exception e) {
		}

		on_stop = true;
		// Audio restart on focus and the quit dialog both need load == 0, so resetting it to 4 and
		// showing the loading overlay keeps them off until loading finishes again.
		load = 4;
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();

	}

	boolean on_stop = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity while the fail overlay shows. After a loss with the
		// overlay hidden, the event is left unhandled. Otherwise it opens the quit dialog only
		// once load is 0.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (faillayout.getVisibility() == View.GONE) {
				if (gamelose == true) {
					return false;
				} else if (gamelose == false) {
					if (load == 0) {
						System.out.println("<<player_fromback");
						pausemedia();
						mEngine.stop();
						this.gamequitdialog();
						return super.onKeyDown(keyCode, event);
					}

				}
			} else {
				this.finish();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The dialog cannot be cancelled, so only yes or no closes it. "No" just dismisses it, and the
	 * engine comes back when the window regains focus.
	 */
	public void gamequitdialog() {

		View v = getLayoutInflater().inflate(R.layout.gamequit, null);
		Button yes = (Button) v.findViewById(R.id.button_yes);
		Button no = (Button) v.findViewById(R.id.button_no);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setView(v);
		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Mainmenu.level_ref = null;
				System.gc();

				// If one release throws, the later ones are skipped, but the dialog is still
				// dismissed and the activity still finishes.
				try {
					butonclicksound.release();
					waterbacksound.release();
					wallrotsound.release();

				} catch (Exception e) {
					e.printStackTrace();
				}
				alertDialog.dismiss();
				Levelfour.this.finish();

			}
		});

		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				alertDialog.dismiss();

			}
		});

		alertDialog = builder.create();
		alertDialog.show();

	}

	@Override
	public Engine onLoadEngine() {
		// Window features must be requested before setContentView, which runs later in
		// onSetContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		if (mWidth < 850) {
			mCamera = new Camera(0, 0, ((float) mWidth) / dm.density,
					((float) mHeight) / dm.density);
		}
		// The world is always 480x800 units, and the policy takes the screen's own aspect ratio.
		// On a 720x1280 screen that scales x by 1.5 and y by 1.6.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		if (mWidth < 850) {
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);
			return new Engine(new EngineOptions(true,
					ScreenOrientation.PORTRAIT, ratioPolicy, this.mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
		}

		else {
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);
			return new Engine(new EngineOptions(true,
					ScreenOrientation.PORTRAIT, ratioPolicy, this.mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
		}

	}

	/**
	 * The render surface is centred in a RelativeLayout, and the game layout is stacked over it.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		final LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View vv = inflater.inflate(R.layout.game, null);
		vv.bringToFront();

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		// Added after the render surface, the game overlay draws above it and gets touches first.
		relativeLayout.addView(vv, createAdViewLayoutParams());

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * Wrap-content in both directions, so the overlay takes only the size its layout asks for.
	 */
	private ViewGroup.LayoutParams createAdViewLayoutParams() {
		final ViewGroup.LayoutParams adViewLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		return adViewLayoutParams;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void initializeid() {
		// failing
		faillayout = (LinearLayout) findViewById(R.id.layout_fail);
		replaybuton_back = (Button) findViewById(R.id.buton_icon_back_levelfail);
		replaybuton_trans = (Button) findViewById(R.id.buton_replay_transp_levelfail);
		mainmenubuton_back = (Button) findViewById(R.id.buton_mainmenuback_levelfail);
		mainmenubuton_trans = (Button) findViewById(R.id.buton_mainmenutrans_levelfail);
		helpiconbuton = (Button) findViewById(R.id.button_helpicon_levelfail);
		helpiconbuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent i = new Intent(Levelfour.this, Help.class);
				Levelfour.this.startActivity(i);

			}
		});


		// Returning true consumes every event, so this button never gets a click. Lifting the
		// finger anywhere ends the activity, because ACTION_UP is not checked against the button
		// bounds.
		mainmenubuton_trans.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					mainmenubuton_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					Levelfour.this.changebutoncolor();
					Levelfour.this.finish();

					break;

				case MotionEvent.ACTION_CANCEL: {
					Levelfour.this.changebutoncolor();
					break;
				}
				}
				return true;
			}

		});
		// A disabled view never passes touches to its OnTouchListener, so this replay handler does
		// nothing until the button is enabled again.
		replaybuton_trans.setEnabled(false);
		replaybuton_trans.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					replaybuton_back
							.setBackgroundResource(R.drawable.iconbackunselected);
					break;

				// Releasing replay restarts the engine, turns all controls back on, hides the fail
				// overlay and clears level_fail before playagain.
				case MotionEvent.ACTION_UP:
					Levelfour.this.changebutoncolor();
					if (!mEngine.isRunning()) {
						mEngine.start();
					}
					wall1buton.setEnabled(true);
					wall2buton.setEnabled(true);
					wall3buton.setEnabled(true);
					wall4buton.setEnabled(true);
					wall5buton.setEnabled(true);

					helpbuton.setEnabled(true);
					pausebuton.setEnabled(true);
					replaybuton.setEnabled(true);

					faillayout.setVisibility(View.GONE);
					level_fail = false;
					Levelfour.this.playagain();

					break;

				case MotionEvent.ACTION_CANCEL: {
					Levelfour.this.changebutoncolor();
					break;
				}
				}
				return true;
			}

		});

		loadimage = (LinearLayout) this.findViewById(R.id.LinearLayout_loading);
		wall1buton = (Button) this.findViewById(R.id.Button1);
		wall2buton = (Button) this.findViewById(R.id.button2);
		wall3buton = (Button) this.findViewById(R.id.button3);
		wall4buton = (Button) this.findViewById(R.id.Button4);
		wall5buton = (Button) this.findViewById(R.id.Button5);
		wall4buton.setVisibility(View.VISIBLE);
		wall5buton.setVisibility(View.VISIBLE);
		pausebuton = (Button) this.findViewById(R.id.buton_pause);
		replaybuton = (Button) this.findViewById(R.id.buton_replay_game);
		helpbuton = (Button) this.findViewById(R.id.button_help_game);
		helpbuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Intent i = new Intent(Levelfour.this, Help.class);
				Levelfour.this.startActivity(i);
			}
		});
		pausebuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Intent i = new Intent(Levelfour.this, Resume.class);
				Levelfour.this.startActivity(i);
			}
		});
		// Replay stays off until the replay button on the fail overlay enables it.
		replaybuton.setEnabled(false);
		// -----------------1st

		wall1buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Selection is exclusive: each wall button sets its own flag, clears the other
				// four and clears the rotation flags, so no wall keeps turning after a switch.
				if (soundvalue.equalsIgnoreCase("ON")) {
					butonclicksound.play();
				}

				Levelfour.this.first_wall_selected = true;
				Levelfour.this.second_wall_selected = false;
				Levelfour.this.third_wall_selected = false;
				Levelfour.this.forth_wall_selected = false;
				Levelfour.this.fifth_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;
				myincrementdegreeforthirdwall = false;
				mydecrementdegreeforthirdwall = false;
				myincrementdegreeforfifthwall = false;
				mydecrementdegreeforfifthwall = false;

			}
		});
		// -----------------2nd
		wall2buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundvalue.equalsIgnoreCase("ON")) {
					butonclicksound.play();
				}
				Levelfour.this.second_wall_selected = true;
				Levelfour.this.first_wall_selected = false;
				Levelfour.this.third_wall_selected = false;
				Levelfour.this.forth_wall_selected = false;
				Levelfour.this.fifth_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;
				myincrementdegreeforthirdwall = false;
				mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;
				mydecrementdegreeforforthwall = false;
				myincrementdegreeforfifthwall = false;
				mydecrementdegreeforfifthwall = false;
			}
		});
		// -----------------3rd
		wall3buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundvalue.equalsIgnoreCase("ON")) {
					butonclicksound.play();
				}
				Levelfour.this.third_wall_selected = true;
				Levelfour.this.first_wall_selected = false;
				Levelfour.this.second_wall_selected = false;
				Levelfour.this.forth_wall_selected = false;
				Levelfour.this.fifth_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;
				myincrementdegreeforthirdwall = false;
				mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;
				mydecrementdegreeforforthwall = false;
				myincrementdegreeforfifthwall = false;
				mydecrementdegreeforfifthwall = false;
			}
		});
		// ------------------4th
		wall4buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundvalue.equalsIgnoreCase("ON")) {
					butonclicksound.play();
				}
				Levelfour.this.forth_wall_selected = true;
				Levelfour.this.third_wall_selected = false;
				Levelfour.this.first_wall_selected = false;
				Levelfour.this.second_wall_selected = false;
				Levelfour.this.fifth_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;
				myincrementdegreeforthirdwall = false;
				mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;
				mydecrementdegreeforforthwall = false;
				myincrementdegreeforfifthwall = false;
				mydecrementdegreeforfifthwall = false;
			}
		});
		// ---------------------------5th
		wall5buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundvalue.equalsIgnoreCase("ON")) {
					butonclicksound.play();
				}
				Levelfour.this.fifth_wall_selected = true;
				Levelfour.this.forth_wall_selected = false;
				Levelfour.this.third_wall_selected = false;
				Levelfour.this.first_wall_selected = false;
				Levelfour.this.second_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;
				myincrementdegreeforthirdwall = false;
				mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;
				mydecrementdegreeforforthwall = false;
				myincrementdegreeforfifthwall = false;
				mydecrementdegreeforfifthwall = false;
			}
		});

	}

}
