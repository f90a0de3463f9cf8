/*
 * Runs level two of a rotating-walls puzzle on AndEngine. Four concentric wall sprites each carry
 * invisible gap rectangles and water sprites, and the wall chosen with a button turns one degree
 * per frame while a touch is held. A scene update handler drives play once a frame counter called
 * load reaches zero: it keeps the water sound looping, runs the win test, then runs the loss tests
 * in the order outer, second, innermost, lowers the score over time and applies the rotation
 * flags. The loss tests pass state along through mmlist, myjlist and the iscolided/store_i/store_j
 * fields of each rectangle. A win walks the player upward and opens Levelpass; a loss floods the
 * centre, and a Handler on the UI thread shows the fail overlay once that animation ends.
 */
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

public class Leveltwo extends BaseGameActivity
{
	/**
	 * Fixed logical camera size in scene units. onLoadEngine always builds the engine camera from
	 * these two values, and the touch listener splits the screen at CAMERA_WIDTH/2 = 240 to choose
	 * the direction of rotation.
	 */
	int CAMERA_WIDTH = 480 ;
	int CAMERA_HEIGHT = 800 ;
	//********************engine and camera objects*******************
	Camera mCamera;  	
	/**
	 * Built in onLoadScene. onLoadComplete registers the loadcountdown handler on it, onStop
	 * unregisters that handler, and unloadresources detaches every child from it.
	 */
	Scene scene;
	/**
	 * Created in onCreate; onResume sets the static AddManager.activityState and calls init, and
	 * onPause sets the state back.
	 */
	AddManager addManager;

	//********************textures for spirites**********************
	BitmapTextureAtlas backgroundtexture,firsetwalltexture,secondwalltexture,thirdwalltexture,forthwalltexture,waterbacktexture,watercentertexture,platertexture,plater_moving_home_texture,waterparttexture,platercryingtexture;
	/**
	 * Plain regions cut from their atlases in onLoadResources, each taken at the atlas origin;
	 * they back the single-frame sprites.
	 */
	TextureRegion backgroundtextureregion,firstwalltextureregion,secondwalltextureregion,thirdwalltextureregion,forthwalltextureregion,waterbacktextureregion,waterparttextureregion,waterparttextureregionatninty;
	/**
	 * Tiled regions: the water centre region is split into 5 columns by 1 row and each player
	 * region into 2 by 1, so AnimatedSprite.animate cycles through those frames.
	 */
	TiledTextureRegion watercentertextureregion,playertextureregion,playercryingtextureregion,player_moving_home_textureregion;

	//*******************sprites for level************************
	Sprite firstwallsprite,firstwallspritenew,secondwallsprite,secondwallspritenew,thirdwallsprite,thirdwallspritenew,forthwall,forthwallnew,waterbacksprite,backgroundsprite;
	/**
	 * The three water centre sprites are children of firstwallsprite and are added to
	 * watercenterlist in order, so index k there matches index k in firstwall_rectlist. The three
	 * player sprites share one position and are swapped by visibility.
	 */
	AnimatedSprite watercenterspritefirst,watercenterspritesecond,watercenterspritethird,playersprite,player_moving_home_sprite,playercryingsprite;
	ArrayList<AnimatedSprite> watercenterlist = new ArrayList<AnimatedSprite>();

	//***************rectangles for sprites*********************************
	Myrect forthwall_firstrect,forthwall_secondrect,forthwall_thirdrect,thirdwall_firstrect,thirdwall_secondrect,thirdwall_thirdrect,secondwall_firstrect,secondwall_secondrect,secondwall_thirdrect,secondwall_forthrect;
	/**
	 * winingrect, winleft and winright are attached to the scene rather than to a wall, so they
	 * stay fixed while the walls turn; the gap rectangles created in onLoadScene are wall children
	 * and turn with their wall.
	 */
	Myrect firstwall_firstrect,firstwall_secondrect,firstwall_thirdrect,midlefirstrect,midlesecondrect,midlethirdrect,innermostrect,winingrect,winleft,winright,outerfirstrect,outerfirstrecttemp,outersecondrect,outersecondrecttemp;

	/**
	 * forthwall_rectlist and forthwall_waterlist are filled in parallel in onLoadScene, so index i
	 * of one names a gap rectangle and index i of the other names the water sprite drawn at it.
	 * The third, second and first wall lists below keep the same pairing.
	 */
	ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	Sprite forthwall_firstwater,forthwall_secondwater,forthwall_thirdwater;
	ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	Sprite thirdwall_firstwater,thirdwall_secondwater,thirdwall_thirdwater;
	ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
	Sprite secondwall_firstwater,secondwall_secondwater,secondwall_thirdwater,secondwall_forthwater;
	ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();
	Sprite firstwall_firstwater,firstwall_secondwater,firstwall_thirdwater;
	ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();
	Sprite waterpartspritefirstonmidlewall,waterpartspritesecondonmidlewall,waterpartspritefirstonouterwall,waterpartspritesecondonouterwall,waterpartspritethirdonmidlewall;
	Sprite waterpartspriteforinnermostwall;

	//***************objects for path modifier*******************************
	PathModifier pm; PathModifier.Path p;

	/**
	 * Reads the settings files vib.txt and sound.txt. Their values are compared with ON, ignoring
	 * case, and they are read again whenever the window regains focus or a load countdown ends.
	 */
	Option option;
	String soundvalue,vibrationvalue;

	/**
	 * scene_centre_x/y (240, 450) is the common centre of the player and all four walls;
	 * previous_x/previous_y hold the last touch-down position in scene units.
	 */
	float scene_centre_x,scene_centre_y,previous_x,previous_y;
	/**
	 * System vibrator; it buzzes for 50 ms on every frame in which a wall turns while vib.txt says
	 * ON.
	 */
	Vibrator vibrater ;

	/**
	 * Looping MediaPlayers: player carries the water sound during play and splash carries the
	 * flood sound after a loss. pausemedia releases and nulls either one only while it is playing,
	 * so sound is always restarted with MediaPlayer.create.
	 */
	MediaPlayer player,splash;
	/**
	 * Counts load down once per frame after the first load; see Myclass.
	 */
	Myclass loadcountdown;
	//***************updates the buttons and overlays from the ui thread*******************************
	Handler handlernew = new Handler()
	{
		// Runs on the thread that created the activity, so every change to buttons and overlays
		// goes through here. The update handler and the collision checks post an empty message
		// whenever state flags change. The blocks run in order: game over disables the controls, a
		// finished countdown after a stop or replay re-enables them and clears on_stop, and the
		// last block either shows the fail screen or drops the loading overlay.
		public void handleMessage(Message msg)
		{
			// gamelose or gamewin disables all seven in-game buttons; if on_stop is also set, the
			// next block enables them again within the same message.
			if(gamelose||gamewin)
			{
				wall1buton.setEnabled(false);
				wall2buton.setEnabled(false);
				wall3buton.setEnabled(false);
				wall4buton.setEnabled(false);
				helpbuton.setEnabled(false);
				pausebuton.setEnabled(false);
				replaybuton.setEnabled(false);
			}
			// on_stop is set by onStop, myclick and playagain, and the message arrives when the
			// countdown in onUpdate reaches 0, so this block ends the loading overlay for those
			// paths.
			if(on_stop)
			{
				System.out.println("<<inside_handler_onstop");
				loadimage.setVisibility(View.GONE);
				wall1buton.setEnabled(true);
				wall2buton.setEnabled(true);
				wall3buton.setEnabled(true);
				wall4buton.setEnabled(true);
				helpbuton.setEnabled(true);
				pausebuton.setEnabled(true);
				replaybuton.setEnabled(true);
				on_stop=false;
			}
			// Set by checkcolisionforinnermostrect on a loss; shown once the flood animation has ended.
			// level_fail keeps the water loop from restarting until replay. replaybuton_trans is the
			// only control left enabled.
			if(play_again&&!watercenterlist.get(my_k).isAnimationRunning())
			{
				pausemedia();
				System.out.println("<<inside_handler_playagain");
				level_fail=true;
				play_again=false;
				wall1buton.setEnabled(false);
				wall2buton.setEnabled(false);
				wall3buton.setEnabled(false);
				wall4buton.setEnabled(false);
				helpbuton.setEnabled(false);
				pausebuton.setEnabled(false);
				replaybuton.setEnabled(false);
				replaybuton_trans.setEnabled(true);
				faillayout.setVisibility(View.VISIBLE);
				playercryingsprite.setVisible(false);
			}
			else
				if(loadimage.getVisibility()==View.VISIBLE)
				{
					System.out.println("<<inside_handler_playagain<<inside_handler_playagain");
					// First-load path: Myclass posts when load reaches 0 with on_stop still false,
					// so this branch hides the overlay and unlocks the replay button that
					// initializeid left disabled.
					replaybuton.setEnabled(true);
					loadimage.setVisibility(View.GONE);
				}
		}
	};
	/**
	 * AndEngine sounds created in onLoadResources; if creation throws, that exception is ignored
	 * and the remaining fields stay null. wallrotsound loops while a touch turns a wall and is
	 * paused on release.
	 */
	Sound wallrotsound,butonclicksound,waterbacksound,levelwinsound;
	/**
	 * loadimage covers the game while load counts down, and faillayout is the loss screen. The
	 * update handler treats both being GONE as the condition for normal play.
	 */
	LinearLayout loadimage,faillayout;
	/**
	 * myfocus records that focus or countdown code has already started a water loop, which keeps
	 * the per-frame start in onUpdate from starting another. has_focus mirrors hasWindowFocus().
	 */
	boolean  myfocus =false,on_stop=false,has_focus=false,windowfocus_called=false;
	/**
	 * load is a frame countdown: 4 at start and after onStop, 20 after a replay. Input, sound
	 * starts and game logic wait for it to reach 0. my_k is the index of the flood sprite chosen
	 * by the last loss.
	 */
	int load = 4,my_k;
	Button wall1buton,wall2buton,wall3buton,wall4buton,pausebuton,replaybuton,helpbuton,helpiconbuton;
	Button replaybuton_back,replaybuton_trans,mainmenubuton_back,mainmenubuton_trans;
	/**
	 * play_again means a loss was seen and the fail screen is pending; level_fail means the fail
	 * screen is up and no sound restarts until replay; myplay, true from a loss until playagain,
	 * selects the second countdown branch in onUpdate.
	 */
	boolean play_again=false,level_fail = false,myplay=false, is_replay=false,gamelose=false;
	/**
	 * Millisecond timestamps for the score timer. Whenever at least 1000 ms separate them, 100
	 * points come off Levelpass.score and curenttime is reset to now.
	 */
	long curenttime,finaltime;
	/**
	 * Indices into secondwall_rectlist of second-wall gaps that currently hold water fed from the
	 * third wall. checksecondwallcolision fills it, the second and outer checks prune it, and
	 * checkcolisionforinnermostrect reads it. Entries are unique because every add is guarded by
	 * contains.
	 */
	ArrayList<Integer>myjlist = new ArrayList<Integer>();
	/**
	 * Lets onUpdate start the water loop once. It is set true when the scene loads and on replay,
	 * and cleared when the loop starts.
	 */
	boolean waterbacksoundstate=false;
	/**
	 * Third-wall rectangles currently touching an outer-wall gap; checkcolisionforouterrect adds
	 * them only if absent, so no duplicates occur.
	 */
	ArrayList<Myrect>mmlist = new ArrayList<Myrect>();
	/**
	 * gamelose and gamewin end play: once either is true, touches are ignored and onUpdate skips
	 * the checks, the score timer and rotation.
	 */
	boolean gamewin=false,is_upheli=false,is_downheli=false;
	/**
	 * Quit dialog built by gamequitdialog, held as a field so its button listeners can dismiss it.
	 */
	AlertDialog alertDialog;
	boolean is_up=false,is_down=false;
	//***************objects for angle for rotation*******************************
	int degreeforfirstwall=0,degreeforsecondwall=0,degreeforthirdwall=0,degreeforforthwall=0,randomnumber;
	/**
	 * Rotation flags. The touch listener sets only the flags of the selected wall: increment when
	 * the press lands on the right half, decrement on the left. All of them are cleared on
	 * release, by every wall button and on replay.
	 */
	boolean mydecrementdegreeforfirstwall=false, myincrementdegreeforfirstwall=false,mydecrementdegreeforsecondwall=false 
			,myincrementdegreeforsecondwall=false,mydecrementdegreeforthirdwall=false ,myincrementdegreeforthirdwall=false ,myincrementdegreeforforthwall=false
			,mydecrementdegreeforforthwall=false;
	
