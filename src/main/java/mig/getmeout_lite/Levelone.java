/*
 * Runs one level of an AndEngine game in which three nested wall sprites turn about a shared
 * centre and the player must line them up under a fixed target strip at the top of the screen.
 * Android buttons and touches set shared flags (selected wall, rotation direction, load, on_stop,
 * gamelose, gamewin). The scene's per-frame update handler reads those flags on the engine's
 * update thread: it counts load down, turns the chosen wall one degree a frame, lowers the score
 * each second and runs the win, outer and inner collision checks. View changes go back to the main
 * thread through handlernew, which locks or unlocks the buttons and shows or hides the loading and
 * failure views. A loss is declared when a wet rectangle on the middle wall touches the innermost
 * wall's rectangle, and resources are built in onLoadResources and onLoadScene and dropped in
 * unloadresources.
 */
package mig.getmeout_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.engine.AddManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/*LEVEL 1*/

public class Levelone extends BaseGameActivity {

	/**
	 * Scene size in camera units. onLoadEngine builds the camera from these two values, and the
	 * touch listener splits the screen at CAMERA_WIDTH/2, so a press at x 240 or more turns the
	 * selected wall one way and a press left of it turns it the other way.
	 */
	int CAMERA_WIDTH = 480;
	int CAMERA_HEIGHT = 800;

	/*Textures*/
	BitmapTextureAtlas backgroundtexture,firsetwalltexture,secondwalltexture,thirdwalltexture,waterbacktexture,
	watercentertexture,platertexture,waterparttexture,platercryingtexture,plater_moving_home_texture,waterparttextureatninty;
	/**
	 * Tiled regions: watercentertextureregion is cut into 5 frames across one row and each of the
	 * three player regions into 2 frames, as set up in onLoadResources.
	 */
	TiledTextureRegion watercentertextureregion,playertextureregion,playercryingtextureregion,player_moving_home_textureregion;
	TextureRegion backgroundtextureregion,firstwalltextureregion,
	secondwalltextureregion,thirdwalltextureregion,waterparttextureregion,waterparttextureregionatninty,waterbacktextureregion;

	/*Sprites*/
	AnimatedSprite playersprite,watercentersprite,playercryingsprite,player_moving_home_sprite;
	/**
	 * Each wall exists twice: the plain sprite and the one ending in new are placed at the same
	 * spot, and every rotation in this class is applied to both. Only the plain wall sprites carry
	 * the collision rectangles and water sprites as children, so collision follows their rotation.
	 */
	Sprite backgroundsprite,firstwall_firstwater,secondwall_firstwater,secondwall_secondwater,secondwall_thirdwater,
	secondwall_forthwater,
	thirdwall_firstwater,thirdwall_secondwater,waterbacksprite,firstwallspritenew,secondwallspritenew,
	thirdwallspritenew,firstwallsprite,secondwallsprite,thirdwallsprite,waterpartspritefirstonouterwall,
	waterpartspritesecondonouterwall;

	/**
	 * scene_centre_x and scene_centre_y are set to (240, 450) in onLoadScene; the walls, the
	 * player and every rectangle derived from the walls are placed around that point.
	 */
	float scene_centre_x,scene_centre_y,radius_thirdwall;//x,y credential of middle point of the thirdwall
	float lineend_x,lineend_y,linestart_x,linestart_y;

	/**
	 * Collision rectangles. The wall rectangles are attached as children of the plain wall sprites
	 * and so turn with them; winingrect, winleft and winright are attached to the scene itself and
	 * stay fixed, marking the strip the walls must line up under.
	 */
	Myrect firstwall_firstrect,
	secondwall_firstrect,secondwall_secondrect,secondwall_thirdrect,
	secondwall_forthrect,
	thirdwall_firstrect,thirdwall_secondrect,outerfirstrect,
	outersecondrect,winingrect,winleft,winright;

	Scene scene;
	Camera mCamera;

	/**
	 * Path and modifier that walk player_moving_home_sprite upward; they are built only when
	 * checkwiningcolision finds a win.
	 */
	PathModifier pm;
	PathModifier.Path p;


	/**
	 * Settings text read through Option from vib.txt and sound.txt; every use compares it
	 * case-insensitively to ON. Both are reread on focus gain and when a countdown reaches zero,
	 * so a change made in another screen takes effect at those points.
	 */
	String soundvalue,vibrationvalue;

	Random random;
	Vibrator vibrater;
	/**
	 * finaltime minus curenttime is the time since the last score step in the update handler.
	 */
	long finaltime,curenttime;

	/**
	 * Frames still to wait before play. Gameplay, touches on the walls and the back-key quit
	 * dialog all require load to be 0. It starts at 4 for the first load, is set back to 4 by
	 * onStop and to 20 by a replay, and is counted down by loadcountdown or by the scene update
	 * handler while on_stop is set.
	 */
	int load=4;
	boolean has_focus=false;
	Option option;
	boolean windowfocus_called=false;
	boolean gamelose=false;
	/**
	 * Registered in onLoadComplete; it removes itself from the scene once load reaches 0.
	 */
	Myclass loadcountdown;
/*sound*/
	Sound butonclicksound,wallrotsound;

	/**
	 * Game controls from R.layout.game. The handler disables them all on a win or loss and
	 * re-enables them after a countdown; replaybuton stays disabled until the first load countdown
	 * ends.
	 */
	Button wall1buton,wall2buton,wall3buton,helpbuton,replaybuton,pausebuton,helpiconbuton;
	LinearLayout faillayout,loadimage;
	AddManager addManager;

	/**
	 * The rect and water lists are parallel: index i in a rect list pairs with index i in the
	 * matching water list, and onLoadScene adds them in the same order. The collision checks show
	 * or hide the water sprite at the same index as the rectangle they test, and the replay resets
	 * walk both lists with one index.
	 */
	ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> thirdwall_waterlist=new ArrayList<Sprite>();
	ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> secondwall_waterlist=new ArrayList<Sprite>();
	ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> firstwall_waterlist=new ArrayList<Sprite>();
	/**
	 * Indices into secondwall_rectlist whose middle-wall rectangle is wet from touching an
	 * outer-wall rectangle. checkcolisionforouterrect adds and removes entries, adding an index
	 * only when it is absent, and checkcolisionforinnermostrect reads them to decide a loss.
	 */
	ArrayList<Integer> myjlist=new ArrayList<Integer>();

	Line l;

	/**
	 * Failure-layout buttons come in pairs: the _trans button receives the touches, and the _back
	 * button behind it only shows the pressed or unpressed background.
	 */
	Button replaybuton_back,replaybuton_trans,mainmenubuton_back,mainmenubuton_trans;

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * even though most messages come from the engine's update thread. Every sender uses
	 * sendEmptyMessage(1) and the value is not read; each message reruns all the branches below
	 * against the current flags.
	 */
	Handler handlernew=new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// After a win or loss every control is locked, so nothing can change the walls while
			// the end sequence plays.
			if((gamelose)||(gamewin))
			{
				replaybuton.setEnabled(false);
				wall1buton.setEnabled(false);
				wall2buton.setEnabled(false);
				wall3buton.setEnabled(false);
				helpbuton.setEnabled(false);
				pausebuton.setEnabled(false);
			}
			// on_stop is still true when a countdown started by onStop, myclick or playagain has
			// just ended, so the loading view is hidden and the controls unlocked. Clearing
			// on_stop stops the update handler from counting again.
			if(on_stop)
			{
				System.out.println("<<inside_handler_onstop");
				loadimage.setVisibility(View.GONE);
				
				wall1buton.setEnabled(true);
				wall2buton.setEnabled(true);
				wall3buton.setEnabled(true);
				helpbuton.setEnabled(true);
				pausebuton.setEnabled(true);
				replaybuton.setEnabled(true);
				on_stop=false;
			}
			// Set by the loss check; water_entered once the flood has ended. The engine is stopped
			// and the fail layout shown; replaybuton_trans is the only control left enabled.
			if(play_again==true&&water_entered)
			{
				pausemedia();
				level_fail=true;	
				play_again=false;
				wall1buton.setEnabled(false);
				wall2buton.setEnabled(false);
				wall3buton.setEnabled(false);
				helpbuton.setEnabled(false);
				pausebuton.setEnabled(false);
				replaybuton.setEnabled(false);
				replaybuton_trans.setEnabled(true);
				faillayout.setVisibility(View.VISIBLE);
				playercryingsprite.setVisible(false);
				// The engine is stopped so the scene freezes behind the failure layout; the replay
				// touch listener starts it again.
				if(mEngine.isRunning())
				{	
					mEngine.stop();
				}
			}
			
