package mig.getmeout_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.engine.AddManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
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
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

// This file shows one section of the Levelfive class: its lifecycle cleanup, key handling,
// the quit dialog, engine and layout setup, and the wall and button listeners.
// Members used here but declared in other sections:
//   public void pausemedia()
//   public void playagain()
//   class Myclass implements IUpdateHandler
public class Levelfive extends BaseGameActivity {
	Sound butonclicksound;
	Sound wallrotsound;
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 800;
	private Camera mCamera;
	private Scene scene;
	private String soundvalue;
	LinearLayout loadimage;

	Button helpbuton;
	Button pausebuton;
	Button replaybuton;
	Button helpiconbuton;
	Button replaybuton_back;
	Button replaybuton_trans;
	Button mainmenubuton_back;
	Button mainmenubuton_trans;

	Button wall1buton;
	Button wall2buton;
	Button wall3buton;
	Button wall4buton;
	Button wall5buton;

	/**
	 * Back opens the quit dialog only while this is 0. onStop sets it back to 4, which keeps the
	 * dialog closed until it reaches 0 again.
	 */
	int load = 4;
	boolean on_stop = false;
	boolean level_fail = false;

	ArrayList<Integer> myseclist = new ArrayList<Integer>();
	LinearLayout faillayout;
	boolean gamelose = false;

	private MediaPlayer player;
	private MediaPlayer splash;
	private ArrayList<Integer> myjlist = new ArrayList<Integer>();
	private ArrayList<Integer> mmlist = new ArrayList<Integer>();
	private Vibrator vibrater;

	/**
	 * One decrement and one increment flag per wall. Every wall button click sets all of them to
	 * false.
	 */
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

	// which wall the player has currently selected
	boolean first_wall_selected = false;
	boolean second_wall_selected = false;
	boolean third_wall_selected = false;
	boolean forth_wall_selected = false;
	boolean fifth_wall_selected = false;