	/**
	 * Each wall button leaves exactly one selection flag true; with none true, touches turn
	 * nothing. check_gamewin holds this frame's result of checkwiningcolision.
	 */
	boolean first_wall_selected = false,second_wall_selected=false,third_wall_selected=false,forth_wall_selected=false,check_gamewin=false;
	/**
	 * Holds the result of checkcolisionforinnermostrect, so it turns true on a loss. It then gates
	 * the splash sound and the wait for the centre animation to finish.
	 */
	boolean checklose = false;
	/**
	 * checklosecount rises by one each frame while checklose is true; both counters return to 0 on
	 * replay.
	 */
	int checkwincount,checklosecount;
	boolean is_outercolision=false;
	int speed=2;
	ArrayList<Myrect> outerrectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> outerwaterlist = new ArrayList<Sprite>();
	
	/**
	 * super.onCreate comes first because AndEngine's BaseGameActivity builds the engine and calls
	 * onSetContentView from it, so the game layout exists before initializeid looks up its views.
	 * The score starts at 6000, the value myclick and playagain restore. Mainmenu.level_ref is
	 * pointed at this activity, and onDestroy, onLowMemory and the quit dialog set it back to
	 * null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addManager = new AddManager(this);
		Levelpass.score = 6000;
		random = new Random();
		loadcountdown = new Myclass();
		
		option = new Option();
		
		curenttime=System.currentTimeMillis();
		vibrationvalue = option.readfile(this, "vib.txt");
		vibrater = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		//**************check sound on off from the sound file********************
		soundvalue=option.readfile(this, "sound.txt");
		Mainmenu.level_ref =  this;
		
		
		initializeid();
		

	}

	/**
	 * Gives up the level under memory pressure: the engine stops, vertex buffers are released and
	 * the activity finishes. When onDestroy later calls unloadresources again, the call returns at
	 * once because firstwallsprite is already null.
	 */
	public void onLowMemory ()
	{
		super.onLowMemory();
		if(mEngine.isRunning())
		{
			mEngine.stop();
		}
		unloadresources();
		Mainmenu.level_ref = null ;
		finish();

	}

	/**
	 * Silences every sound source. The AndEngine sounds are only paused. Each MediaPlayer is
	 * stopped, reset, released and nulled only if it is playing; an idle one keeps its reference.
	 * Every later restart therefore builds a fresh MediaPlayer rather than resuming.
	 */
	public void pausemedia()
	{
		if(butonclicksound!=null)
			butonclicksound.pause();
		if(player!=null)
		{
			System.out.println("<<playernotnull_pasemedia");
			if(player.isPlaying())
			{
				System.out.println("<<playerpause_pasemedia");
				player.stop();
				player.reset();
				player.release();
				player=null;

			}

		}
		if(splash!=null)
		{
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
	 * Marks the activity as resumed in the static AddManager.activityState and calls
	 * addManager.init(7).
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState = "Resumed";
        addManager.init(7);

	}
	/**
	 * Sound stops before the state flag changes; the engine itself stops in onStop or when window
	 * focus is lost.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		pausemedia();
		AddManager.activityState = "Paused";
	}
	/**
	 * Prepares for a return. The engine stops and the first-load countdown handler is removed. An
	 * exception there, for example when the scene was never built, is ignored. on_stop, load = 4
	 * and the visible loading overlay then make onUpdate count four frames after the engine
	 * restarts before posting to handlernew, which hides the overlay and re-enables the buttons.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(mEngine.isRunning())
		{
			mEngine.stop();
		}
		// The try also covers a scene from which loadcountdown was already removed by its own last
		// frame.
		try
		{
			scene.unregisterUpdateHandler(loadcountdown);
		}
		catch(Exception e){}
		on_stop=true;
		load = 4;
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();
	}
	//*****************method for unloading resourses************************
	public void unloadresources()
	{
		// Frees the vertex buffers of the walls, background, flood sprites, gap rectangles and
		// water sprites, detaches everything from the scene and drops the references and lists.
		if(firstwallsprite==null)
		{
			return;   // already unloaded (onLowMemory) or never loaded
		}
		System.out.println("<<on_destroyyyyyyyyyyy");
		// Each buffer is unloaded here through the active BufferObjectManager and once more below
		// through the buffer's own unloadFromActiveBufferObjectManager, after the scene has been
		// detached.
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwallnew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(waterbacksprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(backgroundsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(watercenterspritefirst.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(watercenterspritesecond.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(watercenterspritethird.getVertexBuffer());
		
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(firstwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_thirdwater.getVertexBuffer());
		
		
		// Only the scene's direct children are detached; rectangles and water sprites leave along
		// with the wall sprite that is their parent.
		scene.detachChildren();
		firstwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		waterbacksprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		backgroundsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		watercenterspritefirst.getVertexBuffer().unloadFromActiveBufferObjectManager();
		watercenterspritesecond.getVertexBuffer().unloadFromActiveBufferObjectManager();
		watercenterspritethird.getVertexBuffer().unloadFromActiveBufferObjectManager();
		
		
		firstwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		secondwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		thirdwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		// References are nulled only after both unload passes, since those passes read the buffers
		// through these fields; the null firstwallsprite is what the guard at the top tests.
		firstwallsprite = null;
		firstwallspritenew=null;
		secondwallsprite=null;
		secondwallspritenew=null;
		thirdwallsprite =  null;
		thirdwallspritenew = null; 
		forthwall = null;
		forthwallnew = null ;
		firsetwalltexture=null;
		firstwalltextureregion=null;
		secondwalltexture=null;
		secondwalltextureregion=null;
		thirdwalltexture=null;
		thirdwalltextureregion=null;
		forthwalltexture=null;
		forthwalltextureregion=null;
		waterbacksprite=null;
		waterbacktexture=null;
		waterbacktextureregion=null;
		watercenterspritefirst = null ;
		watercenterspritesecond =null;
		watercenterspritethird = null;
		watercentertexture = null;
		watercentertextureregion = null;
		firstwall_firstrect = null ;
		firstwall_firstwater = null ;
		firstwall_secondrect =null;
		firstwall_secondwater = null ;
		firstwall_thirdrect = null ;
		firstwall_thirdwater = null;
		secondwall_firstrect = null ;
		secondwall_firstwater = null ;
		secondwall_forthrect = null;
		secondwall_forthwater = null ;
		secondwall_secondrect = null ;
		secondwall_secondwater = null;
		secondwall_thirdrect=null ;
		secondwall_thirdwater = null ;
		thirdwall_firstrect = null;
		thirdwall_firstwater = null ;
		thirdwall_secondrect = null ;
		thirdwall_secondwater = null ;
		thirdwall_thirdrect = null;
		thirdwall_thirdwater = null;
		forthwall_firstrect  = null ;
		forthwall_firstwater = null ;
		forthwall_secondrect = null ;
		forthwall_secondwater =null;
		forthwall_thirdrect = null;
		forthwall_thirdwater = null;
		
		firstwall_rectlist.clear();
		firstwall_rectlist=null;
		firstwall_waterlist.clear();
		firstwall_waterlist = null;
		
		secondwall_rectlist.clear();
		secondwall_rectlist=null;
		secondwall_waterlist.clear();
		secondwall_waterlist = null;
		
		thirdwall_rectlist.clear();
		thirdwall_rectlist=null;
		thirdwall_waterlist.clear();
		thirdwall_waterlist = null;
		
		forthwall_rectlist.clear();
		forthwall_rectlist=null;
		forthwall_waterlist.clear();
		forthwall_waterlist = null;
		backgroundsprite=null;
		backgroundtexture=null;
		backgroundtextureregion = null ;
	}
	/**
	 * Focus drives the engine. Losing focus to another window, such as the quit dialog or the
	 * pause or help screen, stops the engine and all sound. Regaining it starts the engine, reads
	 * the settings again and, only during normal play, restarts the water loop, plus the splash
	 * loop when the level has been lost.
	 */
	public void onWindowFocusChanged(boolean pHasWindowFocus)
	{
		super.onWindowFocusChanged(pHasWindowFocus);
		windowfocus_called=true;
		has_focus = hasWindowFocus();
		if(!has_focus)
		{
			System.out.println("<<player_focusgone");
			if(mEngine.isRunning())
			{
				mEngine.stop();
			}
			myfocus=false;
			pausemedia();
		}
		else
			if(has_focus)
			{
				System.out.println("<<sssss in window="+myfocus);
				System.out.println("<<sssss in windowload_valueeeeeeeee="+load);
				if(!mEngine.isRunning())
				{
					mEngine.start();
				}
				vibrationvalue = option.readfile(this, "vib.txt");
				soundvalue=option.readfile(this, "sound.txt");

				// While an overlay shows, either a countdown or the fail screen is in charge of
				// sound; when a countdown ends, onUpdate restarts sound itself.
				if(faillayout.getVisibility() == View.GONE && loadimage.getVisibility() == View.GONE)
				{
					// Setting myfocus keeps the per-frame check in onUpdate from creating a second
					// water loop for this session.
					if((soundvalue.equalsIgnoreCase("ON") && load == 0))
					{
						myfocus=true;					
						System.out.println("<<sssss in window_loaddddddd="+myfocus);
						player = MediaPlayer.create(this, R.raw.water) ;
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
					System.out.println("<<splash playing_from_focustrue_loadvalue="+load);
					// checklose is true only after a loss, when the centre splash loop was playing.
					if(load == 0 && checklose && (soundvalue.equalsIgnoreCase("ON")))
					{
						splash= MediaPlayer.create(this, R.raw.splash) ;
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
	/**
	 * Final cleanup: textures go back to the engine's texture manager, buffers and lists are
	 * dropped through unloadresources, engine update handlers are cleared, and the AndEngine
	 * sounds and MediaPlayers are released. Any exception while releasing is printed and ignored.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mEngine.isRunning())
		{
			mEngine.stop();
		}
		Mainmenu.level_ref = null ;	
		mEngine.getTextureManager().unloadTexture(backgroundtexture);
		mEngine.getTextureManager().unloadTexture(waterbacktexture);
		mEngine.getTextureManager().unloadTexture(watercentertexture);
		mEngine.getTextureManager().unloadTexture(waterparttexture);
		mEngine.getTextureManager().unloadTexture(firsetwalltexture);
		mEngine.getTextureManager().unloadTexture(secondwalltexture);
		mEngine.getTextureManager().unloadTexture(thirdwalltexture);
		mEngine.getTextureManager().unloadTexture(forthwalltexture);
		mEngine.getTextureManager().unloadTexture(platertexture);
		mEngine.getTextureManager().unloadTexture(plater_moving_home_texture);
		mEngine.getTextureManager().unloadTexture(platercryingtexture);
		unloadresources();
		mmlist.clear();
		mmlist=null;
		myjlist.clear();
		myjlist = null ;
		mEngine.clearUpdateHandlers();
		try
		{
			if(butonclicksound!=null)
				butonclicksound.release();
			if(player!=null)
			{
				player.stop();
				player.reset();
				player.release();
				player=null;

			}

			if(splash!=null)
			{
				splash.stop();
				splash.reset();
				splash.release();
				splash=null;
			}

			
			if(wallrotsound!=null)
			{
				wallrotsound.release();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Returns the platform value unchanged; onWindowFocusChanged uses it, not its own parameter,
	 * to set has_focus.
	 */
	public boolean hasWindowFocus()
	{
		return super.hasWindowFocus();
	}
	/**
	 * Back key depends on state. During play with loading done, sound and engine stop, the quit
	 * dialog opens and the key is consumed. After a loss, before the fail screen shows, false is
	 * returned and super is not called. With the fail screen shown, the activity finishes and the
	 * key still goes to super. While load is above 0 the key goes straight to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{

		if(keyCode == KeyEvent.KEYCODE_BACK)
		{

			if(faillayout.getVisibility()==View.GONE)
			{
				if(!gamelose)
				{
					if(load == 0)
					{
						System.out.println("<<player_fromback");
						pausemedia();
						mEngine.stop();
						gamequitdialog();
						return true;
					}


				}
				else
					if(gamelose)
					{

						return false;
					}
			}
			else 
			{
				finish();
			}


		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Shows a non-cancelable custom dialog from R.layout.gamequit. Yes clears Mainmenu.level_ref,
	 * releases the three sounds inside a try whose exception is printed, dismisses and finishes.
	 * No only dismisses. The engine stopped by onKeyDown starts again through onWindowFocusChanged
	 * when the activity window regains focus.
	 */
	public void gamequitdialog()
	{

		LayoutInflater inflater = getLayoutInflater();
		View v=inflater.inflate(R.layout.gamequit, null);
		Button yes = (Button) v.findViewById(R.id.button_yes);
		Button no = (Button) v.findViewById(R.id.button_no);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setView(v);
		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Mainmenu.level_ref = null ;
				System.gc();
				try
				{
					butonclicksound.release();
					waterbacksound.release();
					wallrotsound.release();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				alertDialog.dismiss();
				finish();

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

	/**
	 * Runs once the scene exists. Registering loadcountdown here starts the first four-frame
	 * countdown, which ends the loading overlay.
	 */
	public void onLoadComplete() 
	{
		System.out.println("<<load_is_stop_onloadcomplete");
		scene.registerUpdateHandler(loadcountdown);

	}

	/**
	 * Full-screen portrait engine with sound and music enabled. mCamera always ends up 480 by 800
	 * from CAMERA_WIDTH and CAMERA_HEIGHT, and RatioResolutionPolicy takes the display's own
	 * width-to-height ratio.
	 */
	public Engine onLoadEngine() 
	{
		// Android only accepts window features before content is set, and onLoadEngine runs before
		// onSetContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;

		if(mWidth < 850)
		{
			mCamera = new Camera(0, 0, mWidth/dm.density, mHeight/dm.density);

		}
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		RatioResolutionPolicy cameraRatio;
		if(mWidth < 850)
		{
			cameraRatio=new RatioResolutionPolicy(mWidth, mHeight);
			return new Engine( new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, cameraRatio, mCamera).setNeedsMusic(true).setNeedsSound(true));
		}
		else
		{
			cameraRatio = new RatioResolutionPolicy(mWidth, mHeight);	

			return new Engine( new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, cameraRatio, mCamera).setNeedsMusic(true).setNeedsSound(true));

		}

	}

	/**
	 * Replaces AndEngine's default content view. A RelativeLayout holds the GL RenderSurfaceView,
	 * centred and rendering through the engine, and the inflated game layout is added after it so
	 * its buttons and overlays sit on top.
	 */
	protected void onSetContentView()
	{
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		// The base activity's surface params are wrapped in RelativeLayout params so that the
		// CENTER_IN_PARENT rule can be added.
		final ViewGroup.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		((RelativeLayout.LayoutParams) surfaceViewLayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);

		LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gamelayout = vi.inflate(R.layout.game, null);
		gamelayout.bringToFront();

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(gamelayout, createAdViewLayoutParams());		
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);


	}

	/**
	 * Plain WRAP_CONTENT params for the game layout placed over the surface.
	 */
	private android.view.ViewGroup.LayoutParams createAdViewLayoutParams()
	{
		final android.view.ViewGroup.LayoutParams adViewLayoutParams = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return adViewLayoutParams;
	}

	/**
	 * Restores the default backgrounds of the two fail-screen buttons after a press ends or is
	 * cancelled.
	 */
	public void changebutoncolor()
	{
		replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		mainmenubuton_back.setBackgroundResource(R.drawable.unselect);
	}

	/**
	 * Binds views from the game layout and installs listeners. On the fail screen each transparent
	 * button takes the touch and changes the background of a visible partner. The fail-screen
	 * replay button starts disabled and only handlernew enables it, when the fail screen appears.
	 * The in-game replay button stays disabled until the first load finishes.
	 */
	public void initializeid()
	{
		
		faillayout = (LinearLayout) findViewById(R.id.layout_fail);
		replaybuton_back=(Button) findViewById(R.id.buton_icon_back_levelfail);
		replaybuton_trans=(Button) findViewById(R.id.buton_replay_transp_levelfail);
		mainmenubuton_back=(Button) findViewById(R.id.buton_mainmenuback_levelfail);
		mainmenubuton_trans=(Button) findViewById(R.id.buton_mainmenutrans_levelfail); 
		helpiconbuton = (Button) findViewById(R.id.button_helpicon_levelfail);
		helpiconbuton.setOnClickListener( new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(Leveltwo.this,Help.class);
				startActivity(i);
				
			}
		});

		// Main menu on the fail screen: highlight on press, finish on release; onDestroy then does
		// the cleanup.
		mainmenubuton_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
				{
					mainmenubuton_back.setBackgroundResource(R.drawable.select);
				}
				break;

				case MotionEvent.ACTION_UP:
				{
					changebutoncolor();
					finish();
				}

				break;
				case MotionEvent.ACTION_CANCEL:{
					changebutoncolor();
				}
				break;
				}

				return true;
			}
		});