			else if(loadimage.getVisibility()==View.VISIBLE)
			{ 
				System.out.println("<<inside_handler_playagain<<inside_handler_playagain");
				replaybuton.setEnabled(true);
				loadimage.setVisibility(View.GONE);
			}
			
			
		}
	};
	/**
	 * While true, the scene update handler counts load down to 0 on each frame.
	 */
	boolean on_stop=false;
	/**
	 * True once a looping water sound has been started by the focus handler or by a countdown;
	 * while it is true the update handler does not start its own water loop.
	 */
	boolean myfocus=false;

	int pid;
	/**
	 * level_fail is set while the failure layout is up and blocks the sound restarts; myplay is
	 * set on a loss and selects the first countdown branch in the update handler.
	 */
	boolean level_fail=false;
	boolean myplay=false;
	boolean is_replay=false;
	boolean gamewin=false;
	boolean is_upheli=false,is_downheli=false;
	/**
	 * Reads the sound and vibration settings, resets the shared score and publishes this activity
	 * through Mainmenu.level_ref. BaseGameActivity's onCreate calls onLoadEngine and
	 * onSetContentView, so the game layout is already inflated when initializeid looks up its
	 * views; calling it before super.onCreate would find none.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		pid=android.os.Process.myPid();
		System.out.println("<<aaaa="+pid);
		loadcountdown=new Myclass();
		// The score starts at 6000 and the update handler takes 100 off for each second of play,
		// so it reaches 0 after 60 seconds.
		Levelpass.score=6000;	
		// Lets the update handler start the looping water sound once when play begins; it is
		// cleared as soon as that sound starts.
		waterbacksoundstate=true;
		random=new Random();
		addManager=new AddManager(this);
		option=new Option();
		curenttime=System.currentTimeMillis();
		vibrationvalue=option.readfile(this, "vib.txt");
		vibrater=(Vibrator)getSystemService(VIBRATOR_SERVICE);
		soundvalue=option.readfile(this, "sound.txt");
		Mainmenu.level_ref=this;
		initializeid();
	}

	/**
	 * Under memory pressure the level is abandoned: the engine stops, GL buffers and sprite
	 * references are dropped, the shared reference is cleared and the activity finishes.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();	
		if(mEngine.isRunning())
		{	
			mEngine.stop();
		}
		unloadresources();
		Mainmenu.level_ref=null;
		this.finish();
	}
	/**
	 * Unloads GL vertex buffers and drops references to sprites, textures and lists. It does
	 * nothing before onLoadScene has run or once already unloaded. Afterwards the rect and water
	 * lists are null, so the round cannot be played again.
	 */
	public void unloadresources()
	{
		if(firstwallsprite==null)
		{
			return;	// already unloaded (onLowMemory) or never loaded
		}
		System.out.println("<<on_destroyyyyyyyyyyy");

		// Vertex buffers are released before the scene is detached and the fields are nulled,
		// because once the fields are null there is no reference left to reach them.
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(waterbacksprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(backgroundsprite.getVertexBuffer());	
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondwater.getVertexBuffer());

		scene.detachChildren();

		firstwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		waterbacksprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		backgroundsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();	
		firstwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();

		firstwallsprite=null;
		firstwallspritenew = null;
		secondwallsprite = null;
		secondwallspritenew = null;
		thirdwallsprite = null;
		thirdwallspritenew = null;
		firsetwalltexture  = null;
		firstwalltextureregion = null;
		secondwalltexture = null;
		secondwalltextureregion = null;
		thirdwalltexture = null;
		thirdwalltextureregion = null;
		waterbacksprite = null;
		waterbacktexture = null;
		waterbacktextureregion = null;
		watercentertexture = null;
		watercentertextureregion = null;

		firstwall_firstrect = null;
		firstwall_firstwater = null;
		secondwall_firstrect = null;
		secondwall_firstwater = null;
		secondwall_forthwater = null;
		secondwall_secondrect = null;
		secondwall_secondwater = null;
		secondwall_thirdwater = null;
		thirdwall_firstrect = null;
		thirdwall_firstwater = null;
		thirdwall_secondrect = null;
		thirdwall_secondwater = null;

		firstwall_rectlist.clear();
		firstwall_rectlist=null;

		firstwall_waterlist.clear();
		firstwall_waterlist=null;


		secondwall_rectlist.clear();
		secondwall_rectlist=null;

		secondwall_waterlist.clear();
		secondwall_waterlist=null;


		thirdwall_rectlist.clear();
		thirdwall_rectlist=null;

		thirdwall_waterlist.clear();
		thirdwall_waterlist = null;

		backgroundsprite = null;
		backgroundtexture = null;
		backgroundtextureregion = null;
	}

	/**
	 * Stops the engine, clears Mainmenu.level_ref, unloads scene resources and then releases both
	 * sound-pool sounds and both MediaPlayers. An exception while releasing is printed, and the
	 * releases after it are skipped.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mEngine.isRunning())
		{	
			mEngine.stop();
		}
		Mainmenu.level_ref=null;
		unloadresources();
		// myjlist is cleared and nulled here because unloadresources does not touch it.
		myjlist.clear();
		myjlist=null;
		try
		{
			if(butonclicksound!=null)
			{
				butonclicksound.release();	
			}
			
			if (player!=null) {
				System.out.println("<<water sound release in ondestroy");
				player.stop();
				player.reset();
				player.release();
				player=null;
			}
			if (splash!=null) {
				splash.stop();
				splash.reset();
				splash.release();
				splash=null;
			}
			if(wallrotsound!=null)
			{
				wallrotsound.release();
			}


		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by BaseGameActivity once resources and scene are loaded; from here loadcountdown runs
	 * every frame and counts load from its starting 4 down to 0, about four frames.
	 */
	@Override
	public void onLoadComplete() {
		System.out.println("<<load_is_stop_onloadcomplete");
		scene.registerUpdateHandler(loadcountdown);
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("<<mmmm_onresume");
		AddManager.activityState="Resumed";
		addManager.init(20);
	}

	/**
	 * Silences all audio. Sound-pool sounds are paused and can be played again, while each
	 * MediaPlayer is stopped, released and set to null only if it is playing, so the next start
	 * must build a new player with MediaPlayer.create. A player that exists but is not playing
	 * keeps its reference.
	 */
	public void pausemedia()
	{
		if(butonclicksound!=null)
		{
			butonclicksound.pause();	
		}
		

		if (player!=null) {

			System.out.println("<<playernotnull_pasemedia");
			if(player.isPlaying())
			{

				System.out.println("<<water sound release in pausemedia");
				System.out.println("<<playerpause_pasemedia");
				player.stop();
				player.reset();
				player.release();
				player=null;
			}
		}

		if (splash!=null) {
			System.out.println("<<splash playing_notnullll_pausemethod");
			if(splash.isPlaying())
			{
				System.out.println("<<splash playing_pausefrom_pausemethod");
				splash.stop();
				splash.reset();
				splash.release();
				splash=null;

			}

		}
		if(wallrotsound!=null)
		{
			wallrotsound.pause();
		}
	}

	/**
	 * Pauses audio and records the Paused state in AddManager's static field.
	 */
	@Override
	protected void onPause() {
		System.out.println("<<mmmm_onpase");
		super.onPause();		
		pausemedia();
		AddManager.activityState="Paused";

	}
	/**
	 * Prepares for a return: the engine stops and the initial countdown is unregistered, with any
	 * exception from that ignored. Setting on_stop with load 4 makes the update handler count four
	 * frames once the engine runs again, and the loading view covers the game until handlernew
	 * hides it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("<<mmmm_onstop");
		System.out.println("<<myplay="+myplay);
		System.out.println("<<onstop");
		if(mEngine.isRunning())
			mEngine.stop();
		try
		{
			if(loadcountdown!=null)
			{
				scene.unregisterUpdateHandler(loadcountdown);
			}
		}catch (Exception e) {
		}

		on_stop=true;
		load=4;
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();	
	}


	@Override
	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		windowfocus_called=true;
		has_focus=this.hasWindowFocus();

		// Losing focus freezes the engine and stops audio; myfocus is cleared so a later water
		// loop can be started again.
		if(!has_focus)
		{	
			System.out.println("<<player_focusgone");
			System.out.println("<<mmmm_focus_false");
			if(mEngine.isRunning())
			{	
				mEngine.stop();
			}
			myfocus=false;
			pausemedia();

		}

		else if(has_focus)
		{
			System.out.println("<<mmmm_focus_true");
			System.out.println("<<sssss in window="+myfocus);
			System.out.println("<<sssss in windowload_valueeeeeeeee="+load);
			// Regaining focus restarts the engine and rereads the settings. The water loop is
			// recreated here only when neither overlay is up and load is already 0; during a
			// countdown it is left to the update handler.
			if(!mEngine.isRunning())
			{	
				mEngine.start();
			}
			vibrationvalue=option.readfile(this, "vib.txt");
			soundvalue=option.readfile(this, "sound.txt");


			if((faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
			{
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					if(load==0)
					{
						myfocus=true;
						System.out.println("<<sssss in window_loaddddddd="+myfocus);


						player=MediaPlayer.create(this, R.raw.water);
						if(player!=null)
						{
							if(!player.isPlaying())
							{
								System.out.println("<<water sound start in onfocustruepppppppp");
								System.out.println("<<playerstarted_onfocus");
								player.setLooping(true);
								player.start();
							}
						}

					}

				}
				System.out.println("<<splash playing_from_focustrue_loadvalue="+load);

				// The splash loop is restored only when a loss was already detected (checklose).
				if(load==0)
				{
					if(checklose)			
					{
						if(soundvalue.equalsIgnoreCase("ON"))
						{
							splash=MediaPlayer.create(this, R.raw.splash);
							if(splash!=null)
							{
								if(!splash.isPlaying())
								{
									System.out.println("<<splash playing_from_focustrue");
									splash.setLooping(true);
									splash.start();
								}
							}
						}
					}
				}
			}
		}
	}
	@Override
	public boolean hasWindowFocus() {
		return super.hasWindowFocus();
	}	
	/**
	 * Requests a full-screen window without a title and builds a portrait engine with music and
	 * sound enabled. The camera handed to the engine covers CAMERA_WIDTH by CAMERA_HEIGHT, and
	 * RatioResolutionPolicy with the screen's own pixel size fills the screen, scaling each axis
	 * separately: on a 720 by 1280 screen the 480 by 800 view is scaled 1.5 across and 1.6 down.
	 * Both size branches build the same options.
	 */
	@Override
	public Engine onLoadEngine() {

		/*----Disable title---------*/
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics dm = new DisplayMetrics(); 	
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;

		
		if (mWidth < 850) {
			mCamera = new Camera(0, 0, mWidth / dm.density,
					mHeight / dm.density); // screen density
		}
		mCamera = new Camera(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT);
		final EngineOptions engineOptions;
		
		if(mWidth < 850) {
			engineOptions = new EngineOptions(true,ScreenOrientation.PORTRAIT,
					new RatioResolutionPolicy(mWidth,mHeight),
					mCamera).setNeedsMusic(true).setNeedsSound(true);
		}else
		{
			engineOptions = new EngineOptions(true,ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(mWidth,mHeight),
				mCamera).setNeedsMusic(true).setNeedsSound(true);
		}
		
		return new Engine(engineOptions);
	}

	/**
	 * Builds its own layout so Android views can sit over the GL surface: a RelativeLayout holds
	 * the render surface, centred, and then the inflated R.layout.game, added after it so the
	 * buttons draw on top of the game.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);

		final android.widget.FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		View gamelayout=((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.game, null);
		gamelayout.bringToFront();
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(gamelayout,createAdViewLayoutParams());	

		this.setContentView(relativeLayout, relativeLayoutLayoutParams); 
	}
	
	/**
	 * Both dimensions WRAP_CONTENT, so the game layout takes its own size.
	 */
	private ViewGroup.LayoutParams createAdViewLayoutParams()
	{

		final android.view.ViewGroup.LayoutParams adViewLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return adViewLayoutParams;
	}

	/**
	 * Resets the failure-layout button pair backgrounds, replay to iconbackselected and main menu
	 * to unselect; used when a touch on either ends or is cancelled.
	 */
	public void changebutoncolor()
	{    	
		replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		mainmenubuton_back.setBackgroundResource(R.drawable.unselect);
	}
	/**
	 * Looks up the views from R.layout.game and wires their listeners; it must run after the
	 * content view is set. The failure-layout replay and the in-game replay start disabled: the
	 * first is enabled only by handlernew on a loss, the second once loading ends.
	 */
	public void initializeid()
	{

		faillayout=(LinearLayout) findViewById(R.id.layout_fail);
		replaybuton_back=(Button) findViewById(R.id.buton_icon_back_levelfail);
		replaybuton_trans=(Button) findViewById(R.id.buton_replay_transp_levelfail);
		mainmenubuton_back=(Button) findViewById(R.id.buton_mainmenuback_levelfail);
		mainmenubuton_trans=(Button) findViewById(R.id.buton_mainmenutrans_levelfail);
		helpiconbuton=(Button) findViewById(R.id.button_helpicon_levelfail);

		helpiconbuton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(Levelone.this,Help.class);
				startActivity(i);
			}
		});

		// Touch handling rather than click handling lets DOWN show a pressed background and UP or
		// CANCEL restore it; UP also finishes the activity.
		mainmenubuton_trans.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN: 	
					mainmenubuton_back.setBackgroundResource(R.drawable.select);		
					break;
				case MotionEvent.ACTION_MOVE:				 
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();		
					finish();
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				// Returning true claims the gesture, so the listener keeps receiving the MOVE, UP
				// and CANCEL events that follow DOWN.
				return true;

			}
		});
		replaybuton_trans.setEnabled(false);
		replaybuton_trans.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				final int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN: 	
					replaybuton_back.setBackgroundResource(R.drawable.iconbackunselected);					
					break;
				case MotionEvent.ACTION_MOVE:				 
					break;
				// Release restarts the engine that handlernew stopped, unlocks the game controls,
				// hides the failure layout and resets the round through playagain, which locks
				// replaybuton again and shows the loading view for a 20-frame countdown.
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					if(!mEngine.isRunning())
					{	
						mEngine.start();
					}
					
					wall1buton.setEnabled(true);
					wall2buton.setEnabled(true);
					wall3buton.setEnabled(true);
					helpbuton.setEnabled(true);
					pausebuton.setEnabled(true);
					replaybuton.setEnabled(true);
					faillayout.setVisibility(View.GONE);
					level_fail=false;
					playagain();

					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return true;
			}
		});
		loadimage=(LinearLayout) findViewById(R.id.LinearLayout_loading);
		wall1buton=(Button) findViewById(R.id.Button1);
		wall2buton=(Button) findViewById(R.id.button2);
		wall3buton=(Button) findViewById(R.id.button3);
		pausebuton=(Button) findViewById(R.id.buton_pause);
		replaybuton=(Button) findViewById(R.id.buton_replay_game);
		helpbuton=(Button) findViewById(R.id.button_help_game);		

		helpbuton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(Levelone.this,Help.class);
				startActivity(i);
			}
		});
		pausebuton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(Levelone.this,Resume.class);
				startActivity(i);
			}
		});
		replaybuton.setEnabled(false);
		// Selecting a wall also clears every rotation flag, so a wall already turning under a held
		// touch stops and only the chosen wall reacts to the next touch. The click sound relies on
		// butonclicksound created in onLoadResources.
		wall1buton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				first_wall_selected=true;
				second_wall_selected=false;
				third_wall_selected=false;
				myincrementdegreeforfirstwall=false;
				mydecrementdegreeforfirstwall=false;
				mydecrementdegreeforsecondwall=false;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false;
			}
		});
		wall2buton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				second_wall_selected=true;
				first_wall_selected=false;
				third_wall_selected=false;	
				myincrementdegreeforfirstwall=false;
				mydecrementdegreeforfirstwall=false;
				mydecrementdegreeforsecondwall=false;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false;
			}
		});
		wall3buton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				third_wall_selected=true;
				first_wall_selected=false;
				second_wall_selected=false;	
				myincrementdegreeforfirstwall=false;
				mydecrementdegreeforfirstwall=false;
				mydecrementdegreeforsecondwall=false;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false;

			}
		});

	}
	/**
	 * Set on a loss together with gamelose. With water_entered it makes handlernew show the
	 * failure layout, and while it is set myclick does not restart the round.
	 */
	boolean play_again=false;
	/**
	 * Restarts the round from the in-game replay button. When the round is already won or lost it
	 * only sets on_stop and clears water_entered; otherwise it performs the same reset as
	 * playagain, without touching the player sprites or myplay.
	 */
	public void myclick(View v)
	{
		if((v==replaybuton)&&(play_again==false))
		{
			System.out.println("<<aaaaaaaaaaaaaaaaaaaaaaaaaaqqqqqq");
			replaybuton.setEnabled(false);
			on_stop=true;
			water_entered=false;
			if((gamelose)||(gamewin))
			{
				
			}
			else
			{
				// Empties the wet list and marks every rectangle dry and unpaired, hides the water
				// on the inner two walls and shows it on the outer wall, matching the state
				// onLoadScene starts in.
				myjlist.clear();
				for(int i=0;i<firstwall_rectlist.size();i++)
				{
					firstwall_rectlist.get(i).fifthwall_store_i=0;
					firstwall_rectlist.get(i).fifthwall_store_j=0;
					firstwall_rectlist.get(i).forthwall_store_i=0;
					firstwall_rectlist.get(i).forthwall_store_j=0;
					firstwall_rectlist.get(i).iscolided=false;
					firstwall_rectlist.get(i).store_i=0;
					firstwall_rectlist.get(i).store_j=0;
					firstwall_rectlist.get(i).store_k=0;

					firstwall_waterlist.get(i).setVisible(false);
				}
				for(int j=0;j<secondwall_rectlist.size();j++)
				{
					secondwall_rectlist.get(j).fifthwall_store_i=0;
					secondwall_rectlist.get(j).fifthwall_store_j=0;
					secondwall_rectlist.get(j).forthwall_store_i=0;
					secondwall_rectlist.get(j).forthwall_store_j=0;
					secondwall_rectlist.get(j).iscolided=false;
					secondwall_rectlist.get(j).store_i=0;
					secondwall_rectlist.get(j).store_j=0;
					secondwall_rectlist.get(j).store_k=0;

					secondwall_waterlist.get(j).setVisible(false);
				}
				for(int k=0;k<thirdwall_rectlist.size();k++)
				{
					thirdwall_rectlist.get(k).fifthwall_store_i=0;
					thirdwall_rectlist.get(k).fifthwall_store_j=0;
					thirdwall_rectlist.get(k).forthwall_store_i=0;
					thirdwall_rectlist.get(k).forthwall_store_j=0;
					thirdwall_rectlist.get(k).iscolided=false;
					thirdwall_rectlist.get(k).store_i=0;
					thirdwall_rectlist.get(k).store_j=0;
					thirdwall_rectlist.get(k).store_k=0;
					thirdwall_waterlist.get(k).setVisible(true);
				}
				check_gamewin=false;
				checklose=false;
				Levelpass.score=6000;
				curenttime=System.currentTimeMillis();
				finaltime=0;
				has_focus=false;
				myfocus=false;
				is_upheli=false;
				is_downheli=false;
				currentX=0;
				currentY=0;
				rotationAngleDegrees=0;
				angle=0;
				previous_x=0;
				previous_y=0;
				is_up=false;
				is_down=false;
				degree=0;
				degreeforfirstwall=0;
				degreeforsecondwall=0;
				degreeforthirdwall=0;
				mydecrementdegreeforfirstwall=false;
				myincrementdegreeforfirstwall=false;
				mydecrementdegreeforsecondwall=false;
				myincrementdegreeforsecondwall=false;
				mydecrementdegreeforthirdwall=false;
				myincrementdegreeforthirdwall=false;
				first_wall_selected=false;
				second_wall_selected=false;
				third_wall_selected=false;
				centre_x_thirdwall=0;
				centre_y_thirdwall=0;
				radius_thirdwall=0;
				count=1;
				pos_x=0;
				pos_y=0;
				firsttimefor=false;
				check_gamewin=false;
				checklose=false;
				checkwincount=0;
				checklosecount=0;
				randomnumber=0;
				is_outercolision=false;
				last_j=0;
				gamelose=false;
				windowfocus_called=false;
				gamewin=false;
				
				
				pausemedia();
				waterbacksoundstate=true;
				// 20 frames of loading before play resumes; on_stop, set above, makes the update
				// handler count them, and generaterandom then gives the walls a fresh start
				// layout.
				load=20;

				replaybuton.setEnabled(false);
				loadimage.setVisibility(View.VISIBLE);
				generaterandom();
			}
		}

	}
	/**
	 * Restarts the round after a loss from the failure layout: hides the flood animation, shows
	 * and animates the standing player and clears myplay so the update handler uses its plain
	 * countdown branch, then applies the same field reset as myclick. The engine must be running,
	 * as the replay touch listener ensures, for the 20-frame countdown to progress.
	 */
	public void playagain()
	{

		replaybuton_trans.setEnabled(false);

		replaybuton.setEnabled(false);
		watercentersprite.setVisible(false);
		water_entered=false;

		on_stop=true;
		myplay=false;
		playersprite.setVisible(true);
		playersprite.animate(200);

		myjlist.clear();
		for(int i=0;i<firstwall_rectlist.size();i++)
		{
			firstwall_rectlist.get(i).fifthwall_store_i=0;
			firstwall_rectlist.get(i).fifthwall_store_j=0;
			firstwall_rectlist.get(i).forthwall_store_i=0;
			firstwall_rectlist.get(i).forthwall_store_j=0;
			firstwall_rectlist.get(i).iscolided=false;
			firstwall_rectlist.get(i).store_i=0;
			firstwall_rectlist.get(i).store_j=0;
			firstwall_rectlist.get(i).store_k=0;

			firstwall_waterlist.get(i).setVisible(false);
		}
		for(int j=0;j<secondwall_rectlist.size();j++)
		{
			secondwall_rectlist.get(j).fifthwall_store_i=0;
			secondwall_rectlist.get(j).fifthwall_store_j=0;
			secondwall_rectlist.get(j).forthwall_store_i=0;
			secondwall_rectlist.get(j).forthwall_store_j=0;
			secondwall_rectlist.get(j).iscolided=false;
			secondwall_rectlist.get(j).store_i=0;
			secondwall_rectlist.get(j).store_j=0;
			secondwall_rectlist.get(j).store_k=0;

			secondwall_waterlist.get(j).setVisible(false);
		}
		for(int k=0;k<thirdwall_rectlist.size();k++)
		{
			thirdwall_rectlist.get(k).fifthwall_store_i=0;
			thirdwall_rectlist.get(k).fifthwall_store_j=0;
			thirdwall_rectlist.get(k).forthwall_store_i=0;
			thirdwall_rectlist.get(k).forthwall_store_j=0;
			thirdwall_rectlist.get(k).iscolided=false;
			thirdwall_rectlist.get(k).store_i=0;
			thirdwall_rectlist.get(k).store_j=0;
			thirdwall_rectlist.get(k).store_k=0;
			thirdwall_waterlist.get(k).setVisible(true);
		}
		check_gamewin=false;
		checklose=false;
		Levelpass.score=6000;
		curenttime=System.currentTimeMillis();
		finaltime=0;
		has_focus=false;
		myfocus=false;
		is_upheli=false;
		is_downheli=false;
		currentX=0;
		currentY=0;
		rotationAngleDegrees=0;
		angle=0;
		previous_x=0;
		previous_y=0;
		is_up=false;
		is_down=false;
		degree=0;
		degreeforfirstwall=0;
		degreeforsecondwall=0;
		degreeforthirdwall=0;
		mydecrementdegreeforfirstwall=false;
		myincrementdegreeforfirstwall=false;
		mydecrementdegreeforsecondwall=false;
		myincrementdegreeforsecondwall=false;
		mydecrementdegreeforthirdwall=false;
		myincrementdegreeforthirdwall=false;
		first_wall_selected=false;
		second_wall_selected=false;
		third_wall_selected=false;
		centre_x_thirdwall=0;
		centre_y_thirdwall=0;
		radius_thirdwall=0;
		count=1;
		pos_x=0;
		pos_y=0;
		firsttimefor=false;
		check_gamewin=false;
		checklose=false;
		checkwincount=0;
		checklosecount=0;
		randomnumber=0;
		is_outercolision=false;
		last_j=0;
		gamelose=false;
		windowfocus_called=false;
		gamewin=false;
		pausemedia();
		waterbacksoundstate=true;
		load=20;

		replaybuton.setEnabled(false);
		loadimage.setVisibility(View.VISIBLE);
		generaterandom();
	}
	/**
	 * Back during play (failure layout hidden, no loss, load 0) stops the engine and asks before
	 * quitting. Back with the failure layout up finishes the activity. After a loss but before the
	 * failure layout appears, back returns false without reaching the default handler; during a
	 * countdown it goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(faillayout.getVisibility()==View.GONE)
			{
				if(gamelose==false)
				{
					if(load==0)
					{
						System.out.println("<<player_fromback");
						pausemedia();
						mEngine.stop();

						gamequitdialog();
						return true;
					}
				}
				else if(gamelose==true)
				{
					return false;
				}
			}
			else
			{
				this.finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows a non-cancelable quit dialog from R.layout.gamequit, so the engine is restarted only
	 * through No. Yes clears Mainmenu.level_ref and finishes; No dismisses the dialog and restarts
	 * the engine stopped by onKeyDown. Both listeners use the alertDialog field, which is assigned
	 * after they are set but before either can be clicked.
	 */
	public void gamequitdialog()
	{
		View v = this.getLayoutInflater().inflate(R.layout.gamequit, null);
		Button yes,no;
		yes=(Button) v.findViewById(R.id.button_yes);
		no=(Button) v.findViewById(R.id.button_no);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setView(v);
		yes.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(Mainmenu.level_ref!=null)
				{
					Mainmenu.level_ref=null;
				}
				System.gc();
				alertDialog.dismiss();
				finish();
				System.out.println("zzzzzzzzzzzz");
			}
		});
		no.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				mEngine.start();
			}
		});
		alertDialog = builder.create();
		alertDialog.show();

	}


	AlertDialog alertDialog;

	/**
	 * Detects a loss: if an outer-wall rectangle is away from winingrect and a middle-wall
	 * rectangle listed in myjlist overlaps the innermost wall's rectangle, it sets the loss flags,
	 * starts the flood animation and looping splash, removes scene touch areas and swaps the
	 * player for the crying sprite, returning true. It returns false when myjlist is empty, when
	 * nothing overlaps, or when an exception occurs, since all exceptions are caught.
	 */
	public boolean checkcolisionforinnermostrect()
	{
		try
		{
			if(myjlist.size()>0)
			{
				for(int j=0;j<thirdwall_rectlist.size();j++)
				{
					if(!winingrect.collidesWith(thirdwall_rectlist.get(j)))
					{
						for(int i=0;i<myjlist.size();i++)
						{
							if(myjlist.get(i)!=null)
							{
								if(secondwall_rectlist.get(myjlist.get(i)).collidesWith(firstwall_firstrect))
								{
									gamelose=true;
									handlernew.sendEmptyMessage(1);
									firstwall_firstwater.setVisible(true);
									watercentersprite.setVisible(true);
									// animate(300, false) plays the five watercenter frames once
									// at 300 ms each, about 1.5 s; the update handler waits for it
									// to stop before setting water_entered.
									watercentersprite.animate(300,false);
									if(soundvalue.equalsIgnoreCase("ON"))
									{
										splash=MediaPlayer.create(this, R.raw.splash);
										if(splash!=null)
										{
											if(!splash.isPlaying())
											{
												System.out.println("<<splash playing_from_checkinnermostcolision");
												splash.setLooping(true);
												splash.start();
											}
										}
									}
									scene.clearTouchAreas();
									playersprite.stopAnimation();
									playersprite.setVisible(false);

									playercryingsprite.setVisible(true);
									playercryingsprite.animate(200);
									myplay=true;
									play_again=true;
									return true;
								}
							}

						}

					}

				}

			}
		}catch (Exception e) {
		}

		return false;

	}
	/**
	 * Spreads water from the outer wall to the middle wall by comparing each outer rectangle i
	 * with each middle rectangle j. A new overlap away from winingrect marks both, shows both
	 * water sprites and records j; an overlap under winingrect unmarks the pair and runs
	 * checkwiningcolision; and the pair stored in store_i and store_j is unmarked and its middle
	 * water hidden once it separates. It returns true only when a new pair is made.
	 */
	public boolean checkcolisionforouterrect()
	{
		try
		{

			// outerrectlist holds the two outer rectangles from onLoadScene; only its size is
			// tested here.
			if(outerrectlist.size()>0)
			{
				for(int i=0;i<thirdwall_rectlist.size();i++)
				{
					for(int j=0;j<secondwall_rectlist.size();j++)
					{
						if(thirdwall_rectlist.get(i).collidesWith(secondwall_rectlist.get(j)))
						{
							// An overlap right under winingrect wets nothing: the pair is
							// unmarked, the middle water hidden and its index dropped from myjlist
							// before the win check runs.
							if(thirdwall_rectlist.get(i).collidesWith(winingrect))
							{
								thirdwall_rectlist.get(i).iscolided=false;
								secondwall_rectlist.get(j).iscolided=false;
								secondwall_waterlist.get(j).setVisible(false);
								if(myjlist.size()>0)
								{
									if(myjlist.contains(j))
									{
										// myjlist holds Integer, so remove with an int would
										// remove by position; indexOf first turns the value j into
										// its position. Example: with myjlist [2, 0], removing j =
										// 0 uses indexOf(0) = 1, whereas remove(0) would drop the
										// 2.
										myjlist.remove(myjlist.indexOf(j));	
									}
								}
								System.out.println("<<third_wininggggg="+(i+1)+"second="+(j+1));
								checkwiningcolision();

							}
							else
							{

								// Both must be unmarked: a rectangle already in a pair is not
								// paired again, so an outer rectangle wets at most one middle
								// rectangle at a time.
								if(thirdwall_rectlist.get(i).iscolided!=true&&secondwall_rectlist.get(j).iscolided!=true)
								{
									System.out.println("<<third="+(i+1)+"second="+(j+1));
									thirdwall_rectlist.get(i).store_i=i;
									thirdwall_rectlist.get(i).store_j=j;


									thirdwall_rectlist.get(i).iscolided=true;
									secondwall_rectlist.get(j).iscolided=true;

									thirdwall_waterlist.get(i).setVisible(true);
									secondwall_waterlist.get(j).setVisible(true);
									if(!myjlist.contains(j))
									{
										myjlist.add(j);
									}
									last_j=j;
									// Returning at once means at most one new pair is wetted per
									// frame; other overlaps are picked up on later frames.
									return true;


								}
							}

						}
						else
						{
							// store_i and store_j name the pair that last wetted this outer
							// rectangle, so only that pair is undone when it separates. The extra
							// checks keep a pair that is already dry from being undone twice.
							if((thirdwall_rectlist.get(i).store_i==i)&&(thirdwall_rectlist.get(i).store_j==j))
							{
								if(thirdwall_rectlist.get(i).iscolided&&secondwall_rectlist.get(j).iscolided&&secondwall_waterlist.get(j).isVisible())
								{
									if(myjlist.size()>0)
									{
										if(myjlist.contains(j))
										{
											myjlist.remove(myjlist.indexOf(j));	
										}
									}
									thirdwall_rectlist.get(i).iscolided=false;
									secondwall_rectlist.get(j).iscolided=false;
									secondwall_waterlist.get(j).setVisible(false);
								}
							}
						}
					}

				}
			}
		}catch (Exception e) {
		}
		return false;
	}

	/**
	 * Checks for a win and refreshes outer-wall water: an outer rectangle under winingrect loses
	 * its water, one away from it gets it back. A win needs a chain: an outer rectangle spanning
	 * winleft and winright, a middle rectangle overlapping it and spanning both, and the innermost
	 * rectangle overlapping that middle one and spanning both. Then each wall is snapped near a
	 * quarter turn, the player walks upward and Levelpass opens when the walk ends; it returns
	 * true. Exceptions are caught and yield false.
	 */
	public boolean checkwiningcolision()
	{
		try
		{
			for(int i=0;i<thirdwall_rectlist.size();i++)
			{
				if(winingrect.collidesWith(thirdwall_rectlist.get(i)))
				{
					thirdwall_waterlist.get(i).setVisible(false);

					// winleft and winright overlap the sides of winingrect, so a rectangle
					// touching both must cross the space between them. With the outer wall centred
					// at x 240, winingrect runs from 223 to 258, winleft from 207 to 241 and
					// winright from 250 to 294, so the rectangle must reach from left of 241 to
					// right of 250.
					if((winleft.collidesWith(thirdwall_rectlist.get(i))&&(winright.collidesWith(thirdwall_rectlist.get(i)))))
					{

						for(int j=0;j<secondwall_rectlist.size();j++)
						{
							if((thirdwall_rectlist.get(i).collidesWith(secondwall_rectlist.get(j)))&&(winleft.collidesWith(secondwall_rectlist.get(j)))&&(winright.collidesWith(secondwall_rectlist.get(j))))
							{

								if(secondwall_rectlist.get(j).collidesWith(firstwall_firstrect))
								{
									if((winleft.collidesWith(firstwall_firstrect))&&(winright.collidesWith(firstwall_firstrect)))
									{
										System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation());
										// Each wall is set to a multiple of 90 when it is close to
										// one: the innermost within 30 degrees of 0, every other
										// case within 20. Example: the innermost wall at 25
										// becomes 0, the middle wall at 25 stays 25, and either at
										// 95 becomes 90.
										if((firstwallsprite.getRotation()>-30)&&(firstwallsprite.getRotation()<30))
										{
											firstwallsprite.setRotation(0);
											firstwallspritenew.setRotation(0);
										}
										if((firstwallsprite.getRotation()>70)&&(firstwallsprite.getRotation()<110))
										{
											firstwallsprite.setRotation(90);
											firstwallspritenew.setRotation(90);
										}
										if((firstwallsprite.getRotation()<-70)&&(firstwallsprite.getRotation()>-110))
										{
											firstwallsprite.setRotation(-90);

											firstwallspritenew.setRotation(-90);

										}
										if((firstwallsprite.getRotation()>160)&&(firstwallsprite.getRotation()<200))
										{
											firstwallsprite.setRotation(180);
											firstwallspritenew.setRotation(180);
										}
										if((firstwallsprite.getRotation()<-160)&&(firstwallsprite.getRotation()>-200))
										{
											firstwallsprite.setRotation(-180);

											firstwallspritenew.setRotation(-180);

										}
										if((firstwallsprite.getRotation()>250)&&(firstwallsprite.getRotation()<290))
										{
											firstwallsprite.setRotation(270);
											firstwallspritenew.setRotation(270);
										}
										if((firstwallsprite.getRotation()<-250)&&(firstwallsprite.getRotation()>-290))
										{
											firstwallsprite.setRotation(-270);

											firstwallspritenew.setRotation(-270);

										}
										if((secondwallsprite.getRotation()>-20)&&(secondwallsprite.getRotation()<20))
										{
											secondwallsprite.setRotation(0);

											secondwallspritenew.setRotation(0);


										}
										if((secondwallsprite.getRotation()>70)&&(secondwallsprite.getRotation()<110))
										{
											secondwallsprite.setRotation(90);

											secondwallspritenew.setRotation(90);

										}
										if((secondwallsprite.getRotation()<-70)&&(secondwallsprite.getRotation()>-110))
										{
											secondwallsprite.setRotation(-90);

											secondwallspritenew.setRotation(-90);
										}
										if((secondwallsprite.getRotation()>160)&&(secondwallsprite.getRotation()<200))
										{
											secondwallsprite.setRotation(180);

											secondwallspritenew.setRotation(180);
										}
										if((secondwallsprite.getRotation()<-160)&&(secondwallsprite.getRotation()>-200))
										{
											secondwallsprite.setRotation(-180);

											secondwallspritenew.setRotation(-180);
										}
										if((secondwallsprite.getRotation()>250)&&(secondwallsprite.getRotation()<290))
										{
											secondwallsprite.setRotation(270);

											secondwallspritenew.setRotation(270);
										}
										if((secondwallsprite.getRotation()<-250)&&(secondwallsprite.getRotation()>-290))
										{
											secondwallsprite.setRotation(-270);

											secondwallspritenew.setRotation(-270);
										}
										if((thirdwallsprite.getRotation()>-20)&&(thirdwallsprite.getRotation()<20))
										{
											thirdwallsprite.setRotation(0);

											thirdwallspritenew.setRotation(0);

										}
										if((thirdwallsprite.getRotation()>70)&&(thirdwallsprite.getRotation()<110))
										{
											thirdwallsprite.setRotation(90);

											thirdwallspritenew.setRotation(90);

										}
										if((thirdwallsprite.getRotation()<-70)&&(thirdwallsprite.getRotation()>-110))
										{
											thirdwallsprite.setRotation(-90);

											thirdwallspritenew.setRotation(-90);
										}
										if((thirdwallsprite.getRotation()>160)&&(thirdwallsprite.getRotation()<200))
										{
											thirdwallsprite.setRotation(180);

											thirdwallspritenew.setRotation(180);
										}
										if((thirdwallsprite.getRotation()<-160)&&(thirdwallsprite.getRotation()>-200))
										{
											thirdwallsprite.setRotation(-180);

											thirdwallspritenew.setRotation(-180);
										}
										if((thirdwallsprite.getRotation()>250)&&(thirdwallsprite.getRotation()<290))
										{
											thirdwallsprite.setRotation(270);

											thirdwallspritenew.setRotation(270);
										}
										if((thirdwallsprite.getRotation()<-250)&&(thirdwallsprite.getRotation()>-290))
										{
											thirdwallsprite.setRotation(-270);

											thirdwallspritenew.setRotation(-270);
										}
										wallrotsound.release();
										// Path from the player's current position straight up to y
										// 100, walked over 10 seconds by
										// player_moving_home_sprite, which was placed on the
										// player in onLoadScene.
										p = new PathModifier.Path(2).to(playersprite.getX(), playersprite.getY()).to(playersprite.getX(),100);
										pm=new PathModifier(10f, p);

										System.out.println("<<first_after="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation());
										playersprite.setVisible(false);
										player_moving_home_sprite.setVisible(true);
										player_moving_home_sprite.registerEntityModifier(pm);
										pm.setRemoveWhenFinished(true);
										pm.setPathModifierListener(new PathModifier.IPathModifierListener() {

											@Override
											public void onPathWaypointStarted(PathModifier pPathModifier,
													IEntity pEntity, int pWaypointIndex) {

											}

											@Override
											public void onPathWaypointFinished(PathModifier pPathModifier,
													IEntity pEntity, int pWaypointIndex) {

											}

											@Override
											public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {

											}

											// When the walk ends the level closes and Levelpass
											// starts with levelnum set to one; Levelpass.score
											// holds what the per-second deductions left.
											@Override
											public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
												player_moving_home_sprite.setVisible(false);
												String  my_level="one";
												finish();
												Intent i=new Intent(Levelone.this,Levelpass.class);	
												i.putExtra("levelnum", my_level);
												startActivity(i);


											}
										});

										// gamewin stops the update handler's checks, rotation and
										// scoring; the message makes handlernew lock every
										// control.
										gamewin=true;
										handlernew.sendEmptyMessage(1);
										return true;
									}
								}
							}
						}
					}
				}
				else
				{
					thirdwall_waterlist.get(i).setVisible(true);
				}

			}
		}catch (Exception e) {
		}
		return false;

	}

	int degreeforsecondwall=0;
	int degreeforthirdwall=0;

	/**
	 * Loads each texture into its own atlas and then the click and wall sounds. Atlas sizes are
	 * powers of two, as OpenGL ES 1 textures need, and each image sits at 0,0 of its atlas. If a
	 * texture fails the method returns before the sounds are created; a sound failure is ignored
	 * and leaves that sound null.
	 */
	@Override
	public void onLoadResources() {

		try
		{
			backgroundtexture=new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			backgroundtextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundtexture, this,"gfx/background.png", 0, 0);
			mEngine.getTextureManager().loadTexture(backgroundtexture);
			firsetwalltexture=new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			firstwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(firsetwalltexture, this, "gfx/wall1.png", 0, 0);
			mEngine.getTextureManager().loadTexture(firsetwalltexture);
			secondwalltexture=new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			secondwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(secondwalltexture, this,"gfx/wall2.png", 0, 0);
			mEngine.getTextureManager().loadTexture(secondwalltexture);
			thirdwalltexture=new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			thirdwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(thirdwalltexture, this,"gfx/wall3.png", 0, 0);
			mEngine.getTextureManager().loadTexture(thirdwalltexture);
			waterbacktexture=new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			waterbacktextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterbacktexture, this,"gfx/waterback4_new.png", 0, 0);
			mEngine.getTextureManager().loadTexture(waterbacktexture);


			waterparttexture=new BitmapTextureAtlas(64, 32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			waterparttextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttexture, this,"gfx/watersprite.png", 0, 0);
			mEngine.getTextureManager().loadTexture(waterparttexture);

			waterparttextureatninty=new BitmapTextureAtlas(32, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			waterparttextureregionatninty=BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttextureatninty, this,"gfx/waterspriteninty.png", 0, 0);
			mEngine.getTextureManager().loadTexture(waterparttextureatninty);


			watercentertexture=new BitmapTextureAtlas(1024, 128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// createTiledFromAsset with 5 columns and 1 row splits the water-centre image into 5
			// frames; the player images below are split 2 by 1.
			watercentertextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture, this,"gfx/watercenter.png", 0, 0,5,1);
			mEngine.getTextureManager().loadTexture(watercentertexture);

			platertexture=new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			playertextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platertexture, this,"gfx/stand.png", 0, 0,2,1);
			mEngine.getTextureManager().loadTexture(platertexture);

			plater_moving_home_texture=new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			player_moving_home_textureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(plater_moving_home_texture, this,"gfx/home.png", 0, 0,2,1);
			mEngine.getTextureManager().loadTexture(plater_moving_home_texture);


			platercryingtexture=new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			playercryingtextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platercryingtexture, this,"gfx/crying.png", 0, 0,2,1);
			mEngine.getTextureManager().loadTexture(platercryingtexture);
			// Sound files are looked up under sfx/ in the assets from here on.
			SoundFactory.setAssetBasePath("sfx/");
		}
		catch (Exception e) {
			System.out.println("<<exception="+e);
			return;
		}
		try
		{
			butonclicksound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.wav");
			wallrotsound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "wall.wav");
		}catch (Exception e) {
		}
	}

	ArrayList<Myrect> outerrectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> outerwaterlist=new ArrayList<Sprite>();

	/**
	 * Gives the three walls a start layout from a random choice. nextInt(6)+1 yields 1 to 6, each
	 * selecting fixed angles; for example 2 turns the middle wall to 50, the outer wall to -50 and
	 * the innermost to 80. The degree fields are set along with the sprites because the update
	 * handler continues rotation from them.
	 */
	public void generaterandom()
	{
		randomnumber=random.nextInt(6)+1;
		System.out.println("<<rand="+randomnumber);

		if(randomnumber==1)
		{
			degreeforthirdwall=50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			degreeforfirstwall=0;

			degreeforsecondwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);

			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
		}
		else if(randomnumber==2)
		{
			degreeforsecondwall=50;
			degreeforthirdwall=-50;
			degreeforfirstwall=80;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);

			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
		}
		else if(randomnumber==3)
		{
			degreeforsecondwall=-50;	
			degreeforthirdwall=50;
			degreeforfirstwall=150;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
		}
		else if(randomnumber==4)
		{
			degreeforsecondwall=-50;
			degreeforthirdwall=50;
			degreeforfirstwall=-50;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);

			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);

		}
		else if(randomnumber==5)
		{
			degreeforsecondwall=-50;
			degreeforthirdwall=90;
			degreeforfirstwall=-50;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			thirdwallsprite.setRotation(degreeforthirdwall);

			thirdwallspritenew.setRotation(degreeforthirdwall);

			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
		}
		else if(randomnumber==6)
		{
			degreeforsecondwall=-90;
			degreeforthirdwall=90;
			degreeforfirstwall=-50;
			secondwallsprite.setRotation(degreeforsecondwall);

			secondwallspritenew.setRotation(degreeforsecondwall);

			thirdwallsprite.setRotation(degreeforthirdwall);

			thirdwallspritenew.setRotation(degreeforthirdwall);

			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
		}
		else if(randomnumber==7)
		{
			degreeforsecondwall=-90;
			degreeforthirdwall=160;
			degreeforfirstwall=-50;
			secondwallsprite.setRotation(degreeforsecondwall);

			secondwallspritenew.setRotation(degreeforsecondwall);

			thirdwallsprite.setRotation(degreeforthirdwall);

			thirdwallspritenew.setRotation(degreeforthirdwall);

			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
		}

	}


	Sprite waterpartspritethirdonmidlewall;
	Sprite waterpartspritesecondonmidlewall;
	Sprite waterpartspritefirstonmidlewall;
	/**
	 * Builds the scene around (240, 450): background, player, water backdrop, two copies of each
	 * wall, collision rectangles and water sprites on the walls, the fixed target rectangles and
	 * the sprites used when a round ends. It then sets a random start layout and installs the
	 * touch listener and the per-frame update handler that drive play.
	 */
	@Override
	public Scene onLoadScene() {		
		scene=new Scene();
		scene_centre_x=240;//initial referrence point of the scene based on screen pixcels 
		scene_centre_y=450;
		backgroundsprite=new Sprite(0,0,backgroundtextureregion);

		scene.attachChild(backgroundsprite,0);

		/*playermoving*/
		playersprite=new AnimatedSprite(0, 0, playertextureregion);

		// Centres the player on the scene point by offsetting it by half its size.
		playersprite.setPosition(scene_centre_x-(playersprite.getWidth()/2), scene_centre_y-(playersprite.getHeight()/2));
		scene.attachChild(playersprite, 1);	
		playersprite.animate(200);

		/*player moving to home*/
		player_moving_home_sprite=new AnimatedSprite(0, 0, player_moving_home_textureregion);
		player_moving_home_sprite.setPosition(playersprite.getX(), playersprite.getY());
		player_moving_home_sprite.setVisible(false);
		scene.attachChild(player_moving_home_sprite, 1);

		/*water back*/
		waterbacksprite=new Sprite(0,0,waterbacktextureregion);
		scene.attachChild(waterbacksprite, 1);

		// Every wall sprite is centred on the same point, so turning it about its centre turns the
		// walls around the player.
		firstwallspritenew=new Sprite(scene_centre_x-(firstwalltextureregion.getWidth()/2), scene_centre_y-(firstwalltextureregion.getHeight()/2), firstwalltextureregion);
		firstwallspritenew.setVisible(true);
		scene.attachChild(firstwallspritenew,2);

		secondwallspritenew=new Sprite(scene_centre_x-(secondwalltextureregion.getWidth()/2), scene_centre_y-(secondwalltextureregion.getHeight()/2), secondwalltextureregion);
		secondwallspritenew.setVisible(true);
		scene.attachChild(secondwallspritenew,2);

		thirdwallspritenew=new Sprite(scene_centre_x-(thirdwalltextureregion.getWidth()/2), scene_centre_y-(thirdwalltextureregion.getHeight()/2), thirdwalltextureregion);
		thirdwallspritenew.setVisible(true);
		scene.attachChild(thirdwallspritenew,2);

		firstwallsprite=new Sprite(scene_centre_x-(firstwalltextureregion.getWidth()/2), scene_centre_y-(firstwalltextureregion.getHeight()/2), firstwalltextureregion);
		firstwallsprite.setVisible(true);
		scene.attachChild(firstwallsprite,2);

		secondwallsprite=new Sprite(scene_centre_x-(secondwalltextureregion.getWidth()/2), scene_centre_y-(secondwalltextureregion.getHeight()/2), secondwalltextureregion);
		secondwallsprite.setVisible(true);
		scene.attachChild(secondwallsprite,2);

		thirdwallsprite=new Sprite(scene_centre_x-(thirdwalltextureregion.getWidth()/2), scene_centre_y-(thirdwalltextureregion.getHeight()/2), thirdwalltextureregion);

		thirdwallsprite.setVisible(true);
		scene.attachChild(thirdwallsprite,2);

		// Outer-wall rectangles sit at the top and bottom edges of the wall. Each is made at a
		// scene position, moved to the same spot in the wall's local coordinates and attached to
		// the wall, so it turns with it. The conversion must happen before generaterandom rotates
		// the walls, while each rotation is still 0 and the conversion is a plain shift.
		thirdwall_firstrect=new Myrect(scene_centre_x-(thirdwallsprite.getWidth()/16)-5,scene_centre_y-(thirdwallsprite.getHeight()/2),40.0f, 30.0f);
		thirdwall_rectlist.add(thirdwall_firstrect);

		float xy[]=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth()/16)-5,scene_centre_y-(thirdwallsprite.getHeight()/2));
		thirdwall_firstrect.setPosition(xy[0],xy[1]);
		thirdwall_firstrect.setVisible(false);
		thirdwall_firstrect.setColor(8f, 98f, 204f);
		thirdwallsprite.attachChild(thirdwall_firstrect);


		thirdwall_secondrect=new Myrect(scene_centre_x-(thirdwallsprite.getWidth()/16)-5,scene_centre_y+(thirdwallsprite.getHeight()/2)-27,40.0f, 30.0f);
		float xy2[]=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth()/16)-5,scene_centre_y+(thirdwallsprite.getHeight()/2)-27);
		thirdwall_secondrect.setPosition(xy2[0],xy2[1]);
		thirdwall_rectlist.add(thirdwall_secondrect);
		thirdwall_secondrect.setColor(8f, 98f, 204f);
		thirdwall_secondrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondrect);


		// Water sprites are placed from their rectangle's local position and made 8 wider and 8
		// taller; outer-wall water starts visible, while middle and innermost water start hidden.
		thirdwall_firstwater=new Sprite(thirdwall_firstrect.getX()-8, thirdwall_firstrect.getY()+3, waterparttextureregion);
		thirdwall_firstwater.setWidth(thirdwall_firstwater.getWidth()+8);
		thirdwall_firstwater.setHeight(thirdwall_firstwater.getHeight()+8);
		thirdwall_waterlist.add(thirdwall_firstwater);
		thirdwall_firstwater.setVisible(true);

		thirdwallsprite.attachChild(thirdwall_firstwater,0);

		thirdwall_secondwater=new Sprite(thirdwall_secondrect.getX()-7,thirdwall_secondrect.getY()-7, waterparttextureregion);
		thirdwall_secondwater.setWidth(thirdwall_secondwater.getWidth()+8);
		thirdwall_secondwater.setHeight(thirdwall_secondwater.getHeight()+8);
		thirdwall_waterlist.add(thirdwall_secondwater);
		thirdwall_secondwater.setVisible(true);

		thirdwallsprite.attachChild(thirdwall_secondwater,0);

		/**********************Second wall rect creation**************************************************/

		secondwall_firstrect=new Myrect(scene_centre_x-(secondwallsprite.getWidth()/16)-10,scene_centre_y-(secondwallsprite.getHeight()/2),45.0f, 30.0f);
		secondwall_rectlist.add(secondwall_firstrect);
		float xy3[]=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/16)-10,scene_centre_y-(secondwallsprite.getHeight()/2));

		secondwall_firstrect.setPosition(xy3[0],xy3[1]);
		secondwall_firstrect.setVisible(false);
		secondwall_firstrect.setColor(8f, 98f, 204f);
		secondwallsprite.attachChild(secondwall_firstrect);


		secondwall_secondrect=new Myrect(scene_centre_x-(secondwallsprite.getWidth()/16)-7,scene_centre_y+(secondwallsprite.getHeight()/2)-27,43.0f, 30.0f);
		float xy4[]=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/16)-7,scene_centre_y+(secondwallsprite.getHeight()/2)-27);
		secondwall_secondrect.setPosition(xy4[0],xy4[1]);
		secondwall_rectlist.add(secondwall_secondrect);
		secondwall_secondrect.setColor(8f, 98f, 204f);
		secondwall_secondrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondrect);


		// The third middle-wall rectangle stands upright on the wall's left side, and its water
		// sprite is turned 90 degrees to match.
		secondwall_thirdrect=new Myrect(scene_centre_x-(secondwallsprite.getWidth()/2),scene_centre_y-(secondwallsprite.getHeight()/14)-5,30.0f, 42.0f);
		float xy5[]=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/2),scene_centre_y-(secondwallsprite.getHeight()/14)-5);
		secondwall_thirdrect.setPosition(xy5[0],xy5[1]);

		secondwall_rectlist.add(secondwall_thirdrect);
		secondwall_thirdrect.setColor(8f, 98f, 204f);
		secondwall_thirdrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdrect);


		secondwall_firstwater=new Sprite(secondwall_firstrect.getX()-8, secondwall_firstrect.getY()-4, waterparttextureregion);
		secondwall_firstwater.setWidth(secondwall_firstwater.getWidth()+8);
		secondwall_firstwater.setHeight(secondwall_firstwater.getHeight()+8);
		secondwall_waterlist.add(secondwall_firstwater);
		secondwall_firstwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_firstwater,0);


		secondwall_secondwater=new Sprite(secondwall_secondrect.getX()-11, secondwall_secondrect.getY()-4, waterparttextureregion);
		secondwall_secondwater.setWidth(secondwall_secondwater.getWidth()+8);
		secondwall_secondwater.setHeight(secondwall_secondwater.getHeight()+8);
		secondwall_waterlist.add(secondwall_secondwater);
		secondwall_secondwater.setVisible(false);

		secondwallsprite.attachChild(secondwall_secondwater,0);

		secondwall_thirdwater=new Sprite(secondwall_thirdrect.getX()-7, secondwall_thirdrect.getY()+4, waterparttextureregion);
		secondwall_thirdwater.setWidth(secondwall_thirdwater.getWidth()+8);
		secondwall_thirdwater.setHeight(secondwall_thirdwater.getHeight()+8);
		secondwall_thirdwater.setRotation(90);
		secondwall_waterlist.add(secondwall_thirdwater);

		secondwall_thirdwater.setVisible(false);

		secondwallsprite.attachChild(secondwall_thirdwater,0);



		/***************first wallrect creation(innermost)*****************/ 	

		firstwall_firstrect=new Myrect(scene_centre_x-(firstwallsprite.getWidth()/16)-12,scene_centre_y-(firstwallsprite.getHeight()/2),45.0f, 30.0f);
		firstwall_rectlist.add(firstwall_firstrect);
		float xy10[]=firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(firstwallsprite.getWidth()/16)-12,scene_centre_y-(firstwallsprite.getHeight()/2));

		firstwall_firstrect.setPosition(xy10[0],xy10[1]);
		firstwall_firstrect.setVisible(false);
		firstwall_firstrect.setColor(8f, 98f, 204f);
		firstwallsprite.attachChild(firstwall_firstrect);

		firstwall_firstwater=new Sprite(firstwall_firstrect.getX()-11, firstwall_firstrect.getY()-6, waterparttextureregion);
		firstwall_firstwater.setWidth(firstwall_firstwater.getWidth()+8);
		firstwall_firstwater.setHeight(firstwall_firstwater.getHeight()+8);
		firstwall_waterlist.add(firstwall_firstwater);

		firstwall_firstwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_firstwater,0);



		// The outer rectangles are positioned from the outer wall's own position and attached to
		// it. In the outer check only the size of outerrectlist matters, and outerfirstrect's
		// height also sets winingrect's vertical position.
		outerfirstrect=new Myrect(0,0,47.0f, 30.0f);
		outerrectlist.add(outerfirstrect);
		float xy22[]=thirdwallsprite.convertSceneToLocalCoordinates(thirdwallsprite.getX()+(thirdwallsprite.getWidth()/2)-26,thirdwallsprite.getY()+8);
		outerfirstrect.setPosition(xy22[0],xy22[1]);
		outerfirstrect.setVisible(false);
		thirdwallsprite.attachChild(outerfirstrect);

		waterpartspritefirstonouterwall=new Sprite(0,0, waterparttextureregion);
		outerwaterlist.add(waterpartspritefirstonouterwall);
		waterpartspritefirstonouterwall.setPosition(outerfirstrect.getX()-2,
				outerfirstrect.getY()-5);

		waterpartspritefirstonouterwall.setVisible(false);
		thirdwallsprite.attachChild(waterpartspritefirstonouterwall);





		outersecondrect=new Myrect(0,0,47.0f, 30.0f);
		outerrectlist.add(outersecondrect);
		float xy23[]=thirdwallsprite.convertSceneToLocalCoordinates(thirdwallsprite.getX()+(thirdwallsprite.getWidth()/2)-23+2+1,thirdwallsprite.getY()+(thirdwallsprite.getHeight())-37);
		outersecondrect.setPosition(xy23[0],xy23[1]);
		outersecondrect.setVisible(false);
		thirdwallsprite.attachChild(outersecondrect);

		waterpartspritesecondonouterwall=new Sprite(0,0, waterparttextureregion);
		outerwaterlist.add(waterpartspritesecondonouterwall);
		waterpartspritesecondonouterwall.setPosition(outersecondrect.getX()-7,
				outersecondrect.getY()+6);

		waterpartspritesecondonouterwall.setVisible(false);
		thirdwallsprite.attachChild(waterpartspritesecondonouterwall);

		secondwallsprite.convertSceneToLocalCoordinates(secondwallsprite.getX()+(secondwallsprite.getWidth()/2)-27,secondwallsprite.getY()+7);

		waterpartspritefirstonmidlewall=new Sprite(0,0, waterparttextureregion);
		waterpartspritefirstonmidlewall.setVisible(false);
		secondwallsprite.attachChild(waterpartspritefirstonmidlewall);




		secondwallsprite.convertSceneToLocalCoordinates(secondwallsprite.getX()+(secondwallsprite.getWidth()/2)-23,secondwallsprite.getY()+(secondwallsprite.getHeight())-26);

		waterpartspritesecondonmidlewall=new Sprite(0,0, waterparttextureregion);
		waterpartspritesecondonmidlewall.setVisible(false);
		secondwallsprite.attachChild(waterpartspritesecondonmidlewall);	


		secondwallsprite.convertSceneToLocalCoordinates(secondwallsprite.getX()+5,secondwallsprite.getY()+secondwallsprite.getHeight()/3+10);

		waterpartspritethirdonmidlewall=new Sprite(0,0, waterparttextureregionatninty);
		waterpartspritethirdonmidlewall.setVisible(false);
		secondwallsprite.attachChild(waterpartspritethirdonmidlewall);	


		// Flood animation position in the innermost wall's local coordinates near its top edge;
		// the sprite is turned 180 degrees, stays hidden until a loss and turns with the innermost
		// wall.
		float xy25[]=firstwallsprite.convertSceneToLocalCoordinates(firstwallsprite.getX()+(firstwallsprite.getWidth()/2)-62,firstwallsprite.getY()+16);
		/*****************watercenter sprite*********************/

		watercentersprite=new AnimatedSprite(0, 0, watercentertextureregion);
		watercentersprite.setWidth(watercentersprite.getWidth()+5);
		watercentersprite.setHeight(watercentersprite.getHeight()+5);
		watercentersprite.setRotation(180);
		watercentersprite.setPosition(xy25[0],xy25[1]);

		watercentersprite.setVisible(false);
		firstwallsprite.attachChild(watercentersprite);

		/***************player crying**************/
		playercryingsprite=new AnimatedSprite(0, 0, playercryingtextureregion);
		playercryingsprite.setPosition(playersprite.getX(), playersprite.getY());
		playercryingsprite.setVisible(false);
		scene.attachChild(playercryingsprite,4);

		// Target strip above the outer wall, in scene coordinates: its top lies 22 units above the
		// wall's top edge (8 minus the 30 height of outerfirstrect).
		winingrect=new Myrect(thirdwallsprite.getX()+(thirdwallsprite.getWidth()/2)-17,thirdwallsprite.getY()+8-outerfirstrect.getHeight(), 35.0f, 30.0f);
		winingrect.setVisible(false);
		scene.attachChild(winingrect, 1);

		// winleft and winright extend 200 down from winingrect's top and overlap its two sides;
		// checkwiningcolision needs a rectangle touching both.
		winleft=new Myrect(winingrect.getX()-16,winingrect.getY(), 34.0f, 200.0f);							
		winleft.setVisible(false);
		winleft.setColor(8f, 98f, 204f);
		scene.attachChild(winleft, 1);

		winright=new Myrect(winingrect.getX()+winingrect.getWidth()-8,winingrect.getY(), 44.0f, 200.0f);							
		winright.setVisible(false);
		winright.setColor(8f, 98f, 204f);
		scene.attachChild(winright, 1);



		// Wall rotations are set only now, after every rectangle has been converted to local
		// coordinates.
		generaterandom();


		// Turns a press into a rotation request. On DOWN during play (load 0, no win or loss) the
		// selected wall gets its increment flag when x is at or right of 240 and its decrement
		// flag otherwise, and the looping wall sound starts if sound is ON. With no wall selected
		// a press changes nothing. UP pauses the sound and, during play, clears every flag, and
		// every event is consumed.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {

				int myeventaction=pSceneTouchEvent.getAction();
				if((myeventaction==TouchEvent.ACTION_DOWN))
				{
					if(load==0)
					{
						if((gamelose==false)&&(gamewin==false))
						{
							System.out.println("<<rotttttttt="+firstwallsprite.getRotation()+"second="+firstwallspritenew.getRotation());
							previous_x=pSceneTouchEvent.getX();
							previous_y=pSceneTouchEvent.getY();
							if(first_wall_selected==true)
							{
								if((soundvalue.equalsIgnoreCase("ON")))
								{
									if(wallrotsound!=null)
									{
										wallrotsound.setLooping(true);
										wallrotsound.play();
									}
								}

								if(previous_x>=CAMERA_WIDTH/2)
								{
									myincrementdegreeforfirstwall=true;
								}

								else
								{
									mydecrementdegreeforfirstwall=true;
								}
							}

							else if(second_wall_selected==true)
							{
								if((soundvalue.equalsIgnoreCase("ON")))
								{
									if(wallrotsound!=null)
									{
										wallrotsound.setLooping(true);
										wallrotsound.play();
									}
								}
								if(previous_x>=CAMERA_WIDTH/2)
								{
									myincrementdegreeforsecondwall=true;
								}
								else
								{
									mydecrementdegreeforsecondwall=true;
								}
							}

							else if(third_wall_selected==true)
							{
								if((soundvalue.equalsIgnoreCase("ON")))
								{
									if(wallrotsound!=null)
									{
										wallrotsound.setLooping(true);
										wallrotsound.play();
									}
								}
								if(previous_x>=CAMERA_WIDTH/2)
								{
									pos_x=outerfirstrect.getX();
									pos_y=outerfirstrect.getY();
									myincrementdegreeforthirdwall=true;
								}
								else
								{
									mydecrementdegreeforthirdwall=true;
								}
							}
						}
					}
				} 

				if((myeventaction==TouchEvent.ACTION_MOVE)&&(gamelose==false))
				{



				}

				if((myeventaction==TouchEvent.ACTION_UP))
				{

					if((wallrotsound!=null))
					{
						wallrotsound.pause();
					}
					if((gamelose==false)&&(gamewin==false))
					{
						
						if((wallrotsound!=null))
						{
							wallrotsound.pause();
						}
						myincrementdegreeforfirstwall=false;
						mydecrementdegreeforfirstwall=false;
						myincrementdegreeforsecondwall=false;
						mydecrementdegreeforsecondwall=false;
						myincrementdegreeforthirdwall=false;
						mydecrementdegreeforthirdwall=false;
					}
				}

				return true;
			}
		});



		// Runs every frame on the engine's update thread. It first runs any countdown, then, once
		// neither overlay is showing and load is 0, starts background audio, follows up a detected
		// loss, runs the collision checks and applies rotation and scoring. The overlays are
		// hidden only by handlernew on the main thread, so play resumes a frame or more after load
		// reaches 0.
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {


				// myplay is set on a loss. Both branches count load down the same way, stopping at 0
				// as frames may run before the main thread clears on_stop, and when it reaches 0
				// they reread the settings and restart the sounds.
				if(myplay)
				{

					if(on_stop&&load>0)
					{
						load=load-1;
						System.out.println("<<load_onstopqqqqqqqqqqqqqqq="+load);
						if((load==0))
						{
							System.out.println("<<load_onstop=================" +load);

							load=0;
							// on_stop is still true, so this message makes handlernew hide the
							// loading view and unlock the controls.
							handlernew.sendEmptyMessage(1);
							vibrationvalue=option.readfile(Levelone.this, "vib.txt");
							soundvalue=option.readfile(Levelone.this, "sound.txt");
							if(level_fail==false)
							{
								if(soundvalue.equalsIgnoreCase("ON"))
								{
									if((faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
									{
										if(load==0)
										{
											myfocus=true;
											System.out.println("<<sssss in window_loaddddddd="+myfocus);


											player=MediaPlayer.create(Levelone.this, R.raw.water);
											if(player!=null)
											{
												if(!player.isPlaying())
												{
													System.out.println("<<water sound start in onfocustrueaaaaaaaaaaaaaaaa");
													System.out.println("<<playerstarted_onfocus");
													player.setLooping(true);
													player.start();
												}
											}
										}
									}
								}
							}

							if((faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
							{
								if((play_again==false)&&(checklose))
								{
									if(level_fail==false)
									{
										if((soundvalue.equalsIgnoreCase("ON")))
										{
											if((faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
											{
												splash=MediaPlayer.create(Levelone.this, R.raw.splash);
												if(splash!=null)
													if(!splash.isPlaying())
													{
														System.out.println("<<splash playing_afterhomekeypresed");
														splash.setLooping(true);
														splash.start();
													}
											}
										}
									}
								}
							}
						}


					}

				}
				else if((on_stop)&&load>0)
				{

					load=load-1;
					System.out.println("<<load_onstop="+load);

					if((load==0))
					{
						load=0;
						handlernew.sendEmptyMessage(1);
						vibrationvalue=option.readfile(Levelone.this, "vib.txt");
						soundvalue=option.readfile(Levelone.this, "sound.txt");
						if(level_fail==false)
						{
							if(soundvalue.equalsIgnoreCase("ON"))
							{

								System.out.println("<<load_onstop_sound_ison="+load);
								System.out.println("<<load_onstop_sound_ison="+loadimage.getVisibility());

								System.out.println("<<load_onstop_secccccccccccc="+load);

								if(load==0)
								{
									myfocus=true;
									System.out.println("<<sssss in window_loaddddddd="+myfocus);


									player=MediaPlayer.create(Levelone.this, R.raw.water);
									if(player!=null)
										if(!player.isPlaying())
										{
											System.out.println("<<water sound start in onfocustrue");
											System.out.println("<<playerstarted_onfocus");
											player.setLooping(true);
											player.start();
										}
								}
							}
						}

						if((faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
						{
							if((play_again==false)&&(checklose))
							{
								if((level_fail==false)&&soundvalue.equalsIgnoreCase("ON")&&(faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
								{
									splash=MediaPlayer.create(Levelone.this, R.raw.splash);
									if(splash!=null)
									{
										if(!splash.isPlaying())
										{
											System.out.println("<<splash playing_afterhomekeypresedaaaaaaaa");
											splash.setLooping(true);
											splash.start();
										}
									}
								}
							}

						}
					}
				}


				if(faillayout.getVisibility()==View.GONE&&(loadimage.getVisibility()==View.GONE))
				{

					if(load==0)
					{		
						System.out.println("<<sssss="+myfocus);
						// The water loop is started here once per round when no other path set
						// myfocus; waterbacksoundstate is cleared as soon as it starts, so later
						// frames leave it alone.
						if((!myfocus)&&(level_fail==false)&&(soundvalue.equalsIgnoreCase("ON")))
						{
							if((faillayout.getVisibility()==View.GONE)&&(loadimage.getVisibility()==View.GONE))
							{
								

								if(waterbacksoundstate)
								{
									player=MediaPlayer.create(Levelone.this, R.raw.water);
									if(player!=null)
									{
										if(!player.isPlaying())
										{
											System.out.println("<<water sound start in onloadscene");

											waterbacksoundstate=false;
											System.out.println("<<playerstarted_onloadscene");
											player.setLooping(true);
											player.start();
										}
									}
								}
							}
						}


						// checklose holds the result of the loss check from an earlier frame.
						if(checklose)
						{
							checklosecount++;

							// After a loss this waits for the one-shot flood animation to end;
							// only then does water_entered let handlernew show the failure layout,
							// and audio stops at the same moment. The message is sent every frame
							// until handlernew clears play_again.
							if(play_again==true)
							{
								System.out.println("<<play againnnnnn");
								System.out.println("<<play againnnnnn_wateranim="+watercentersprite.isAnimationRunning());

								if(!watercentersprite.isAnimationRunning())
								{
									System.out.println("<<play againnnn___aaaaaaaaaaaaaaaaaaaa");

									water_entered=true;
									pausemedia();
									System.out.println("<<inside_handler_onloadscene_playagain");
									handlernew.sendEmptyMessage(1);
								}
							}
						}

						System.out.println("<<gamelose="+gamelose+"<<gamewin="+gamewin);

						if((load==0)&&(gamelose==false))
						{
							if(gamewin==false)
							{
								System.out.println("<<checkcolisionnnnnnnnnnnnnn");
								// Order matters here: the outer check updates myjlist, and the
								// loss check reads that list in the same frame. The win check runs
								// first; only when it fails do the other checks run, and the outer
								// check may also call it when a pair lands on the winning spot.
								check_gamewin=checkwiningcolision();
								if(!check_gamewin)
								{
								is_outercolision= checkcolisionforouterrect();/****outer rect colision checking*/
								checklose=checkcolisionforinnermostrect();
								}
							}
						}
						// Rotation and scoring continue only while the round is undecided.
						if((gamelose==false)&&(gamewin==false))
						{
							System.out.println("<<aaaaaaaqqqqqqq");
							finaltime=System.currentTimeMillis();
							// One score step per elapsed second. curenttime is reset to now rather
							// than advanced by 1000, so any overshoot is dropped: at 1016 ms the
							// score falls by 100 and the next step needs another full second.
							if ((finaltime - curenttime) >= 1000) {
								Levelpass.score=Levelpass.score-100;
								curenttime=System.currentTimeMillis();

							}
							// A held touch turns the wall one degree per frame, with a 50 ms
							// vibration each frame when vibration is ON. The angle is reset to 0
							// when it has reached 360 or -360, before the step: 359 goes to 360,
							// then to 1 on the following frame.
							if(myincrementdegreeforfirstwall)
							{ 
								if(vibrationvalue.equalsIgnoreCase("ON"))
								{
									vibrater.vibrate(50);
								}
								if(degreeforfirstwall==360||degreeforfirstwall==-360)
									degreeforfirstwall=0;

								degreeforfirstwall=degreeforfirstwall+1;
								firstwallsprite.setRotation(degreeforfirstwall);
								firstwallspritenew.setRotation(degreeforfirstwall);


							}
							if(mydecrementdegreeforfirstwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
								{
									vibrater.vibrate(50);
								}
								if(degreeforfirstwall==360||degreeforfirstwall==-360)
									degreeforfirstwall=0;
								degreeforfirstwall=degreeforfirstwall-1;				
								firstwallsprite.setRotation(degreeforfirstwall);

								firstwallspritenew.setRotation(degreeforfirstwall);
							}
							if(myincrementdegreeforsecondwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
								{
									vibrater.vibrate(50);
								}
								if(degreeforsecondwall==360||degreeforsecondwall==-360)
									degreeforsecondwall=0;
								degreeforsecondwall=degreeforsecondwall+1;

								secondwallsprite.setRotation(degreeforsecondwall);
								secondwallspritenew.setRotation(degreeforsecondwall);

							}
							if(mydecrementdegreeforsecondwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
								{
									vibrater.vibrate(50);
								}
								if(degreeforsecondwall==360||degreeforsecondwall==-360)
									degreeforsecondwall=0;
								degreeforsecondwall=degreeforsecondwall-1;								
								secondwallsprite.setRotation(degreeforsecondwall);

								secondwallspritenew.setRotation(degreeforsecondwall);

							}
							if(myincrementdegreeforthirdwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
								{
									vibrater.vibrate(50);
								}
								if(degreeforthirdwall==360||degreeforthirdwall==-360)
									degreeforthirdwall=0;
								degreeforthirdwall=degreeforthirdwall+1;

								thirdwallsprite.setRotation(degreeforthirdwall);
								thirdwallspritenew.setRotation(degreeforthirdwall);
							}
							if(mydecrementdegreeforthirdwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
								{
									vibrater.vibrate(50);
								}
								
								if(degreeforthirdwall==360||degreeforthirdwall==-360)
									degreeforthirdwall=0;
								degreeforthirdwall=degreeforthirdwall-1;								
								thirdwallsprite.setRotation(degreeforthirdwall);
							
								thirdwallspritenew.setRotation(degreeforthirdwall);
							
							}

						}
					}
				}

			}
		});


		return scene;
	}
	public void reset() {

	}
	boolean firsttimefor=false;
	/**
	 * check_gamewin, checklose and is_outercolision hold the last results of the three collision
	 * checks. checklose stays true after a loss because the checks stop running once gamelose is
	 * set.
	 */
	boolean check_gamewin=false;
	boolean checklose=false;
	double pos_x=0, pos_y=0;	
	int count=1;
	int checkwincount,checklosecount,randomnumber;
	float centre_x_thirdwall,centre_y_thirdwall;
	boolean is_outercolision=false;
	int last_j=0;
	
	boolean waterbacksoundstate=false;
	/**
	 * Set by the update handler when the flood animation has ended after a loss; cleared on each
	 * replay.
	 */
	boolean water_entered=false;
	int count_sound=0;
	public void onUpdate(float pSecondsElapsed) {

	}
	/**
	 * MediaPlayers for the looping water and splash sounds. pausemedia and onDestroy release them
	 * and set them to null, so every start builds a new one.
	 */
	MediaPlayer splash,player;

	boolean myincrementdegree=false,mydecrementdegree=false;

	float previous_x,previous_y;
	float rotationAngleDegrees,angle,currentY,currentX;
	boolean is_up=false,is_down=false;
	
/**
 * Current wall angles in whole degrees, kept between -360 and 360 by the reset in the update
 * handler and applied to both sprites of each wall.
 */
int degree=0,degreeforfirstwall=0;
/**
 * Rotation requests, set by the touch listener on DOWN and cleared on UP, on wall selection and on
 * replay; the update handler turns a wall while its flag is set.
 */
boolean mydecrementdegreeforfirstwall=false,myincrementdegreeforfirstwall=false,mydecrementdegreeforsecondwall=false,myincrementdegreeforsecondwall=false,mydecrementdegreeforthirdwall=false,myincrementdegreeforthirdwall=false;

	/**
	 * Which wall the touch listener turns; each wall button sets one of these and clears the other
	 * two.
	 */
	boolean first_wall_selected=false,second_wall_selected=false,third_wall_selected=false;

	// counts down the loading frames after the load completes, then hides the loading view
	class Myclass implements IUpdateHandler
	{
		/**
		 * Lowers load once per frame and stops only when it hits exactly 0, so it must be
		 * registered with load at least 1; starting from 4 it takes four frames. At 0 the message
		 * makes handlernew hide the loading view and unlock replaybuton, and the handler removes
		 * itself from the scene.
		 */
		@Override
		public void onUpdate(float pSecondsElapsed) {

			System.out.println("<<load_onloadcomplete="+load);	
			load=load-1;
			if(load==0)
			{
				load=0;
				handlernew.sendEmptyMessage(1);
				scene.unregisterUpdateHandler(this);
			}	
		}
		@Override
		public void reset() {

		}

	}
}