	private Myclass myclaaassss;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mEngine.isRunning())
			mEngine.stop();
		Mainmenu.level_ref = null;
		mmlist.clear();
		mmlist = null;
		myjlist.clear();
		myjlist = null;
		myseclist.clear();
		myseclist = null;
		try {
			if (butonclicksound != null) {
				butonclicksound.release();
			}
			// A MediaPlayer is stopped, reset and released in this order. It is then set to null
			// so later checks treat it as gone.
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
			if (vibrater != null) {
				vibrater.cancel();
				vibrater=null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean hasWindowFocus() {
		boolean x = super.hasWindowFocus();
		return x;
	}

	@Override
	protected void onPause() {
		super.onPause();
		pausemedia();

		AddManager.activityState = "Paused";

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mEngine.isRunning())
			mEngine.stop();
		try {
			scene.unregisterUpdateHandler(myclaaassss);
		} catch (Exception e) {
		}
		replaybuton.setEnabled(false);
		on_stop = true;

		load = 4;
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (faillayout.getVisibility() == View.GONE) {
				if (gamelose == false) {
					if (load == 0) {
						System.out.println("<<player_fromback");
						pausemedia();
						mEngine.stop();
						gamequitdialog();
					}
				} else if (gamelose == true) {
					return false;
				}
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	AlertDialog alertDialog;

	public void gamequitdialog() {
		View v = getLayoutInflater().inflate(R.layout.gamequit, null);

		Button yes = (Button) v.findViewById(R.id.button_yes);
		Button no = (Button) v.findViewById(R.id.button_no);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so only the yes and no buttons close the dialog.
		builder.setCancelable(false);
		builder.setView(v);

		yes.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				// Releases both sounds before finishing. A failure is printed, and the activity
				// still finishes.
				Mainmenu.level_ref = null;
				System.gc();
				try {
					butonclicksound.release();
					wallrotsound.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
				alertDialog.dismiss();
				finish();
			}
		});

		no.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				alertDialog.dismiss();
			}
		});
		// The listeners above read alertDialog only when clicked, so it is already assigned here
		// by then.
		alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void onLoadComplete() {
		System.out.println("<<load_is_stop_onloadcomplete");
		scene.registerUpdateHandler(myclaaassss);
	}

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		// The title bar must be removed before any content view is set. Fullscreen keeps the
		// display metrics below close to the drawable area.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		if (mWidth < 850) {
			mCamera = new Camera(0, 0, mWidth / dm.density, mHeight
					/ dm.density);
		}
		// The camera the engine gets is this fixed CAMERA_WIDTH by CAMERA_HEIGHT area.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		Engine engine;
		if (mWidth < 850) {
			// The surface keeps the screen's own aspect ratio, so the fixed 480 by 800 camera is
			// stretched to fit. On 720 by 1280 pixels that is 1.5 across and 1.6 down.
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);

			// The first argument asks for fullscreen. Music and sound are enabled so Sound objects
			// can be created for this engine.
			engine = new Engine(new EngineOptions(true,
					EngineOptions.ScreenOrientation.PORTRAIT, ratioPolicy,
					this.mCamera).setNeedsMusic(true).setNeedsSound(true));
		} else {
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);
			engine = new Engine(new EngineOptions(true,
					EngineOptions.ScreenOrientation.PORTRAIT, ratioPolicy,
					this.mCamera).setNeedsMusic(true).setNeedsSound(true));
		}
		return engine;
	}

	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View vv = li.inflate(R.layout.game, null);
		vv.bringToFront();

		// The surface is added first, so the inflated game layout, added after it, draws on top of
		// it.
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(vv, this.createAdViewLayoutParams());
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * Wrap-content size in both directions for the overlaid game layout.
	 */
	private ViewGroup.LayoutParams createAdViewLayoutParams() {
		final ViewGroup.LayoutParams adViewLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		return adViewLayoutParams;
	}

	/**
	 * Restores the fail screen's replay and main-menu backgrounds after a press ends or is
	 * cancelled.
	 */
	public void changebutoncolor() {
		replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		mainmenubuton_back.setBackgroundResource(R.drawable.unselect);
	}

	/**
	 * These lookups need the game layout in the content view already; before that, findViewById
	 * returns null.
	 */
	public void initializeid() {
		faillayout = (LinearLayout) findViewById(R.id.layout_fail);
		replaybuton_back = (Button) findViewById(R.id.buton_icon_back_levelfail);
		replaybuton_trans = (Button) findViewById(R.id.buton_replay_transp_levelfail);

		mainmenubuton_back = (Button) findViewById(R.id.buton_mainmenuback_levelfail);
		mainmenubuton_trans = (Button) findViewById(R.id.buton_mainmenutrans_levelfail);

		helpiconbuton = (Button) findViewById(R.id.button_helpicon_levelfail);
		helpiconbuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Levelfive.this, Help.class);
				startActivity(i);
			}
		});

		mainmenubuton_trans.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				case MotionEvent.ACTION_DOWN:
					mainmenubuton_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_OUTSIDE:
					break;
				// This finishes on any lift after a press, wherever the finger ends up. Returning
				// true below keeps the whole gesture coming to this listener.
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					break;
				}
				return true;
			}
		});

		// A disabled view does not pass touches to its touch listener, so the listener below runs
		// only once this button is enabled again.
		replaybuton_trans.setEnabled(false);
		replaybuton_trans.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				case MotionEvent.ACTION_DOWN:
					replaybuton_back.setBackgroundResource(R.drawable.iconbackunselected);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_OUTSIDE:
					break;
				// The engine is started if it is stopped, and the walls and controls are
				// re-enabled. The fail screen is then hidden before playagain restarts the level.
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					if (!mEngine.isRunning())
						mEngine.start();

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
					playagain();
					break;
				}
				return true;
			}
		});

		helpbuton = (Button) findViewById(R.id.button_help_game);
		loadimage = (LinearLayout) findViewById(R.id.LinearLayout_loading);
		wall1buton = (Button) findViewById(R.id.Button1);
		wall2buton = (Button) findViewById(R.id.button2);
		wall3buton = (Button) findViewById(R.id.button3);
		wall4buton = (Button) findViewById(R.id.Button4);
		wall5buton = (Button) findViewById(R.id.Button5);
		// This level uses all five wall buttons, so the fourth and fifth are made visible whatever
		// the layout sets.
		wall4buton.setVisibility(View.VISIBLE);
		wall5buton.setVisibility(View.VISIBLE);

		pausebuton = (Button) findViewById(R.id.buton_pause);
		replaybuton = (Button) findViewById(R.id.buton_replay_game);
		helpbuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Levelfive.this, Help.class);
				startActivity(i);
			}
		});
		pausebuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Levelfive.this, Resume.class);
				startActivity(i);
			}
		});
		replaybuton.setEnabled(false);

		wall1buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("<<<clickkkkkkkkk");
				// soundvalue must be set before the first wall click, because equalsIgnoreCase is
				// called on it. Any case of "on" plays the click.
				if (soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();

				// Selecting a wall makes it the only selected one. It clears all ten rotate flags,
				// so no wall keeps a rotate direction from before.
				first_wall_selected = true;
				second_wall_selected = false;
				third_wall_selected = false;
				forth_wall_selected = false;
				fifth_wall_selected = false;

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

		wall2buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("<<<clickkkkkkkkktwwowowowowo2");
				if (soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();

				second_wall_selected = true;
				first_wall_selected = false;
				third_wall_selected = false;
				forth_wall_selected = false;
				fifth_wall_selected = false;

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

		wall3buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();

				third_wall_selected = true;
				first_wall_selected = false;
				second_wall_selected = false;
				forth_wall_selected = false;
				fifth_wall_selected = false;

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

		wall4buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();

				forth_wall_selected = true;
				third_wall_selected = false;
				first_wall_selected = false;
				second_wall_selected = false;
				fifth_wall_selected = false;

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

		wall5buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();

				fifth_wall_selected = true;
				forth_wall_selected = false;
				third_wall_selected = false;
				first_wall_selected = false;
				second_wall_selected = false;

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
