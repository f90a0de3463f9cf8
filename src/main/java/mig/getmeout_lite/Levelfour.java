package mig.getmeout_lite;

import android.app.AlertDialog;
import android.content.Context;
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

/**
 * AndEngine's base activity calls onLoadEngine, onLoadResources and onLoadScene to build the
 * level, then onLoadComplete, and runs the scene's update handlers once per frame on the engine's
 * own thread. The Android views of the game layout (wall buttons, pause, help, replay, the loading
 * cover and the fail overlay) sit over the render surface and belong to the main thread, so frame
 * code reaches them through handlernew rather than touching them directly.
 */
public class Levelfour extends BaseGameActivity  {

	// =========================================================== CLASS
	// VARIABLE
	// ===========================================================

	Sound levelwinsound;
	/**
	 * Straight-line move for player_moving_home_sprite after a win. The winning check builds p
	 * with two points, from where the player stands to the same x at y 100, and pm plays it over
	 * 10 seconds; the listener set on pm opens the level-pass screen when the path ends.
	 */
	PathModifier pm;
	PathModifier.Path p ;
	/**
	 * Quit dialog built by gamequitdialog; it is a field so that the Yes and No listeners, which
	 * are created before the dialog itself, can dismiss it.
	 */
	AlertDialog alertDialog;
	/**
	 * Reads the settings files; readfile is called with vib.txt and sound.txt, and the code here
	 * compares each result with ON, ignoring letter case.
	 */
	Option option;
	/**
	 * Sound setting, read in onCreate, again on every focus gain and at the end of every load
	 * countdown, so a change made while the level was hidden applies when it comes back. Any value
	 * other than ON, in any letter case, counts as off.
	 */
	String soundvalue;
	String vibrationvalue;
	/**
	 * Pulses for 50 ms on each frame a wall turns while vibrationvalue is ON, so a held turn gives
	 * a steady buzz.
	 */
	Vibrator vibrater;

	/**
	 * The single scene returned by onLoadScene; the touch listener, the per-frame handler and
	 * loadcountdown are all registered on it, and unloadresources detaches its children.
	 */
	Scene scene;//scene
	Camera mCamera;
	//............................................................
	//for replay and play button
	Button replaybuton;
	/**
	 * Fail-overlay pair: the _trans button receives the touches and the _back button only shows
	 * the pressed or resting background. The main-menu pair below works the same way.
	 */
	Button replaybuton_back;
	Button replaybuton_trans;
	Button helpbuton;
	Button helpiconbuton;
	Button pausebuton;
	Button wall1buton;
	Button wall2buton;
	Button wall3buton;
	Button wall4buton;
	Button wall5buton;
	Button mainmenubuton_back;
	Button mainmenubuton_trans;

	/**
	 * Fail overlay, shown by handlernew after a loss once the flood animation has stopped, and
	 * hidden again by its replay button. Several sound paths start audio only while it is GONE.
	 */
	LinearLayout faillayout;
	/**
	 * Loading cover, visible while load counts down after launch, onStop, myclick or playagain.
	 * Water and splash sounds start only when both it and faillayout are GONE, and handlernew is
	 * the code that hides it.
	 */
	LinearLayout loadimage;

	/**
	 * Looped while a finger holds a selected wall and paused on ACTION_UP; the winning check
	 * releases it.
	 */
	Sound wallrotsound;
	Sound waterbacksound;
	Sound butonclicksound;

	// =========================================================== TEXTURE
	// VARIABLE
	// ===========================================================
	//Texture regions
	BitmapTextureAtlas backgroundtexture;
	TextureRegion backgroundtextureregion;
	Sprite backgroundsprite;
	BitmapTextureAtlas waterbacktexture;
	TextureRegion waterbacktextureregion;
	Sprite waterbacksprite;

	/**
	 * Each wall has a texture, a region, two sprites (the plain one and its ...new twin) and its
	 * own hit rects and water sprites, all declared together below.
	 */
	BitmapTextureAtlas firsetwalltexture;
	TextureRegion firstwalltextureregion;
	Sprite firstwallsprite;//wall provided to keep water in
	//-------------------------------
	//rectangles and water particles of first wall
	Myrect firstwall_firstrect;
	/**
	 * Rects are invisible hit boxes; the water sprite named after each one shows whether that
	 * stretch of the wall holds water.
	 */
	Sprite firstwall_firstwater;
	Myrect firstwall_secondrect;
	Sprite firstwall_secondwater;
	Myrect firstwall_thirdrect;
	Sprite firstwall_thirdwater;

	BitmapTextureAtlas secondwalltexture;
	TextureRegion secondwalltextureregion;
	Sprite secondwallsprite;//wall provided to keep water in
	//rectangles and water particles of second wall
	Myrect secondwall_firstrect;
	Sprite secondwall_firstwater;
	Myrect secondwall_forthrect;
	Sprite secondwall_forthwater;
	Myrect secondwall_secondrect;
	Sprite secondwall_secondwater;
	Myrect secondwall_thirdrect;
	Sprite secondwall_thirdwater;

	BitmapTextureAtlas thirdwalltexture;
	TextureRegion thirdwalltextureregion;
	Sprite thirdwallsprite;//wall provided to keep water in
	//rectangles and water particles of third wall
	Myrect thirdwall_fifthrect;
	Sprite thirdwall_fifthwater;
	Myrect thirdwall_firstrect;
	Sprite thirdwall_firstwater;
	Myrect thirdwall_forthrect;
	Sprite thirdwall_forthwater;
	Myrect thirdwall_secondrect;
	Sprite thirdwall_secondwater;
	Myrect thirdwall_thirdrect;
	Sprite thirdwall_thirdwater;

	BitmapTextureAtlas forthwalltexture;
	TextureRegion forthwalltextureregion;
	Sprite forthwall;//wall provided to keep water in
	// rectangle in forth wall
	Myrect forthwall_firstrect;//1st rect
	Sprite forthwall_firstwater;
	Myrect forthwall_forthrect;//forth rect
	Sprite forthwall_forthwater;
	Myrect forthwall_secondrect;//2nd rect
	Sprite forthwall_secondwater;
	Myrect forthwall_thirdrect;//3rd rect
	Sprite forthwall_thirdwater;

	BitmapTextureAtlas fifthhwalltexture;
	TextureRegion fifthwalltextureregion;
	Sprite fifthwall;//wall provided to keep water in
	//-------------------------
	//Rectangles in fifth wall
	Myrect fifthwall_fifthrect;//5th rect
	Sprite fifthwall_fifthwater;
	Myrect fifthwall_firstrect;//1st rect
	Sprite fifthwall_firstwater;
	Myrect fifthwall_forthrect;//4th rect
	Sprite fifthwall_forthwater;
	Myrect fifthwall_secondrect;//2nd rect
	Sprite fifthwall_secondwater;
	Myrect fifthwall_seventhrect;//7th rect
	Sprite fifthwall_seventhwater;
	Myrect fifthwall_sixthrect;//6th rect
	Sprite fifthwall_sixthwater;
	Myrect fifthwall_thirdrect;//3rd rect
	Sprite fifthwall_thirdwater;

	Myrect innermostrect;
	Myrect midlefirstrect;
	Myrect midlesecondrect;
	Myrect midlethirdrect;
	Myrect outerfirstrect;//rectangle at outer side of third wall
	Myrect outerfirstrecttemp;
	Myrect outersecondrect;
	Myrect outersecondrecttemp;
	//rectangle for win
	Myrect winingrect;
	/**
	 * winingrect is the outlet strip above the walls; winleft and winright are tall strips on
	 * either side of it. A piece counts as lined up for a win only when it overlaps both side
	 * strips. With the sizes set in onLoadScene the outlet runs from x 223 to 255, winleft from
	 * 195 to 235 and winright from 247 to 291, so a piece must reach left of 235 and right of 247
	 * at once.
	 */
	Myrect winleft;
	Myrect winright;
	boolean is_outercolision;

	TiledTextureRegion watercentertextureregion; 
	BitmapTextureAtlas watercentertexture;

	BitmapTextureAtlas plater_moving_home_texture;
	TiledTextureRegion player_moving_home_textureregion;

	BitmapTextureAtlas waterparttexture;
	TextureRegion waterparttextureregion;
	/**
	 * Water sprite for outerfirstrect; it and outerfirstrect sit on the third wall but are in none
	 * of the per-wall lists, so the collision passes never read them.
	 */
	Sprite waterpartspritefirstonouterwall;//water particle on outer rectangle
	Sprite waterpartspritesecondonouterwall;

	BitmapTextureAtlas waterparttextureatninty;
	TextureRegion waterparttextureregionatninty;
	Sprite waterpartspriteforinnermostwall;
	Sprite waterpartspritefirstonmidlewall;
	Sprite waterpartspritesecondonmidlewall;
	Sprite waterpartspritethirdonmidlewall;

	BitmapTextureAtlas platercryingtexture;
	TiledTextureRegion playercryingtextureregion;
	Sprite firstwallspritenew;//actual wall used
	Sprite fifthwallnew;//actual wall used
	Sprite secondwallspritenew;//actual wall used
	Sprite thirdwallspritenew;//actual wall used
	Sprite forthwallnew;//actual wall used
	AnimatedSprite watercentersprite;
	/**
	 * Flood animations on the first wall. watercenterlist holds them in the same order as the
	 * first wall's rects, so a loss reached at first-wall rect k plays animation k.
	 */
	AnimatedSprite watercenterspritefirst;
	AnimatedSprite watercenterspritesecond;
	AnimatedSprite watercenterspritethird;
	/**
	 * Shown in place of playersprite after a win and moved along pm.
	 */
	AnimatedSprite player_moving_home_sprite;
	/**
	 * Copy of the water region taken before the original is flipped vertically;
	 * forthwall_thirdwater draws from it.
	 */
	TextureRegion modifiedwatertextureregion;

	/**
	 * Static, so the value outlives a single activity instance. onCreate resets it so a relaunch
	 * starts from zero.
	 *
	 * This holds 0 until the centre burst has played.
	 */
	static int countofinnerwater =0 ;

	BitmapTextureAtlas platertexture;
	TiledTextureRegion playertextureregion;
	AnimatedSprite playersprite;
	/**
	 * Crying sprite, placed on playersprite's spot and shown with a 200 ms animation on a loss;
	 * handlernew hides it when the fail overlay appears.
	 */
	AnimatedSprite playercryingsprite;
	TextureRegion fifthwall_fifthwatertextureregion;
	/**
	 * Draws the starting layout; randomnumber keeps the last draw, 1 to 6.
	 */
	Random random;
	int randomnumber;

	//final value of rotation
	float angle ;	
	float rotationAngleDegrees;

	/**
	 * player loops the water sound during play and splash loops after a loss. Each start creates a
	 * fresh MediaPlayer, and pausemedia stops, releases and nulls one only if it is playing.
	 */
	MediaPlayer player;
	MediaPlayer splash;
	AddManager addManager;

	float centre_x_thirdwall;
	float centre_y_thirdwall;  
	float radius_thirdwall;

	/**
	 * Centre shared by all five walls, the player and the flood animations: 240 on x, half of the
	 * 480-wide camera, and 450 on y. Every wall is placed so its middle lands here, which keeps
	 * the walls centred on one another as they turn.
	 */
	float scene_centre_x;//scene centre along x
	float scene_centre_y;//scene centre along y

	int checklosecount;
	/**
	 * Score timer: curenttime marks the last one-second step and finaltime is the time read on
	 * each playing frame.
	 */
	long curenttime;
	long finaltime;
	//........................................................................................

	// declaration of float to know user touch x and y
	float currentX;
	float currentY;

	/*
	 * Counts down update ticks; when the count reaches zero it notifies
	 * handlernew once and unregisters itself from the scene.
	 */
	class Myclass implements IUpdateHandler
	{

		/**
		 * Called on the engine's update thread once per frame from the moment onLoadComplete
		 * registers it.
		 */
		@Override
		public void onUpdate(float arg0) {
			System.out.println("<<load_onloadcomplete=" + load);
			load --;
			if(load==0)
			{
				load =0;
				// handlernew runs on the main thread; on the first load, with on_stop false and no
				// loss, it takes its last branch, hides loadimage and enables the replay button.
				// Example: registered with load 4, this sends on the fourth frame as load goes 3,
				// 2, 1, 0.
				handlernew.sendEmptyMessage(1);
				// Without this, load keeps going below zero on later frames and never equals zero
				// again, so the message is still sent only once, but the handler stays registered.
				// Removing itself stops load from dropping below 0 on later frames.
				scene.unregisterUpdateHandler(this);
			}
		}

		/**
		 * Left empty, so a scene reset does not restore load; onStop puts load back to 4 itself.
		 */
		@Override
		public void reset() {
		}

	}

	//---------------------------------------------------
	int my_k ;
	/**
	 * One instance per activity, created in onCreate, registered on the scene in onLoadComplete
	 * and removed in onStop; the removal sits in a try so a scene that does not exist yet cannot
	 * stop onStop.
	 */
	Myclass loadcountdown;

	boolean gamelose = false;//true once the game is lost
	/**
	 * Water bookkeeping shared by the passes: mmlist holds indexes of fourth-wall rects filled
	 * from the fifth wall, myjlist indexes of third-wall rects filled from those, and myseclist,
	 * declared further down, indexes of second-wall rects filled from the third wall. Every add
	 * checks contains first, so each index appears at most once, and each pass follows the list of
	 * the wall just outside it.
	 */
	ArrayList<Integer> myjlist = new ArrayList<Integer>();
	ArrayList<Integer> mmlist = new ArrayList<Integer>();
	//.......................................................
	//for sounds
	//-----------------------
	boolean waterbacksoundstate = false;//true if we have to play water back sound
	// ....................................................................................
	//for load image
	/**
	 * Number of update ticks Myclass waits before notifying handlernew. With 4 the message goes
	 * out on the fourth frame after registration. A value of zero or less would never reach zero
	 * by decrementing.
	 *
	 * load starts at 4 and is set back to 4 in onStop. Several paths wait for it to be 0.
	 *
	 * Frames left before the level accepts input. Touches are ignored and the game logic in
	 * onUpdate is skipped until this reaches 0.
	 */
	int load = 4;
	/**
	 * has_focus mirrors window focus from the last onWindowFocusChanged, and windowfocus_called
	 * records that the callback has run; both replay paths reset them.
	 */
	boolean has_focus = false;
	boolean windowfocus_called = false;
	//...........................................................
	//boolean to check and on off the handler
	boolean on_stop = false;
	/**
	 * Raised by the loss check. handlernew and onUpdate wait for the flood animation to stop
	 * before the fail overlay appears, and handlernew clears it at that point.
	 */
	boolean play_again = false;

	/**
	 * Created while the activity is being constructed on the main thread, so its messages run
	 * there and view changes stay on the thread that owns the views. The message code is never
	 * read: every message runs the same three checks in order, and one message can act in more
	 * than one of them.
	 */
	Handler handlernew  = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// After a win or a loss every in-game control is disabled, so no button can change a
			// level that has ended.
			if(gamelose || gamewin)
			{
				wall1buton.setEnabled(false);
				wall2buton.setEnabled(false);
				wall3buton.setEnabled(false);
				wall4buton.setEnabled(false);
				wall5buton.setEnabled(false);
				helpbuton.setEnabled(false);
				pausebuton.setEnabled(false);
				replaybuton.setEnabled(false);
			}

			// End of a countdown started by onStop, myclick or playagain: the cover goes and every
			// in-game control is enabled again.
			if(on_stop)
			{
				System.out.println("<<inside_handler_onstop");
				loadimage.setVisibility(View.GONE);
				wall1buton.setEnabled(true);
				wall2buton.setEnabled(true);
				wall3buton.setEnabled(true);
				wall4buton.setEnabled(true);
				wall5buton.setEnabled(true);
				helpbuton.setEnabled(true);
				pausebuton.setEnabled(true);
				replaybuton.setEnabled(true);
				on_stop=false;
			}

			// Set by the loss check; the fail layout waits until the flood animation has ended.
			if(play_again && !watercenterlist.get(my_k).isAnimationRunning())
			{
				// Stops the splash and water loops that played during the flood animation before
				// the overlay covers the level.
				pausemedia();
				System.out.println("<<inside_handler_playagain");
				System.out.println("<<<<<<<<<<anim_handlerrr");
				replaybuton_trans.setEnabled(true);
				// level_fail keeps the countdown paths in onUpdate from restarting the water sound
				// while the overlay is up; the overlay's replay button clears it.
				level_fail=true;
				play_again=false;
				wall1buton.setEnabled(false);
				wall2buton.setEnabled(false);
				wall3buton.setEnabled(false);
				wall4buton.setEnabled(false);
				wall5buton.setEnabled(false);
				helpbuton.setEnabled(false);
				pausebuton.setEnabled(false);
				replaybuton.setEnabled(false);
				faillayout.setVisibility(View.VISIBLE);
				playercryingsprite.setVisible(false);				
			}	