		replaybuton_trans.setEnabled(false);

		// Replay from the fail screen. The engine may have stopped when focus was lost, so it is
		// started again; then the controls are enabled and the overlay hidden before playagain
		// resets the level. level_fail must be false when the 20-frame countdown ends, or the
		// water loop would not restart.
		replaybuton_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch(action)
				{
				case MotionEvent.ACTION_DOWN:
				{
					replaybuton_back.setBackgroundResource(R.drawable.iconbackunselected);
				}
				break;

				case MotionEvent.ACTION_UP:
				{
					changebutoncolor();
					if(!mEngine.isRunning())
					{
						mEngine.start();
					}
					wall1buton.setEnabled(true);
					wall2buton.setEnabled(true);
					wall3buton.setEnabled(true);
					wall4buton.setEnabled(true);
					helpbuton.setEnabled(true);
					pausebuton.setEnabled(true);
					replaybuton.setEnabled(true);
					faillayout.setVisibility(View.GONE);


					level_fail=false;
					playagain();
				}

				break;
				case MotionEvent.ACTION_CANCEL:{
					changebutoncolor();
				}
				break;
				}

				return true;
			}
		});
		loadimage = (LinearLayout)findViewById(R.id.LinearLayout_loading);
		wall1buton=(Button) findViewById(R.id.Button1);
		wall2buton=(Button) findViewById(R.id.button2);
		wall3buton=(Button) findViewById(R.id.button3);
		wall4buton=(Button) findViewById(R.id.Button4);
		wall4buton.setVisibility(Button.VISIBLE);
		pausebuton=(Button)findViewById(R.id.buton_pause);
		replaybuton=(Button) findViewById(R.id.buton_replay_game);
		helpbuton=(Button)findViewById(R.id.button_help_game);
		helpbuton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(Leveltwo.this,Help.class);
				startActivity(i);
			}
		});
		// Help and pause each open another activity. The engine and sound stop here through the
		// loss of window focus, not inside these listeners.
		pausebuton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(Leveltwo.this,Resume.class);
				startActivity(i);
			}
		});
		replaybuton.setEnabled(false);
		// Each wall button selects its wall and clears every rotation flag, so a wall that was
		// turning stops when the player switches walls during a press.
		wall1buton.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				first_wall_selected = true;
				second_wall_selected = false;
				third_wall_selected = false;
				forth_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall=false ;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false ;
				myincrementdegreeforforthwall=false;
				mydecrementdegreeforforthwall=false;

			}
		});

		wall2buton.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				second_wall_selected = true;
				first_wall_selected = false;
				third_wall_selected = false;
				forth_wall_selected = false;
				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall=false ;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false ;
				myincrementdegreeforforthwall=false;
				mydecrementdegreeforforthwall=false;

				
			}
		});

		wall3buton.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				third_wall_selected = true;
				first_wall_selected = false;
				second_wall_selected = false;
				forth_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall=false ;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false ;
				myincrementdegreeforforthwall=false;
				mydecrementdegreeforforthwall=false;
			}
		});

		wall4buton.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
				{
					butonclicksound.play();
				}
				forth_wall_selected = true;
				third_wall_selected = false;
				first_wall_selected = false;
				second_wall_selected = false;

				myincrementdegreeforfirstwall = false;
				mydecrementdegreeforfirstwall = false;
				mydecrementdegreeforsecondwall=false ;
				myincrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall=false;
				mydecrementdegreeforthirdwall=false;
				myincrementdegreeforforthwall=false;
				mydecrementdegreeforforthwall=false;
				}
		});
	}

	/**
	 * Soft replay for the in-game replay button. During play it rewinds every gap rectangle and
	 * water sprite, clears mmlist and myjlist, resets score, timer, angles and flags, and stops
	 * sound. It then sets load = 20 with on_stop, so onUpdate counts 20 frames behind the loading
	 * overlay before handlernew re-enables the controls. generaterandom picks a new start layout.
	 * After a win or loss only on_stop is set and the button disabled.
	 */
	public void myclick(View v)
	{
		if(v==replaybuton)
		{
			replaybuton.setEnabled(false);
			on_stop=true;
			
			if(gamelose||gamewin)
			{

				
			}
			else
			{
				myjlist.clear();
				mmlist.clear();
				for(int i=0;i<firstwall_rectlist.size();i++)
				{
					// Every tracking field of the rectangle is zeroed and iscolided cleared, so
					// the collision checks start with no recorded contacts.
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
					thirdwall_waterlist.get(k).setVisible(false);
				}
				for(int l=0;l<forthwall_rectlist.size();l++)
				{
					forthwall_rectlist.get(l).fifthwall_store_i=0;
					forthwall_rectlist.get(l).fifthwall_store_j=0;
					forthwall_rectlist.get(l).forthwall_store_i=0;
					forthwall_rectlist.get(l).forthwall_store_j=0;
					forthwall_rectlist.get(l).iscolided=false;
					forthwall_rectlist.get(l).store_i=0;
					forthwall_rectlist.get(l).store_j=0;
					forthwall_rectlist.get(l).store_k=0;
					// Outer-wall water is shown again because the outer gaps start filled, as they
					// do when onLoadScene creates them.
					forthwall_waterlist.get(l).setVisible(true);
				}
				my_k =0;
				check_gamewin = false;
				  checklose = false;
				Levelpass.score = 6000;
				curenttime=System.currentTimeMillis();
				finaltime=0;
				has_focus=false;
				myfocus=false;
				is_upheli =false;
				is_downheli = false;
				previous_x = 0;
				previous_y=0;
				is_up =false;
				is_down =false;
				degreeforfirstwall=0;
				degreeforsecondwall=0;
				degreeforthirdwall=0;
				degreeforforthwall=0;
				mydecrementdegreeforfirstwall=false;
				myincrementdegreeforfirstwall=false;
				mydecrementdegreeforsecondwall=false ;
				myincrementdegreeforsecondwall=false;
				mydecrementdegreeforthirdwall=false;
				myincrementdegreeforthirdwall=false ;
				myincrementdegreeforforthwall=false;
				mydecrementdegreeforforthwall=false;
				first_wall_selected=false;
				second_wall_selected=false;
				third_wall_selected=false;
				forth_wall_selected=false;
				check_gamewin=false;
				checklose=false;
				checkwincount=0;
				checklosecount=0;
				randomnumber=0;
				is_outercolision =false;
				gamelose=false;
				windowfocus_called=false;
				gamewin=false;
				// A playing water loop is released first. With waterbacksoundstate true again,
				// onUpdate starts a new loop once the countdown ends and both overlays are gone.
				pausemedia();
				waterbacksoundstate=true;
				load=20;
				replaybuton.setEnabled(false);
				loadimage.setVisibility(View.VISIBLE);
				generaterandom();
			}


		}
	}

	/**
	 * Full restart after a loss, reached from the fail screen's replay button. Besides the reset
	 * that myclick does, it hides the flood sprites, restores the standing player animation and
	 * clears myplay, so onUpdate returns to its normal countdown branch.
	 */
	public void playagain()
	{
		replaybuton_trans.setEnabled(false);
		replaybuton.setEnabled(false);
		// All three flood sprites are hidden, which covers whichever one my_k pointed at.
		for(int n=0;n<watercenterlist.size();n++)
		{
			watercenterlist.get(n).setVisible(false);
		}
		on_stop=true;
		// myplay false selects the normal branch of onUpdate for the countdown started at the end
		// of this method.
		myplay=false;
		// The standing player returns with its 200 ms frame loop; handlernew already hid the
		// crying sprite when it showed the fail screen.
		playersprite.setVisible(true);
		playersprite.animate(200);
		myjlist.clear();
		mmlist.clear();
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
			thirdwall_waterlist.get(k).setVisible(false);
		}
		for(int l=0;l<forthwall_rectlist.size();l++)
		{
			forthwall_rectlist.get(l).fifthwall_store_i=0;
			forthwall_rectlist.get(l).fifthwall_store_j=0;
			forthwall_rectlist.get(l).forthwall_store_i=0;
			forthwall_rectlist.get(l).forthwall_store_j=0;
			forthwall_rectlist.get(l).iscolided=false;
			forthwall_rectlist.get(l).store_i=0;
			forthwall_rectlist.get(l).store_j=0;
			forthwall_rectlist.get(l).store_k=0;
			forthwall_waterlist.get(l).setVisible(true);
		}
		my_k=0;
		check_gamewin = false;
		  checklose = false;
		Levelpass.score = 6000;
		curenttime=System.currentTimeMillis();
		finaltime=0;
		has_focus=false;
		myfocus=false;
		is_upheli =false;
		is_downheli = false;
		previous_x = 0;
		previous_y=0;
		is_up =false;
		is_down =false;
		degreeforfirstwall=0;
		degreeforsecondwall=0;
		degreeforthirdwall=0;
		degreeforforthwall=0;
		mydecrementdegreeforfirstwall=false;
		myincrementdegreeforfirstwall=false;
		mydecrementdegreeforsecondwall=false ;
		myincrementdegreeforsecondwall=false;
		mydecrementdegreeforthirdwall=false;
		myincrementdegreeforthirdwall=false ;
		myincrementdegreeforforthwall=false;
		mydecrementdegreeforforthwall=false;
		first_wall_selected=false;
		second_wall_selected=false;
		third_wall_selected=false;
		forth_wall_selected=false;
		check_gamewin=false;
		checklose=false;
		checkwincount=0;
		checklosecount=0;
		randomnumber=0;
		is_outercolision =false;
		gamelose=false;
		windowfocus_called=false;
		gamewin=false;
		pausemedia();
		waterbacksoundstate=true;
		// load = 20 with the overlay visible holds off input and checks for 20 frames; on_stop,
		// set above, makes onUpdate count it down.
		load=20;
		replaybuton.setEnabled(false);
		loadimage.setVisibility(View.VISIBLE);
		generaterandom();
	}

	/**
	 * Hard replay: finishes this activity and starts a fresh Leveltwo with NEW_TASK and CLEAR_TOP,
	 * so all state is rebuilt by onCreate and the load callbacks instead of being reset by hand.
	 */
	public void myclick1(View v)
	{
		if(v==replaybuton)
		{
			replaybuton.setEnabled(false);
			Mainmenu.level_ref = null ;
			finish();
			Intent i = new Intent(Leveltwo.this,Leveltwo.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			Leveltwo level=null;
			System.out.println("--------"+level);
		}
	}

	/**
	 * Loss test, reading the myjlist built by checksecondwallcolision. It looks for a listed
	 * second-wall gap that touches some first-wall gap k. On the first hit it floods the view,
	 * plays flood sprite k once, sets gamelose, myplay and play_again, posts to handlernew, starts
	 * the splash loop if sound is ON and swaps in the crying player. It returns true only then;
	 * any exception is swallowed and returns false.
	 */
	public boolean checkcolisionforinnermostrect()
	{

		try
		{
			if(myjlist.size()>0)
			{

				for(int j=0;j<forthwall_rectlist.size();j++)
				{
					// If every outer gap overlaps winingrect the search never runs. Otherwise the
					// same search runs once for each outer gap that does not overlap it, and the
					// first hit returns.
					if(!winingrect.collidesWith(forthwall_rectlist.get(j)))
					{
						for(int i=0;i<myjlist.size();i++)
						{
							if(myjlist.get(i)!=null)
							{
								for(int k=0;k<firstwall_rectlist.size();k++)
								{
									// myjlist holds int indices, so get(i) picks the second-wall
									// rectangle by its position in secondwall_rectlist.
									if(secondwall_rectlist.get(myjlist.get(i)).collidesWith(firstwall_rectlist.get(k)))
									{

										for(int m=0;m<firstwall_rectlist.size();m++)
										{
											for(int l=0;l<secondwall_rectlist.size();l++)
											{

												if(firstwall_rectlist.get(m).collidesWith(secondwall_rectlist.get(l)))
												{
													// This pass only shows water for the final picture
													// of every second/first and second/third contact; no
													// flags or lists change.
													secondwall_waterlist.get(l).setVisible(true);
													for(int z=0;z<thirdwall_rectlist.size();z++)
													{
														if(secondwall_rectlist.get(l).collidesWith(thirdwall_rectlist.get(z)))
														{
															thirdwall_waterlist.get(z).setVisible(true);
														}
													}
												}
											}	
										}
										// Fixed indices 0 to 2 work because the first wall has
										// exactly three gaps and three water sprites.
										firstwall_waterlist.get(0).setVisible(true);
										firstwall_waterlist.get(1).setVisible(true);
										firstwall_waterlist.get(2).setVisible(true);
										my_k =k;
										watercenterlist.get(k).setVisible(true);
										// animate(300, false) plays the five frames once at 300 ms
										// each, about 1.5 s; handlernew and onUpdate wait for
										// isAnimationRunning() to turn false before the fail
										// screen appears.
										watercenterlist.get(k).animate(300, false);
										gamelose=true;
										handlernew.sendEmptyMessage(1);
										if(soundvalue.equalsIgnoreCase("ON"))
										{
											splash= MediaPlayer.create(this, R.raw.splash) ;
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
										// With gamelose now set, the scene touch listener ignores
										// presses, and onUpdate stops rotating walls and running
										// the checks.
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
			}



		}
		catch(Exception e)
		{

		}
		return false;
	}

	/**
	 * Middle stage of the loss chain; it turns the third-wall gaps in mmlist into second-wall
	 * contacts. A second-wall gap j that overlaps one of them is flagged and shown with water, and
	 * j is added to myjlist once. The gap records the feeding third-wall index in store_i and its
	 * own index in store_j. When that same pair stops overlapping, flag, water and myjlist entry
	 * are removed. The pass repeats once per outer gap not under winingrect, and exceptions are
	 * ignored.
	 */
	public void checksecondwallcolision()
	{
		try
		{
			if(mmlist.size()>0)
			{
				System.out.println("<<mmlist size="+mmlist.size());
				for(int z=0;z<forthwall_rectlist.size();z++)
				{
					if(!winingrect.collidesWith(forthwall_rectlist.get(z)))
					{
						for(int i=0;i<mmlist.size();i++)
						{
							System.out.println("<<mmlisttttttt="+thirdwall_rectlist.indexOf(mmlist.get(i)));
							for(int j=0;j<secondwall_rectlist.size();j++)
							{
								if(mmlist.get(i).collidesWith(secondwall_rectlist.get(j)))
								{
									System.out.println("<<forththird="+(i+1)+"second="+(j+1));
									// indexOf maps the mmlist rectangle back to its position in
									// thirdwall_rectlist; the else branch compares against it so
									// that it only clears water this third gap caused. Example:
									// third gap 1 over second gap 3 stores store_i = 1 and store_j
									// = 3, and when they part the check at j = 3 matches and
									// clears it.
									secondwall_rectlist.get(j).store_i=thirdwall_rectlist.indexOf(mmlist.get(i));
									secondwall_rectlist.get(j).store_j=(j);
									if(!myjlist.contains(secondwall_rectlist.get(j).store_j))
									{
										myjlist.add(j);
									}
									secondwall_rectlist.get(j).iscolided =true;
									secondwall_waterlist.get(j).setVisible(true);

								}
								else
									if(secondwall_rectlist.get(j).store_i==thirdwall_rectlist.indexOf(mmlist.get(i))&&secondwall_rectlist.get(j).store_j==j)
									{
										secondwall_rectlist.get(j).iscolided =false;
										secondwall_waterlist.get(j).setVisible(false);
										if(myjlist.size()>0)
										{
											if(myjlist.contains(j))
											{
												// indexOf(j) finds the position of the entry holding
												// j, and remove(int) then removes that entry rather
												// than the element at position j.
												myjlist.remove(myjlist.indexOf(j));
											}
										}
									}
							}
						}

					}
				}
			}
		}
		catch(Exception e)
		{}
	}
	/**
	 * First stage of the loss chain; it pairs outer gap i with third-wall gap j. A new overlap,
	 * with neither rectangle flagged, stores i and j on the outer gap, flags both, shows both
	 * water sprites and adds the third gap to mmlist. An overlap at the win spot, or the end of a
	 * recorded overlap, unflags the pair, hides the third water, drops it from mmlist and clears
	 * the second-wall gaps it touches. Exceptions end the pass silently.
	 */
	public void checkcolisionforouterrect()
	{
		try
		{
			if(forthwall_rectlist.size()>0)
			{
				for(int i=0;i<forthwall_rectlist.size();i++)
				{
					for(int j=0;j<thirdwall_rectlist.size();j++)
					{
						if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j)))
						{
							// Water that reaches the win spot does not feed the inner walls, so
							// the pair is cleared and the win test runs at once; continue skips
							// the new-contact branch for this pair.
							if(forthwall_rectlist.get(i).collidesWith(winingrect))
							{
								forthwall_rectlist.get(i).iscolided=false;
								thirdwall_rectlist.get(j).iscolided=false;
								thirdwall_waterlist.get(j).setVisible(false);
								mmlist.remove(thirdwall_rectlist.get(j));
								for(int r=0;r<secondwall_rectlist.size();r++)
								{
									if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(r)))
									{
										if(myjlist.size()>0)
										{
											if(myjlist.contains(r))
											{
												myjlist.remove(myjlist.indexOf(r));
											}
										}
										secondwall_rectlist.get(r).iscolided=false;
										secondwall_waterlist.get(r).setVisible(false);
									}
								}
								checkwiningcolision();
								continue;
							}
							// Requiring both rectangles to be unflagged gives each outer gap at
							// most one third gap at a time, and each third gap one source; a
							// second overlap with an already flagged rectangle is ignored until
							// the first one ends.
							if(!forthwall_rectlist.get(i).iscolided&&!thirdwall_rectlist.get(j).iscolided)
							{
								forthwall_rectlist.get(i).store_i=i;
								forthwall_rectlist.get(i).store_j=j;
								forthwall_rectlist.get(i).iscolided=true;
								thirdwall_rectlist.get(j).iscolided=true;
								thirdwall_waterlist.get(j).setVisible(true);
								forthwall_waterlist.get(i).setVisible(true);

								System.out.println("<<forth_outer="+(i+1)+"third="+(j+1));
								if(!mmlist.contains(thirdwall_rectlist.get(j)))
								{
									mmlist.add(thirdwall_rectlist.get(j));
								}
							}

						}
						else
							if(forthwall_rectlist.get(i).store_i==i&&forthwall_rectlist.get(i).store_j==j&&forthwall_rectlist.get(i).iscolided&&thirdwall_rectlist.get(j).iscolided&&thirdwall_waterlist.get(j).isVisible())
							{

								// Only the pair recorded in store_i/store_j is released, and only
								// while the third gap's water still shows, so other contacts of
								// the same rectangles are left alone.
								forthwall_rectlist.get(i).iscolided=false;
								thirdwall_rectlist.get(j).iscolided=false;
								thirdwall_waterlist.get(j).setVisible(false);
								mmlist.remove(thirdwall_rectlist.get(j));
								thirdwall_waterlist.get(j).setVisible(false);
								// Second-wall gaps still touching the released third gap lose
								// their water and their myjlist entry, so
								// checkcolisionforinnermostrect no longer sees them.
								for(int r=0;r<secondwall_rectlist.size();r++)
								{
									if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(r)))
									{
										if(myjlist.size()>0)
										{
											if(myjlist.contains(r))
											{
												myjlist.remove(myjlist.indexOf(r));
											}
										}
										secondwall_rectlist.get(r).iscolided=false;
										secondwall_waterlist.get(r).setVisible(false);
									}
								}
							}

					}
				}
			}
		}
		catch(Exception e)
		{}
	}

	/**
	 * Win test, which also updates outer water: each outer gap overlapping winingrect has its
	 * water hidden, the others shown. A win needs one outer, one third, one second and one first
	 * gap, each overlapping the next one inward and each touching both winleft and winright, so
	 * all four openings line up in the centre column above the player. A win snaps the walls to
	 * right angles, sends the player up a path and opens Levelpass when the path ends.
	 */
	public boolean checkwiningcolision()
	{
		try
		{

			for(int i=0;i<forthwall_rectlist.size();i++)
			{
				if(winingrect.collidesWith(forthwall_rectlist.get(i)))
				{
					forthwall_waterlist.get(i).setVisible(false);


					// A rectangle touching both strips must straddle the gap between them, which
					// lies on the vertical line through the centre; the worked numbers are beside
					// winleft in onLoadScene.
					if(winleft.collidesWith(forthwall_rectlist.get(i))&&winright.collidesWith(forthwall_rectlist.get(i)))
					{
						for(int j=0;j<thirdwall_rectlist.size();j++)
						{
							if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j))&&winleft.collidesWith(thirdwall_rectlist.get(j))&&winright.collidesWith(thirdwall_rectlist.get(j)))
							{
								for(int k=0;k<secondwall_rectlist.size();k++)
								{
									if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k))&&winleft.collidesWith(secondwall_rectlist.get(k))&&winright.collidesWith(secondwall_rectlist.get(k)))
									{
										for(int l=0;l<firstwall_rectlist.size();l++)
										{
											if(secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l))&&winleft.collidesWith(firstwall_rectlist.get(l))&&winright.collidesWith(firstwall_rectlist.get(l)))
											{
												System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation()+"forth="+forthwall.getRotation());
													
												// Snap windows: a first-wall angle within 30 degrees
												// of 0, or within 20 of ±90, ±180 or ±270, is set
												// exactly to that angle on both twins, so 84 becomes
												// 90 and -193 becomes -180. The other walls use a
												// 20-degree window at 0 as well. An angle outside
												// every window is left as it is.
												if(firstwallsprite.getRotation()>-30&&firstwallsprite.getRotation()<30)
												{
													firstwallsprite.setRotation(0);
													firstwallspritenew.setRotation(0);
												}
												if(firstwallsprite.getRotation()>70&&firstwallsprite.getRotation()<110)
												{
													firstwallsprite.setRotation(90);
													firstwallspritenew.setRotation(90);
												}
												if(firstwallsprite.getRotation()<-70&&firstwallsprite.getRotation()>-110)
												{
													firstwallsprite.setRotation(-90);
													firstwallspritenew.setRotation(-90);
												}
												if(firstwallsprite.getRotation()>160&&firstwallsprite.getRotation()<200)
												{
													firstwallsprite.setRotation(180);
													firstwallspritenew.setRotation(180);
												}
												if(firstwallsprite.getRotation()<-160&&firstwallsprite.getRotation()>-200)
												{
													firstwallsprite.setRotation(-180);
													firstwallspritenew.setRotation(-180);
												}
												if(firstwallsprite.getRotation()>250&&firstwallsprite.getRotation()<290)
												{
													firstwallsprite.setRotation(270);
													firstwallspritenew.setRotation(270);
												}
												if(firstwallsprite.getRotation()<-250&&firstwallsprite.getRotation()>-290)
												{
													firstwallsprite.setRotation(-270);
													firstwallspritenew.setRotation(-270);
												}
												if(secondwallsprite.getRotation()>-20&&secondwallsprite.getRotation()<20)
												{
													secondwallsprite.setRotation(0);
													secondwallspritenew.setRotation(0);
												}
												if(secondwallsprite.getRotation()>70&&secondwallsprite.getRotation()<110)
												{
													secondwallsprite.setRotation(90);
													secondwallspritenew.setRotation(90);
												}
												if(secondwallsprite.getRotation()<-70&&secondwallsprite.getRotation()>-110)
												{
													secondwallsprite.setRotation(-90);
													secondwallspritenew.setRotation(-90);
												}
												if(secondwallsprite.getRotation()>160&&secondwallsprite.getRotation()<200)
												{
													secondwallsprite.setRotation(180);
													secondwallspritenew.setRotation(180);
												}
												if(secondwallsprite.getRotation()<-160&&secondwallsprite.getRotation()>-200)
												{
													secondwallsprite.setRotation(-180);
													secondwallspritenew.setRotation(-180);
												}
												if(secondwallsprite.getRotation()>250&&secondwallsprite.getRotation()<290)
												{
													secondwallsprite.setRotation(270);
													secondwallspritenew.setRotation(270);
												}
												if(secondwallsprite.getRotation()<-250&&secondwallsprite.getRotation()>-290)
												{
													secondwallsprite.setRotation(-270);
													secondwallspritenew.setRotation(-270);
												}
												if(thirdwallsprite.getRotation()>-20&&thirdwallsprite.getRotation()<20)
												{
													thirdwallsprite.setRotation(0);
													thirdwallspritenew.setRotation(0);
												}
												if(thirdwallsprite.getRotation()>70&&thirdwallsprite.getRotation()<110)
												{
													thirdwallsprite.setRotation(90);
													thirdwallspritenew.setRotation(90);
												}
												if(thirdwallsprite.getRotation()<-70&&thirdwallsprite.getRotation()>-110)
												{
													thirdwallsprite.setRotation(-90);
													thirdwallspritenew.setRotation(-90);
												}
												if(thirdwallsprite.getRotation()>160&&thirdwallsprite.getRotation()<200)
												{
													thirdwallsprite.setRotation(180);
													thirdwallspritenew.setRotation(180);
												}
												if(thirdwallsprite.getRotation()<-160&&thirdwallsprite.getRotation()>-200)
												{
													thirdwallsprite.setRotation(-180);
													thirdwallspritenew.setRotation(-180);
												}
												if(thirdwallsprite.getRotation()>250&&thirdwallsprite.getRotation()<290)
												{
													thirdwallsprite.setRotation(270);
													thirdwallspritenew.setRotation(270);
												}
												if(thirdwallsprite.getRotation()<-250&&thirdwallsprite.getRotation()>-290)
												{
													thirdwallsprite.setRotation(-270);
													thirdwallspritenew.setRotation(-270);
												}
												if(forthwall.getRotation()>-20&&forthwall.getRotation()<20)
												{
													forthwall.setRotation(0);
													forthwallnew.setRotation(0);
												}
												if(forthwall.getRotation()>70&&forthwall.getRotation()<110)
												{
													forthwall.setRotation(90);
													forthwallnew.setRotation(90);
												}
												if(forthwall.getRotation()<-70&&forthwall.getRotation()>-110)
												{
													forthwall.setRotation(-90);
													forthwallnew.setRotation(-90);
												}
												if(forthwall.getRotation()>160&&forthwall.getRotation()<200)
												{
													forthwall.setRotation(180);
													forthwallnew.setRotation(180);
												}
												if(forthwall.getRotation()<-160&&forthwall.getRotation()>-200)
												{
													forthwall.setRotation(-180);
													forthwallnew.setRotation(-180);
												}
												if(forthwall.getRotation()>250&&forthwall.getRotation()<290)
												{
													forthwall.setRotation(270);
													forthwallnew.setRotation(270);
												}
												if(forthwall.getRotation()<-250&&forthwall.getRotation()>-290)
												{
													forthwall.setRotation(-270);
													forthwallnew.setRotation(-270);
												}
												wallrotsound.release();
												
												
												// Two-point path from the player's spot straight up
												// to y = 100, run over 10 seconds on the
												// walking-home sprite; setRemoveWhenFinished drops
												// the modifier from the sprite once it completes.
												p = new PathModifier.Path(2).to(playersprite.getX(), playersprite.getY()).to(playersprite.getX(), 100);
												pm = new PathModifier(10, p);
												System.out.println("<<first_after="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation()+"forth="+forthwall.getRotation());
												playersprite.setVisible(false);
												player_moving_home_sprite.setVisible(true);
												player_moving_home_sprite.registerEntityModifier(pm);
												pm.setRemoveWhenFinished(true);
												pm.setPathModifierListener(new PathModifier.IPathModifierListener() {

													public void onPathWaypointStarted(PathModifier arg0,
															IEntity arg1, int arg2) {
														
													}

													public void onPathWaypointFinished(PathModifier arg0,
															IEntity arg1, int arg2) {
														
													}

													public void onPathStarted(PathModifier arg0, IEntity arg1) {
														
													}

													public void onPathFinished(PathModifier arg0,
															IEntity arg1) {
														// The level ends only when the walk finishes: this
														// activity closes and Levelpass starts with levelnum
														// set to two, with the score already held in the
														// static Levelpass.score.
														player_moving_home_sprite.setVisible(false);
														String my_level = "two";
														finish();
														Intent i = new Intent( Leveltwo.this,Levelpass.class); 
														i.putExtra("levelnum", my_level);
														startActivity(i);
														 
													}
												});
												// gamewin stops rotation, the checks and the score
												// timer in onUpdate, and the message makes
												// handlernew disable every button.
												gamewin=true;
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
				else
				{
					// Outer gaps away from the win spot show their water again, so water hidden
					// there reappears once the wall turns the gap away.
					forthwall_waterlist.get(i).setVisible(true);
				}
			}
		}

		catch(Exception e)
		{}
		return false;
	}

	

	/**
	 * Looser win test. It does the same outer-water visibility update, then sets gamewin and
	 * returns true as soon as an outer gap at the win spot chains through overlapping third,
	 * second and first gaps. It has no winleft/winright alignment, no snapping and no animation.
	 * It has no try block, so an exception reaches the caller.
	 */
	public boolean checkloosewiningcolision()
	{
		for(int i=0;i<forthwall_rectlist.size();i++)
		{
			if(winingrect.collidesWith(forthwall_rectlist.get(i)))
			{
				forthwall_waterlist.get(i).setVisible(false);
				for(int j=0;j<thirdwall_rectlist.size();j++)
				{
					if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j)))
					{
						for(int k=0;k<secondwall_rectlist.size();k++)
						{
							if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k)))
							{
								for(int l=0;l<firstwall_rectlist.size();l++)
								{
									if(secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l)))
									{
										

										gamewin=true;
										return true;
									}
								}
							}
						}
					}
				}
			}
			else
			{
				forthwall_waterlist.get(i).setVisible(true);
			}
		}
		
		return false;
	}

	//****************Resources loading**************************************
	public void onLoadResources() 
	{
		//************backgrounf texture**************************
		backgroundtexture = new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each atlas receives one image at (0, 0) and is loaded into the engine's texture manager
		// right away; all atlas sizes are powers of two, and onDestroy unloads each atlas.
		backgroundtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundtexture,this, "gfx/background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(backgroundtexture);

		//*********texture for first rotate wall**************************
		firsetwalltexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		firstwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(firsetwalltexture,this, "gfx/wall1forlevel2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(firsetwalltexture);
		//**********texture for second rotate wall**************************
		secondwalltexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		secondwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(secondwalltexture,this, "gfx/wall2forlevel2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(secondwalltexture);
		//***********texture for third rotate wall**************************
		thirdwalltexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		thirdwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(thirdwalltexture,this, "gfx/wall3forlevel2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(thirdwalltexture);
		//*************texture for fourth rotate wall**************************
		forthwalltexture = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		forthwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(forthwalltexture,this, "gfx/wall4forlevel2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(forthwalltexture);
		//*************texture for waterback in   level two**************************
		waterbacktexture = new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterbacktextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterbacktexture,this, "gfx/waterback3_new.png", 0, 0);
		mEngine.getTextureManager().loadTexture(waterbacktexture);
		//*************texture for water parts on the walls**************************
		waterparttexture = new BitmapTextureAtlas(64, 32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterparttextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttexture,this, "gfx/watersprite.png", 0, 0);
		mEngine.getTextureManager().loadTexture(waterparttexture);
		//*************texture for water center animation**************************
		watercentertexture = new BitmapTextureAtlas(1024, 128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Five frames in one row make up the flood animation; the standing, walking-home and
		// crying player images have two frames each.
		watercentertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture,this, "gfx/watercenter.png", 0, 0,5,1);
		mEngine.getTextureManager().loadTexture(watercentertexture);
		//*************texture for platerrrr model*******************************
		platertexture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platertexture,this, "gfx/stand.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(platertexture);
		
		plater_moving_home_texture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		player_moving_home_textureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(plater_moving_home_texture,this, "gfx/home.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(plater_moving_home_texture);
		
		platercryingtexture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playercryingtextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platercryingtexture,this, "gfx/crying.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(platercryingtexture);

		// Sounds load from the sfx asset folder; if one fails, it and the sounds after it stay
		// null and the error is ignored.
		SoundFactory.setAssetBasePath("sfx/");
		try
		{
			butonclicksound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.wav");
			waterbacksound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "water.wav");
			wallrotsound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "wall.wav");
			levelwinsound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "complete.wav");
		}
		catch(Exception e)
		{}

	}
	/**
	 * Created in onCreate; generaterandom is the only code that draws from it.
	 */
	Random random;
	/**
	 * Picks one of four scrambled start layouts: nextInt(4) + 1 yields 1 to 4, and each case sets
	 * all four angles and both twins of every wall. Layout 3, for example, gives third wall 50,
	 * first wall -90, second and outer 0. The degree fields are set too, so rotation in onUpdate
	 * continues from the layout.
	 */
	public void generaterandom()
	{
		randomnumber = random.nextInt(4)+1;
		System.out.println("<<rand="+randomnumber);
		if(randomnumber==1)
		{
			degreeforthirdwall=50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			degreeforfirstwall=0;
			degreeforsecondwall=0;
			degreeforforthwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);


		}
		else
			if(randomnumber==2)
			{
				degreeforforthwall=-50;
				degreeforthirdwall=50;
				thirdwallsprite.setRotation(degreeforthirdwall);
				thirdwallspritenew.setRotation(degreeforthirdwall);
				forthwall.setRotation(degreeforforthwall);
				forthwallnew.setRotation(degreeforforthwall);
				degreeforfirstwall=0;
				degreeforsecondwall=0;
				
				firstwallsprite.setRotation(degreeforfirstwall);
				firstwallspritenew.setRotation(degreeforfirstwall);
				secondwallsprite.setRotation(degreeforsecondwall);
				secondwallspritenew.setRotation(degreeforsecondwall);

			}
			else
				if(randomnumber==3)
				{
					degreeforthirdwall=50;
					degreeforfirstwall=-90;
					thirdwallsprite.setRotation(degreeforthirdwall);
					thirdwallspritenew.setRotation(degreeforthirdwall);
					firstwallsprite.setRotation(degreeforfirstwall);
					firstwallspritenew.setRotation(degreeforfirstwall);
					
					degreeforsecondwall=0;
					degreeforforthwall=0;
					secondwallsprite.setRotation(degreeforsecondwall);
					secondwallspritenew.setRotation(degreeforsecondwall);
					forthwall.setRotation(degreeforforthwall);
					forthwallnew.setRotation(degreeforforthwall);

				}
				else
					if(randomnumber==4)
					{
						degreeforforthwall=50;
						degreeforthirdwall=90;
						degreeforfirstwall=0;
						degreeforsecondwall=0;
						thirdwallsprite.setRotation(degreeforthirdwall);
						thirdwallspritenew.setRotation(degreeforthirdwall);
						forthwall.setRotation(degreeforforthwall);
						forthwallnew.setRotation(degreeforforthwall);
						firstwallsprite.setRotation(degreeforfirstwall);
						firstwallspritenew.setRotation(degreeforfirstwall);	
						secondwallsprite.setRotation(degreeforsecondwall);
						secondwallspritenew.setRotation(degreeforsecondwall);

					}
	}
	//*************method for showing displays on screen**********************
	public Scene onLoadScene() 
	{
		// Builds the level: background, player sprites, water backdrop, the wall twins, every
		// wall's gap rectangles and water, and the win rectangles. It then picks a start layout
		// and installs the touch listener and the per-frame handler. Gap rectangles are placed
		// while the walls still sit at angle 0 and are converted to wall-local coordinates, so as
		// children they turn with their wall.
		scene = new Scene();
		// Every wall and the player are centred here; 240 is half the 480-wide camera.
		scene_centre_x=240;
		scene_centre_y=450;

		//************backgound sprite*************************************
		backgroundsprite = new Sprite(0,0, backgroundtextureregion);
		scene.attachChild(backgroundsprite,0);
		playersprite = new AnimatedSprite(0, 0, playertextureregion);
		playersprite.setPosition(scene_centre_x-playersprite.getWidth()/2,scene_centre_y-playersprite.getHeight()/2);
		scene.attachChild(playersprite,1);
		playersprite.animate(200);
		player_moving_home_sprite = new AnimatedSprite(0, 0, player_moving_home_textureregion);
		player_moving_home_sprite.setPosition(playersprite.getX(), playersprite.getY());
		player_moving_home_sprite.setVisible(false);
		scene.attachChild(player_moving_home_sprite,1);
		
		//****************water background sprite*******************************
		waterbacksprite = new Sprite(0,0,waterbacktextureregion);
		scene.attachChild(waterbacksprite,1);

		//**********************first wall sprite******************************
		firstwallspritenew = new Sprite(scene_centre_x-firstwalltextureregion.getWidth()/2,scene_centre_y-firstwalltextureregion.getHeight()/2, firstwalltextureregion);
		firstwallspritenew.setVisible(true);
		scene.attachChild(firstwallspritenew,2);
		
		secondwallspritenew = new Sprite(scene_centre_x-secondwalltextureregion.getWidth()/2,scene_centre_y-secondwalltextureregion.getHeight()/2, secondwalltextureregion);
		secondwallspritenew.setVisible(true);
		scene.attachChild(secondwallspritenew,2);
		
		thirdwallspritenew = new Sprite(scene_centre_x-thirdwalltextureregion.getWidth()/2,scene_centre_y-thirdwalltextureregion.getHeight()/2, thirdwalltextureregion);
		thirdwallspritenew.setVisible(true);
		scene.attachChild(thirdwallspritenew,2);
		
		forthwallnew = new Sprite(scene_centre_x-forthwalltextureregion.getWidth()/2,scene_centre_y-forthwalltextureregion.getHeight()/2, forthwalltextureregion);
		scene.attachChild(forthwallnew,2);
		
		firstwallsprite = new Sprite(scene_centre_x-firstwalltextureregion.getWidth()/2,scene_centre_y-firstwalltextureregion.getHeight()/2, firstwalltextureregion);
		firstwallsprite.setVisible(true);


		scene.attachChild(firstwallsprite,2);
		//***********second wall sprite*************************************
		secondwallsprite = new Sprite(scene_centre_x-secondwalltextureregion.getWidth()/2,scene_centre_y-secondwalltextureregion.getHeight()/2, secondwalltextureregion);
		secondwallsprite.setVisible(true);

		scene.attachChild(secondwallsprite,2);
		//***************third wall sprite************************************
		thirdwallsprite = new Sprite(scene_centre_x-thirdwalltextureregion.getWidth()/2,scene_centre_y-thirdwalltextureregion.getHeight()/2, thirdwalltextureregion);
		thirdwallsprite.setVisible(true);

		scene.attachChild(thirdwallsprite,2);
		forthwall = new Sprite(scene_centre_x-forthwalltextureregion.getWidth()/2,scene_centre_y-forthwalltextureregion.getHeight()/2, forthwalltextureregion);
		forthwall.setVisible(true);
		

		scene.attachChild(forthwall,2);

		
		// Outer gap at the top edge of the outer wall, 44 by 30, at scene x = 240 - w/16 - 5 where
		// w is the wall width. The same scene point is converted to local coordinates before
		// attaching, because a child's position is relative to its parent.
		forthwall_firstrect = new Myrect(scene_centre_x-(forthwall.getWidth()/16)-5,scene_centre_y-forthwall.getHeight()/2,44,30);
		forthwall_rectlist.add(forthwall_firstrect);
		float [] forthwall_firstrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x-(forthwall.getWidth()/16)-5,scene_centre_y-forthwall.getHeight()/2);
		forthwall_firstrect.setPosition(forthwall_firstrectpos[0],forthwall_firstrectpos[1] );
		forthwall_firstrect.setVisible(false);
		forthwall_firstrect.setColor(8, 98, 204);	
		forthwall.attachChild(forthwall_firstrect);
		
		// Right-hand outer gap near the wall's right edge, a little above the centre line; at 20
		// by 48 it stands upright.
		forthwall_secondrect = new Myrect(scene_centre_x+(forthwall.getWidth()/2)-(forthwall.getWidth()/18)-10,scene_centre_y-(forthwall.getHeight()/14)-5,20,48);
		float [] forthwall_secondrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x+(forthwall.getWidth()/2)-(forthwall.getWidth()/18)-10,scene_centre_y-(forthwall.getHeight()/14)-5);
		forthwall_secondrect.setPosition(forthwall_secondrectpos[0],forthwall_secondrectpos[1] );
		forthwall_rectlist.add(forthwall_secondrect);
		forthwall_secondrect.setColor(8, 98, 204);	
		forthwall_secondrect.setVisible(false);
		forthwall.attachChild(forthwall_secondrect);
		
		// Left-hand outer gap, mirroring the right one at 25 by 47.
		forthwall_thirdrect = new Myrect(scene_centre_x-(forthwall.getWidth()/2)+5,scene_centre_y-(forthwall.getHeight()/14)-3,25,47);
		float [] forthwall_thirdrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x-(forthwall.getWidth()/2)+5,scene_centre_y-(forthwall.getHeight()/14)-3);
		forthwall_thirdrect.setPosition(forthwall_thirdrectpos[0],forthwall_thirdrectpos[1] );
		forthwall_rectlist.add(forthwall_thirdrect);
		forthwall_thirdrect.setColor(8, 98, 204);	
		forthwall_thirdrect.setVisible(false);
		forthwall.attachChild(forthwall_thirdrect);
		
		// Water sprites are children of the same wall at the rectangle's local position with small
		// offsets, each enlarged by 8 in width and height; those at side gaps are turned 90
		// degrees. Outer water starts visible, while all inner water starts hidden.
		forthwall_firstwater = new Sprite(forthwall_firstrect.getX()-8,forthwall_firstrect.getY()+2,waterparttextureregion);
		forthwall_firstwater.setWidth(forthwall_firstwater.getWidth()+8);
		forthwall_firstwater.setHeight(forthwall_firstwater.getHeight()+8);
		forthwall_waterlist.add(forthwall_firstwater);
		forthwall_firstwater.setVisible(true);
		forthwall.attachChild(forthwall_firstwater);
		
		forthwall_secondwater = new Sprite(forthwall_secondrect.getX()-15,forthwall_secondrect.getY()+7,waterparttextureregion);
		forthwall_secondwater.setWidth(forthwall_secondwater.getWidth()+8);
		forthwall_secondwater.setHeight(forthwall_secondwater.getHeight()+8);
		forthwall_secondwater.setRotation(90);
		forthwall_waterlist.add(forthwall_secondwater);
		forthwall_secondwater.setVisible(true);
		forthwall.attachChild(forthwall_secondwater);
		
		forthwall_thirdwater = new Sprite(forthwall_thirdrect.getX()-13,forthwall_thirdrect.getY()+7,waterparttextureregion);
		forthwall_thirdwater.setWidth(forthwall_thirdwater.getWidth()+8);
		forthwall_thirdwater.setHeight(forthwall_thirdwater.getHeight()+8);
		forthwall_thirdwater.setRotation(90);
		forthwall_waterlist.add(forthwall_thirdwater);
		forthwall_thirdwater.setVisible(true);
		forthwall.attachChild(forthwall_thirdwater);
		
		
		// Third wall gaps: top, 42 by 30; right, 27 by 42; bottom, 40 by 30, starting 27 above the
		// wall's lower edge.
		thirdwall_firstrect = new Myrect(scene_centre_x-(thirdwallsprite.getWidth()/16)-7,scene_centre_y-thirdwallsprite.getHeight()/2,42,30);
		thirdwall_rectlist.add(thirdwall_firstrect);
		float [] thirdwall_firstrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth()/16)-7,scene_centre_y-thirdwallsprite.getHeight()/2);
		thirdwall_firstrect.setPosition(thirdwall_firstrectpos[0],thirdwall_firstrectpos[1] );
		thirdwall_firstrect.setVisible(false);
		thirdwall_firstrect.setColor(8, 98, 204);	
		thirdwallsprite.attachChild(thirdwall_firstrect);
		thirdwall_secondrect = new Myrect(scene_centre_x+(thirdwallsprite.getWidth()/2)-(thirdwallsprite.getWidth()/18)-14,scene_centre_y-(thirdwallsprite.getHeight()/14)-4,27,42);
		float [] thirdwall_secondrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x+(thirdwallsprite.getWidth()/2)-(thirdwallsprite.getWidth()/18)-14,scene_centre_y-(thirdwallsprite.getHeight()/14)-4);
		thirdwall_secondrect.setPosition(thirdwall_secondrectpos[0],thirdwall_secondrectpos[1] );
		thirdwall_rectlist.add(thirdwall_secondrect);
		thirdwall_secondrect.setColor(8, 98, 204);	
		thirdwall_secondrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondrect);
		thirdwall_thirdrect = new Myrect(scene_centre_x-(thirdwallsprite.getWidth()/16)-5,scene_centre_y+(thirdwallsprite.getHeight()/2)-27,40,30);
		float [] thirdwall_thirdrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(thirdwallsprite.getWidth()/16)-5,scene_centre_y+(thirdwallsprite.getHeight()/2)-27);
		thirdwall_thirdrect.setPosition(thirdwall_thirdrectpos[0],thirdwall_thirdrectpos[1] );
		thirdwall_rectlist.add(thirdwall_thirdrect);
		thirdwall_thirdrect.setColor(8, 98, 204);	
		thirdwall_thirdrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_thirdrect);
		
		thirdwall_firstwater = new Sprite(thirdwall_firstrect.getX()-8,thirdwall_firstrect.getY()-5,waterparttextureregion);
		thirdwall_firstwater.setWidth(thirdwall_firstwater.getWidth()+8);
		thirdwall_firstwater.setHeight(thirdwall_firstwater.getHeight()+8);
		thirdwall_waterlist.add(thirdwall_firstwater);
		thirdwall_firstwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_firstwater,0);
		
		thirdwall_secondwater = new Sprite(thirdwall_secondrect.getX()-10,thirdwall_secondrect.getY()+4,waterparttextureregion);
		thirdwall_secondwater.setWidth(thirdwall_secondwater.getWidth()+8);
		thirdwall_secondwater.setHeight(thirdwall_secondwater.getHeight()+8);
		thirdwall_secondwater.setRotation(90);
		thirdwall_waterlist.add(thirdwall_secondwater);
		thirdwall_secondwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondwater,0);
		
		thirdwall_thirdwater = new Sprite(thirdwall_thirdrect.getX()-7,thirdwall_thirdrect.getY()-4,waterparttextureregion);
		thirdwall_thirdwater.setWidth(thirdwall_thirdwater.getWidth()+8);
		thirdwall_thirdwater.setHeight(thirdwall_thirdwater.getHeight()+8);
		thirdwall_waterlist.add(thirdwall_thirdwater);
		thirdwall_thirdwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_thirdwater,0);
		
		
		// The second wall has four gaps (top, right, bottom, left), so its lists hold four entries
		// and myjlist values range from 0 to 3.
		secondwall_firstrect = new Myrect(scene_centre_x-(secondwallsprite.getWidth()/16)-10,scene_centre_y-secondwallsprite.getHeight()/2,45,30);
		secondwall_rectlist.add(secondwall_firstrect);
		float [] secondwall_firstrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/16)-10,scene_centre_y-secondwallsprite.getHeight()/2);
		secondwall_firstrect.setPosition(secondwall_firstrectpos[0],secondwall_firstrectpos[1] );
		secondwall_firstrect.setVisible(false);
		secondwall_firstrect.setColor(8, 98, 204);
		secondwallsprite.attachChild(secondwall_firstrect);
		
		secondwall_secondrect = new Myrect(scene_centre_x+(secondwallsprite.getWidth()/2)-(secondwallsprite.getWidth()/18)-13,scene_centre_y-(secondwallsprite.getHeight()/14)-8,23,43);
		float [] secondwall_secondrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x+(secondwallsprite.getWidth()/2)-(secondwallsprite.getWidth()/18)-13,scene_centre_y-(secondwallsprite.getHeight()/14)-8);
		secondwall_secondrect.setPosition(secondwall_secondrectpos[0],secondwall_secondrectpos[1] );
		secondwall_rectlist.add(secondwall_secondrect);
		secondwall_secondrect.setColor(8, 98, 204);	
		secondwall_secondrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondrect);
		
		secondwall_thirdrect = new Myrect(scene_centre_x-(secondwallsprite.getWidth()/16)-7,scene_centre_y+(secondwallsprite.getHeight()/2)-27,43,30);
		float [] secondwall_thirdrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/16)-7,scene_centre_y+(secondwallsprite.getHeight()/2)-27);
		secondwall_thirdrect.setPosition(secondwall_thirdrectpos[0],secondwall_thirdrectpos[1] );
		secondwall_rectlist.add(secondwall_thirdrect);
		secondwall_thirdrect.setColor(8, 98, 204);
		secondwall_thirdrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdrect);
		
		secondwall_forthrect = new Myrect(scene_centre_x-(secondwallsprite.getWidth()/2)+3,scene_centre_y-(secondwallsprite.getHeight()/14)-5,32,42);
		// The position used is the converted point on this line, two units left of the wall edge;
		// setPosition overwrites the coordinates given to the constructor.
		float [] secondwall_forthrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(secondwallsprite.getWidth()/2)-2,scene_centre_y-(secondwallsprite.getHeight()/14)-5);
		secondwall_forthrect.setPosition(secondwall_forthrectpos[0],secondwall_forthrectpos[1] );
		secondwall_rectlist.add(secondwall_forthrect);
		secondwall_forthrect.setColor(8, 98, 204);	
		secondwall_forthrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_forthrect);
		
		secondwall_firstwater = new Sprite(secondwall_firstrect.getX()-8,secondwall_firstrect.getY()-6,waterparttextureregion);
		secondwall_firstwater.setWidth(secondwall_firstwater.getWidth()+13);
		secondwall_firstwater.setHeight(secondwall_firstwater.getHeight()+13);
		secondwall_waterlist.add(secondwall_firstwater);
		secondwall_firstwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_firstwater,0);
		
		secondwall_secondwater = new Sprite(secondwall_secondrect.getX()-11,secondwall_secondrect.getY()+4,waterparttextureregion);
		secondwall_secondwater.setWidth(secondwall_secondwater.getWidth()+13);
		secondwall_secondwater.setHeight(secondwall_secondwater.getHeight()+13);
		secondwall_secondwater.setRotation(90);
		secondwall_waterlist.add(secondwall_secondwater);
		secondwall_secondwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondwater,0);
		
		secondwall_thirdwater = new Sprite(secondwall_thirdrect.getX()-11,secondwall_thirdrect.getY()-4,waterparttextureregion);
		secondwall_thirdwater.setWidth(secondwall_thirdwater.getWidth()+13);
		secondwall_thirdwater.setHeight(secondwall_thirdwater.getHeight()+13);
		secondwall_waterlist.add(secondwall_thirdwater);
		secondwall_thirdwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdwater,0);
		
		secondwall_forthwater = new Sprite(secondwall_forthrect.getX()-8,secondwall_forthrect.getY()+4,waterparttextureregion);
		secondwall_forthwater.setWidth(secondwall_forthwater.getWidth()+13);
		secondwall_forthwater.setHeight(secondwall_forthwater.getHeight()+13);
		secondwall_forthwater.setRotation(90);
		secondwall_waterlist.add(secondwall_forthwater);
		secondwall_forthwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_forthwater,0);
		
		
		// First wall gaps: top, bottom and left, in that order; index k here pairs with flood
		// sprite k through the order in which the flood sprites are added below.
		firstwall_firstrect = new Myrect(scene_centre_x-(firstwallsprite.getWidth()/16)-12,scene_centre_y-firstwallsprite.getHeight()/2,45,30);
		firstwall_rectlist.add(firstwall_firstrect);
		float [] firstwall_firstrectpos = firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(firstwallsprite.getWidth()/16)-12,scene_centre_y-firstwallsprite.getHeight()/2);
		firstwall_firstrect.setPosition(firstwall_firstrectpos[0],firstwall_firstrectpos[1] );
		firstwall_firstrect.setVisible(false);
		firstwall_firstrect.setColor(8, 98, 204);	
		firstwallsprite.attachChild(firstwall_firstrect); 
		
		firstwall_secondrect = new Myrect(scene_centre_x-(firstwallsprite.getWidth()/16)-13,scene_centre_y+(firstwallsprite.getHeight()/2)-27,46,30);
		float [] firstwall_secondrectpos = firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(firstwallsprite.getWidth()/16)-13,scene_centre_y+(firstwallsprite.getHeight()/2)-27);
		firstwall_secondrect.setPosition(firstwall_secondrectpos[0],firstwall_secondrectpos[1] );
		firstwall_rectlist.add(firstwall_secondrect);
		firstwall_secondrect.setColor(8, 98, 204);	
		firstwall_secondrect.setVisible(false);
		firstwallsprite.attachChild(firstwall_secondrect);
		
		
		firstwall_thirdrect = new Myrect(scene_centre_x-(firstwallsprite.getWidth()/2)+1,scene_centre_y-(firstwallsprite.getHeight()/14)-11,29,48);
		float [] firstwall_thirdrectpos = firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-(firstwallsprite.getWidth()/2)+1,scene_centre_y-(firstwallsprite.getHeight()/14)-11);
		firstwall_thirdrect.setPosition(firstwall_thirdrectpos[0],firstwall_thirdrectpos[1] );
		firstwall_rectlist.add(firstwall_thirdrect);
		firstwall_thirdrect.setColor(8, 98, 204);	
		firstwall_thirdrect.setVisible(false);
		firstwallsprite.attachChild(firstwall_thirdrect);
		firstwall_firstwater = new Sprite(firstwall_firstrect.getX()-8,firstwall_firstrect.getY()-5,waterparttextureregion);
		firstwall_firstwater.setWidth(firstwall_firstwater.getWidth()+8);
		firstwall_firstwater.setHeight(firstwall_firstwater.getHeight()+8);
		firstwall_waterlist.add(firstwall_firstwater);
		firstwall_firstwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_firstwater,0);
		// The first flood sprite sits just below the top gap, placed through a converted scene
		// point, and is turned 180 degrees; like the other two, it is 5 larger in each direction.
		float [] watercenterfirstpos = firstwallsprite.convertSceneToLocalCoordinates(firstwallsprite.getX()+(firstwallsprite.getWidth()/2)-62,firstwallsprite.getY()+16);
		watercenterspritefirst = new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritefirst.setWidth(watercenterspritefirst.getWidth()+5);
		watercenterspritefirst.setHeight(watercenterspritefirst.getHeight()+5);
		watercenterlist.add(watercenterspritefirst);
		watercenterspritefirst.setRotation(180);
		watercenterspritefirst.setPosition(watercenterfirstpos[0], watercenterfirstpos[1]);
		watercenterspritefirst.setVisible(false);
		firstwallsprite.attachChild(watercenterspritefirst);
		firstwall_secondwater = new Sprite(firstwall_secondrect.getX()-11,firstwall_secondrect.getY()-4,waterparttextureregion);
		firstwall_secondwater.setWidth(firstwall_secondwater.getWidth()+8);
		firstwall_secondwater.setHeight(firstwall_secondwater.getHeight()+8);
		firstwall_waterlist.add(firstwall_secondwater);
		firstwall_secondwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_secondwater,0);
		watercenterspritesecond = new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritesecond.setWidth(watercenterspritesecond.getWidth()+5);
		watercenterspritesecond.setHeight(watercenterspritesecond.getHeight()+5);
		watercenterlist.add(watercenterspritesecond);
		// The second flood sprite shares the first one's x and sits 100 above the bottom water
		// sprite, in wall-local coordinates.
		watercenterspritesecond.setPosition(watercenterspritefirst.getX(),firstwall_secondwater.getY()-100);
		watercenterspritesecond.setVisible(false);
		firstwallsprite.attachChild(watercenterspritesecond);
		firstwall_thirdwater = new Sprite(firstwall_thirdrect.getX()-15,firstwall_thirdrect.getY()+4,waterparttextureregion);
		firstwall_thirdwater.setWidth(firstwall_thirdwater.getWidth()+8);
		firstwall_thirdwater.setHeight(firstwall_thirdwater.getHeight()+8);
		firstwall_thirdwater.setRotation(90);
		firstwall_waterlist.add(firstwall_thirdwater);
		firstwall_thirdwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_thirdwater,0);
		watercenterspritethird = new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritethird.setWidth(watercenterspritethird.getWidth()+5);
		watercenterspritethird.setHeight(watercenterspritethird.getHeight()+5);
		watercenterlist.add(watercenterspritethird);
		watercenterspritethird.setRotation(90);
		watercenterspritethird.setPosition(firstwall_thirdwater.getX()+25,firstwall_thirdwater.getY()-30);
		watercenterspritethird.setVisible(false);
		firstwallsprite.attachChild(watercenterspritethird);
		
		
		outerfirstrect = new Myrect(0,0,47,30);
		outerrectlist.add(outerfirstrect);
		float[] outerfirstpos = thirdwallsprite.convertSceneToLocalCoordinates(thirdwallsprite.getX()+(thirdwallsprite.getWidth()/2)-26,thirdwallsprite.getY()+8);
		outerfirstrect.setPosition(outerfirstpos[0],outerfirstpos[1]);
		outerfirstrect.setVisible(false);
		thirdwallsprite.attachChild(outerfirstrect);
		waterpartspritefirstonouterwall = new Sprite(0, 0, waterparttextureregion);
		outerwaterlist.add(waterpartspritefirstonouterwall);
		waterpartspritefirstonouterwall.setPosition(outerfirstrect.getX()-2, outerfirstrect.getY()-5);
		waterpartspritefirstonouterwall.setVisible(false);
		thirdwallsprite.attachChild(waterpartspritefirstonouterwall);
		

		playercryingsprite = new AnimatedSprite(0, 0, playercryingtextureregion);
		playercryingsprite.setPosition(playersprite.getX(),playersprite.getY());
		playercryingsprite.setVisible(false);
		scene.attachChild(playercryingsprite,5);
		
		// winingrect is 32 by 30 and starts at x = 223 (wall centre 240 minus 17). Its top is 22
		// above the outer wall's top edge, because 8 minus outerfirstrect's height of 30 gives
		// -22. It sits just above the opening a finished path leads through.
		winingrect = new Myrect(forthwall.getX()+(forthwall.getWidth()/2)-17,forthwall.getY()+8-outerfirstrect.getHeight(),32,30);
		winingrect.setVisible(false);
		scene.attachChild(winingrect,1);
		

		// Worked layout: winingrect spans x 223 to 255, winleft 199 to 239, winright 247 to 291,
		// each strip 200 high from winingrect's top. A rectangle touching both strips must reach
		// from 239 or less to 247 or more, across the centre line x = 240.
		winleft = new Myrect(winingrect.getX()-24,winingrect.getY(),40,200);
		winleft.setVisible(false);
		winleft.setColor(8, 98, 204);	
		scene.attachChild(winleft,1);
		
		winright = new Myrect(winingrect.getX()+winingrect.getWidth()-8,winingrect.getY(),44,200);
		winright.setVisible(false);
		winright.setColor(8, 98, 204);	
		scene.attachChild(winright,1);

		// waterbacksoundstate lets the first frame after loading start the water loop;
		// generaterandom runs last because it sets the angles of all eight wall sprites.
		waterbacksoundstate=true;
		generaterandom();




		// Touches only steer rotation. A press during play with a wall selected starts the looping
		// rotation sound and sets that wall's increment flag on the right half (x ≥ 240) or its
		// decrement flag on the left. onUpdate turns the wall 1 degree per frame until release
		// clears the flags. A press at x = 300 with the second wall selected sets
		// myincrementdegreeforsecondwall. The listener always returns true.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) 
			{

				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
				{
					// load == 0 keeps a press made under the loading overlay from starting
					// rotation, and game over ignores presses entirely.
					if(load == 0 && !gamelose && !gamewin)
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
							
							if(previous_x>=CAMERA_WIDTH/2)
							{
								myincrementdegreeforfirstwall = true;
								
							}
							else
							{

								mydecrementdegreeforfirstwall=true;
							}
						}
						else
							if(second_wall_selected)
							{
								if(soundvalue.equalsIgnoreCase("ON"))
								{
									wallrotsound.setLooping(true);
									wallrotsound.play();
								}
								
								if(previous_x>=CAMERA_WIDTH/2)
								{
									myincrementdegreeforsecondwall = true;
									
								}
								else
								{
									mydecrementdegreeforsecondwall =true;
									
								}
							}
							else
								if(third_wall_selected)
								{
									if(soundvalue.equalsIgnoreCase("ON"))
									{
										wallrotsound.setLooping(true);
										wallrotsound.play();
									}
									
									if(previous_x>=CAMERA_WIDTH/2)
									{
										myincrementdegreeforthirdwall = true;
										
									}
									else
									{
										mydecrementdegreeforthirdwall =true;
										
									}
								}
								
								else
									if(forth_wall_selected)
									{
										if(soundvalue.equalsIgnoreCase("ON"))
										{
											wallrotsound.setLooping(true);
											wallrotsound.play();
										}
										
										if(previous_x>=CAMERA_WIDTH/2)
										{
											myincrementdegreeforforthwall = true;
											
										}
										else
										{
											mydecrementdegreeforforthwall =true;
											
										}
									}
					}
				}
				
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE)
				{

					if(!gamelose)
					{

					}
				}
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP)
				{
					// The rotation sound is paused on every release, including after a win or
					// loss, while the flags are cleared only during play.
					wallrotsound.pause();
					if(!gamelose && !gamewin)
					{
						
						wallrotsound.pause();
						myincrementdegreeforfirstwall = false;
						mydecrementdegreeforfirstwall = false;
						mydecrementdegreeforsecondwall=false ;
						myincrementdegreeforsecondwall=false;
						myincrementdegreeforthirdwall=false;
						mydecrementdegreeforthirdwall=false ;
						myincrementdegreeforforthwall=false;
						mydecrementdegreeforforthwall=false;
					}
				}
				return true;
			}

		});



		scene.registerUpdateHandler( new IUpdateHandler() 
		{               		
			public void reset() 
			{

			}

			// Runs once per engine frame. It first advances any on_stop countdown. Then, only with
			// no overlay and load at 0, it keeps the water loop going, watches for a finished
			// flood animation and runs the collision chain. While the game is undecided it also
			// charges the score and turns any flagged wall one degree.
			public void onUpdate(float pSecondsElapsed) 
			{	
				
				// myplay is true only after a loss. Both branches count load down to 0 while on_stop
				// is set and restart sounds when it reaches 0.
				if(!myplay)
				{
					
					// At 0 the message to handlernew hides the loading overlay and re-enables the
					// buttons; the settings are read again, and the water loop restarts unless the
					// fail screen has been reached.
					if(on_stop && load > 0)
					{
						load--;
						System.out.println("<<load_onstop="+load);
						if(load == 0)
						{
							load = 0;
							handlernew.sendEmptyMessage(1);
							myplay = false;
							vibrationvalue = option.readfile(Leveltwo.this, "vib.txt");
							soundvalue=option.readfile(Leveltwo.this, "sound.txt");
							if(!level_fail)
							{
								if((soundvalue.equalsIgnoreCase("ON") && load == 0))
								{
									
									myfocus=true;					
									System.out.println("<<sssss in window_loaddddddd="+myfocus);
									player = MediaPlayer.create(Leveltwo.this, R.raw.water) ;
									if(player!=null)
									{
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
							
							if(!play_again && checklose && !level_fail && soundvalue.equalsIgnoreCase("ON") && faillayout.getVisibility() == View.GONE && loadimage.getVisibility() == View.GONE )
							{
								
								splash= MediaPlayer.create(Leveltwo.this, R.raw.splash) ;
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
				else
				{
					// Loss branch: same countdown, but restarting the water loop also requires
					// both overlays to be hidden at that moment.
					if(on_stop && load > 0)
					{
						load--;
						System.out.println("<<load_onstop="+load);
						if(load == 0)
						{
							System.out.println("<<load_onstop================="+load);
							load = 0;
							
							handlernew.sendEmptyMessage(1);
							vibrationvalue = option.readfile(Leveltwo.this, "vib.txt");
							soundvalue=option.readfile(Leveltwo.this, "sound.txt");
							if(!level_fail && soundvalue.equalsIgnoreCase("ON") && faillayout.getVisibility() == View.GONE && loadimage.getVisibility() == View.GONE && load == 0)
							{
								
								myfocus=true;					
								System.out.println("<<sssss in window_loaddddddd="+myfocus);
								player = MediaPlayer.create(Leveltwo.this, R.raw.water) ;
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
											
						if(faillayout.getVisibility() == View.GONE &&loadimage.getVisibility() == View.GONE && !play_again && checklose && !level_fail && (soundvalue.equalsIgnoreCase("ON")) && faillayout.getVisibility() == View.GONE && loadimage.getVisibility() == View.GONE )
						{
							
							splash= MediaPlayer.create(Leveltwo.this, R.raw.splash) ;
							if(splash!=null)
							{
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
				// Normal-play gate: nothing below runs while either overlay shows or the countdown
				// is above 0.
				if(faillayout.getVisibility() == View.GONE && loadimage.getVisibility()==View.GONE && load == 0)
				{
					// Starts the water loop at most once per start or replay: waterbacksoundstate
					// turns false when the loop starts, and myfocus blocks this start if focus or
					// countdown code has already started a loop.
					if(!myfocus && !level_fail && (soundvalue.equalsIgnoreCase("ON")) && faillayout.getVisibility() == View.GONE && loadimage.getVisibility() == View.GONE && waterbacksoundstate)
					{

						player = MediaPlayer.create(Leveltwo.this, R.raw.water) ;
						if(player!=null)
						{
							if(!player.isPlaying())
							{
								waterbacksoundstate=false;
								System.out.println("<<playerstarted_onloadscene");
								player.setLooping(true);
								player.start();
							}
						}
					}
					
					// After a loss, once the flood animation stops, pausemedia and a message
					// repeat every frame until handlernew clears play_again and shows the fail
					// screen.
					if(checklose)
					{
						checklosecount++;
						if(play_again)
						{
							if(!watercenterlist.get(my_k).isAnimationRunning())
							{
								pausemedia();
								handlernew.sendEmptyMessage(1);
								
							}
						}	
					}
					
					

					if(!gamelose&&!gamewin)
					{
						// Order matters here. checkcolisionforouterrect fills mmlist,
						// checksecondwallcolision turns that into myjlist, and
						// checkcolisionforinnermostrect reads myjlist. The win test runs first, so
						// a finished path is taken before the loss test sees it, and a win
						// skips the other tests.
						check_gamewin = checkwiningcolision(); 
						if(!check_gamewin)
						{
						checkcolisionforouterrect();
						checksecondwallcolision();
						checklose = checkcolisionforinnermostrect();
						}
					}
					if(!gamelose&& !gamewin)
					{
						// Score timer: 100 points per full second of play, so 25 seconds take the
						// 6000 start down to about 3500; a new timestamp is taken only after each
						// deduction.
						finaltime=System.currentTimeMillis();
						if((finaltime-curenttime)>=1000)
						{
							Levelpass.score = Levelpass.score - 100;
							curenttime=System.currentTimeMillis();
						}
						// Each flagged wall turns 1 degree per frame on both twins, with a 50 ms
						// buzz each frame if vibration is ON. The reset at ±360 comes before the
						// step, so 360 shows for one frame and the next value is 1.
						if(myincrementdegreeforfirstwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							if(degreeforfirstwall==360||degreeforfirstwall==-360)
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
							if(degreeforfirstwall==360||degreeforfirstwall==-360)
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
							if(degreeforsecondwall==360||degreeforsecondwall==-360)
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
							if(degreeforsecondwall==360||degreeforsecondwall==-360)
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
							if(degreeforthirdwall==360||degreeforthirdwall==-360)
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
							if(degreeforthirdwall==360||degreeforthirdwall==-360)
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
							if(degreeforforthwall==360||degreeforforthwall==-360)
							{
								degreeforforthwall=0;
							}

							degreeforforthwall++;

							forthwall.setRotation(degreeforforthwall);
							forthwallnew.setRotation(degreeforforthwall);
						}
						if(mydecrementdegreeforforthwall)
						{
							if(degreeforforthwall==360||degreeforforthwall==-360)
							{
								degreeforforthwall=0;
							}
							
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								vibrater.vibrate(50);
							}
							degreeforforthwall--;

							forthwall.setRotation(degreeforforthwall);
							forthwallnew.setRotation(degreeforforthwall);
						}	
						
						
					}   
				}
			}
		});  

		return scene;
	}
	/**
	 * First-load countdown registered by onLoadComplete. It takes one from load each frame; at 0
	 * it posts to handlernew, which hides the loading overlay and unlocks replay, and then
	 * unregisters itself. onStop also removes it, after which the on_stop countdown in the scene
	 * handler takes over.
	 */
	class Myclass implements IUpdateHandler
	{
		public void onUpdate(float arg0) {
			System.out.println("<<load_onloadcomplete="+load);
			load--;
			if(load == 0)
			{
				load = 0;
				handlernew.sendEmptyMessage(1);
				// Unregistering inside onUpdate stops further decrements, so load stays at 0 for
				// the game logic gate.
				scene.unregisterUpdateHandler(this);
			}
		}
		public void reset() {

		}
	}
}