			else
			{
				// First load, or any later message while the level runs: if the loading cover is
				// still up it is hidden and replay is allowed. Example: the message from
				// loadcountdown after launch arrives with on_stop and play_again both false, so
				// only this branch acts.
				if(loadimage.getVisibility()==View.VISIBLE)
				{
					System.out.println("<<inside_handler_playagain<<inside_handler_playagain");

					replaybuton.setEnabled(true);
					loadimage.setVisibility(View.GONE);
				}
			}

		}
	};
	/**
	 * True from the moment the fail overlay appears until its replay button is pressed.
	 */
	boolean level_fail=false;
	/**
	 * Set by the loss check; it picks which of onUpdate's two countdown branches runs, and
	 * playagain clears it.
	 */
	boolean myplay = false;
	boolean is_replay = false;
	ArrayList<Integer> myseclist = new ArrayList<Integer>();
	boolean is_upheli = false;
	boolean is_downheli = false;
	boolean is_up = false;
	boolean is_down = false;
	//...........................................................................................................................................
	//rotation variables
	int degree = 0;
	/**
	 * Angle of each wall in whole degrees. generaterandom sets the start value, onUpdate moves it
	 * by one per frame and wraps it to 0 on reaching 360 or -360, and both sprites of the wall are
	 * set from it.
	 */
	int degreeforfirstwall = 0;
	int degreeforsecondwall = 0;
	int degreeforthirdwall = 0;
	int degreeforforthwall = 0;
	int degreeforfifthwall = 0;
	/**
	 * Turning flags: on ACTION_DOWN the touch listener raises one flag of the selected wall's
	 * pair, chosen by the side of the screen touched, and onUpdate turns that wall while the flag
	 * stays raised. ACTION_UP during play lowers all ten.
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
	/**
	 * Which wall the next press turns; each wall button sets its own flag and clears the other
	 * four, so at most one is true.
	 */
	boolean first_wall_selected = false;
	boolean second_wall_selected = false;
	boolean third_wall_selected = false;
	boolean forth_wall_selected = false;
	boolean fifth_wall_selected = false;
	// game state flags
	int count = 1;
	double pos_x = 0.0;
	double pos_y = 0.0;
	/**
	 * Result of the last innermost check. It turns true on the frame of a loss, after which the
	 * focus and countdown paths also restart the splash loop, not only the water loop.
	 */
	boolean checklose = false;
	int speed = 2;
	boolean firsttimefor = false;
	/**
	 * Set from checkwiningcolision each frame; once true, onUpdate stops running the collision
	 * passes until a replay resets it.
	 */
	boolean check_gamewin = false;
	boolean game_start = false;
	/**
	 * Set by a winning check. Together with gamelose it stops touch turning, the score timer and
	 * the passes, and it makes handlernew disable the controls.
	 */
	boolean gamewin = false;

	/**
	 * Scene position of the last ACTION_DOWN; its x decides the turning direction.
	 */
	float previous_x;
	float previous_y;

	/**
	 * Fixed portrait resolution, 480 wide by 800 high.
	 *
	 * Touch x is compared with half of this width, 240, to choose the turning direction.
	 */
	int CAMERA_WIDTH=480;
	int CAMERA_HEIGHT=800;

	//-------------------------------------------
	boolean myfocus=false;

	//...........................................................................
	//list.......................................
	/**
	 * These lists are cleared and then set to null in unloadresources. Any code that touches them
	 * after that call gets a NullPointerException.
	 *
	 * Each wall keeps two index-aligned lists: the hit rectangle at index k goes with the water
	 * sprite at index k. Every collision pass reads both lists with the same index, so they must
	 * be filled in the same order and to the same length. A shorter water list throws, and the
	 * catch ends the pass silently.
	 *
	 * Each rectangle list and its water list are filled in the same order in onLoadScene, so
	 * index i in both refers to the same spot on the wall.
	 */
	ArrayList<Myrect> fifthwall_rectlist=new ArrayList<Myrect>();//holds rectangles on fifth wall
	ArrayList<Sprite>fifthwall_waterlist=new ArrayList<Sprite>();//hold water particles on fifth wall

	ArrayList<Myrect> forthwall_rectlist=new ArrayList<Myrect>();//holds rectangles on forth wall
	ArrayList<Sprite>forthwall_waterlist=new ArrayList<Sprite>();//hold water particles on forth wall

	ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();//holds rectangles on third wall
	ArrayList<Sprite>thirdwall_waterlist=new ArrayList<Sprite>();//hold water particles on third wall

	ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();//holds rectangles on second wall
	ArrayList<Sprite>secondwall_waterlist=new ArrayList<Sprite>();//hold water particles on second wall

	ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();//holds rectangles on first wall
	ArrayList<Sprite>firstwall_waterlist=new ArrayList<Sprite>();//hold water particles on first wall
	//................................................................................................................

	ArrayList<Myrect> outerrectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>outerwaterlist=new ArrayList<Sprite>();

	/**
	 * Flood animations; entry k sits next to first-wall rect k, as onLoadScene fills both lists in
	 * the same order, and the loss check plays the entry whose rect the water reached.
	 */
	ArrayList<AnimatedSprite>watercenterlist=new ArrayList<AnimatedSprite>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate builds the engine and calls onSetContentView, which inflates the game
		// layout; initializeid below finds its views in that layout, so it has to stay after this
		// call.
		super.onCreate(savedInstanceState);
		addManager = new AddManager(this);
		countofinnerwater = 0;
		option = new Option();
		loadcountdown = new Myclass();
		// Each attempt starts at 6000 points and loses 100 per second of play in onUpdate.
		Levelpass.score = 6000;
		// Start of the first one-second score step.
		curenttime = System.currentTimeMillis();
		vibrationvalue = option.readfile(this, "vib.txt");
		vibrater = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		soundvalue = option.readfile(this, "sound.txt");
		Mainmenu.level_ref = this;
		random = new Random();
		initializeid();
	}


	/**
	 * Tears down the level's GPU buffers and drops every reference. It runs only once per
	 * instance: a second call (onDestroy after onLowMemory) finds firstwallsprite already null and
	 * returns. The order of the steps matters. First every vertex buffer is handed to
	 * the active BufferObjectManager, then the scene's children are detached, then each buffer
	 * unloads itself, and only then are the fields nulled. Nulling earlier would make the later
	 * getVertexBuffer() calls throw. Adding a sprite to the level means adding it to all three
	 * passes.
	 */
	public void unloadresources() {
		if (firstwallsprite == null) {
			return; // already unloaded (onLowMemory) or never loaded
		}
		System.out.println("<<on_destroyyyyyyyyyyy");
		// Every sprite and rect named in this method must exist here; the guard above checks only
		// firstwallsprite.
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwallnew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwallnew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				waterbacksprite.getVertexBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				backgroundsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				watercenterspritefirst.getVertexBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				watercenterspritesecond.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				watercenterspritethird.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_fifthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_fifthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_fifthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_fifthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_seventhrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_seventhwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_sixthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_sixthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_thirdwater.getVertexBuffer());
		scene.detachChildren();

		firstwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwallspritenew.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwallsprite.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwallspritenew.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwallsprite.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwallspritenew.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		fifthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
		fifthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		waterbacksprite.getVertexBuffer().unloadFromActiveBufferObjectManager();

		backgroundsprite.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		watercenterspritefirst.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();

		watercenterspritesecond.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		watercenterspritethird.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_fifthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_fifthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_fifthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_fifthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_seventhrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_seventhwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_sixthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_sixthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();

		firstwallsprite = null;
		firstwallspritenew = null;
		secondwallsprite = null;
		secondwallspritenew = null;
		thirdwallsprite = null;
		thirdwallspritenew = null;
		forthwall = null;
		forthwallnew = null;
		fifthwall = null;
		fifthwallnew = null;
		firsetwalltexture = null;
		firstwalltextureregion = null;
		secondwalltexture = null;

		secondwalltextureregion = null;
		thirdwalltexture = null;
		thirdwalltextureregion = null;
		forthwalltexture = null;
		forthwalltextureregion = null;
		fifthwalltextureregion = null;
		waterbacksprite = null;
		waterbacktexture = null;
		waterbacktextureregion = null;
		watercenterspritefirst = null;
		watercenterspritesecond = null;
		watercenterspritethird = null;

		watercentertexture = null;
		watercentertextureregion = null;
		firstwall_firstrect = null;
		firstwall_firstwater = null;
		firstwall_secondrect = null;
		firstwall_secondwater = null;
		firstwall_thirdrect = null;
		firstwall_thirdwater = null;

		secondwall_firstrect = null;
		secondwall_firstwater = null;
		secondwall_forthrect = null;
		secondwall_forthwater = null;
		secondwall_secondrect = null;
		secondwall_secondwater = null;
		secondwall_thirdrect = null;
		secondwall_thirdwater = null;

		thirdwall_fifthrect = null;
		thirdwall_fifthwater = null;
		thirdwall_firstrect = null;
		thirdwall_firstwater = null;
		thirdwall_forthrect = null;
		thirdwall_forthwater = null;
		thirdwall_secondrect = null;
		thirdwall_secondwater = null;
		thirdwall_thirdrect = null;
		thirdwall_thirdwater = null;
		forthwall_firstrect = null;
		forthwall_firstwater = null;
		forthwall_forthrect = null;
		forthwall_forthwater = null;

		forthwall_secondrect = null;
		forthwall_secondwater = null;
		forthwall_thirdrect = null;
		forthwall_thirdwater = null;

		fifthwall_fifthrect = null;
		fifthwall_fifthwater = null;
		fifthwall_firstrect = null;
		fifthwall_firstwater = null;
		fifthwall_forthrect = null;
		fifthwall_forthwater = null;
		fifthwall_secondrect = null;
		fifthwall_secondwater = null;
		fifthwall_seventhrect = null;
		fifthwall_secondwater = null;
		fifthwall_seventhrect = null;
		fifthwall_seventhwater = null;

		fifthwall_sixthrect = null;
		fifthwall_sixthwater = null;
		fifthwall_thirdrect = null;
		fifthwall_thirdwater = null;
		// Clearing before nulling empties the list objects themselves, so anything still holding
		// one of them sees no stale entries.
		firstwall_rectlist.clear();
		firstwall_rectlist = null;

		firstwall_waterlist.clear();
		firstwall_waterlist = null;

		secondwall_rectlist.clear();
		secondwall_rectlist = null;

		secondwall_waterlist.clear();
		secondwall_waterlist = null;

		thirdwall_rectlist.clear();
		thirdwall_rectlist = null;

		thirdwall_waterlist.clear();
		thirdwall_waterlist = null;

		forthwall_rectlist.clear();
		forthwall_rectlist = null;

		forthwall_waterlist.clear();
		forthwall_waterlist = null;

		fifthwall_rectlist.clear();
		fifthwall_rectlist = null;

		fifthwall_waterlist.clear();
		fifthwall_waterlist = null;

		backgroundsprite = null;
		backgroundtexture = null;
		backgroundtextureregion = null;

	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mEngine.isRunning()) {
			mEngine.stop();
		}
		// This must run before finish(). The engine is stopped first, so no frame reads the fields
		// it nulls; onDestroy's own call then finds them unloaded and returns.
		unloadresources();
		Mainmenu.level_ref = null;
		finish();
	}

	/**
	 * Silences every sound without touching game state; onPause, onStop, focus loss, the back key,
	 * both replay paths and the flood wait all call it. SoundFactory sounds are only paused. A
	 * MediaPlayer that is playing is stopped, reset, released and set to null, so the next start
	 * must create a new one, while one that exists but is idle is left as it is.
	 */
	public void pausemedia() {
		if (butonclicksound != null)
			butonclicksound.pause();
		if (player != null) {
			System.out.println("<<playernotnull_pasemedia");
			if (player.isPlaying()) {
				System.out.println("<<playerpause_pasemedia");
				player.stop();
				player.reset();

				// A released player cannot be used again; nulling it lets the null checks
				// elsewhere tell a released player from a live one.
				player.release();
				player = null;
			}

		}
		if (splash != null) {
			System.out.println("<<splash playing_notnullll_pausemethod");
			if (splash.isPlaying()) {
				System.out.println("<<splash playing_pausefrom_pausemethod");
				splash.stop();
				splash.reset();

				splash.release();
				splash = null;
			}

		}

		// The wall sound is paused, not released, so a later press can play it again.
		if (wallrotsound != null)
			wallrotsound.pause();

	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void changebutoncolor() {

		replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		mainmenubuton_back.setBackgroundResource(R.drawable.unselect);

	}

	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		addManager.init(14);
		

	}

	/**
	 * Stops the engine and all sound when the window loses focus, for example under a dialog or
	 * another screen, and restarts them when focus returns. On return the water loop restarts here
	 * only when neither overlay shows and load is 0; during a countdown its end starts the loop
	 * instead.
	 */
	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		windowfocus_called = true;
		has_focus = hasWindowFocus();
		if (has_focus == false) {

			/* Game is Paused */
			System.out.println("<<player_focusgone");
			// A stopped engine runs no onUpdate, so load, the score timer and turning all pause.
			// curenttime is not moved on return, so after a pause of any length the first frame
			// back takes just one 100-point step and restarts the timer.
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

			// Settings are read again so a change made while the level was hidden takes effect
			// now.
			vibrationvalue = option.readfile(this, "vib.txt");

			soundvalue = option.readfile(this, "sound.txt");
			if ((faillayout.getVisibility() == View.GONE)
					&& (loadimage.getVisibility() == View.GONE)) {

				if (soundvalue.equalsIgnoreCase("ON")) {
					// load 0 means no countdown is running; otherwise the countdown's end starts
					// the loop.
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
				// The splash loop is added on top of the water loop only once checklose is set.
				if (load == 0 && checklose == true) {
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

	@Override
	public void onLoadComplete() {

		System.out.println("<<load_is_stop_onloadcomplete");
		// Starts the countdown for the first load once the engine has finished loading; loadimage
		// covers the level until handlernew hears from loadcountdown four frames later.
		this.scene.registerUpdateHandler(loadcountdown);

	}

	@Override
	protected void onDestroy() {
		// The engine is stopped before anything is freed, so no frame runs against unloaded
		// textures or nulled fields.
		super.onDestroy();
		if (mEngine.isRunning())
			mEngine.stop();
		Mainmenu.level_ref = null;
		// Textures are unloaded through the engine's texture manager while the fields still point
		// at them; unloadresources then drops the references.
		mEngine.getTextureManager().unloadTexture(backgroundtexture);
		mEngine.getTextureManager().unloadTexture(waterbacktexture);
		mEngine.getTextureManager().unloadTexture(watercentertexture);
		mEngine.getTextureManager().unloadTexture(waterparttexture);
		mEngine.getTextureManager().unloadTexture(firsetwalltexture);
		mEngine.getTextureManager().unloadTexture(secondwalltexture);
		mEngine.getTextureManager().unloadTexture(thirdwalltexture);
		mEngine.getTextureManager().unloadTexture(forthwalltexture);
		mEngine.getTextureManager().unloadTexture(fifthhwalltexture);
		// Returns at once if onLowMemory has already run it.
		this.unloadresources();

		// The index lists are nulled only after the engine has stopped, so no pass reads them
		// afterwards.
		mmlist.clear();
		mmlist = null;
		myjlist.clear();
		myjlist = null;
		myseclist.clear();
		myseclist = null;
		mEngine.clearUpdateHandlers();
		// The releases share one try: a failure prints its trace and skips the releases after it.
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

	@Override
	protected void onPause() {
		super.onPause();
		pausemedia();
		AddManager.activityState="Paused";
	}

	@Override
	protected void onStop() {
		super.onStop();

		// onStop arranges a fresh countdown for when the level returns: loadcountdown is removed,
		// on_stop is set and load goes back to 4, so after a restart onUpdate counts four frames,
		// handlernew uncovers the level and the sounds start again.
		if (mEngine.isRunning()) {
			mEngine.stop();
		}
		try {
			// The try covers the case where onLoadScene has not built the scene yet.
			this.scene.unregisterUpdateHandler(loadcountdown);
		} catch (Exception e) {
		}

		on_stop = true;
		load = 4;
		// The cover goes up now so the level is already hidden the moment it comes back.
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity while the fail overlay shows. After a loss with the
		// overlay hidden, the event is left unhandled. Otherwise it opens the quit dialog only
		// once load is 0, and the level stays open under it.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (faillayout.getVisibility() == View.GONE) {
				if (gamelose == true) {
					return false;
				} else if (gamelose == false) {
					if (load == 0) {
						System.out.println("<<player_fromback");
						pausemedia();
						// The engine stops while the quit dialog shows, freezing the level under
						// it; onWindowFocusChanged starts it again when the window regains focus.
						mEngine.stop();
						this.gamequitdialog();
						return true;
					}

				}
			} else {
				this.finish();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows the quit dialog from the gamequit layout. Yes clears Mainmenu.level_ref, releases the
	 * three SoundFactory sounds and finishes the activity; No only closes the dialog.
	 */
	public void gamequitdialog() {

		View v = getLayoutInflater().inflate(R.layout.gamequit, null);
		Button yes = (Button) v.findViewById(R.id.button_yes);
		Button no = (Button) v.findViewById(R.id.button_no);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so neither back nor an outside touch closes it; one of the two buttons
		// has to be pressed.
		builder.setCancelable(false);
		builder.setView(v);
		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Mainmenu.level_ref = null;
				System.gc();

				try {
					// The releases share one try; if one fails, the ones after it are skipped.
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

				// Only closes the dialog; the engine stays stopped until the focus callback
				// restarts it.
				alertDialog.dismiss();

			}
		});

		alertDialog = builder.create();
		alertDialog.show();

	}

	@Override
	public Engine onLoadEngine() {
		// Title and fullscreen are set here, before onSetContentView sets the content view, since
		// Android accepts window features only before that.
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
		// Whatever the branch above did, the camera used is this fixed 480 by 800 one, so every
		// game coordinate lives in that space.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Both branches build the same engine: fullscreen, portrait, music and sound on, with a
		// resolution policy taken from the device's pixel size.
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

	@Override
	protected void onSetContentView() {
		// Builds the screen by hand: the render surface centred in a RelativeLayout, with the
		// inflated game layout of buttons and overlays added after it so it draws on top.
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
		final View gamelayout = inflater.inflate(R.layout.game, null);
		gamelayout.bringToFront();

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		relativeLayout.addView(gamelayout, createAdViewLayoutParams());

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * Wrap-content size for the inflated game layout.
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
		// Finds the overlay and control views and wires their listeners. The wall buttons only set
		// selection and turning flags, which the touch listener and onUpdate read on the engine
		// thread.
		replaybuton_back = (Button) findViewById(R.id.buton_icon_back_levelfail);
		replaybuton_trans = (Button) findViewById(R.id.buton_replay_transp_levelfail);
		mainmenubuton_back = (Button) findViewById(R.id.buton_mainmenuback_levelfail);
		mainmenubuton_trans = (Button) findViewById(R.id.buton_mainmenutrans_levelfail);
		helpiconbuton = (Button) findViewById(R.id.button_helpicon_levelfail);
		// Help opens over the level; the focus loss that follows stops the engine and the sound
		// until the level returns.
		helpiconbuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent i = new Intent(Levelfour.this, Help.class);
				Levelfour.this.startActivity(i);

			}
		});


		// Main-menu button on the fail overlay: pressing shows the selected background, lifting
		// finishes the level, and a cancelled touch restores the resting look. Returning true
		// keeps every event of the gesture coming to this listener.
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
		// Stays disabled until handlernew shows the fail overlay; a disabled view does not hand
		// touches to its OnTouchListener.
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

				// Lifting on replay restarts the engine if the back key or a focus loss stopped
				// it, re-enables the controls, hides the overlay and clears level_fail before
				// playagain, so the countdown playagain starts can restart the water sound.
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
		// Disabled until the first load ends; handlernew's last branch enables it.
		replaybuton.setEnabled(false);
		// -----------------1st

		wall1buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click plays only when sound is ON; the flags below make the first wall the
				// target of the next press.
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
				// Selecting a wall lowers every turning flag, so a turn in progress stops and the
				// newly chosen wall waits for the next press.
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

    // resets the level and starts it again when the replay button is pressed during play
    public void myclick(View v) {
    	// Handles the in-game replay press; it acts only for replaybuton, and resets only while
    	// the level is neither won nor lost. It restores the state onLoadScene left behind: the
    	// fifth wall full, every other wall dry, all links and lists cleared, score and timer
    	// restarted, turning stopped. Then it starts a 20-frame countdown under the loading cover
    	// and draws a new random layout.
    	if (v == replaybuton) {
			// Disabled at once so a second press during the reset does nothing; handlernew enables
			// it when the countdown ends.
			replaybuton.setEnabled(false);
			// on_stop makes onUpdate run the countdown and makes handlernew uncover the level when
			// it ends.
			on_stop=true;
			if(!gamelose && !gamewin){
							
							// Clearing the index lists drops every recorded fill; the loops below
							// zero the link fields that each rect carries and set the water to its
							// starting look.
							myjlist.clear();
							mmlist.clear();
							myseclist.clear();
							//=====================================================
							for (int n = 0; n < firstwall_rectlist.size(); n++) {
								
								firstwall_rectlist.get(n).fifthwall_store_i=0;
								firstwall_rectlist.get(n).fifthwall_store_j=0;
								firstwall_rectlist.get(n).forthwall_store_i=0;
								firstwall_rectlist.get(n).forthwall_store_j=0;
								firstwall_rectlist.get(n).iscolided=false;
								firstwall_rectlist.get(n).store_i=0;
								firstwall_rectlist.get(n).store_j=0;
								firstwall_rectlist.get(n).store_k=0;

								firstwall_waterlist.get(n).setVisible(false);
								
							}
							//=======================
							for (int i1 = 0; i1 < secondwall_rectlist.size(); i1++) {
								
								secondwall_rectlist.get(i1).fifthwall_store_i=0;
								secondwall_rectlist.get(i1).fifthwall_store_j=0;
								secondwall_rectlist.get(i1).forthwall_store_i=0;
								secondwall_rectlist.get(i1).forthwall_store_j=0;
								secondwall_rectlist.get(i1).iscolided=false;
								secondwall_rectlist.get(i1).store_i=0;
								secondwall_rectlist.get(i1).store_j=0;
								secondwall_rectlist.get(i1).store_k=0;
								
								secondwall_waterlist.get(i1).setVisible(false);
								
							}
							//..............................................
							for (int j1 = 0; j1 < thirdwall_rectlist.size(); j1++) {
								
								thirdwall_rectlist.get(j1).fifthwall_store_i=0;
								thirdwall_rectlist.get(j1).fifthwall_store_j=0;
								thirdwall_rectlist.get(j1).forthwall_store_i=0;
								thirdwall_rectlist.get(j1).forthwall_store_j=0;
								thirdwall_rectlist.get(j1).iscolided=false;
								thirdwall_rectlist.get(j1).store_i=0;
								thirdwall_rectlist.get(j1).store_j=0;
								thirdwall_rectlist.get(j1).store_k=0;
								thirdwall_waterlist.get(j1).setVisible(false);
								
							}
							//............................................
							for (int k1 = 0; k1 < forthwall_rectlist.size(); k1++) {
								
								forthwall_rectlist.get(k1).fifthwall_store_i=0;
								forthwall_rectlist.get(k1).fifthwall_store_j=0;
								forthwall_rectlist.get(k1).forthwall_store_i=0;
								forthwall_rectlist.get(k1).forthwall_store_j=0;
								forthwall_rectlist.get(k1).iscolided=false;
								forthwall_rectlist.get(k1).store_i=0;
								forthwall_rectlist.get(k1).store_j=0;
								forthwall_rectlist.get(k1).store_k=0;
								forthwall_waterlist.get(k1).setVisible(false);
								
							}
							//......................................................
							for (int l1 = 0; l1 < fifthwall_rectlist.size(); l1++) {
								
								fifthwall_rectlist.get(l1).fifthwall_store_i=0;
								fifthwall_rectlist.get(l1).fifthwall_store_j=0;
								fifthwall_rectlist.get(l1).forthwall_store_i=0;
								fifthwall_rectlist.get(l1).forthwall_store_j=0;
								fifthwall_rectlist.get(l1).iscolided=false;
								fifthwall_rectlist.get(l1).store_i=0;
								fifthwall_rectlist.get(l1).store_j=0;
								fifthwall_rectlist.get(l1).store_k=0;
								// Only the fifth wall's water shows, the same starting state
								// onLoadScene sets up.
								fifthwall_waterlist.get(l1).setVisible(true);
								
							}
							
							//=====================================================

							countofinnerwater =0;
							my_k = 0;
							check_gamewin=false;
							checklose=false;
				
							 currentX=0;
							 angle=0;
							 currentY=0;
							 rotationAngleDegrees=0;

							Levelpass.score=6000;

							// Timer and score restart together, so the first 100-point step comes
							// one second after the replay.
							curenttime=System.currentTimeMillis();
							
							finaltime=0;
								
							has_focus=false;
							
							myfocus = false;
							
							degree=0;
							
							is_upheli=false;is_downheli=false;
							
							//...........................................................................................
							 previous_x=0;
								 previous_y=0;
								 is_up=false;
								 is_down=false;
								 
								//rotation variables
										degreeforfirstwall = 0;
										degreeforsecondwall = 0;
										degreeforthirdwall = 0;
										degreeforforthwall = 0;
										degreeforfifthwall = 0;
										
										mydecrementdegreeforfirstwall = false;
										myincrementdegreeforfirstwall = false;
										mydecrementdegreeforsecondwall = false;
										myincrementdegreeforsecondwall = false;
										mydecrementdegreeforthirdwall = false;
										myincrementdegreeforthirdwall = false;
										myincrementdegreeforforthwall = false;
										mydecrementdegreeforforthwall = false;
										
										myincrementdegreeforfifthwall = false;
										mydecrementdegreeforfifthwall = false;
										
									 first_wall_selected = false;
										second_wall_selected = false;
										third_wall_selected = false;
										forth_wall_selected = false;
										fifth_wall_selected = false;
										
									game_start = false;
									gamewin = false;
									count=1;
									check_gamewin=false;
									firsttimefor=false;
									
								checklose = false;
								
								checklosecount =0;
								
								checklosecount =0;
								
								speed  =2;
								
								randomnumber = 0;
								is_outercolision = false;
								gamelose = false;
								
								   windowfocus_called = false;
								   gamewin = false;
								   
								   // pausemedia stops the loops; waterbacksoundstate true and
								   // myfocus false let onUpdate start the water loop once the
								   // countdown ends, unless the countdown path starts it first.
								   pausemedia();
								 waterbacksoundstate =true;

								  //init for load
										load=20;
										replaybuton.setEnabled(false);
										loadimage.setVisibility(View.VISIBLE);
										// A new layout is drawn, so a replay repeats the last one
										// only by chance.
										generaterandom();
			}
    }
	
    }
    
  //.............................................................
    public void playagain(){
		// Replay from the fail overlay. Beyond what myclick resets, it stops, rewinds and hides
		// the flood animations, shows the standing player again and clears myplay, so the next
		// countdown runs onUpdate's first branch. It then starts the same 20-frame countdown and
		// draws a new layout.
		replaybuton_trans.setEnabled(false);
	 replaybuton.setEnabled(false);
		on_stop=true;
		countofinnerwater  = 0;
		
		// Each flood animation is stopped, returned to tile 0 and hidden, so the next loss plays
		// from its first frame.
		for (int ii = 0; ii < watercenterlist.size(); ii++) {
			watercenterlist.get(ii).stopAnimation();
			watercenterlist.get(ii).setCurrentTileIndex(0);
			watercenterlist.get(ii).setVisible(false);
		}

		myplay = false;
		
		// The player returns with its 200 ms stand animation; handlernew hid the crying sprite
		// when the overlay appeared.
		playersprite.setVisible(true);
		playersprite.animate(200);
		
				myjlist.clear();
				mmlist.clear();
				myseclist.clear();
				//=====================================================
				for (int n = 0; n < firstwall_rectlist.size(); n++) {
					
					firstwall_rectlist.get(n).fifthwall_store_i=0;
					firstwall_rectlist.get(n).fifthwall_store_j=0;
					firstwall_rectlist.get(n).forthwall_store_i=0;
					firstwall_rectlist.get(n).forthwall_store_j=0;
					firstwall_rectlist.get(n).iscolided=false;
					firstwall_rectlist.get(n).store_i=0;
					firstwall_rectlist.get(n).store_j=0;
					firstwall_rectlist.get(n).store_k=0;

					firstwall_waterlist.get(n).setVisible(false);
					
				}
				//=======================
				for (int i1 = 0; i1 < secondwall_rectlist.size(); i1++) {
					
					secondwall_rectlist.get(i1).fifthwall_store_i=0;
					secondwall_rectlist.get(i1).fifthwall_store_j=0;
					secondwall_rectlist.get(i1).forthwall_store_i=0;
					secondwall_rectlist.get(i1).forthwall_store_j=0;
					secondwall_rectlist.get(i1).iscolided=false;
					secondwall_rectlist.get(i1).store_i=0;
					secondwall_rectlist.get(i1).store_j=0;
					secondwall_rectlist.get(i1).store_k=0;
					
					secondwall_waterlist.get(i1).setVisible(false);
					
				}
				//..............................................
				for (int j1 = 0; j1 < thirdwall_rectlist.size(); j1++) {
					
					thirdwall_rectlist.get(j1).fifthwall_store_i=0;
					thirdwall_rectlist.get(j1).fifthwall_store_j=0;
					thirdwall_rectlist.get(j1).forthwall_store_i=0;
					thirdwall_rectlist.get(j1).forthwall_store_j=0;
					thirdwall_rectlist.get(j1).iscolided=false;
					thirdwall_rectlist.get(j1).store_i=0;
					thirdwall_rectlist.get(j1).store_j=0;
					thirdwall_rectlist.get(j1).store_k=0;
					thirdwall_waterlist.get(j1).setVisible(false);
					
				}
				//............................................
				for (int k1 = 0; k1 < forthwall_rectlist.size(); k1++) {
					
					forthwall_rectlist.get(k1).fifthwall_store_i=0;
					forthwall_rectlist.get(k1).fifthwall_store_j=0;
					forthwall_rectlist.get(k1).forthwall_store_i=0;
					forthwall_rectlist.get(k1).forthwall_store_j=0;
					forthwall_rectlist.get(k1).iscolided=false;
					forthwall_rectlist.get(k1).store_i=0;
					forthwall_rectlist.get(k1).store_j=0;
					forthwall_rectlist.get(k1).store_k=0;
					forthwall_waterlist.get(k1).setVisible(false);
					
				}
				//......................................................
				for (int l1 = 0; l1 < fifthwall_rectlist.size(); l1++) {
					
					fifthwall_rectlist.get(l1).fifthwall_store_i=0;
					fifthwall_rectlist.get(l1).fifthwall_store_j=0;
					fifthwall_rectlist.get(l1).forthwall_store_i=0;
					fifthwall_rectlist.get(l1).forthwall_store_j=0;
					fifthwall_rectlist.get(l1).iscolided=false;
					fifthwall_rectlist.get(l1).store_i=0;
					fifthwall_rectlist.get(l1).store_j=0;
					fifthwall_rectlist.get(l1).store_k=0;
					// As in myclick, only the fifth wall starts full.
					fifthwall_waterlist.get(l1).setVisible(true);
					
				}
				
				//=====================================================

				my_k =0;
				check_gamewin = false;
				checklose=false;
								
				 currentX=0;
				 angle=0;
				 currentY=0;
				 rotationAngleDegrees=0;

				Levelpass.score=6000;

				curenttime=System.currentTimeMillis();
			
				finaltime=0;
					
				has_focus=false;
				
				myfocus = false;
				
				degree=0;
				
				is_upheli=false;is_downheli=false;
				
				//...........................................................................................
					 previous_x=0;
					 previous_y=0;
					 is_up=false;
					 is_down=false;
					 
					//rotation variables
							degreeforfirstwall = 0;
							degreeforsecondwall = 0;
							degreeforthirdwall = 0;
							degreeforforthwall = 0;
							degreeforfifthwall = 0;
							
							mydecrementdegreeforfirstwall = false;
							myincrementdegreeforfirstwall = false;
							mydecrementdegreeforsecondwall = false;
							myincrementdegreeforsecondwall = false;
							mydecrementdegreeforthirdwall = false;
							myincrementdegreeforthirdwall = false;
							myincrementdegreeforforthwall = false;
							mydecrementdegreeforforthwall = false;
							
							myincrementdegreeforfifthwall = false;
							mydecrementdegreeforfifthwall = false;
							
						 first_wall_selected = false;
							second_wall_selected = false;
							third_wall_selected = false;
							forth_wall_selected = false;
							fifth_wall_selected = false;
							
						game_start = false;
						gamewin = false;
						count=1;
						check_gamewin=false;
						firsttimefor=false;
						
					checklose = false;
					
					checklosecount =0;
					
					checklosecount =0;
					
					speed  =2;
					
					randomnumber = 0;
					is_outercolision = false;
					gamelose = false;
					
					   windowfocus_called = false;
					   gamewin = false;
					   
					   pausemedia();
					 waterbacksoundstate =true;

					  //init for load
							load=20;
							replaybuton.setEnabled(false);
							loadimage.setVisibility(View.VISIBLE);
							generaterandom();
  }
    
  //....................................................................
    public void myclick1(View v) {
    	// Restarts the level as a new activity instead of resetting fields: this instance finishes
    	// and a fresh Levelfour runs onCreate, the engine load and the first countdown again.
    	if(v==replaybuton){
			replaybuton.setEnabled(false);
			Mainmenu.level_ref=null;
			finish();
			Intent i = new Intent(this, Levelfour.class);
			// NEW_TASK with CLEAR_TOP starts it in a task and removes any activities above an
			// existing Levelfour in that task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			Levelfour level = null;
			System.out.println("--------" + level);
		}
    }
   
    // links fifth-wall pieces to touching fourth-wall pieces, and clears water
    // further down the chain when a previously linked pair no longer touches
    public boolean checknewcolisionforouterrect(){
			
		// Unlike the passes onUpdate runs, this one stores the plain index i, checks iscolided
		// rather than the store fields before linking, and returns true after the first new link,
		// so each call makes at most one link.
		if(fifthwall_rectlist.size()>0){
			for (int i = 0; i < fifthwall_rectlist.size(); i++) {
			
					for (int j = 0; j < forthwall_rectlist.size(); j++) {
						
						if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))){

							if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
								fifthwall_waterlist.get(i).setVisible(false);
							}else{
								 // A pair links only while neither side is marked, so a marked
								 // piece is not linked a second time.
								 if(!fifthwall_rectlist.get(i).iscolided && !forthwall_rectlist.get(j).iscolided){
									
									fifthwall_rectlist.get(i).store_i = i;
									fifthwall_rectlist.get(i).store_j = j;
									fifthwall_rectlist.get(i).iscolided=true;
									forthwall_rectlist.get(j).iscolided = true;
									
									fifthwall_waterlist.get(i).setVisible(true);
									forthwall_waterlist.get(j).setVisible(true);
									
									return true;
								}
							}
		
						}//colisionn
						else{
							
							if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
								fifthwall_waterlist.get(i).setVisible(false);
							}
										
							 // A stored pair that no longer touches is undone. Example: fifth rect
							 // 2 linked to fourth rect 1 holds store_i 2 and store_j 1; when they
							 // part, the loop reaches i 2 and j 1, the test matches and fourth
							 // rect 1 goes dry along with the third and second rects that touch
							 // the chain behind it.
							 if(fifthwall_rectlist.get(i).store_i==i && fifthwall_rectlist.get(i).store_j==j){
									
									if(fifthwall_rectlist.get(i).iscolided && forthwall_rectlist.get(j).iscolided ){
										
										if(forthwall_waterlist.get(j).isVisible()){
											
											fifthwall_rectlist.get(i).iscolided=false;
											forthwall_rectlist.get(j).iscolided = false;
											
											forthwall_waterlist.get(j).setVisible(false);
											
											for ( int r = 0; r < thirdwall_rectlist.size(); r++) {
												// colide
												if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r))){
													
													if(myjlist.size()>0){
														  myjlist.remove(thirdwall_rectlist.get(r).store_j);
													}
													
													thirdwall_rectlist.get(r).iscolided = false;
													thirdwall_waterlist.get(r).setVisible(false);
													
													for ( int t = 0; t < secondwall_rectlist.size(); t++) {
														
														if(thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t))){
															secondwall_rectlist.get(t).iscolided = false;
															secondwall_waterlist.get(t).setVisible(false);
														}
													}
												}
											}
										}
									}
								 }
						}
				}//inner loop 1st
					
			}
			
		}
		
    	return false;
		
	}

	// Follows the water from the fifth wall down to the first; when every wall lines up with
	// the winning area, snaps the walls to right angles and moves the player home.
	public boolean checkwiningcolisionunguarded() {
		// Walks the chain from the outlet inward: at each wall the piece must touch the piece
		// outside it and overlap both winleft and winright. Example: with the side strips ending
		// at x 235 and starting at x 247, a piece reaching from 230 to 252 passes, while one
		// turned to lie wholly left of 235 fails.
		for (int u = 0; u < fifthwall_rectlist.size(); u++) {
			if (winingrect.collidesWith(fifthwall_rectlist.get(u))) {
				// The outlet piece is always drawn dry; the else branch below refills every
				// fifth-wall piece away from the outlet on each call.
				fifthwall_waterlist.get(u).setVisible(false);
				if (winleft.collidesWith(fifthwall_rectlist.get(u))
						&& winright.collidesWith(fifthwall_rectlist.get(u))) {
					for (int i = 0; i < forthwall_rectlist.size(); i++) {
						if (fifthwall_rectlist.get(u).collidesWith(forthwall_rectlist.get(i))
								&& winleft.collidesWith(forthwall_rectlist.get(i))
								&& winright.collidesWith(forthwall_rectlist.get(i))) {
							for (int j = 0; j < thirdwall_rectlist.size(); j++) {
								if (forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j))) {
									thirdwall_waterlist.get(j).setVisible(false);
									if (winleft.collidesWith(thirdwall_rectlist.get(j))
											&& winright.collidesWith(thirdwall_rectlist.get(j))) {
										for (int k = 0; k < secondwall_rectlist.size(); k++) {
											if (thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k))) {
												secondwall_waterlist.get(k).setVisible(false);
												if (winleft.collidesWith(secondwall_rectlist.get(k))
														&& winright.collidesWith(secondwall_rectlist.get(k))) {
													for (int l = 0; l < firstwall_rectlist.size(); l++) {
														if (secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l))) {
															firstwall_waterlist.get(l).setVisible(false);
															if (winleft.collidesWith(firstwall_rectlist.get(l))
																	&& winright.collidesWith(firstwall_rectlist.get(l))) {
																System.out.println("<<first="
																		+ firstwallsprite.getRotation() + "second="
																		+ secondwallsprite.getRotation() + "third="
																		+ thirdwallsprite.getRotation());
																// Angles within 20 degrees of 0, 90, -90, 180, -180,
																// 270 or -270 snap to that value on both sprites of
																// the wall, so the walls finish square. Example: 83
																// becomes 90, -187 becomes -180, and 45 stays as it
																// is.
																if (firstwallsprite.getRotation() > -20
																		&& firstwallsprite.getRotation() < 20) {
																	firstwallsprite.setRotation(0);
																	firstwallspritenew.setRotation(0);
																}
																if (firstwallsprite.getRotation() > 70
																		&& firstwallsprite.getRotation() < 110) {
																	firstwallsprite.setRotation(90);
																	firstwallspritenew.setRotation(90);
																}
																if (firstwallsprite.getRotation() < -70
																		&& firstwallsprite.getRotation() > -110) {
																	firstwallsprite.setRotation(-90);
																	firstwallspritenew.setRotation(-90);
																}
																if (firstwallsprite.getRotation() > 160
																		&& firstwallsprite.getRotation() < 200) {
																	firstwallsprite.setRotation(180);
																	firstwallspritenew.setRotation(180);
																}
																if (firstwallsprite.getRotation() < -160
																		&& firstwallsprite.getRotation() > -200) {
																	firstwallsprite.setRotation(-180);
																	firstwallspritenew.setRotation(-180);
																}
																if (firstwallsprite.getRotation() > 250
																		&& firstwallsprite.getRotation() < 290) {
																	firstwallsprite.setRotation(270);
																	firstwallspritenew.setRotation(270);
																}
																if (firstwallsprite.getRotation() < -250
																		&& firstwallsprite.getRotation() > -290) {
																	firstwallsprite.setRotation(-270);
																	firstwallspritenew.setRotation(-270);
																}

																if (secondwallsprite.getRotation() > -20
																		&& secondwallsprite.getRotation() < 20) {
																	secondwallsprite.setRotation(0);
																	secondwallspritenew.setRotation(0);
																}
																if (secondwallsprite.getRotation() > 70
																		&& secondwallsprite.getRotation() < 110) {
																	secondwallsprite.setRotation(90);
																	secondwallspritenew.setRotation(90);
																}
																if (secondwallsprite.getRotation() < -70
																		&& secondwallsprite.getRotation() > -110) {
																	secondwallsprite.setRotation(-90);
																	secondwallspritenew.setRotation(-90);
																}
																if (secondwallsprite.getRotation() > 160
																		&& secondwallsprite.getRotation() < 200) {
																	secondwallsprite.setRotation(180);
																	secondwallspritenew.setRotation(180);
																}
																if (secondwallsprite.getRotation() < -160
																		&& secondwallsprite.getRotation() > -200) {
																	secondwallsprite.setRotation(-180);
																	secondwallspritenew.setRotation(-180);
																}
																if (secondwallsprite.getRotation() > 250
																		&& secondwallsprite.getRotation() < 290) {
																	secondwallsprite.setRotation(270);
																	secondwallspritenew.setRotation(270);
																}
																if (secondwallsprite.getRotation() < -250
																		&& secondwallsprite.getRotation() > -290) {
																	secondwallsprite.setRotation(-270);
																	secondwallspritenew.setRotation(-270);
																}

																if (thirdwallsprite.getRotation() > -20
																		&& thirdwallsprite.getRotation() < 20) {
																	thirdwallsprite.setRotation(0);
																	thirdwallspritenew.setRotation(0);
																}
																if (thirdwallsprite.getRotation() > 70
																		&& thirdwallsprite.getRotation() < 110) {
																	thirdwallsprite.setRotation(90);
																	thirdwallspritenew.setRotation(90);
																}
																if (thirdwallsprite.getRotation() < -70
																		&& thirdwallsprite.getRotation() > -110) {
																	thirdwallsprite.setRotation(-90);
																	thirdwallspritenew.setRotation(-90);
																}
																if (thirdwallsprite.getRotation() > 160
																		&& thirdwallsprite.getRotation() < 200) {
																	thirdwallsprite.setRotation(180);
																	thirdwallspritenew.setRotation(180);
																}
																if (thirdwallsprite.getRotation() < -160
																		&& thirdwallsprite.getRotation() > -200) {
																	thirdwallsprite.setRotation(-180);
																	thirdwallspritenew.setRotation(-180);
																}
																if (thirdwallsprite.getRotation() > 250
																		&& thirdwallsprite.getRotation() < 290) {
																	thirdwallsprite.setRotation(270);
																	thirdwallspritenew.setRotation(270);
																}
																if (thirdwallsprite.getRotation() < -250
																		&& thirdwallsprite.getRotation() > -290) {
																	thirdwallsprite.setRotation(-270);
																	thirdwallspritenew.setRotation(-270);
																}

																if (forthwall.getRotation() > -20
																		&& forthwall.getRotation() < 20) {
																	forthwall.setRotation(0);
																	forthwallnew.setRotation(0);
																}
																if (forthwall.getRotation() > 70
																		&& forthwall.getRotation() < 110) {
																	forthwall.setRotation(90);
																	forthwallnew.setRotation(90);
																}
																if (forthwall.getRotation() < -70
																		&& forthwall.getRotation() > -110) {
																	forthwall.setRotation(-90);
																	forthwallnew.setRotation(-90);
																}
																if (forthwall.getRotation() > 160
																		&& forthwall.getRotation() < 200) {
																	forthwall.setRotation(180);
																	forthwallnew.setRotation(180);
																}
																if (forthwall.getRotation() < -160
																		&& forthwall.getRotation() > -200) {
																	forthwall.setRotation(-180);
																	forthwallnew.setRotation(-180);
																}
																if (forthwall.getRotation() > 250
																		&& forthwall.getRotation() < 290) {
																	forthwall.setRotation(270);
																	forthwallnew.setRotation(270);
																}
																if (forthwall.getRotation() < -250
																		&& forthwall.getRotation() > -290) {
																	forthwall.setRotation(-270);
																	forthwallnew.setRotation(-270);
																}

																if (fifthwall.getRotation() > -20
																		&& fifthwall.getRotation() < 20) {
																	fifthwall.setRotation(0);
																	fifthwallnew.setRotation(0);
																}
																if (fifthwall.getRotation() > 70
																		&& fifthwall.getRotation() < 110) {
																	fifthwall.setRotation(90);
																	fifthwallnew.setRotation(90);
																}
																if (fifthwall.getRotation() < -70
																		&& fifthwall.getRotation() > -110) {
																	fifthwall.setRotation(-90);
																	fifthwallnew.setRotation(-90);
																}
																if (fifthwall.getRotation() > 160
																		&& fifthwall.getRotation() < 200) {
																	fifthwall.setRotation(180);
																	fifthwallnew.setRotation(180);
																}
																if (fifthwall.getRotation() < -160
																		&& fifthwall.getRotation() > -200) {
																	fifthwall.setRotation(-180);
																	fifthwallnew.setRotation(-180);
																}
																if (fifthwall.getRotation() > 250
																		&& fifthwall.getRotation() < 290) {
																	fifthwall.setRotation(270);
																	fifthwallnew.setRotation(270);
																}
																if (fifthwall.getRotation() < -250
																		&& fifthwall.getRotation() > -290) {
																	fifthwall.setRotation(-270);
																	fifthwallnew.setRotation(-270);
																}
																// The standing player is swapped for the moving
																// sprite, which then plays pm.
																playersprite.setVisible(false);
																player_moving_home_sprite.setVisible(true);
																player_moving_home_sprite.registerEntityModifier(pm);
																pm.setRemoveWhenFinished(true);
																pm.setPathModifierListener(new PathModifier.IPathModifierListener() {
																	@Override
																	public void onPathStarted(PathModifier arg0, IEntity arg1) {
																	}

																	@Override
																	public void onPathWaypointStarted(PathModifier arg0, IEntity arg1, int arg2) {
																	}

																	@Override
																	public void onPathWaypointFinished(PathModifier arg0, IEntity arg1, int arg2) {
																	}

																	@Override
																	public void onPathFinished(PathModifier arg0, IEntity arg1) {
																		player_moving_home_sprite.setVisible(false);
																		String my_level = "four";
																		finish();
																		Intent i = new Intent(Levelfour.this, Levelpass.class);
																		i.putExtra("levelnum", my_level);
																		startActivity(i);
																	}
																});
																// Other code can read this flag to tell that the
																// level was won. myclick and playagain reset it.
																gamewin = true;
																// Sent after gamewin is set, so handlernew disables
																// every in-game control.
																handlernew.sendEmptyMessage(1);

																return true;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				// A fifth-wall piece away from the outlet is unmarked and shown full, so the outer
				// wall refills wherever the outlet has moved on.
				fifthwall_rectlist.get(u).iscolided = false;
				fifthwall_waterlist.get(u).setVisible(true);
			}
		}
		return false;
	}

	/**
	 * Same pass as checkcolisionforouterrect but without the try, so an index error or a null
	 * reaches the caller instead of ending the pass quietly. For each fifth-wall piece i and
	 * fourth-wall piece j it drains through the outlet, links a newly touching pair, or unlinks a
	 * stored pair that has parted.
	 */
	public void checkcolisionforouterrectunguarded() {
		/*
		 * ======================== 5th==============
		 */

		if (fifthwall_rectlist.size() > 0) {

			// Sizes are read once; none of the lists changes length during play.
			int fifthwall_rectlist_size = fifthwall_rectlist.size();
			int forthwall_rectlist_size = forthwall_rectlist.size();
			int thirdwall_size = thirdwall_rectlist.size();
			int secondwall_size = secondwall_rectlist.size();
			int z, t, r;

			for (int i = 0; i < fifthwall_rectlist_size; i++) {

				for (int j = 0; j < forthwall_rectlist_size; j++) {
					// The outlet test comes first for every j, so a fifth-wall piece at the outlet
					// is marked but not linked; it can only drain.
					if (fifthwall_rectlist.get(i).collidesWith(winingrect)) {
						fifthwall_rectlist.get(i).iscolided = true;
						if (fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))) {
							// Water leaves through the outlet via a full fourth-wall piece: the
							// link fields go to zero, and the fourth, third and second pieces in
							// that line are shown dry.
							if (forthwall_waterlist.get(j).isVisible()) {

								fifthwall_rectlist.get(i).fifthwall_store_i = 0;
								fifthwall_rectlist.get(i).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).fifthwall_store_i = 0;
								forthwall_rectlist.get(j).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).forthwall_store_i = 0;
								forthwall_rectlist.get(j).forthwall_store_j = 0;
								fifthwall_waterlist.get(i).setVisible(false);
								forthwall_waterlist.get(j).setVisible(false);

								for (int n = 0; n < thirdwall_size; n++) {

									if (forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(n))) {
										if (thirdwall_waterlist.get(n).isVisible()) {
											thirdwall_rectlist.get(n).iscolided = false;
											thirdwall_waterlist.get(n).setVisible(false);
											thirdwall_rectlist.get(n).forthwall_store_i = 0;
											thirdwall_rectlist.get(n).forthwall_store_j = 0;
											for (z = 0; z < secondwall_size; z++) {
												if (thirdwall_rectlist.get(n).collidesWith(secondwall_rectlist.get(z))) {
													if (secondwall_waterlist.get(z).isVisible()) {
														secondwall_rectlist.get(z).iscolided = false;
														// Integer.valueOf makes this remove the value z, not
														// the entry at position z.
														myseclist.remove(Integer.valueOf(z));
														secondwall_waterlist.get(z).setVisible(false);
													}
												}
											}

										}

									}
								}
							}
						}

						// Runs the winning check once for each j while piece i sits at the outlet;
						// its result is dropped here, but a win it finds still sets gamewin.
						checkwiningcolision();
					} else if (fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))) {

						if (fifthwall_rectlist.get(i).fifthwall_store_i == 0 && fifthwall_rectlist.get(i).fifthwall_store_j == 0
								&& forthwall_rectlist.get(j).fifthwall_store_i == 0
								&& forthwall_rectlist.get(j).fifthwall_store_j == 0) {
							// i + 1, so that a link of pieces 0 and 0 is not taken for no link.
							fifthwall_rectlist.get(i).fifthwall_store_i = i + 1;
							fifthwall_rectlist.get(i).fifthwall_store_j = j;
							forthwall_rectlist.get(j).fifthwall_store_i = i + 1;
							forthwall_rectlist.get(j).fifthwall_store_j = j;

							if (!mmlist.contains(j)) {
								mmlist.add(j);
							}
							fifthwall_rectlist.get(i).iscolided = true;
							forthwall_rectlist.get(j).iscolided = true;

							fifthwall_waterlist.get(i).setVisible(true);
							forthwall_waterlist.get(j).setVisible(true);

						}
					} else {

						// The pair stored as linked no longer touches; it is undone only while the
						// fourth piece still shows water.
						if (fifthwall_rectlist.get(i).fifthwall_store_i == i + 1 && fifthwall_rectlist.get(i).fifthwall_store_j == j
								&& forthwall_rectlist.get(j).fifthwall_store_i == i + 1
								&& forthwall_rectlist.get(j).fifthwall_store_j == j) {
							if (forthwall_waterlist.get(j).isVisible()) {

								fifthwall_rectlist.get(i).fifthwall_store_i = 0;
								fifthwall_rectlist.get(i).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).fifthwall_store_i = 0;
								forthwall_rectlist.get(j).fifthwall_store_j = 0;

								System.out.println("<<elseeeeeeei=" + i + "j=" + j);
								System.out.println("<<i___fifthhhh_col_false=" + (i + 1) + "j___forthhhhh_col_false=" + (j + 1));

								fifthwall_rectlist.get(i).iscolided = false;
								forthwall_rectlist.get(j).iscolided = false;

								forthwall_waterlist.get(j).setVisible(false);

								if (mmlist.size() > 0 && mmlist.contains(j)) {
									mmlist.remove(mmlist.indexOf(j));
								}

								int thirdrectlist_size = thirdwall_rectlist.size();
								// Only third-wall segments that still touch fourth-wall segment j,
								// or that j fed, are cleared. Any other third-wall segment keeps
								// its state.
								for (r = 0; r < thirdrectlist_size; r++) {
									if (forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r))
											|| thirdwall_rectlist.get(r).iscolided && thirdwall_rectlist.get(r).store_i == j) {
										forthwall_rectlist.get(j).forthwall_store_i = 0;
										forthwall_rectlist.get(j).forthwall_store_j = 0;

										thirdwall_rectlist.get(r).forthwall_store_i = 0;
										thirdwall_rectlist.get(r).forthwall_store_j = 0;
										thirdwall_rectlist.get(r).iscolided = false;

										thirdwall_waterlist.get(r).setVisible(false);

										int secondrectlist_size = secondwall_rectlist.size();

										for (t = 0; t < secondrectlist_size; t++) {
											if (thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t))) {

												secondwall_rectlist.get(t).iscolided = false;
												myseclist.remove(Integer.valueOf(t));
												secondwall_waterlist.get(t).setVisible(false);

											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Fourth-to-third pass without the try. For each fourth-wall index in mmlist it fills
	 * third-wall pieces that touch a full fourth piece, and drains pieces that this same fourth
	 * piece filled once they stop touching it.
	 */
	public void checkthirdwallcolisionunguarded() {

		// With mmlist empty no fourth piece holds water, so nothing changes.
		if (mmlist.size() > 0) {
			for (int i = 0; i < mmlist.size(); i++) {
				int thirdwall_rectlistsize = thirdwall_rectlist.size();
				for (int j = 0; j < thirdwall_rectlistsize; j++) {

					if (forthwall_rectlist.get(mmlist.get(i)).collidesWith(
							thirdwall_rectlist.get(j))) {
						if (forthwall_waterlist.get(mmlist.get(i)).isVisible()
								&& !thirdwall_waterlist.get(j).isVisible()) {
							// The filling fourth-wall rect is recorded so that only it can drain
							// this rect later.
							thirdwall_rectlist.get(j).store_i = mmlist.get(i);
							thirdwall_rectlist.get(j).store_j = j;

							if (!myjlist.contains(j))
								myjlist.add(j);
							thirdwall_rectlist.get(j).iscolided = true;

							thirdwall_waterlist.get(j).setVisible(true);
						}
					}
					else if (thirdwall_rectlist.get(j).iscolided == true) {

						// store_i holds the fourth-wall index, so only the fourth-wall rect that
						// filled this rect can drain it. store_j is always set to j for rect j,
						// so that half of the test always passes.
						if (thirdwall_rectlist.get(j).store_i == mmlist.get(i)
								&& thirdwall_rectlist.get(j).store_j == j) {
							thirdwall_rectlist.get(j).iscolided = false;
							thirdwall_waterlist.get(j).setVisible(false);

							{
								// Draining this third-wall rect also hides the water of
								// second-wall rects it overlaps and removes them from myseclist.
								// Their iscolided flags are left as they are.
								int secondwall_rectlistsize = secondwall_rectlist
										.size();
								for (int o = 0; o < secondwall_rectlistsize; o++) {
									if (thirdwall_rectlist.get(j).collidesWith(
											secondwall_rectlist.get(o))) {
										myseclist.remove(Integer.valueOf(o));
										secondwall_waterlist.get(o)
												.setVisible(false);
									}
								}

							}

							if (myjlist.size() > 0) {
								if (myjlist.contains(j)) {
									// indexOf gives an int, so remove(int) drops the entry at that
									// position rather than the value j. That is why indexOf is looked
									// up first; remove(j) would also take the index overload and
									// delete the wrong slot.
									myjlist.remove(myjlist.indexOf(j));
								}
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Third-to-second pass without the try: it follows myjlist, fills second-wall pieces that
	 * touch a full third piece, records that piece's index in store_i and adds them to myseclist,
	 * and drains them when that recorded third piece moves away.
	 */
	public void checksecondwallcolisionunguarded() {
		if (myjlist.size() > 0) {
			for (int i = 0; i < myjlist.size(); i++) {
				int secondswall_rectsize = secondwall_rectlist.size();
				for (int j = 0; j < secondswall_rectsize; j++) {
					if (thirdwall_rectlist.get(myjlist.get(i))
							.collidesWith(secondwall_rectlist.get(j))) {

						if (thirdwall_waterlist.get(myjlist.get(i))
								.isVisible()
								&& !secondwall_waterlist.get(j)
										.isVisible()) {
							// Example: third piece 4 filling second piece 2 leaves store_i 4 and
							// store_j 2 on second piece 2.
							secondwall_rectlist.get(j).store_i = myjlist.get(i);
							secondwall_rectlist.get(j).store_j = j;

							if (!myseclist.contains(j))
								myseclist.add(j);
							secondwall_rectlist.get(j).iscolided = true;

							secondwall_waterlist.get(j).setVisible(true);
						}

					} else if (secondwall_waterlist.get(j).isVisible()) {
						// store_i here is a third-wall index, so only the third-wall rect that
						// filled this rect can drain it. This branch is entered on visible water
						// rather than on iscolided.
						if (secondwall_rectlist.get(j).store_i == myjlist.get(i)
								&& secondwall_rectlist.get(j).store_j == j) {
							secondwall_rectlist.get(j).iscolided = false;
							secondwall_waterlist.get(j).setVisible(false);


							if (myseclist.size() > 0) {
								if (myseclist.contains(j)) {
									myseclist.remove(myseclist.indexOf(j));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Loss check without the try. It plays the flood frames at 400 ms and marks the loss, but
	 * unlike the guarded version it sends no message to handlernew, starts no splash and leaves
	 * play_again and myplay as they were, so nothing in it leads to the fail overlay.
	 */
	public boolean checkcolisionforinnermostrectunguarded() {
		if (myseclist.size() > 0) {
			int firstrectlist_size, secondrectlist_size, thirdrectlist_size, forthrectlist_size;
			firstrectlist_size = firstwall_rectlist.size();
			secondrectlist_size = secondwall_rectlist.size();
			thirdrectlist_size = thirdwall_rectlist.size();
			forthrectlist_size = forthwall_rectlist.size();

			for (int i = 0; i < myseclist.size(); i++) {

				if(myseclist.get(i) !=null)
				{
				for (int k = 0; k < firstrectlist_size; k++) {

					if (secondwall_rectlist.get(myseclist.get(i)).collidesWith(
							firstwall_rectlist.get(k))) {//Inner most rect colided, water at level 1 brust

						// On a loss every second-wall piece touching any first-wall piece shows
						// water, and so do the third pieces touching it and the fourth pieces
						// touching those, so the flood reads as filling the whole way out.
						for (int m = 0; m < firstrectlist_size; m++) {
							for (int l = 0; l < secondrectlist_size; l++) {
								if (firstwall_rectlist.get(m).collidesWith(
										secondwall_rectlist.get(l))) {
									secondwall_waterlist.get(l).setVisible(true);

									for (int z = 0; z < thirdrectlist_size; z++) {
										if (secondwall_rectlist.get(l)
												.collidesWith(
														thirdwall_rectlist
																.get(z))) {
											thirdwall_waterlist.get(z)
													.setVisible(true);

											for (int p = 0; p < forthrectlist_size; p++) {

												if (thirdwall_rectlist.get(z)
														.collidesWith(
																forthwall_rectlist
																		.get(p))) {
													forthwall_waterlist.get(p).setVisible(true);
												}
											}
										}
									}
								}
							}
						} // level1 rect coliding
						// All three first-wall water sprites show; onLoadScene builds exactly
						// three first-wall pieces.
						firstwall_waterlist.get(0).setVisible(true);
						firstwall_waterlist.get(1).setVisible(true);
						firstwall_waterlist.get(2).setVisible(true);

						// countofinnerwater is static, so it is shared by every Levelfour
						// instance. The centre burst plays only while it is 0; this method
						// raises it, and onCreate, myclick and playagain set it back to 0.
						if (countofinnerwater == 0) {
							countofinnerwater++;
							my_k = k;
							watercenterlist.get(k).setVisible(true);
							watercenterlist.get(k).animate(400, false);
						}

						gamelose = true;

						// Clearing touch areas leaves the scene touch listener in place; turning
						// stops anyway because gamelose is now set.
						scene.clearTouchAreas();
						playersprite.stopAnimation(); // stop player anim
						playersprite.setVisible(false);

						playercryingsprite.setVisible(true);
						playercryingsprite.animate(200);

						gamelose = true;

						return true;
					} // inner most colided

				}
				
				}

			}
		}
		return false;
	}

	/**
	 * Winning check that onUpdate runs first on each playing frame; any error ends it with false.
	 * It walks the same chain as checkwiningcolisionunguarded with two differences: the first wall
	 * snaps within 30 degrees of 0 rather than 20, and a new path is built from the player's
	 * current spot before it is played.
	 */
	public boolean checkwiningcolision() {
		try {
			for (int u = 0; u < fifthwall_rectlist.size(); u++) {

				// A piece at the outlet is drawn dry; whether it wins depends on both side strips
				// and on every wall further in.
				if (winingrect.collidesWith(fifthwall_rectlist.get(u))) {
					fifthwall_waterlist.get(u).setVisible(false);

					if (winleft.collidesWith(fifthwall_rectlist.get(u))
							&& winright.collidesWith(fifthwall_rectlist.get(u))) {
						for (int i = 0; i < forthwall_rectlist.size(); i++) {
							if (fifthwall_rectlist.get(u).collidesWith(
									forthwall_rectlist.get(i))
									&& winleft.collidesWith(forthwall_rectlist
											.get(i))
									&& winright.collidesWith(forthwall_rectlist
											.get(i))) {

								for (int j = 0; j < thirdwall_rectlist.size(); j++) {
									if (forthwall_rectlist.get(i).collidesWith(
											thirdwall_rectlist.get(j))) {
										thirdwall_waterlist.get(j)
												.setVisible(false);

										if (winleft
												.collidesWith(thirdwall_rectlist
														.get(j))
												&& winright
														.collidesWith(thirdwall_rectlist
																.get(j))) {

											for (int k = 0; k < secondwall_rectlist
													.size(); k++) {
												if (thirdwall_rectlist.get(j)
														.collidesWith(
																secondwall_rectlist
																		.get(k))) {
													secondwall_waterlist
															.get(k)
															.setVisible(false);

													if (winleft
															.collidesWith(secondwall_rectlist
																	.get(k))
															&& winright
																	.collidesWith(secondwall_rectlist
																			.get(k))) {

														for (int l = 0; l < firstwall_rectlist
																.size(); l++) {
															if (secondwall_rectlist
																	.get(k)
																	.collidesWith(
																			firstwall_rectlist
																					.get(l))) {
																firstwall_waterlist
																		.get(l)
																		.setVisible(
																				false);

																if (winleft
																		.collidesWith(firstwall_rectlist
																				.get(l))
																		&& winright
																				.collidesWith(firstwall_rectlist
																						.get(l))) {
																	
																	System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()
																			+"third="+thirdwallsprite.getRotation());
																	
																	// Example for this wider first band: -25 becomes 0
																	// here, while every other wall still needs to be
																	// within 20.
																	if (firstwallsprite
																			.getRotation() > -30
																			&& firstwallsprite
																					.getRotation() < 30) {
																		firstwallsprite
																				.setRotation(0);
																		firstwallspritenew
																				.setRotation(0);
																	}

																	if (firstwallsprite
																			.getRotation() > 70
																			&& firstwallsprite
																					.getRotation() < 110) {
																		firstwallsprite
																				.setRotation(90);
																		firstwallspritenew
																				.setRotation(90);
																	}

																	if (firstwallsprite
																			.getRotation() < -70
																			&& firstwallsprite
																					.getRotation() > -110) {
																		firstwallsprite
																				.setRotation(-90);
																		firstwallspritenew
																				.setRotation(-90);
																	}

																	if (firstwallsprite
																			.getRotation() > 160
																			&& firstwallsprite
																					.getRotation() < 200) {
																		firstwallsprite
																				.setRotation(180);
																		firstwallspritenew
																				.setRotation(180);
																	}

																	if (firstwallsprite
																			.getRotation() < -160
																			&& firstwallsprite
																					.getRotation() > -200) {
																		firstwallsprite
																				.setRotation(-180);
																		firstwallspritenew
																				.setRotation(-180);
																	}

																	if (firstwallsprite
																			.getRotation() > 250
																			&& firstwallsprite
																					.getRotation() < 290) {
																		firstwallsprite
																				.setRotation(270);
																		firstwallspritenew
																				.setRotation(270);
																	}

																	if (firstwallsprite
																			.getRotation() < -250
																			&& firstwallsprite
																					.getRotation() > -290) {
																		firstwallsprite
																				.setRotation(-270);
																		firstwallspritenew
																				.setRotation(-270);
																	}

																	if (secondwallsprite
																			.getRotation() > -20
																			&& secondwallsprite
																					.getRotation() < 20) {
																		secondwallsprite
																				.setRotation(0);
																		secondwallspritenew
																				.setRotation(0);
																	}

																	if (secondwallsprite
																			.getRotation() > 70
																			&& secondwallsprite
																					.getRotation() < 110) {
																		secondwallsprite
																				.setRotation(90);
																		secondwallspritenew
																				.setRotation(90);
																	}

																	if (secondwallsprite
																			.getRotation() < -70
																			&& secondwallsprite
																					.getRotation() > -110) {
																		secondwallsprite
																				.setRotation(-90);
																		secondwallspritenew
																				.setRotation(-90);
																	}

																	if (secondwallsprite
																			.getRotation() > 160
																			&& secondwallsprite
																					.getRotation() < 200) {
																		secondwallsprite
																				.setRotation(180);
																		secondwallspritenew
																				.setRotation(180);
																	}

																	if (secondwallsprite
																			.getRotation() < -160
																			&& secondwallsprite
																					.getRotation() > -200) {
																		secondwallsprite
																				.setRotation(-180);
																		secondwallspritenew
																				.setRotation(-180);
																	}

																	if (secondwallsprite
																			.getRotation() > 250
																			&& secondwallsprite
																					.getRotation() < 290) {
																		secondwallsprite
																				.setRotation(270);
																		secondwallspritenew
																				.setRotation(270);
																	}

																	if (secondwallsprite
																			.getRotation() < -250
																			&& secondwallsprite
																					.getRotation() > -290) {
																		secondwallsprite
																				.setRotation(-270);
																		secondwallspritenew
																				.setRotation(-270);
																	}

																	if (thirdwallsprite
																			.getRotation() > -20
																			&& thirdwallsprite
																					.getRotation() < 20) {
																		thirdwallsprite
																				.setRotation(0);
																		thirdwallspritenew
																				.setRotation(0);
																	}

																	if (thirdwallsprite
																			.getRotation() > 70
																			&& thirdwallsprite
																					.getRotation() < 110) {
																		thirdwallsprite
																				.setRotation(90);
																		thirdwallspritenew
																				.setRotation(90);
																	}

																	if (thirdwallsprite
																			.getRotation() < -70
																			&& thirdwallsprite
																					.getRotation() > -110) {
																		thirdwallsprite
																				.setRotation(-90);
																		thirdwallspritenew
																				.setRotation(-90);
																	}

																	if (thirdwallsprite
																			.getRotation() > 160
																			&& thirdwallsprite
																					.getRotation() < 200) {
																		thirdwallsprite
																				.setRotation(180);
																		thirdwallspritenew
																				.setRotation(180);
																	}

																	if (thirdwallsprite
																			.getRotation() < -160
																			&& thirdwallsprite
																					.getRotation() > -200) {
																		thirdwallsprite
																				.setRotation(-180);
																		thirdwallspritenew
																				.setRotation(-180);
																	}

																	if (thirdwallsprite
																			.getRotation() > 250
																			&& thirdwallsprite
																					.getRotation() < 290) {
																		thirdwallsprite
																				.setRotation(270);
																		thirdwallspritenew
																				.setRotation(270);
																	}

																	if (thirdwallsprite
																			.getRotation() < -250
																			&& thirdwallsprite
																					.getRotation() > -290) {
																		thirdwallsprite
																				.setRotation(-270);
																		thirdwallspritenew
																				.setRotation(-270);
																	}

																	if (forthwall
																			.getRotation() > -20
																			&& forthwall
																					.getRotation() < 20) {
																		forthwall
																				.setRotation(0);
																		forthwallnew
																				.setRotation(0);
																	}

																	if (forthwall
																			.getRotation() > 70
																			&& forthwall
																					.getRotation() < 110) {
																		forthwall
																				.setRotation(90);
																		forthwallnew
																				.setRotation(90);
																	}

																	if (forthwall
																			.getRotation() < -70
																			&& forthwall
																					.getRotation() > -110) {
																		forthwall
																				.setRotation(-90);
																		forthwallnew
																				.setRotation(-90);
																	}

																	if (forthwall
																			.getRotation() > 160
																			&& forthwall
																					.getRotation() < 200) {
																		forthwall
																				.setRotation(180);
																		forthwallnew
																				.setRotation(180);
																	}

																	if (forthwall
																			.getRotation() < -160
																			&& forthwall
																					.getRotation() > -200) {
																		forthwall
																				.setRotation(-180);
																		forthwallnew
																				.setRotation(-180);
																	}

																	if (forthwall
																			.getRotation() > 250
																			&& forthwall
																					.getRotation() < 290) {
																		forthwall
																				.setRotation(270);
																		forthwallnew
																				.setRotation(270);
																	}

																	if (forthwall
																			.getRotation() < -250
																			&& forthwall
																					.getRotation() > -290) {
																		forthwall
																				.setRotation(-270);
																		forthwallnew
																				.setRotation(-270);
																	}

																	if (fifthwall
																			.getRotation() > -20
																			&& fifthwall
																					.getRotation() < 20) {
																		fifthwall
																				.setRotation(0);
																		fifthwallnew
																				.setRotation(0);
																	}

																	if (fifthwall
																			.getRotation() > 70
																			&& fifthwall
																					.getRotation() < 110) {
																		fifthwall
																				.setRotation(90);
																		fifthwallnew
																				.setRotation(90);
																	}

																	if (fifthwall
																			.getRotation() < -70
																			&& fifthwall
																					.getRotation() > -110) {
																		fifthwall
																				.setRotation(-90);
																		fifthwallnew
																				.setRotation(-90);
																	}

																	if (fifthwall
																			.getRotation() > 160
																			&& fifthwall
																					.getRotation() < 200) {
																		fifthwall
																				.setRotation(180);
																		fifthwallnew
																				.setRotation(180);
																	}

																	if (fifthwall
																			.getRotation() < -160
																			&& fifthwall
																					.getRotation() > -200) {
																		fifthwall
																				.setRotation(-180);
																		fifthwallnew
																				.setRotation(-180);
																	}

																	if (fifthwall
																			.getRotation() > 250
																			&& fifthwall
																					.getRotation() < 290) {
																		fifthwall
																				.setRotation(270);
																		fifthwallnew
																				.setRotation(270);
																	}

																	if (fifthwall
																			.getRotation() < -250
																			&& fifthwall
																					.getRotation() > -290) {
																		fifthwall
																				.setRotation(-270);
																		fifthwallnew
																				.setRotation(-270);
																	}

																	wallrotsound
																			.release();

																	// Two points: from the player's current spot
																	// straight to y 100 on the same x. Example: a start
																	// at y 418 gives a climb of 318 units over the 10
																	// seconds below, about 32 units a second.
																	p = new PathModifier.Path(
																			2)
																			.to(playersprite
																					.getX(),
																					playersprite
																							.getY())
																			.to(playersprite
																					.getX(),
																					100);
																	pm = new PathModifier(
																			10, p);

																	playersprite.setVisible(false);
																	player_moving_home_sprite.setVisible(true);

																	player_moving_home_sprite.registerEntityModifier(pm);
																	pm.setRemoveWhenFinished(true);
																	pm.setPathModifierListener(new PathModifier.IPathModifierListener() {

																		@Override
																		public void onPathStarted(
																				PathModifier pPathModifier,
																				IEntity pEntity) {

																		}

																		@Override
																		public void onPathWaypointStarted(
																				PathModifier pPathModifier,
																				IEntity pEntity,
																				int pWaypointIndex) {

																		}

																		@Override
																		public void onPathWaypointFinished(
																				PathModifier pPathModifier,
																				IEntity pEntity,
																				int pWaypointIndex) {

																		}

																		@Override
																		public void onPathFinished(
																				PathModifier pPathModifier,
																				IEntity pEntity) {// levelpass
																			// activity
																			// after
																			// level
																			// four
																			player_moving_home_sprite.setVisible(false);

																			String my_level = "four";

																			finish();
																			Intent i = new Intent(
																					Levelfour.this,
																					Levelpass.class);
																			i.putExtra(
																					"levelnum",
																					my_level);
																			startActivity(i);

																		}
																	});

																	// gamewin stops the passes, touch turning and the
																	// score timer; the message makes handlernew disable
																	// every in-game control.
																	gamewin = true;
																	handlernew.sendEmptyMessage(1);

																	return true;
																}
															}
														}
													}
												}
											}

										}
									}

								}
							}
						}

					}

				} else {
					// Same refill as in the unguarded walk: pieces away from the outlet are
					// unmarked and shown full each frame.
					fifthwall_rectlist.get(u).iscolided = false;
					fifthwall_waterlist.get(u).setVisible(true);
				}

			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * Fifth-to-fourth pass that onUpdate runs every playing frame; any error ends it silently. For
	 * each fifth-wall piece i and fourth-wall piece j exactly one case applies: i is at the
	 * outlet, i touches j, or i and j were linked earlier and have parted.
	 */
	public void checkcolisionforouterrect() {
		try {
			if (fifthwall_rectlist.size() > 0) {
				int fifthwall_rectlist_size = fifthwall_rectlist.size();
				int forthwall_rectlist_size = forthwall_rectlist.size();
				int thirdwall_size = thirdwall_rectlist.size();
				int secondwall_size = secondwall_rectlist.size();
				for (int i = 0; i < fifthwall_rectlist_size; i++) {
					for (int j = 0; j < forthwall_rectlist_size; j++) {

						// Outlet case: the piece is marked, and if it also meets a fourth piece
						// that shows water, the water in that line drains out through the outlet.
						if (fifthwall_rectlist.get(i).collidesWith(winingrect) == true) {
							
							fifthwall_rectlist.get(i).iscolided = true;
							if (fifthwall_rectlist.get(i).collidesWith(
									forthwall_rectlist.get(j)) == true && forthwall_waterlist.get(j).isVisible())
							   {
								fifthwall_rectlist.get(i).fifthwall_store_i = 0;
								fifthwall_rectlist.get(i).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).fifthwall_store_i = 0;
								forthwall_rectlist.get(j).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).forthwall_store_i = 0;
								forthwall_rectlist.get(j).forthwall_store_j = 0;
								fifthwall_waterlist.get(i).setVisible(false);
								forthwall_waterlist.get(j).setVisible(false);
								// Third pieces touching that fourth piece, and second pieces
								// touching those, drain only where they show water, and each
								// drained second piece leaves myseclist.
								for (int n = 0; n < thirdwall_size; n++) {
									if (forthwall_rectlist.get(j).collidesWith(
											thirdwall_rectlist.get(n)) == true
											&& thirdwall_waterlist.get(n).isVisible()) {
										thirdwall_rectlist.get(n).iscolided = false;
										thirdwall_waterlist.get(n)
												.setVisible(false);
										thirdwall_rectlist.get(n).forthwall_store_i = 0;
										thirdwall_rectlist.get(n).forthwall_store_j = 0;
										
										for (int z = 0; z < secondwall_size; z++) {
											if (thirdwall_rectlist.get(n)
													.collidesWith(
															secondwall_rectlist
																	.get(z))
													&& secondwall_waterlist
															.get(z).isVisible()) {
												secondwall_rectlist.get(z).iscolided = false;
												myseclist.remove(Integer.valueOf(z));
												secondwall_waterlist.get(z)
														.setVisible(false);
											}
										}
									}
								}
							}
							// Called for each j while i is at the outlet; the result is dropped,
							// but a win found here still sets gamewin, which halts the passes from
							// the next frame on.
							checkwiningcolision(); 
					}
						
						else if (fifthwall_rectlist.get(i).collidesWith(
								forthwall_rectlist.get(j))) {

							// Four zero store fields mean the pair is not linked yet. Linking then
							// writes the pair's i + 1 and j, so pieces 0 and 0 differ from no link,
							// and the unlink branch below matches on those values.
							if (fifthwall_rectlist.get(i).fifthwall_store_i == 0
									&& fifthwall_rectlist.get(i).fifthwall_store_j == 0
									&& forthwall_rectlist.get(j).fifthwall_store_i == 0
									&& forthwall_rectlist.get(j).fifthwall_store_j == 0) {

								fifthwall_rectlist.get(i).fifthwall_store_i = i + 1;
								fifthwall_rectlist.get(i).fifthwall_store_j = j;
								forthwall_rectlist.get(j).fifthwall_store_i = i + 1;
								forthwall_rectlist.get(j).fifthwall_store_j = j;
								
								// j enters mmlist once, so checkthirdwallcolision, which runs
								// right after this pass, can fill from it on the same frame.
								if(mmlist.contains(j)==false)
								{
									mmlist.add(j);	
								}
								fifthwall_rectlist.get(i).iscolided = true;
								forthwall_rectlist.get(j).iscolided = true;
								fifthwall_waterlist.get(i).setVisible(true);
								forthwall_waterlist.get(j).setVisible(true);

							}

						} else if (fifthwall_rectlist.get(i).fifthwall_store_i == i + 1
								&& fifthwall_rectlist.get(i).fifthwall_store_j == j
								&& forthwall_rectlist.get(j).fifthwall_store_i == i + 1
								&& forthwall_rectlist.get(j).fifthwall_store_j == j
								) {
							// the pair stored as connected no longer touches: drain the water fed through it
							if ( forthwall_waterlist.get(j).isVisible())
							{

							// Example: fifth piece 0 and fourth piece 3 linked earlier hold
							// store_i 1 and store_j 3; when they part, i 0 and j 3 match, and all
							// four fields go back to 0 so either piece can link again.
							fifthwall_rectlist.get(i).fifthwall_store_i = 0;
							fifthwall_rectlist.get(i).fifthwall_store_j = 0;
							forthwall_rectlist.get(j).fifthwall_store_i = 0;
							forthwall_rectlist.get(j).fifthwall_store_j = 0;
							System.out.println("<<elseeeeeeei="
									+ i + "j=" + j);
							System.out.println("<<i___fifthhhh_col_false="
									+ (i + 1) + "j___forthhhhh_col_false="
									+ (j + 1));
							fifthwall_rectlist.get(i).iscolided = false;
							forthwall_rectlist.get(j).iscolided = false;
							forthwall_waterlist.get(j).setVisible(false);
			
							// j leaves mmlist, so the third-wall pass no longer fills from it.
							if(mmlist.size()>0)
							{
						    if(mmlist.contains(j))
							{

						    	mmlist.remove(mmlist.indexOf(j));
								
							}
						}
							int thirdrectlist_size=thirdwall_rectlist.size();
							for (int r = 0; r < thirdrectlist_size; r++) {
								// A third piece fed by j is drained too, though it no longer
								// touches j; j leaves mmlist, so no later pass would drain it.
								if (forthwall_rectlist.get(j).collidesWith(
										thirdwall_rectlist.get(r)) == true
										|| thirdwall_rectlist.get(r).iscolided && thirdwall_rectlist.get(r).store_i == j) {
									
									forthwall_rectlist.get(j).forthwall_store_i = 0;
									forthwall_rectlist.get(j).forthwall_store_j = 0;
									thirdwall_rectlist.get(r).forthwall_store_i = 0;
									thirdwall_rectlist.get(r).forthwall_store_j = 0;
									thirdwall_rectlist.get(r).iscolided = false;
									 thirdwall_waterlist.get(r)
											 .setVisible(false);
									 int secondrectlist_size=secondwall_rectlist.size();
									 // Second pieces touching a drained third piece drain too and
									 // leave myseclist, so the loss check stops following them.
									 for (int t = 0; t < secondrectlist_size; t++) {
										 if(thirdwall_rectlist.get(r).collidesWith(
													secondwall_rectlist.get(t))==true)
										 {
											 secondwall_rectlist.get(t).iscolided = false;
											 myseclist.remove(Integer.valueOf(t));
											 secondwall_waterlist.get(t)
											 .setVisible(false);
										}
									}
								 }
									}

							}
					}

					}
				
			}
			}
		} catch (Exception e) {
	}

	}

	/**
	 * Fourth-to-third pass, run each playing frame after the fifth-to-fourth pass; any error ends
	 * it silently. Only fourth pieces listed in mmlist are followed, and each third piece records
	 * in store_i which fourth piece filled it.
	 */
	public void checkthirdwallcolision() {
		
		try {
			if(mmlist.size()>0)
			{	
				
				for(int i=0;i<mmlist.size();i++)
				{
				
				{
					int thirdwall_rectlistsize=thirdwall_rectlist.size();
					for (int j = 0; j < thirdwall_rectlistsize; j++) {				
					  // A touching third piece fills only if the fourth piece shows water and the
					  // third piece is still dry, so a full piece keeps the store values of the
					  // piece that filled it first.
					  if(forthwall_rectlist.get(mmlist.get(i)).collidesWith(
									thirdwall_rectlist.get(j))==true)
						{
						  	if (forthwall_waterlist.get(mmlist.get(i)).isVisible() == true && thirdwall_waterlist.get(j)
									.isVisible() == false) 
							{
						  		// store_i holds the fourth piece's index, not its position in
						  		// mmlist, which shifts when mmlist shrinks.
						  		thirdwall_rectlist.get(j).store_i=mmlist.get(i);
						  		thirdwall_rectlist.get(j).store_j=j;
							if(myjlist.contains(j)==false)
						    {
								myjlist.add(j);
						    }
								thirdwall_rectlist.get(j).iscolided = true;
								 thirdwall_waterlist.get(j)
										 .setVisible(true);
							
							}
						}
					
						else
						{
							// The third piece is unlinked only when it was marked collided through
							// this same fourth piece and this same j.
							if (thirdwall_rectlist.get(j).iscolided == true && thirdwall_rectlist.get(j).store_i==mmlist.get(i) &&thirdwall_rectlist.get(j).store_j==j) 
							{
								// Example: third piece 2 filled from fourth piece 1 holds store_i
								// 1 and store_j 2; once fourth piece 1 turns away, the loop
								// reaches mmlist entry 1 and j 2, the test matches and piece 2
								// drains.
								thirdwall_rectlist.get(j).iscolided = false;
								 thirdwall_waterlist.get(j)
										 .setVisible(false);
								 int secondwall_rectlistsize=secondwall_rectlist.size();
								 
								// The unlink drains only the second pieces that touch this third
								// piece, and removes them from myseclist.
								for (int o = 0; o < secondwall_rectlistsize; o++) {
									if(thirdwall_rectlist.get(j).collidesWith(
												secondwall_rectlist.get(o))==true)
									 {
										 myseclist.remove(Integer.valueOf(o));
										 secondwall_waterlist.get(o).setVisible(false);
									}
									
								}
								if(myjlist.size()>0)
							   {
									if(myjlist.contains(j))
									{
										// Looked up by position first, because the list holds
										// Integers and remove(int) removes by index.
										int current_thirdwall_position=myjlist.indexOf(j);
										myjlist.remove(current_thirdwall_position);
									}
								
							}
						
						}
					}
				
				}
				
			    }
			}
			}
		}
			
			
		    catch (Exception e) {
		}
		}

	
	
	/**
	 * Third-to-second pass, the same shape as the pass above one wall further in: it follows
	 * myjlist and fills myseclist; any error ends it silently.
	 */
	public void checksecondwallcolision() {
		
		try {
			
			if(myjlist.size()>0)
			{	
				for(int i=0;i<myjlist.size();i++)
				{
			
				{
					int secondswall_rectsize=secondwall_rectlist.size();
					for (int j = 0; j < secondswall_rectsize; j++) {
						
							if(thirdwall_rectlist.get(myjlist.get(i)).collidesWith(secondwall_rectlist.get(j))==true)
							   {
								 if (thirdwall_waterlist.get(myjlist.get(i)).isVisible() == true && secondwall_waterlist.get(j).isVisible()== false)
								{
								 	// As above, store_i records the third piece's index.
								 	secondwall_rectlist.get(j).store_i=myjlist.get(i);
									 secondwall_rectlist.get(j).store_j=j;
								if(myseclist.contains(j)==false)
							    {
									myseclist.add(j);
							    }
									secondwall_rectlist.get(j).iscolided = true;
									 secondwall_waterlist.get(j)
											 .setVisible(true);

								}
						    }
							 else
							   {
								// Unlike the third-wall pass, this drain does not test iscolided
								// first; matching store values are enough.
								if (secondwall_rectlist.get(j).store_i==myjlist.get(i)&&secondwall_rectlist.get(j).store_j==j) 
								{
										secondwall_rectlist.get(j).iscolided = false;
									 secondwall_waterlist.get(j)
											 .setVisible(false);
										if(myseclist.size()>0)
									   {
											if(myseclist.contains(j))
											{
												
												int current_secondwall_position=myseclist.indexOf(j);
												myseclist.remove(current_secondwall_position);
											}
										
									}
								}
							   }
					 	}
				}
			
			}
		}
	
		}
		catch (Exception e) {
	}
		}
	
	/**
	 * Loss check, run last on each playing frame; its result becomes checklose. It looks for any
	 * second-wall piece in myseclist touching a first-wall piece; on the first hit it floods the
	 * view, starts the splash, shows the crying player, sets gamelose, myplay and play_again, and
	 * returns true. Any error ends it silently with false.
	 */
	public boolean checkcolisionforinnermostrect() {
		try {
			
			if(myseclist.size()>0)
			{
				System.out.println("<<size=="+myseclist.size());
				int firstrectlist_size=firstwall_rectlist.size();
				int secondrectlist_size=secondwall_rectlist.size();
				int thirdrectlist_size=thirdwall_rectlist.size();
				int forthrectlist_size=forthwall_rectlist.size();
				for(int i=0;i<myseclist.size();i++)
				{
				
				if(myseclist.get(i)!=null)
				{
					
					for (int k = 0; k < firstrectlist_size; k++)
					{
						// water reached the innermost wall: fill every connected piece and lose the game
						if(secondwall_rectlist.get(myseclist.get(i)).collidesWith(firstwall_rectlist.get(k))==true)
						{
						
						// Every touching first and second pair shows the second piece full, then
						// the third pieces touching it and the fourth pieces touching those.
						for (int m = 0; m < firstrectlist_size; m++) {
							
							for(int l=0;l<secondrectlist_size;l++)
								{
								  if(firstwall_rectlist.get(m).collidesWith(secondwall_rectlist.get(l))==true)
								  {
									  System.out.println("<<first wallqqqqqqq="+(m+1)+"second wall="+(l+1));
									  secondwall_waterlist.get(l).setVisible(true);
									  
										for(int z=0;z<thirdrectlist_size;z++)
										{
											if(secondwall_rectlist.get(l).collidesWith(thirdwall_rectlist.get(z))==true)
											{
												thirdwall_waterlist.get(z).setVisible(true);
												for(int p=0; p<forthrectlist_size;p++)
											     {
                                                   if(thirdwall_rectlist.get(z).collidesWith(forthwall_rectlist.get(p)))
                                                    {
														forthwall_waterlist.get(p).setVisible(true);
											     }
											}
										}
										
										}
									   }
								  
								}
						}
								 
						    // The first wall has three pieces, so indexes 0 to 2 cover all of it.
						    firstwall_waterlist.get(0).setVisible(true);
						    firstwall_waterlist.get(1).setVisible(true);
						    firstwall_waterlist.get(2).setVisible(true);
						    // The splash plays once a round: the counter is raised here and set back
						    // to 0 by onCreate, myclick and playagain. Example: with the 5-frame
						    // watercenter tiles at 300 ms each and no looping, it runs 1.5 s and
						    // then holds the last frame.
						    if(countofinnerwater==0)
						    {
						    	countofinnerwater++;
						    	my_k=k;
						    	watercenterlist.get(k).setVisible(true);
								watercenterlist.get(k).animate(300, false);
						    }
						   
							gamelose = true;
							// gamelose is already set, so handlernew disables every in-game
							// control; the fail overlay itself waits for the flood animation,
							// which onUpdate and handlernew both check.
							handlernew.sendEmptyMessage(1);
							
							// The splash loops until pausemedia stops it as the fail overlay
							// appears.
							if (soundvalue.equalsIgnoreCase("ON")){	
								splash = MediaPlayer.create(Levelfour.this,
										R.raw.splash);
								if(splash!=null)
								{
									if(!splash.isPlaying())
									{
										System.out.println("<<splash playing_innerrect");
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
							gamelose = true;
							// myplay switches onUpdate to its second countdown branch; play_again
							// starts the wait for the flood animation before the fail overlay.
							myplay = true;
							play_again = true;
							return true;
							
						}
						}
					
					
					}
				}
			}
			}
		
			catch (Exception e) {
		}
		
		return false;
	
	}

	@Override
	public void onLoadResources() {
		
		// Each image gets its own atlas with power-of-two sides and its region at the top-left
		// corner, and each atlas is loaded at once so onLoadScene can build sprites from it.
		backgroundtexture = new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundtexture, this, "gfx/background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.backgroundtexture);

		firsetwalltexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		firstwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(firsetwalltexture, this, "gfx/wall1forlevel4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.firsetwalltexture);	

		secondwalltexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		secondwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(secondwalltexture, this, "gfx/wall2forlevel4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.secondwalltexture);	
		
		thirdwalltexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		thirdwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(thirdwalltexture, this, "gfx/wall3forlevel4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.thirdwalltexture);	
		
		forthwalltexture = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		forthwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(forthwalltexture, this, "gfx/wall4forlevel4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.forthwalltexture);	
		
		fifthhwalltexture = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fifthwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fifthhwalltexture, this, "gfx/wall5forlevel4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.fifthhwalltexture);	


		plater_moving_home_texture=new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tiled regions split the image into columns: two frames for the player images and five
		// for the flood.
		player_moving_home_textureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(plater_moving_home_texture, this, "gfx/home.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(this.plater_moving_home_texture);

		
		waterbacktexture = new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterbacktextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterbacktexture, this, "gfx/waterback2_new.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.waterbacktexture);
	
		waterparttexture = new BitmapTextureAtlas(64, 32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterparttextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttexture, this, "gfx/watersprite.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.waterparttexture);
		
		waterparttextureatninty = new BitmapTextureAtlas(32, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterparttextureregionatninty = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttextureatninty, this, "gfx/waterspriteninty.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.waterparttextureatninty);
		
		watercentertexture = new BitmapTextureAtlas(1024, 128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		watercentertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture, this, "gfx/watercenter.png", 0, 0,5,1);
		mEngine.getTextureManager().loadTexture(this.watercentertexture);
		
		
		platertexture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platertexture, this, "gfx/stand.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(this.platertexture);

	
		platercryingtexture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playercryingtextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platercryingtexture, this, "gfx/crying.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(this.platercryingtexture);

		
		// Sounds are read from the sfx folder of the assets.
		SoundFactory.setAssetBasePath("sfx/");
		// A failing load is swallowed, leaving that sound and the ones after it null.
		try {

			butonclicksound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "click.wav");

			waterbacksound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "water.wav");

			wallrotsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "wall.wav");


			levelwinsound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "complete.wav");

		} catch (Exception e) {
		}
 }

	/** Picks one of six wall layouts at random and rotates each wall and its "new" twin to match. */
	public void generaterandom()
	{ 	
		// nextInt(6) gives 0 to 5, so the layout number is 1 to 6.
		randomnumber = random.nextInt(6) + 1;
		System.out.println("<<rand="+randomnumber);
		// Every branch sets all five degree fields and both sprites of every wall, so nothing from
		// an earlier layout survives. Example: a draw of 3 turns the fifth wall to 170, the third
		// to 180, the first to -90 and the other two to 0.
		if (randomnumber == 1)
		{		
			degreeforfirstwall=90;
			degreeforthirdwall=140;
			degreeforforthwall=50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);

		}
		else if(randomnumber == 2)
		{	
			degreeforforthwall=-50;
			degreeforthirdwall=50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
		}

		else if(randomnumber == 3)
		{
			degreeforfifthwall=170;
			degreeforthirdwall=180;
			degreeforfirstwall=-90;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforforthwall=0;
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);

		}
		else if(randomnumber == 4)
		{
			degreeforforthwall=50;
			degreeforthirdwall=150;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);

		}
		else if(randomnumber == 5)
		{		
			degreeforforthwall=50;
			degreeforthirdwall=150;
			degreeforfirstwall=-90;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
		}
		else if(randomnumber == 6)
		{ 
			degreeforforthwall=-50;
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforthirdwall=150;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);

		}
	}

		/**
		 * Builds the level once: background, player sprites, each wall as two sprites centred on
		 * one point, hit rects and water sprites as children of each wall, the flood animations on
		 * the first wall and the outlet strips. Then it draws a random layout and registers the
		 * touch listener and the per-frame handler.
		 */
		@Override
		public Scene onLoadScene() 
		{

			
			scene=new Scene();
			scene_centre_x=CAMERA_WIDTH / 2f;
			// y 450 puts the wall centre below the middle of the 800-high camera.
			scene_centre_y=450f;

			backgroundsprite=new Sprite(0,0,backgroundtextureregion);
			scene.attachChild(backgroundsprite,0);
			playersprite=new AnimatedSprite(0,0,playertextureregion);
			// The player stands at the shared centre of the walls.
			playersprite.setPosition(scene_centre_x - (playersprite.getWidth()/2), scene_centre_y - (playersprite.getHeight()/2));
			scene.attachChild(playersprite,1);
			playersprite.animate(200);

			// The moving sprite starts hidden on the player's spot, so its path later begins where
			// the player stood.
			player_moving_home_sprite=new AnimatedSprite(0,0,player_moving_home_textureregion);
			player_moving_home_sprite.setPosition(playersprite.getX(), playersprite.getY());
			player_moving_home_sprite.setVisible(false);
			scene.attachChild(player_moving_home_sprite,1);
			
			waterbacksprite=new Sprite(0,0,waterbacktextureregion);
			scene.attachChild(waterbacksprite,1);
			
			

			// The ...new twins are attached before the plain wall sprites; each turn sets both to
			// the same angle, and only the plain sprites carry rects and water.
			firstwallspritenew=new Sprite(scene_centre_x-(firstwalltextureregion.getWidth()/2), scene_centre_y-(firstwalltextureregion.getHeight()/2), firstwalltextureregion);
			firstwallspritenew.setVisible(true);
			scene.attachChild(firstwallspritenew,2);
			// After this flip, waterparttextureregion draws upside down for every water sprite
			// built from it below.
			modifiedwatertextureregion=waterparttextureregion.clone();
			waterparttextureregion.setFlippedVertical(true);
			
			secondwallspritenew=new Sprite(scene_centre_x-(secondwalltextureregion.getWidth()/2), scene_centre_y-(secondwalltextureregion.getHeight()/2), secondwalltextureregion);
			secondwallspritenew.setVisible(true);
			scene.attachChild(secondwallspritenew,2);
			
			thirdwallspritenew=new Sprite(scene_centre_x-(thirdwalltextureregion.getWidth()/2), scene_centre_y-(thirdwalltextureregion.getHeight()/2), thirdwalltextureregion);
			thirdwallspritenew.setVisible(true);
			scene.attachChild(thirdwallspritenew,2);
			
			forthwallnew=new Sprite(scene_centre_x-(forthwalltextureregion.getWidth()/2), scene_centre_y-(forthwalltextureregion.getHeight()/2), forthwalltextureregion);
			forthwallnew.setVisible(true);
			scene.attachChild(forthwallnew,2);
			
			
			
			fifthwallnew=new Sprite(scene_centre_x-(fifthwalltextureregion.getWidth()/2), scene_centre_y-(fifthwalltextureregion.getHeight()/2), fifthwalltextureregion);
			scene.attachChild(fifthwallnew,2);
			
			firstwallsprite=new Sprite(scene_centre_x-(firstwalltextureregion.getWidth()/2), scene_centre_y-(firstwalltextureregion.getHeight()/2), firstwalltextureregion);
			firstwallsprite.setVisible(true);
			scene.attachChild(firstwallsprite,2);
			
			secondwallsprite=new Sprite(scene_centre_x-(secondwalltextureregion.getWidth()/2), scene_centre_y-(secondwalltextureregion.getHeight()/2), secondwalltextureregion);
			secondwallsprite.setVisible(true);
			scene.attachChild(secondwallsprite,2);
			
			thirdwallsprite=new Sprite(scene_centre_x-(thirdwalltextureregion.getWidth()/2), scene_centre_y-(thirdwalltextureregion.getHeight()/2), thirdwalltextureregion);
			thirdwallsprite.setVisible(true);
			scene.attachChild(thirdwallsprite,2);
			
			forthwall=new Sprite(scene_centre_x-(forthwalltextureregion.getWidth()/2), scene_centre_y-(forthwalltextureregion.getHeight()/2), forthwalltextureregion);
			forthwall.setVisible(true);
			scene.attachChild(forthwall,2);
			
			fifthwall=new Sprite(scene_centre_x-(fifthwalltextureregion.getWidth()/2), scene_centre_y-(fifthwalltextureregion.getHeight()/2), fifthwalltextureregion);
			scene.attachChild(fifthwall,2);
			//Rectangles inside fifth wall
			fifthwall_firstrect=new Myrect(scene_centre_x - (fifthwall.getWidth()/16)-2, 
					scene_centre_y-(fifthwall.getHeight() / 2), 47, 30);

			// In list order the fifth wall's pieces run top, top-right, right, bottom-right,
			// bottom, bottom-left, left. Each rect is first built at a scene spot worked out from
			// the centre, then moved to that spot in the wall's local space and attached to the
			// wall, so it turns with the wall and the collision tests see it turned. No layout has
			// been applied yet, so every wall is unrotated when the conversion runs.
			fifthwall_rectlist.add(fifthwall_firstrect);
			float[] fifthwall_firstrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/16)-4,
					scene_centre_y - (fifthwall.getHeight() / 2));
			fifthwall_firstrect.setPosition(fifthwall_firstrectpos[0], 
					fifthwall_firstrectpos[1]);
			// Rects stay invisible; they serve only as hit boxes, while the water sprites show the
			// state.
			fifthwall_firstrect.setVisible(false);
			fifthwall_firstrect.setColor(8, 98, 204);
			fifthwall.attachChild(fifthwall_firstrect);

		fifthwall_secondrect=new Myrect(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-65, 
				scene_centre_y-(fifthwall.getHeight()/14)-105,46, 30);

		// Diagonal pieces get rects turned by 45, 135, 225 or 315 degrees so they lie along the
		// wall.
		fifthwall_secondrect.setRotation(45);

		float[] fifthwall_secondrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-63, 
				scene_centre_y-(fifthwall.getHeight()/14)-105);
		fifthwall_secondrect.setPosition(fifthwall_secondrectpos[0],
				fifthwall_secondrectpos[1]);

		fifthwall_rectlist.add(fifthwall_secondrect);
		fifthwall_secondrect.setColor(8, 98, 204);
		fifthwall_secondrect.setVisible(false);


		fifthwall.attachChild(fifthwall_secondrect);


		fifthwall_thirdrect=new Myrect(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-12, 
				scene_centre_y-(fifthwall.getHeight()/14)+2, 30, 46);
		float[] fifthwall_thirdrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-12, 
				scene_centre_y-(fifthwall.getHeight()/14)+2);
		fifthwall_thirdrect.setPosition(fifthwall_thirdrectpos[0],
				fifthwall_thirdrectpos[1]);
		fifthwall_rectlist.add(fifthwall_thirdrect);
		fifthwall_thirdrect.setColor(8, 98, 204);
		fifthwall_thirdrect.setVisible(false);


		fifthwall.attachChild(fifthwall_thirdrect);

		fifthwall_forthrect=new Myrect(scene_centre_x - (fifthwall.getWidth()/16)+110, 
				scene_centre_y+(fifthwall.getHeight()/2)-81, 44, 36);
		float[] fifthwall_forthrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/16)+110, 
				scene_centre_y+(fifthwall.getHeight()/2)-81);
		fifthwall_forthrect.setPosition(fifthwall_forthrectpos[0],
				fifthwall_forthrectpos[1]);

		fifthwall_forthrect.setRotation(135);
		fifthwall_rectlist.add(fifthwall_forthrect);
		fifthwall_forthrect.setColor(8, 98, 204);
		fifthwall_forthrect.setVisible(false);
		fifthwall.attachChild(fifthwall_forthrect);

		fifthwall_fifthrect=new Myrect(scene_centre_x - (fifthwall.getWidth()/16)+1, 
				scene_centre_y+(fifthwall.getHeight()/2)-30, 46, 32);
		float[] fifthwall_fifthrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/16)-1, 
				scene_centre_y+(fifthwall.getHeight()/2)-30);
		fifthwall_fifthrect.setPosition(fifthwall_fifthrectpos[0],
				fifthwall_fifthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_fifthrect);
		fifthwall_fifthrect.setColor(8, 98, 204);
		fifthwall_fifthrect.setVisible(false);
		fifthwall.attachChild(fifthwall_fifthrect);

		fifthwall_sixthrect=new Myrect(scene_centre_x - (fifthwall.getWidth() / 10)-66, 
				scene_centre_y+(fifthwall.getHeight() / 2)-74, 48, 42);
		float[] fifthwall_sixthrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/10)-100, 
				scene_centre_y+(fifthwall.getHeight() / 2)-75);
		fifthwall_sixthrect.setRotation(225);
		fifthwall_sixthrect.setPosition(fifthwall_sixthrectpos[0],
				fifthwall_sixthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_sixthrect);
		fifthwall_sixthrect.setColor(8, 98, 204);
		fifthwall_sixthrect.setVisible(false);
		fifthwall.attachChild(fifthwall_sixthrect);

		fifthwall_seventhrect=new Myrect(scene_centre_x - (fifthwall.getWidth() / 2) +5, 
				scene_centre_y-(fifthwall.getHeight()/14)+5, 25, 42);
		float[] fifthwall_seventhrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth() / 2) +5, 
				scene_centre_y-(fifthwall.getHeight()/14)+5);
		fifthwall_seventhrect.setPosition(fifthwall_seventhrectpos[0],
				fifthwall_seventhrectpos[1]);
		fifthwall_rectlist.add(fifthwall_seventhrect);
		fifthwall_seventhrect.setColor(8, 98, 204);
		fifthwall_seventhrect.setVisible(false);
		fifthwall.attachChild(fifthwall_seventhrect);

		// Each water sprite is placed from its rect's local position plus a small offset, enlarged
		// a little, turned like its rect and attached to the same wall, and added to the water
		// list in the same order as the rects.
		fifthwall_firstwater=new Sprite(fifthwall_firstrect.getX()-9, fifthwall_firstrect.getY()+2, waterparttextureregion);
		fifthwall_firstwater.setWidth(fifthwall_firstwater.getWidth()+7);
		fifthwall_firstwater.setHeight(fifthwall_firstwater.getHeight()+7);
		fifthwall_waterlist.add(fifthwall_firstwater);
		// The fifth wall starts full: its water shows from the first frame.
		fifthwall_firstwater.setVisible(true);
		fifthwall.attachChild(fifthwall_firstwater);

		fifthwall_secondwater=new Sprite(fifthwall_secondrect.getX()-5, fifthwall_secondrect.getY()+5, waterparttextureregion);
		fifthwall_secondwater.setWidth(fifthwall_secondwater.getWidth()+7);
		fifthwall_secondwater.setHeight(fifthwall_secondwater.getHeight()+7);
		fifthwall_secondwater.setRotation(50);
		fifthwall_waterlist.add(fifthwall_secondwater);
		fifthwall_secondwater.setVisible(true);
		fifthwall.attachChild(fifthwall_secondwater);

		fifthwall_thirdwater=new Sprite(fifthwall_thirdrect.getX()-12, fifthwall_thirdrect.getY()+10, waterparttextureregion);
		fifthwall_thirdwater.setWidth(fifthwall_thirdwater.getWidth()+7);
		fifthwall_thirdwater.setHeight(fifthwall_thirdwater.getHeight()+4);
		fifthwall_thirdwater.setRotation(90);
		fifthwall_waterlist.add(fifthwall_thirdwater);
		fifthwall_thirdwater.setVisible(true);
		fifthwall.attachChild(fifthwall_thirdwater);

		fifthwall_forthwater=new Sprite(fifthwall_forthrect.getX()+3, fifthwall_forthrect.getY()+4, waterparttextureregion);
		fifthwall_forthwater.setWidth(fifthwall_forthwater.getWidth()+7);
		fifthwall_forthwater.setHeight(fifthwall_forthwater.getHeight()+7);
		fifthwall_forthwater.setRotation(135);
		fifthwall_waterlist.add(fifthwall_forthwater);
		fifthwall_forthwater.setVisible(true);
		fifthwall.attachChild(fifthwall_forthwater);

		fifthwall_fifthwatertextureregion=waterparttextureregion.clone();
		fifthwall_fifthwater=new Sprite(fifthwall_fifthrect.getX()-10, fifthwall_fifthrect.getY()-2, fifthwall_fifthwatertextureregion);
		fifthwall_fifthwater.setWidth(fifthwall_fifthwater.getWidth()+7);
		fifthwall_fifthwater.setHeight(fifthwall_fifthwater.getHeight()+7);
		fifthwall_waterlist.add(fifthwall_fifthwater);
		fifthwall_fifthwater.setVisible(true);
		fifthwall.attachChild(fifthwall_fifthwater);

		fifthwall_sixthwater=new Sprite(fifthwall_sixthrect.getX(), fifthwall_sixthrect.getY()+10, waterparttextureregion);
		fifthwall_sixthwater.setWidth(fifthwall_sixthwater.getWidth()+7);
		fifthwall_sixthwater.setHeight(fifthwall_sixthwater.getHeight()+7);
		fifthwall_sixthwater.setRotation(225);
		fifthwall_waterlist.add(fifthwall_sixthwater);
		fifthwall_sixthwater.setVisible(true);
		fifthwall.attachChild(fifthwall_sixthwater);

		fifthwall_seventhwater=new Sprite(fifthwall_seventhrect.getX()-9, fifthwall_seventhrect.getY()+7, waterparttextureregion);
		fifthwall_seventhwater.setWidth(fifthwall_seventhwater.getWidth()+7);
		fifthwall_seventhwater.setHeight(fifthwall_seventhwater.getHeight()+7);
		fifthwall_seventhwater.setRotation(90);
		fifthwall_waterlist.add(fifthwall_seventhwater);
		fifthwall_seventhwater.setVisible(true);
		fifthwall.attachChild(fifthwall_seventhwater);

		//--------------forth wall rectangles-----------------
		//first rect
		forthwall_firstrect=new Myrect(scene_centre_x-(forthwall.getWidth()/16)-5, scene_centre_y-(forthwall.getHeight() / 2), 44, 30);
		// Fourth-wall pieces, in list order: top, right, bottom, left.
		float[] forthwall_firstrectpos=forthwall.convertSceneToLocalCoordinates(scene_centre_x-(forthwall.getWidth()/16)-5, scene_centre_y-(forthwall.getHeight() / 2));
		forthwall_firstrect.setPosition(forthwall_firstrectpos[0], forthwall_firstrectpos[1]);
		forthwall_firstrect.setColor(8, 98, 204);
		forthwall_rectlist.add(forthwall_firstrect);
		forthwall_firstrect.setVisible(false);

		forthwall.attachChild(forthwall_firstrect);
		//2nd rect
		forthwall_secondrect=new Myrect(scene_centre_x+(forthwall.getWidth()/2) -(forthwall.getWidth()/18)-14,  scene_centre_y-(forthwall.getHeight()/14)-5, 32, 48);
		float[] forthwall_secondrectpos=forthwall.convertSceneToLocalCoordinates(scene_centre_x+(forthwall.getWidth()/2) -(forthwall.getWidth()/18)-14,  scene_centre_y-(forthwall.getHeight()/14)-5);
		forthwall_secondrect.setPosition(forthwall_secondrectpos[0], forthwall_secondrectpos[1]);
		forthwall_rectlist.add(forthwall_secondrect);
		forthwall_secondrect.setColor(8, 98, 204);
		forthwall_secondrect.setVisible(false);
		forthwall.attachChild(forthwall_secondrect);
		//3rd rect
		forthwall_thirdrect=new Myrect(scene_centre_x-(forthwall.getWidth()/16)-2, scene_centre_y+(forthwall.getHeight()/2)-27, 42, 32);
		float[] forthwall_thirdrectpos=forthwall.convertSceneToLocalCoordinates(scene_centre_x-(forthwall.getWidth()/16)-2, scene_centre_y+(forthwall.getHeight()/2)-27);
		forthwall_thirdrect.setPosition(forthwall_thirdrectpos[0], forthwall_thirdrectpos[1]);
		forthwall_rectlist.add(forthwall_thirdrect);
		forthwall_thirdrect.setColor(8, 98, 204);
		forthwall_thirdrect.setVisible(false);
		forthwall.attachChild(forthwall_thirdrect);
		//4th rectangle
		forthwall_forthrect=new Myrect(scene_centre_x-(forthwall.getWidth()/2)+5, scene_centre_y-(forthwall.getHeight()/14)-2, 28, 44);
		float[] forthwall_forthrectpos=forthwall.convertSceneToLocalCoordinates(scene_centre_x-(forthwall.getWidth()/2), scene_centre_y-(forthwall.getHeight()/14)-2);
		forthwall_forthrect.setPosition(forthwall_forthrectpos[0], forthwall_forthrectpos[1]);
		forthwall_rectlist.add(forthwall_forthrect);
		forthwall_forthrect.setColor(8, 98, 204);
		forthwall_forthrect.setVisible(false);
		forthwall.attachChild(forthwall_forthrect);

		forthwall_firstwater=new Sprite(forthwall_firstrect.getX()-8, forthwall_firstrect.getY()-2, waterparttextureregion);
		forthwall_firstwater.setWidth(forthwall_firstwater.getWidth()+8);
		forthwall_firstwater.setHeight(forthwall_firstwater.getHeight()+8);
		forthwall_waterlist.add(forthwall_firstwater);
		// The inner walls start dry; water appears only where a link fills them.
		forthwall_firstwater.setVisible(false);
		forthwall.attachChild(forthwall_firstwater);

		forthwall_secondwater=new Sprite(forthwall_secondrect.getX()-9, forthwall_secondrect.getY()+4, waterparttextureregion);
		forthwall_secondwater.setWidth(forthwall_secondwater.getWidth()+8);
		forthwall_secondwater.setHeight(forthwall_secondwater.getHeight()+8);
		forthwall_secondwater.setRotation(90);
		forthwall_waterlist.add(forthwall_secondwater);
		forthwall_secondwater.setVisible(false);
		forthwall.attachChild(forthwall_secondwater);

		// Draws from the copy taken before the flip.
		forthwall_thirdwater=new Sprite(forthwall_thirdrect.getX()-7, forthwall_thirdrect.getY()-7, modifiedwatertextureregion);
		forthwall_thirdwater.setWidth(forthwall_thirdwater.getWidth()+10);
		forthwall_thirdwater.setHeight(forthwall_thirdwater.getHeight()+10);
		forthwall_waterlist.add(forthwall_thirdwater);
		forthwall_thirdwater.setVisible(false);
		forthwall.attachChild(forthwall_thirdwater);

		forthwall_forthwater=new Sprite(forthwall_forthrect.getX()-12, forthwall_forthrect.getY()+7, waterparttextureregion);
		forthwall_forthwater.setWidth(forthwall_forthwater.getWidth()+10);
		forthwall_forthwater.setHeight(forthwall_forthwater.getHeight()+10);
		forthwall_forthwater.setRotation(90);
		forthwall_waterlist.add(forthwall_forthwater);
		forthwall_forthwater.setVisible(false);
		forthwall.attachChild(forthwall_forthwater);

		//---------------------------------------------------------------------

		//-----------------third wall's rectangles-------------------------------
		//1st rectangle
		thirdwall_firstrect=new Myrect(scene_centre_x-(thirdwallsprite.getWidth()/16)-8, scene_centre_y-(thirdwallsprite.getHeight() / 2), 43, 30);
		// Third-wall pieces, in list order: top, top-right, bottom-right, bottom-left, top-left.
		thirdwall_rectlist.add(thirdwall_firstrect);
		float[] thirdfirstrectpos=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth()/16)-8, scene_centre_y-(thirdwallsprite.getHeight() / 2));
		thirdwall_firstrect.setPosition(thirdfirstrectpos[0], thirdfirstrectpos[1]);
		thirdwall_firstrect.setVisible(false);
		thirdwall_firstrect.setColor(8, 98, 204);
		thirdwallsprite.attachChild(thirdwall_firstrect);
		//2nd rectangle
		thirdwall_secondrect=new Myrect(scene_centre_x+(thirdwallsprite.getWidth() / 2) -
				(thirdwallsprite.getWidth()/18)-50, 
				scene_centre_y-(thirdwallsprite.getHeight()/14)-75, 43, 30);
		thirdwall_secondrect.setRotation(45);
		float[]thirdsecondpos=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x+(thirdwallsprite.getWidth() / 2) -
				(thirdwallsprite.getWidth()/18)-52, 
				scene_centre_y-(thirdwallsprite.getHeight()/14)-75);
		thirdwall_secondrect.setPosition(thirdsecondpos[0], thirdsecondpos[1]);
		thirdwall_rectlist.add(thirdwall_secondrect);
		thirdwall_secondrect.setColor(8, 98, 204);
		thirdwall_secondrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondrect);
		//third rectangle
		thirdwall_thirdrect=new Myrect(scene_centre_x-(thirdwallsprite.getWidth()/16)+66, scene_centre_y+(thirdwallsprite.getHeight()/2)-70, 46, 42);
		float[] thirdthirdpos=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth()/16)+66, scene_centre_y+(thirdwallsprite.getHeight()/2)-72);
		thirdwall_thirdrect.setPosition(thirdthirdpos[0],thirdthirdpos[1]);
		thirdwall_thirdrect.setRotation(135);
		thirdwall_rectlist.add(thirdwall_thirdrect);
		thirdwall_thirdrect.setColor(8, 98, 204);
		thirdwall_thirdrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_thirdrect);
		//4th rectangle
		thirdwall_forthrect=new Myrect(scene_centre_x-(thirdwallsprite.getWidth() / 10)-66, scene_centre_y+(thirdwallsprite.getHeight() / 2)-74, 44, 45);
		float[] thirdforthpos=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth() / 10)-68, scene_centre_y+(thirdwallsprite.getHeight() / 2)-74);
		thirdwall_forthrect.setRotation(225);
		thirdwall_forthrect.setPosition(thirdforthpos[0], thirdforthpos[1]);
		thirdwall_rectlist.add(thirdwall_forthrect);
		thirdwall_forthrect.setColor(8, 98, 204);
		thirdwall_forthrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_forthrect);
		//5th rectangle
		thirdwall_fifthrect=new Myrect(scene_centre_x-(thirdwallsprite.getWidth() /2)+ (thirdwallsprite.getWidth() / 18) + 20,
				scene_centre_y - (thirdwallsprite.getHeight() / 14)-90 , 43, 40);
		float[] thirdfifthpos=thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth() /2)+ (thirdwallsprite.getWidth() / 18) + 8,
				scene_centre_y - (thirdwallsprite.getHeight() / 14)-82);
		thirdwall_fifthrect.setRotation(315);
		thirdwall_fifthrect.setPosition(thirdfifthpos[0], thirdfifthpos[1]);
		thirdwall_rectlist.add(thirdwall_fifthrect);
		thirdwall_fifthrect.setColor(8, 98, 204);
		thirdwall_fifthrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_fifthrect);
		//----------------------------------------------------------------------------

		//water part of third wall


		thirdwall_firstwater=new Sprite(thirdwall_firstrect.getX()-8, thirdwall_firstrect.getY()-6, waterparttextureregion);
		thirdwall_firstwater.setWidth(thirdwall_firstwater.getWidth()+10);
		thirdwall_firstwater.setHeight(thirdwall_firstwater.getHeight()+10);
		thirdwall_waterlist.add(thirdwall_firstwater);
		thirdwall_firstwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_firstwater,0);

		thirdwall_secondwater=new Sprite(thirdwall_secondrect.getX()-12, thirdwall_secondrect.getY()-4, waterparttextureregion);
		thirdwall_secondwater.setWidth(thirdwall_secondwater.getWidth()+10);
		thirdwall_secondwater.setHeight(thirdwall_secondwater.getHeight()+10);
		thirdwall_secondwater.setRotation(50);
		thirdwall_waterlist.add(thirdwall_secondwater);
		thirdwall_secondwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondwater,0);

		thirdwall_thirdwater=new Sprite(thirdwall_thirdrect.getX()+7, thirdwall_thirdrect.getY()+7, waterparttextureregion);
		thirdwall_thirdwater.setWidth(thirdwall_thirdwater.getWidth()+10);
		thirdwall_thirdwater.setHeight(thirdwall_thirdwater.getHeight()+10);
		thirdwall_thirdwater.setRotation(135);
		thirdwall_waterlist.add(thirdwall_thirdwater);
		thirdwall_thirdwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_thirdwater,0);

		thirdwall_forthwater=new Sprite(thirdwall_forthrect.getX()-13, thirdwall_forthrect.getY()+19, waterparttextureregion);
		thirdwall_forthwater.setWidth(thirdwall_forthwater.getWidth()+10);
		thirdwall_forthwater.setHeight(thirdwall_forthwater.getHeight()+10);
		thirdwall_forthwater.setRotation(225);
		thirdwall_waterlist.add(thirdwall_forthwater);
		thirdwall_forthwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_forthwater);

		thirdwall_fifthwater=new Sprite(thirdwall_fifthrect.getX()-6, thirdwall_fifthrect.getY()+12, waterparttextureregion);
		thirdwall_fifthwater.setWidth(thirdwall_fifthwater.getWidth()+10);
		thirdwall_fifthwater.setHeight(thirdwall_fifthwater.getHeight()+10);
		thirdwall_fifthwater.setRotation(315);
		thirdwall_waterlist.add(thirdwall_fifthwater);
		thirdwall_fifthwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_fifthwater);

		//------------------------------------------------------------------------


		//--------------------------seconds wall rectangle-------------------------
		secondwall_firstrect=new Myrect(scene_centre_x-(secondwallsprite.getWidth()/16)-10, scene_centre_y-(secondwallsprite.getHeight() / 2), 45, 30);
		// Second-wall pieces, in list order: top, right, bottom, left.
		secondwall_rectlist.add(secondwall_firstrect);
		float[] seconrectfirstpos=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/16)-10, scene_centre_y-(secondwallsprite.getHeight() / 2));
		secondwall_firstrect.setPosition(seconrectfirstpos[0], seconrectfirstpos[1]);
		secondwall_firstrect.setVisible(false);
		secondwall_firstrect.setColor(8, 98, 204);
		secondwallsprite.attachChild(secondwall_firstrect);
		//2nd rectangle
		secondwall_secondrect=new Myrect(scene_centre_x + (secondwallsprite.getWidth() / 2) -(secondwallsprite.getWidth()/18)-13, 
				scene_centre_y - (secondwallsprite.getHeight() /14) -8, 27, 43);
		float[] secondsecondpos=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x + (secondwallsprite.getWidth() / 2) -(secondwallsprite.getWidth()/18)-17, 
				scene_centre_y - (secondwallsprite.getHeight() /14) -8);
		secondwall_secondrect.setPosition(secondsecondpos[0], secondsecondpos[1]);
		secondwall_rectlist.add(secondwall_secondrect);
		secondwall_secondrect.setColor(8, 98, 204);
		secondwall_secondrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondrect);
		//3rd rectangle
		secondwall_thirdrect=new Myrect(scene_centre_x - (secondwallsprite.getWidth()/16) -7, scene_centre_y + (secondwallsprite.getHeight() / 2)-27, 43, 30);
		float[] secondthirdpos=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x - (secondwallsprite.getWidth()/16) -7, scene_centre_y + (secondwallsprite.getHeight() / 2)-27);
		secondwall_thirdrect.setPosition(secondthirdpos[0], secondthirdpos[1]);
		secondwall_rectlist.add(secondwall_thirdrect);
		secondwall_thirdrect.setColor(8, 98, 204);
		secondwall_thirdrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdrect);
		//4th rectangle
		secondwall_forthrect=new Myrect(scene_centre_x - (secondwallsprite.getWidth()/2) + 3, scene_centre_y - (secondwallsprite.getHeight()/14)-5, 33, 46);
		float[] secondforthpos=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x - (secondwallsprite.getWidth()/2), scene_centre_y - (secondwallsprite.getHeight()/14)-7);
		secondwall_forthrect.setPosition(secondforthpos[0], secondforthpos[1]);
		secondwall_rectlist.add(secondwall_forthrect);
		secondwall_forthrect.setColor(8, 98, 204);
		secondwall_forthrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_forthrect);
		//----------------------------------------------------------------------------------

		//water of second wall
		secondwall_firstwater=new Sprite(secondwall_firstrect.getX()-8, secondwall_firstrect.getY()-6, waterparttextureregion);
		secondwall_firstwater.setWidth(secondwall_firstwater.getWidth()+13);
		secondwall_firstwater.setHeight(secondwall_firstwater.getHeight()+13);
		secondwall_waterlist.add(secondwall_firstwater);
		secondwall_firstwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_firstwater,0);

		secondwall_secondwater=new Sprite(secondwall_secondrect.getX()-11, secondwall_secondrect.getY()+4, waterparttextureregion);
		secondwall_secondwater.setWidth(secondwall_secondwater.getWidth()+13);
		secondwall_secondwater.setHeight(secondwall_secondwater.getHeight()+13);
		secondwall_secondwater.setRotation(90);
		secondwall_waterlist.add(secondwall_secondwater);
		secondwall_secondwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondwater,0);

		secondwall_thirdwater=new Sprite(secondwall_thirdrect.getX()-11, secondwall_thirdrect.getY()-4, waterparttextureregion);
		secondwall_thirdwater.setWidth(secondwall_thirdwater.getWidth()+13);
		secondwall_thirdwater.setHeight(secondwall_thirdwater.getHeight()+13);
		secondwall_waterlist.add(secondwall_thirdwater);
		secondwall_thirdwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdwater,0);

		secondwall_forthwater=new Sprite(secondwall_forthrect.getX()-11, secondwall_forthrect.getY()+4, waterparttextureregion);
		secondwall_forthwater.setWidth(secondwall_forthwater.getWidth()+13);
		secondwall_forthwater.setHeight(secondwall_forthwater.getHeight()+13);
		secondwall_forthwater.setRotation(90);
		secondwall_waterlist.add(secondwall_forthwater);
		secondwall_forthwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_forthwater,0);
		//--------------------------

		//--------------------first wall sprite rect-----------------------------

		firstwall_firstrect=new Myrect(scene_centre_x-(firstwallsprite.getWidth()/16)-12, scene_centre_y-(firstwallsprite.getHeight() / 2), 43, 30);
		// First-wall pieces, in list order: top, right, bottom; there are three, which is why the
		// loss check can name water indexes 0 to 2.
		firstwall_rectlist.add(firstwall_firstrect);
		float[] fisrtwallfirstpos=firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(firstwallsprite.getWidth()/16)-12, scene_centre_y-(firstwallsprite.getHeight() / 2));
		firstwall_firstrect.setPosition(fisrtwallfirstpos[0], fisrtwallfirstpos[1]);
		firstwall_firstrect.setVisible(false);
		firstwall_firstrect.setColor(8, 98, 204);
		firstwallsprite.attachChild(firstwall_firstrect);
		//2nd rectangle
		firstwall_secondrect=new Myrect(scene_centre_x + (firstwallsprite.getWidth() / 2) -(firstwallsprite.getWidth()/18)-37, 
				scene_centre_y - (firstwallsprite.getHeight() /14) -35, 23, 44);
		float[] fisrtwallsecondpos=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x + (firstwallsprite.getWidth() / 2) -(firstwallsprite.getWidth()/18)-37, 
				scene_centre_y - (firstwallsprite.getHeight() /14) -35);
		firstwall_secondrect.setPosition(fisrtwallsecondpos[0], fisrtwallsecondpos[1]);
		firstwall_rectlist.add(firstwall_secondrect);
		firstwall_secondrect.setColor(8, 98, 204);
		firstwall_secondrect.setVisible(false);
		firstwallsprite.attachChild(firstwall_secondrect);
		//3rd rectangle
		firstwall_thirdrect=new Myrect(scene_centre_x - (firstwallsprite.getWidth()/16) -13, scene_centre_y + (firstwallsprite.getHeight() / 2)-27, 43, 30);
		float[] fisrtwallthirdpos=firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x - (firstwallsprite.getWidth()/16) -13, scene_centre_y + (firstwallsprite.getHeight() / 2)-27);
		firstwall_thirdrect.setPosition(fisrtwallthirdpos[0], fisrtwallthirdpos[1]);
		firstwall_rectlist.add(firstwall_thirdrect);
		firstwall_thirdrect.setColor(8, 98, 204);
		firstwall_thirdrect.setVisible(false);
		firstwallsprite.attachChild(firstwall_thirdrect);
		//------------------------------------------------------------------

		//water part of first wall
		firstwall_firstwater=new Sprite(firstwall_firstrect.getX()-8, firstwall_firstrect.getY()-6, waterparttextureregion);
		firstwall_firstwater.setWidth(firstwall_firstwater.getWidth()+8);
		firstwall_firstwater.setHeight(firstwall_firstwater.getHeight()+8);
		firstwall_waterlist.add(firstwall_firstwater);
		firstwall_firstwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_firstwater,0);



		// Flood animation 0, placed near the top piece and turned 180 degrees, goes with
		// first-wall rect 0.
		float[] centerpos = firstwallsprite.convertSceneToLocalCoordinates(firstwallsprite.getX()+(firstwallsprite.getWidth()/2)-62, firstwallsprite.getY()+19);
		watercenterspritefirst=new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritefirst.setWidth(watercenterspritefirst.getWidth()+5);
		watercenterspritefirst.setHeight(watercenterspritefirst.getHeight()+5);
		watercenterlist.add(watercenterspritefirst);
		watercenterspritefirst.setRotation(180);
		watercenterspritefirst.setPosition(centerpos[0],centerpos[1]);
		watercenterspritefirst.setVisible(false);
		firstwallsprite.attachChild(watercenterspritefirst);


		firstwall_secondwater=new Sprite(firstwall_secondrect.getX()-14, firstwall_secondrect.getY()+7, waterparttextureregion);
		firstwall_secondwater.setWidth(firstwall_secondwater.getWidth()+8);
		firstwall_secondwater.setHeight(firstwall_secondwater.getHeight()+8);
		firstwall_secondwater.setRotation(90);
		firstwall_waterlist.add(firstwall_secondwater);
		firstwall_secondwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_secondwater,0);


		watercenterspritesecond=new AnimatedSprite(0,0,watercentertextureregion);
		watercenterspritesecond.setWidth(watercenterspritesecond.getWidth()+5);
		watercenterspritesecond.setHeight(watercenterspritesecond.getHeight()+5);
		watercenterspritesecond.setRotation(-90);
		// Animation 1, turned -90 degrees and placed from the right piece's water, goes with
		// first-wall rect 1.
		watercenterlist.add(watercenterspritesecond);
		watercenterspritesecond.setPosition(firstwall_secondwater.getX()-110, firstwall_secondwater.getY()-40);
		watercenterspritesecond.setVisible(false);

		firstwallsprite.attachChild(watercenterspritesecond);


		firstwall_thirdwater=new Sprite(firstwall_thirdrect.getX()-11, firstwall_thirdrect.getY()-4, waterparttextureregion);
		firstwall_thirdwater.setWidth(firstwall_thirdwater.getWidth()+8);
		firstwall_thirdwater.setHeight(firstwall_thirdwater.getHeight()+8);
		firstwall_waterlist.add(firstwall_thirdwater);
		firstwall_thirdwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_thirdwater,0);


		watercenterspritethird=new AnimatedSprite(0,0,watercentertextureregion);
		watercenterspritethird.setWidth(watercenterspritethird.getWidth()+5);
		watercenterspritethird.setHeight(watercenterspritethird.getHeight()+5);
		// Animation 2, placed from the bottom piece's water, goes with first-wall rect 2.
		watercenterlist.add(watercenterspritethird);
		watercenterspritethird.setPosition(watercenterspritefirst.getX(), firstwall_thirdwater.getY()-100);	
		watercenterspritethird.setVisible(false);

		firstwallsprite.attachChild(watercenterspritethird);

		outerfirstrecttemp=new Myrect(thirdwallsprite.getX()+(thirdwallsprite.getWidth())-70,
				thirdwallsprite.getY()+32,44,30);
		
		outerfirstrecttemp.setRotation(degreeforthirdwall);
		scene.attachChild(outerfirstrecttemp,1);
		outerfirstrecttemp.setVisible(false);
		
		// outerfirstrect sits on the third wall, and its height of 30 is used below to set
		// winingrect's y.
		outerfirstrect=new Myrect(0,0,47, 30);
		outerrectlist.add(outerfirstrect);
		float[] posoutwall =thirdwallsprite.convertSceneToLocalCoordinates(
				thirdwallsprite.getX()+((thirdwallsprite.getWidth()/2))-26 ,thirdwallsprite.getY()+8);

		outerfirstrect.setPosition(posoutwall[0], posoutwall[1] );
		outerfirstrect.setVisible(false);
		//----------------------------------------------------------------------------

		thirdwallsprite.attachChild(outerfirstrect);

		waterpartspritefirstonouterwall=new Sprite(0,0,waterparttextureregion);
		outerwaterlist.add(waterpartspritefirstonouterwall);
		waterpartspritefirstonouterwall.setPosition(outerfirstrect.getX()-2, outerfirstrect.getY()-5);
		waterpartspritefirstonouterwall.setVisible(false);
		//--------------------------------------------------------------
		thirdwallsprite.attachChild(waterpartspritefirstonouterwall);

		// The crying sprite waits hidden on the player's spot until a loss.
		playercryingsprite=new AnimatedSprite(0, 0, playercryingtextureregion);
		playercryingsprite.setPosition(playersprite.getX(),playersprite.getY());
		playercryingsprite.setVisible(false);

		scene.attachChild(playercryingsprite,6);
		

		// Outlet: 32 by 30 at x 223, which is the fourth wall's middle, 240, less 17; its y is the
		// fifth wall's top plus 8, less outerfirstrect's 30.
		winingrect=new Myrect(
				forthwall.getX()+(forthwall.getWidth()/2)-17, 
				fifthwall.getY()+8-outerfirstrect.getHeight(), 32, 30);
		winingrect.setVisible(false);

		//---------------------------------------------------------------------------------


		scene.attachChild(winingrect,1);


		//left side of the win rectangle
		winleft=new Myrect(winingrect.getX()-28, 
				winingrect.getY(),40,200);
		// winleft starts 28 left of the outlet and is 40 wide, so it ends at x 235; winright
		// starts at the outlet's right edge less 8, at x 247, and is 44 wide. Both run 200 down
		// from the outlet's top.
		winleft.setVisible(false);
		winleft.setColor(8, 98, 204);
		scene.attachChild(winleft,1);

		//right side of the win rectangle
		winright=new Myrect(winingrect.getX()+winingrect.getWidth()-8, 
				winingrect.getY(),44,200);
		// Together the two side strips leave a 12-unit gap, from x 235 to 247, that a winning
		// piece must bridge.
		winright.setVisible(false);
		winright.setColor(8, 98, 204);
		scene.attachChild(winright,1);

		// Lets onUpdate start the water loop the first time load reaches 0.
		waterbacksoundstate=true;

		// The layout is drawn only now, after every wall, rect and water sprite exists, since it
		// rotates them.
		generaterandom();
		// Turning follows where a finger goes down, not dragging: a press on the right half raises
		// the selected wall's angle each frame and one on the left half lowers it, until the
		// finger lifts.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) 
			{

				// Presses count only when no countdown runs and the level is neither won nor lost;
				// a press with no wall selected does nothing.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN && load==0 && !gamelose && !gamewin)
				{
					
					previous_x=pSceneTouchEvent.getX();
					previous_y=pSceneTouchEvent.getY();

					if(first_wall_selected)
					{
						if(soundvalue.equalsIgnoreCase("ON"))
						{
							wallrotsound.setLooping(true);
							wallrotsound.play();
						}
						// Example: a press at x 300 is at least 240, so the first wall's angle
						// rises one degree per frame; a press at x 100 makes it fall.
						if(previous_x>=CAMERA_WIDTH/2)
						{

							myincrementdegreeforfirstwall=true;
						}
						else
						{

							mydecrementdegreeforfirstwall=true;
						}


					}//end of first_wall_selected


					else if(second_wall_selected)
					{
						if(soundvalue.equalsIgnoreCase("ON"))
						{
							wallrotsound.setLooping(true);
							wallrotsound.play();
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

					else if(third_wall_selected)
					{
						if(soundvalue.equalsIgnoreCase("ON"))
						{
							wallrotsound.setLooping(true);
							wallrotsound.play();
						}
						if(previous_x>=CAMERA_WIDTH/2)
						{
							pos_x = outerfirstrect.getX();
							pos_y = outerfirstrect.getY();
							myincrementdegreeforthirdwall=true;
						}
						else
						{
							mydecrementdegreeforthirdwall=true;
						}
					}
					else if(forth_wall_selected)
					{
						if(soundvalue.equalsIgnoreCase("ON"))
						{
							wallrotsound.setLooping(true);
							wallrotsound.play();
						}
						if(previous_x>=CAMERA_WIDTH/2)
						{
							myincrementdegreeforforthwall=true;
						}
						else
						{
							mydecrementdegreeforforthwall=true;
						}
					}
					else if(fifth_wall_selected)
					{
						if(soundvalue.equalsIgnoreCase("ON"))
						{
							wallrotsound.setLooping(true);
							wallrotsound.play();
						}
						if(previous_x>=CAMERA_WIDTH/2)
						{
							myincrementdegreeforfifthwall=true;
						}
						else
						{
							mydecrementdegreeforfifthwall=true;
						}
					}
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE && !gamelose)
				{
				}
				// On lift the wall sound always pauses; the flags are lowered only during play,
				// since after a win or loss onUpdate turns nothing anyway.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					wallrotsound.pause();
					if(!gamelose && !gamewin)
					{
						wallrotsound.pause();
						myincrementdegreeforfirstwall=false;
						mydecrementdegreeforfirstwall=false;
						myincrementdegreeforsecondwall=false;
						mydecrementdegreeforsecondwall=false;
						myincrementdegreeforthirdwall=false;
						mydecrementdegreeforthirdwall=false;
						myincrementdegreeforforthwall=false;
						mydecrementdegreeforforthwall=false;
						myincrementdegreeforfifthwall=false;
						mydecrementdegreeforfifthwall=false;
					}
				}
				// Returns true so the scene takes every touch event.
				return true;
			}
		});
		//----------------------
		scene.registerUpdateHandler(new IUpdateHandler() 
		{

			// Empty: nothing here is rebuilt on a scene reset.
			@Override
			public void reset() {

			}
			// Runs once per frame on the engine's thread in this order: the countdown, the first
			// water-loop start, the wait for the flood animation, the collision passes, then the
			// score and turning. Everything after the countdown runs only when load is 0 and
			// neither overlay shows.
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{


				// In both branches, while on_stop is set, load drops by one per frame down to 0, as
				// frames may run before the main thread clears on_stop. On the frame it reaches 0,
				// the handler gets message 1, the vibration and sound settings are re-read from
				// their files, and the sounds are restarted.
				if(!myplay)
				{
					if(on_stop&&load>0)
					{
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0)
						{
							load=0;
							handlernew.sendEmptyMessage(1);
							myplay=false;
							// Settings are read again before the sounds restart, so a change made
							// while the level was away applies.
							vibrationvalue=option.readfile(Levelfour.this, "vib.txt");
						 	soundvalue=option.readfile(Levelfour.this, "sound.txt");
						 	// The water loop restarts only if the level was not lost; the inner
						 	// test of load 0 always holds at this point.
						 	if(!level_fail && soundvalue.equalsIgnoreCase("ON"))
							{
						 	if(soundvalue.equalsIgnoreCase("ON") && load==0)
						 	{
						 		myfocus=true;
								System.out.println("<<sssss in window_loaddddddd="+myfocus);
								
								player= MediaPlayer.create(Levelfour.this, R.raw.water);
								if (player!=null && !player.isPlaying() )
								{
									System.out.println("<<water sound start in onfocustrue");
									
									System.out.println("<<playerstarted_onfocus");
									player.setLooping(true);
									player.start();
								}
							}	
							}
						 	
						 	// After a loss whose overlay has not yet appeared, the splash restarts
						 	// as well, but only while both overlays are hidden.
						 	if(!play_again && checklose && !level_fail)
							{if(soundvalue.equalsIgnoreCase("ON") && faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE)
						 	{
							splash=MediaPlayer.create(Levelfour.this, R.raw.splash);
							if (splash!=null && !splash.isPlaying() )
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
				else
				{
					// Second branch, after a loss: the same countdown, except that the water loop
					// also waits for both overlays to be hidden.
					if(on_stop&&load>0)
					{
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0)
						{
							System.out.println("<<load_onstop================="+load);
							
							load=0;
							handlernew.sendEmptyMessage(1);
							vibrationvalue=option.readfile(Levelfour.this, "vib.txt");
						 	soundvalue=option.readfile(Levelfour.this, "sound.txt");
						 	if(!level_fail && soundvalue.equalsIgnoreCase("ON") && faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE)
							{
						 	if(soundvalue.equalsIgnoreCase("ON") && load==0)
						 	{
						 		myfocus=true;
								System.out.println("<<sssss in window_loaddddddd="+myfocus);
								
								player= MediaPlayer.create(Levelfour.this, R.raw.water);
								if (player!=null && !player.isPlaying() )
								{
									System.out.println("<<water sound start in onfocustrueaaaaaaaaaaaaaaaa");
									
									System.out.println("<<playerstarted_onfocus");
									player.setLooping(true);
									player.start();
								}
							}	
							}
						 	    if(faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE)
							    {
								if(!play_again && checklose && !level_fail && soundvalue.equalsIgnoreCase("ON"))
								{
								splash=MediaPlayer.create(Levelfour.this, R.raw.splash);
							if (splash!=null && !splash.isPlaying() )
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
				
				// Main gate for the rest of the frame: both overlays hidden and load at 0.
				if(faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE && load==0)
						{	
					if(!myfocus && !level_fail && soundvalue.equalsIgnoreCase("ON")
									  && faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE)
							 {
				// First start of the water loop in a round; waterbacksoundstate is cleared once
				// the player starts, so this runs once until a replay or onLoadScene sets it
				// again.
				if(waterbacksoundstate)
				{
				player= MediaPlayer.create(Levelfour.this, R.raw.water);
				if (player!=null && !player.isPlaying())
				{
					waterbacksoundstate=false;
					System.out.println("<<playerstarted_onloadscene");
					player.setLooping(true);
					player.start();
				}
				}
							} 
					if(checklose)
					{
					// After a loss, this waits for the flood animation at my_k to finish, then
					// pauses media and sends message 1, which shows the fail layout.
					if(play_again)
					{
						if(watercenterlist.get(my_k).isAnimationRunning())
						{}
						else
						{
							pausemedia();
							System.out.println("<<<<<<<<<<anim_loadscene");
							handlernew.sendEmptyMessage(1);
						}
					}
					}
					

					// Collision checks stop once check_gamewin is true. checkwiningcolision runs
					// first, and only when it fails do the others run; the innermost check runs
					// last, and checklose takes its result.
					if(!gamelose && !gamewin && !check_gamewin)
					{
						check_gamewin=checkwiningcolision();
						if(!check_gamewin)
						{
						checkcolisionforouterrect();
						checkthirdwallcolision();
						checksecondwallcolision();
						checklose=checkcolisionforinnermostrect();
						}
					}

					if(!gamelose && !gamewin)
					{
						// Score: one 100-point step each time a full second has passed since the
						// last step. Example: 30 seconds of play take at most 30 steps, leaving
						// 3000 or a little more of the starting 6000.
						finaltime = System.currentTimeMillis(); 
						if(finaltime-curenttime>=1000)
						{
							Levelpass.score = Levelpass.score - 100;
							curenttime = System.currentTimeMillis();	
						}
						// Turning: one degree per frame for each raised flag, copied into both
						// sprites of the wall.
						if(myincrementdegreeforfirstwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							// Wrap: at exactly 360 or -360 the angle goes to 0 before the step.
							// Example: 359 rises to 360 on one frame and to 1 on the next, so the
							// angle stays between -360 and 360.
							if(degreeforfirstwall==360 || degreeforfirstwall==-360)
							{
								degreeforfirstwall=0;
							}
							degreeforfirstwall++;

							firstwallsprite.setRotation(degreeforfirstwall);
							firstwallspritenew.setRotation(degreeforfirstwall);

						}
						if(mydecrementdegreeforfirstwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforfirstwall==360 || degreeforfirstwall==-360)
							{	
								degreeforfirstwall=0;
							}
							degreeforfirstwall--;   

							firstwallsprite.setRotation(degreeforfirstwall);
							firstwallspritenew.setRotation(degreeforfirstwall);
						}

						if(myincrementdegreeforsecondwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforsecondwall==360 || degreeforsecondwall==-360)
							{
								degreeforsecondwall=0;
							}
							degreeforsecondwall++;
							secondwallsprite.setRotation(degreeforsecondwall);
							secondwallspritenew.setRotation(degreeforsecondwall);

						}
						if(mydecrementdegreeforsecondwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforsecondwall==360 || degreeforsecondwall==-360)
							{
								degreeforsecondwall=0;
							}
							degreeforsecondwall--;

							secondwallsprite.setRotation(degreeforsecondwall);
							secondwallspritenew.setRotation(degreeforsecondwall);
						}

						if(myincrementdegreeforthirdwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforthirdwall==360 || degreeforthirdwall==-360)
							{
								degreeforthirdwall=0;
							}
							degreeforthirdwall++;

							thirdwallsprite.setRotation(degreeforthirdwall);
							thirdwallspritenew.setRotation(degreeforthirdwall);
						}
						if(mydecrementdegreeforthirdwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforthirdwall==360 || degreeforthirdwall==-360)
							{
								degreeforthirdwall=0;
							}
							degreeforthirdwall--;

							thirdwallsprite.setRotation(degreeforthirdwall);
							thirdwallspritenew.setRotation(degreeforthirdwall);
						}

						if(myincrementdegreeforforthwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforforthwall==360 || degreeforforthwall==-360)
							{
								degreeforforthwall=0;
							}
							degreeforforthwall++;

							forthwall.setRotation(degreeforforthwall);
							forthwallnew.setRotation(degreeforforthwall);
						}
						if(mydecrementdegreeforforthwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforforthwall==360 || degreeforforthwall==-360)
							{
								degreeforforthwall=0;
							}
							degreeforforthwall--;

							forthwall.setRotation(degreeforforthwall);
							forthwallnew.setRotation(degreeforforthwall);
						}

						if(myincrementdegreeforfifthwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforfifthwall==360 || degreeforfifthwall==-360)
							{
								degreeforfifthwall=0;
							}
							degreeforfifthwall++;

							fifthwall.setRotation(degreeforfifthwall);
							fifthwallnew.setRotation(degreeforfifthwall);
						}
						if(mydecrementdegreeforfifthwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforfifthwall==360 || degreeforfifthwall==-360)
							{
								degreeforfifthwall=0;
							}
							degreeforfifthwall--;

							fifthwall.setRotation(degreeforfifthwall);
							fifthwallnew.setRotation(degreeforfifthwall);
						}
					}
				}
			}
		});
		// The engine shows this scene once onLoadScene returns, and onLoadComplete then starts the
		// first countdown.
		return scene;//returning scene
	}

}
