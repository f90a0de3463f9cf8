/*
 * Runs one level of a game on AndEngine: four nested walls, each carrying child collision
 * rectangles and matching water sprites, are turned one degree per frame while a finger is held,
 * and every frame the level tests how their rectangles line up. A chain from the fourth wall
 * through the third and second to the first that also lies across the exit marked by winingrect,
 * winleft and winright is a win: the player sprite moves up and Levelpass opens. Water reaching
 * the first wall by any other link is a loss: a centre flood plays and then the fail layout
 * appears. The checks share state through fields. mmlist passes linked third-wall rectangles to
 * the second-wall check, myjlist passes linked second-wall indices to the innermost check, and
 * each Myrect's iscolided, store_i and store_j record its link. The load counter, on_stop and the
 * loading view hold back input after start, stop and replay, and all view changes go through
 * handlernew.
 */
package mig.getmeout_lite;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import org.anddev.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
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
 * Two threads work on this object: the scene's update handler runs on the engine's update thread
 * and changes sprites and flags directly, while every change to Android views goes as a message to
 * handlernew on the main thread. BaseGameActivity drives the start-up: its onCreate builds the
 * engine through onLoadEngine and the views through onSetContentView, and the engine later calls
 * onLoadResources, onLoadScene and onLoadComplete in that order, each using fields the one before
 * it set.
 */
public class Levelthree extends BaseGameActivity{
	
	AddManager addManager;
	
	Scene scene;
	Camera mCamera;
	/**
	 * Every scene coordinate in the level is in this 480 by 800 camera space, whatever the
	 * screen's pixel size, so the touch split at CAMERA_WIDTH / 2 is x = 240 on every device and
	 * the wall centre is (240, 450) in onLoadScene.
	 */
	int CAMERA_WIDTH=480;
	int CAMERA_HEIGHT=800;
	
	BitmapTextureAtlas forthwalltexture;	TextureRegion forthwalltextureregion;	
	BitmapTextureAtlas thirdwalltexture;	TextureRegion thirdwalltextureregion;	
	BitmapTextureAtlas secondwalltexture;	TextureRegion secondwalltextureregion;	
	BitmapTextureAtlas firsetwalltexture;	TextureRegion firstwalltextureregion;	
	
	BitmapTextureAtlas waterbacktexture;	TextureRegion waterbacktextureregion;	
	BitmapTextureAtlas backgroundtexture;	TextureRegion backgroundtextureregion;	
	BitmapTextureAtlas waterparttexture;	TextureRegion waterparttextureregion;	
	BitmapTextureAtlas waterparttextureatninty;	TextureRegion waterparttextureregionatninty;	
	BitmapTextureAtlas watercentertexture;	TiledTextureRegion watercentertextureregion;	
	BitmapTextureAtlas platertexture;	TiledTextureRegion playertextureregion;	
	BitmapTextureAtlas plater_moving_home_texture;	TiledTextureRegion player_moving_home_textureregion;	
	BitmapTextureAtlas platercryingtexture;	TiledTextureRegion playercryingtextureregion;	
	
	/**
	 * Each wall has two sprites built from the same region at the same place, and every rotation
	 * in this class is applied to both; only the plain one (firstwallsprite, secondwallsprite,
	 * thirdwallsprite, forthwall) gets the collision rectangles, water and centre floods as
	 * children.
	 */
	Sprite firstwallsprite,firstwallspritenew;
	Sprite secondwallsprite,secondwallspritenew;
	Sprite thirdwallsprite,thirdwallspritenew;
	Sprite forthwall,forthwallnew;
	
	Sound butonclicksound;
	Sound waterbacksound;
	Sound wallrotsound;
	Sound levelwinsound;
	
	Sprite waterbacksprite;
	Sprite backgroundsprite;
	Sprite waterpartspritefirstonouterwall,waterpartspriteforinnermostwall,waterpartspritesecondonouterwall,
	waterpartspritefirstonmidlewall,waterpartspritesecondonmidlewall,waterpartspritethirdonmidlewall;
	AnimatedSprite watercentersprite,watercenterspritefirst,player_moving_home_sprite,watercenterspritesecond,watercenterspritethird,playersprite,playercryingsprite;
	
	/**
	 * Of these, outerfirstrect, winingrect, winleft and winright are built in onLoadScene;
	 * winingrect marks the exit at the top of the fourth wall and the two tall strips beside it
	 * decide whether a chain of rectangles runs straight down from it.
	 */
	Myrect outerfirstrect,outerfirstrecttemp,outersecondrect,outersecondrecttemp,innermostrect,
	midlesecondrect,midlefirstrect  ,midlethirdrect,winingrect, winleft, winright;
	/**
	 * Collision rectangles on the walls: three each on the first and second walls, four each on
	 * the third and fourth. Each is attached as a child of its wall's plain sprite, so it turns
	 * with that wall, and carries the link state (iscolided, store_i, store_j and the other store
	 * fields) that the collision methods read and write.
	 */
	Myrect firstwall_firstrect,firstwall_secondrect,firstwall_thirdrect,secondwall_firstrect,secondwall_secondrect
	,secondwall_thirdrect,thirdwall_firstrect,thirdwall_secondrect,thirdwall_thirdrect,thirdwall_forthrect,
	forthwall_firstrect,forthwall_secondrect,forthwall_thirdrect,forthwall_forthrect;
	/**
	 * Water drawn over each collision rectangle, named the same way; the game logic only ever
	 * changes their visibility, and that visibility is how the player sees which rectangles are
	 * linked.
	 */
	Sprite firstwall_firstwater,firstwall_secondwater,firstwall_thirdwater;
	Sprite secondwall_firstwater,secondwall_secondwater,secondwall_thirdwater;
	Sprite thirdwall_firstwater,thirdwall_secondwater,thirdwall_thirdwater,thirdwall_forthwater;
	Sprite forthwall_firstwater,forthwall_secondwater,forthwall_thirdwater,forthwall_forthwater;
	
	
	/**
	 * The per-wall lists pair by index: rectlist.get(i) and waterlist.get(i) belong to the same
	 * spot on the same wall, and the collision methods show or hide waterlist entries by the index
	 * of the rectangle they test. The order comes from the add calls in onLoadScene, so a new
	 * rectangle must be added to both lists at the same position.
	 */
	ArrayList<Myrect> forthwall_rectlist = new ArrayList();
	ArrayList<Sprite> forthwall_waterlist = new ArrayList();
	ArrayList<Myrect> thirdwall_rectlist = new ArrayList();
	ArrayList<Sprite> thirdwall_waterlist = new ArrayList();
	ArrayList<Myrect> secondwall_rectlist = new ArrayList();
	ArrayList<Sprite> secondwall_waterlist = new ArrayList();
	ArrayList<Myrect> firstwall_rectlist = new ArrayList();
	ArrayList<Sprite> firstwall_waterlist = new ArrayList();
	
	/**
	 * Loading overlay shown at start, after a stop and after a replay; while it is visible the
	 * water loop is not started and the handler treats its hiding as the end of a countdown.
	 */
	LinearLayout loadimage; 
	/**
	 * Set by onStop and by both replay paths; while it is set the scene update counts load down,
	 * and the handler, told at 0, hides the loading view, enables the controls and clears it.
	 */
	boolean on_stop = false;
	
	boolean has_focus = false,windowfocus_called = false;
	/**
	 * Frames left before play opens; touch-down handling, the quit dialog and the water loop all
	 * need it at 0. It starts at 4, onStop sets it back to 4 and a replay to 20.
	 */
	int load = 4;
	boolean play_again = false;
	/**
	 * scene_centre_x and scene_centre_y hold the common centre of the walls and player, previous_x
	 * and previous_y the last touch-down point whose x picks the turn direction, and path with
	 * pathmodifier moves the player after a win.
	 */
	float angle;float scene_centre_x,scene_centre_y,currentX, currentY,
	previous_x,previous_y, rotationAngleDegrees;PathModifier pathmodifier;PathModifier.Path path;
	
	
	
	/**
	 * faillayout is the overlay shown after a loss. On it each _trans button takes the touches and
	 * the matching _back button only changes background to show the pressed state. wall1buton to
	 * wall4buton choose which wall a touch turns.
	 */
	LinearLayout faillayout;
	Button helpbuton,helpiconbuton, pausebuton, replaybuton, replaybuton_back, replaybuton_trans,wall1buton,wall2buton
	,wall3buton,wall4buton,mainmenubuton_back,mainmenubuton_trans;
	/**
	 * myfocus becomes true once the focus handler or a countdown has started the water loop, and
	 * the update loop starts its own only while it is false; level_fail is true from the moment
	 * the fail layout is shown until its replay button is released.
	 */
	boolean myfocus = false,level_fail = false;
	Vibrator vibrater;
	Option option;
	/**
	 * Text read from sound.txt and vib.txt through option.readfile; sound and vibration run only
	 * when the text equals ON, ignoring case. They are reread when focus returns and when a
	 * countdown ends, so a change made on another screen takes effect on return.
	 */
	String soundvalue,vibrationvalue;
	/**
	 * player loops the water sound and splash the flood sound. Each start builds a new MediaPlayer
	 * with MediaPlayer.create, and pausemedia stops, releases and nulls a playing one, so a
	 * released player is not started again.
	 */
	MediaPlayer player;
	MediaPlayer splash;
	AlertDialog alertDialog;
	Random random;
	/**
	 * Score clock: curenttime is when 100 was last taken off Levelpass.score, finaltime is the
	 * time of the current frame.
	 */
	long curenttime,finaltime;
	
	/**
	 * Created with the activity, so it runs on the main thread, where Android views may be
	 * changed. The update thread and Myclass send it empty messages whose what value is not read;
	 * each message works out what to do from the shared flags at the time it arrives, so the same
	 * message can lock the controls, end the loading view or show the fail layout.
	 */
	Handler handlernew = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			// After a win or a loss no control on the game layout may be used, so every message
			// first disables them while either flag is set; the on_stop branch below can still
			// enable them again.
			if(gamelose||gamewin)
			{
				wall1buton.setEnabled(false);wall2buton.setEnabled(false);wall3buton.setEnabled(false);wall4buton.setEnabled(false);
				helpbuton.setEnabled(false);pausebuton.setEnabled(false);replaybuton.setEnabled(false);
			}
			
			// A stop or a replay sets on_stop and shows the loading view; the countdown in the
			// scene update sends this message when load reaches 0, and clearing on_stop here keeps
			// that countdown from running again.
			if(on_stop)
			{System.out.println("<<inside_handler_onstop");
				loadimage.setVisibility(View.GONE);
				wall1buton.setEnabled(true);wall2buton.setEnabled(true);wall3buton.setEnabled(true);wall4buton.setEnabled(true);
				helpbuton.setEnabled(true);pausebuton.setEnabled(true);replaybuton.setEnabled(true);
				on_stop = false;
			}

			// play_again is set only by the loss check. This is where the fail layout is shown, once
			// the flood (watercenterlist.get(my_k)) has ended; clearing the flag makes it happen once per loss.
			if(play_again&&!watercenterlist.get(my_k).isAnimationRunning())
			{
				System.out.println("<<inside_handler_playagain");
				replaybuton_trans.setEnabled(true);
				pausemedia();
				level_fail = true;
				play_again = false;
				wall1buton.setEnabled(false);wall2buton.setEnabled(false);wall3buton.setEnabled(false);wall4buton.setEnabled(false);
				helpbuton.setEnabled(false);pausebuton.setEnabled(false);replaybuton.setEnabled(false);
				faillayout.setVisibility(View.VISIBLE);
				playercryingsprite.setVisible(false);
			}
			else if(loadimage.getVisibility()==View.VISIBLE)
			{
				System.out.println("<<inside_handler_playagain"+"<<inside_handler_playagain");
				replaybuton.setEnabled(true);
				loadimage.setVisibility(View.GONE);	
			}
		}
	};
	
	
	/**
	 * False during normal play, set true by the loss check and set back by playagain; the scene
	 * update picks its countdown branch by it.
	 */
	boolean myplay = false;
	boolean is_replay = false,is_upheli=false,is_downheli=false;
	
	
	/**
	 * True means the update loop may start the water loop once; it is cleared as soon as that loop
	 * starts and set again on scene load and on each replay.
	 */
	boolean waterbacksoundstate = false,gamelose = false;
	/**
	 * mmlist holds the third-wall rectangles that touch a fourth-wall rectangle, and myjlist the
	 * indices into secondwall_rectlist of second-wall rectangles linked to one of those. Both grow
	 * and shrink link by link during play and are emptied by the replay paths and onDestroy.
	 */
	ArrayList<Integer> myjlist = new ArrayList<Integer>();
	ArrayList<Myrect> mmlist = new ArrayList<Myrect>();
	int randomnumber,checkwincount,checklosecount;
	boolean gamewin = false;
	boolean is_up = false,is_down = false;
	/**
	 * Current angle of each wall in whole degrees; the update loop steps it by one per frame and
	 * copies it to both sprites of that wall, and generaterandom sets the start values. It is
	 * wrapped back to 0 at plus or minus 360.
	 */
	int degree = 0,degreeforfirstwall = 0,degreeforsecondwall = 0,degreeforthirdwall = 0,degreeforforthwall = 0;
	boolean mydecrementdegreeforfirstwall = false,myincrementdegreeforfirstwall = false;
	boolean mydecrementdegreeforsecondwall = false,myincrementdegreeforsecondwall = false;
	boolean mydecrementdegreeforthirdwall = false,myincrementdegreeforthirdwall = false;
	boolean mydecrementdegreeforforthwall = false,myincrementdegreeforforthwall = false;
	/**
	 * At most one is true: a wall button sets its own and clears the others, and the replay paths
	 * clear all four. They decide which wall's turn flag a touch-down sets.
	 */
	boolean first_wall_selected = false,second_wall_selected = false,third_wall_selected = false,forth_wall_selected = false;
	/**
	 * Three centre flood animations attached to the first wall in the same order as
	 * firstwall_rectlist, so index k is the flood for first-wall rectangle k.
	 */
	ArrayList<AnimatedSprite> watercenterlist = new ArrayList<AnimatedSprite>();
	ArrayList<Myrect> outerrectlist = new ArrayList<Myrect>();
	ArrayList<Myrect> midlerectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> outerwaterlist = new ArrayList<Sprite>();
	ArrayList<Sprite> midlewaterlist = new ArrayList<Sprite>();
	boolean firsttimefor = false,check_gamewin = false;
	/**
	 * super.onCreate must come first: it builds the engine and calls onSetContentView, and the
	 * findViewById calls in initializeid only find the game layout's views after that. The score
	 * starts at 6000 with curenttime starting its one-second clock, the settings are read so they
	 * hold a value before the first button press, and Mainmenu.level_ref points at this activity
	 * until an exit path clears it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 addManager = new AddManager(this);
		
		random = new Random();
		loadcountdown = new Myclass();
		option = new Option();
		Levelpass.score = 6000;
		curenttime = System.currentTimeMillis();
		vibrationvalue = option.readfile(Levelthree.this, "vib.txt");
		vibrater = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		soundvalue = option.readfile(Levelthree.this, "sound.txt");
		Mainmenu.level_ref = this;
		initializeid();

	}

/**
 * Frees the vertex buffers of every wall sprite, centre flood, collision rectangle and water
 * sprite, detaches everything from the scene and drops the references. onLowMemory calls it and
 * finishes, and the later onDestroy calls it again, so that second call ends at the entry guard.
 */
public void unloadresources()
{
	if(firstwallsprite==null)
	{
		return;   // already unloaded (onLowMemory) or never loaded
	}
	System.out.println("<<on_destroyyyyyyyyyyy");
	// Every unload here and in the second block below needs the sprites still reachable, so all of
	// them come before the null assignments further down.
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
	BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_secondrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_secondwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_thirdrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(secondwall_thirdwater.getVertexBuffer());
		
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_forthrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_forthwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_thirdrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_thirdwater.getVertexBuffer());
	
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_firstrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_firstwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_forthrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_forthwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_secondrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_secondwater.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_thirdrect.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_thirdwater.getVertexBuffer());
	
	
    // Detaches the background, player, wall sprites and exit rectangles from the scene; the water,
    // collision rectangles and centre floods stay children of the wall sprites and leave with
    // them.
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
	secondwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	secondwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	secondwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	secondwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
		
	thirdwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	thirdwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	
	forthwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
	forthwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
	
	
	// Setting firstwallsprite to null is what makes a second call stop at the guard on entry.
	firstwallsprite = null;
	firstwallspritenew = null;
	secondwallsprite  = null;
	secondwallspritenew  = null;
	thirdwallsprite  = null;
	thirdwallspritenew = null;
	forthwall  = null;
	forthwallnew  = null;
	
	
	firsetwalltexture  = null;
	firstwalltextureregion  = null;
	secondwalltexture  = null;
	secondwalltextureregion  = null;
	thirdwalltexture  = null;
	thirdwalltextureregion  = null;
	forthwalltexture  = null;
	forthwalltextureregion  = null;
	
	waterbacksprite  = null;
	waterbacktexture = null;
	waterbacktextureregion = null;
	
	watercenterspritefirst = null;
	watercenterspritesecond = null;
	watercenterspritethird = null;
	
	watercentertexture = null;
	watercentertextureregion  = null;
	
	firstwall_firstrect = null;
	firstwall_firstwater = null;
	firstwall_secondrect = null;
	firstwall_secondwater = null;
	firstwall_thirdrect = null;
	firstwall_thirdwater = null;
	
	secondwall_firstrect = null;
	secondwall_firstwater = null;
	secondwall_secondrect = null;
	secondwall_secondwater = null;
	secondwall_thirdrect = null;
	secondwall_thirdwater = null;
	
	thirdwall_firstrect = null;
	thirdwall_firstwater = null;
	thirdwall_forthrect = null;
	thirdwall_forthwater = null;
	thirdwall_secondrect = null;
	thirdwall_secondwater = null;
	thirdwall_thirdrect = null;
	thirdwall_thirdwater = null;
	
	forthwall_firstrect = null;
	forthwall_firstwater  = null;
	forthwall_forthrect = null;
	forthwall_forthwater = null;
	forthwall_secondrect = null;
	forthwall_secondwater = null;
	forthwall_thirdrect = null;
	forthwall_thirdwater = null;
	
	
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
	
	
	backgroundsprite = null;
	backgroundtexture = null;
	backgroundtextureregion = null;

}
	/**
	 * On a low-memory warning the level ends rather than continuing: the engine stops first so no
	 * update frame runs on sprites being freed, then resources are released, Mainmenu.level_ref is
	 * cleared and the activity finishes.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mEngine.isRunning()) {
			mEngine.stop();
		}
		unloadresources();
		Mainmenu.level_ref = null;
		this.finish();
	}
	
	
	/**
	 * Prepares the level to come back behind the loading view. The engine stops, Myclass is taken
	 * off the scene so it no longer counts load down, and on_stop with load = 4 hands the
	 * countdown to the scene update: after four frames of a restarted engine the handler hides the
	 * view and enables the buttons again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(mEngine.isRunning())
		mEngine.stop();
		
		try {
			// scene is null if the activity stops before onLoadScene has run; the empty catch lets
			// onStop carry on in that case.
			scene.unregisterUpdateHandler(loadcountdown);
		} catch (Exception e) {			
		}
		
		on_stop = true;
		load = 4;
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();

	}
	/**
	 * Silences all audio. The Sound effects are paused and kept, while a MediaPlayer is stopped,
	 * reset, released and set to null only if it is playing; one that exists but is not playing is
	 * left as it is. Every later start builds a fresh player with MediaPlayer.create.
	 */
	public void pausemedia()
	{
		if(butonclicksound!=null)
		{
			butonclicksound.pause();
		}
	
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
	 * Reports the resumed state to AddManager and calls its init with 8; onPause sets the matching
	 * Paused state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState="Resumed";
		addManager.init(8);
	}
	
	
	/**
	 * Pauses and resumes on window focus, which also changes when a dialog or another activity
	 * covers the level. Losing focus stops the engine, so no frame, turn or score step runs, and
	 * releases playing audio. Regaining it restarts the engine and rereads the settings; audio
	 * starts here only when neither the fail layout nor the loading view shows and load is 0,
	 * otherwise the countdown in the scene update starts it later.
	 */
	@Override
	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		windowfocus_called = true;
		has_focus=hasWindowFocus();
		if(!has_focus)
		{
			System.out.println("<<player_focusgone");

			if (mEngine.isRunning()) {
				mEngine.stop();
			}
			myfocus = false;
			pausemedia();
		}
	
		else if(has_focus)
		{
			System.out.println("<<sssss in window="+myfocus);
			System.out.println("<<sssss in windowload_valueeeeeeeee="+load);
			if (!mEngine.isRunning()) {
				mEngine.start();
			}
			
			vibrationvalue = option.readfile(Levelthree.this, "vib.txt");
			soundvalue = option.readfile(Levelthree.this, "sound.txt");
		
			if(faillayout.getVisibility()==View.GONE&&loadimage.getVisibility()==View.GONE)
			{
				if(soundvalue.equalsIgnoreCase("ON")&&load==0)
				{
					
					// Marking the water loop as started keeps the update loop's own start, which
					// needs myfocus to be false, from building a second player.
					myfocus = true;
					System.out.println("<<sssss in window_loaddddddd="+myfocus);
					player = MediaPlayer.create(Levelthree.this, R.raw.water);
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
				// checklose stays true after a loss, so this resumes the splash loop only when
				// focus returns to a lost game.
				if(load==0&&checklose && soundvalue.equalsIgnoreCase("ON"))
				{
					splash = MediaPlayer.create(Levelthree.this, R.raw.splash);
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
	 * Final teardown: the engine stops, Mainmenu.level_ref is cleared, every texture is unloaded
	 * through the engine's texture manager, then unloadresources frees the vertex buffers, the two
	 * link lists are dropped, all update handlers are cleared and the sounds and players are
	 * released inside a try.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mEngine.isRunning()) {
			mEngine.stop();
		}
		Mainmenu.level_ref = null;
		mEngine.getTextureManager().unloadTexture(backgroundtexture);
		mEngine.getTextureManager().unloadTexture(waterbacktexture);
		mEngine.getTextureManager().unloadTexture(watercentertexture);
		mEngine.getTextureManager().unloadTexture(waterparttexture);
		mEngine.getTextureManager().unloadTexture(firsetwalltexture);
		mEngine.getTextureManager().unloadTexture(secondwalltexture);
		mEngine.getTextureManager().unloadTexture(thirdwalltexture);
		mEngine.getTextureManager().unloadTexture(forthwalltexture);
		mEngine.getTextureManager().unloadTexture(waterparttextureatninty);
		mEngine.getTextureManager().unloadTexture(platertexture);
		mEngine.getTextureManager().unloadTexture(plater_moving_home_texture);
		mEngine.getTextureManager().unloadTexture(platercryingtexture);
		unloadresources();
		mmlist.clear();
		mmlist = null;
		myjlist.clear();
		myjlist = null;
		mEngine.clearUpdateHandlers();
		
		try {
			if(butonclicksound!=null)
			{
				butonclicksound.release();
			}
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
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Same result as the framework method, with a log line; onWindowFocusChanged reads focus
	 * through it.
	 */
	@Override
	public boolean hasWindowFocus() {
		System.out.println("<<inside hasfocus");
		return super.hasWindowFocus();
	}
	/**
	 * Every pause stops audio and tells AddManager the level is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		pausemedia();
		AddManager.activityState="Paused";
	}
	
	/**
	 * Only the back key is handled here. During play with load at 0 it pauses audio, stops the
	 * engine and asks through gamequitdialog, consuming the key. While a loss floods and the fail
	 * layout is not yet up, it returns false without calling super, so back is ignored. Once the
	 * fail layout shows, back finishes the activity. With load not yet 0 the key goes to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (faillayout.getVisibility() == View.GONE) {
				if (!gamelose) {
					if (load == 0) {
						
						System.out.println("<<player_fromback");
						pausemedia();
						mEngine.stop();
						gamequitdialog();
						return true;
					}
				} else if (gamelose) {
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
	  * Shows the quit question from the gamequit layout in an AlertDialog that back and outside
	  * touches cannot cancel, so only its two buttons close it. The engine was stopped by
	  * onKeyDown; after no dismisses the dialog, focus returns to the window and
	  * onWindowFocusChanged restarts the engine.
	  */
	 public void gamequitdialog(){
		 View v=getLayoutInflater().inflate(R.layout.gamequit, null);
			Button yes=(Button)v.findViewById(R.id.button_yes);
			Button no=(Button)v.findViewById(R.id.button_no);
			Builder builder =new AlertDialog.Builder(Levelthree.this);
			builder.setCancelable(false);
			builder.setView(v);
			// Yes ends the level: the Sound effects are released inside a try, since one left null
			// by a failed load would throw, then the dialog is dismissed and the activity
			// finishes.
			yes.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Mainmenu.level_ref = null;
					System.gc();
					try {
						butonclicksound.release();
						waterbacksound.release();
						wallrotsound.release();
						} catch (Exception e) {
						e.printStackTrace();
					}				
					alertDialog.dismiss();
					finish();
				}
			});

			no.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					alertDialog.dismiss();
				}
			});
			
			alertDialog=builder.create();
			alertDialog.show();
		 
	 }



	/**
	 * Called by the engine after onLoadScene; registering Myclass here starts the first countdown
	 * of load, from 4 to 0 over the first four frames of the scene.
	 */
	@Override
	public void onLoadComplete() {
		
		System.out.println("<<load_is_stop_onloadcomplete");
		scene.registerUpdateHandler(loadcountdown);
	
	}

	/**
	 * Builds a portrait engine with music and sound on, using the fixed 480 by 800 camera and a
	 * RatioResolutionPolicy from the display's pixel size to scale it onto the screen. The
	 * no-title and fullscreen window settings are made here because they must come before any
	 * content view, which onSetContentView sets later.
	 */
	@Override
	public Engine onLoadEngine() {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Engine engine = null;
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		
		if(mWidth < 850){
			mCamera=new Camera (0, 0,  mWidth/dm.density, mHeight/dm.density);
		}
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		if(mWidth < 850){
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(mWidth, mHeight);
		    engine = new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT,
		        ratioPolicy, mCamera).setNeedsMusic(true).setNeedsSound(true));
		  
		}else{
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(mWidth, mHeight);
			   engine = new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, ratioPolicy, mCamera)
		       .setNeedsMusic(true).setNeedsSound(true));
			   
		}
		
		return engine;

	}
	/**
	 * Replaces the default view with a RelativeLayout holding the GL render surface, centred, and
	 * the inflated game layout. The game layout is added second, so it draws over the surface and
	 * its buttons get their touches before the surface does.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		LayoutInflater inflater = (LayoutInflater) Levelthree.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gamelayout = inflater.inflate(R.layout.game, null);
		gamelayout.bringToFront();

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		relativeLayout.addView(gamelayout, createAdViewLayoutParams());	

		this.setContentView(relativeLayout,
				relativeLayoutLayoutParams);

	}
	/**
	 * Wrap-content size for the game layout overlay.
	 */
	private ViewGroup.LayoutParams createAdViewLayoutParams() {
		final ViewGroup.LayoutParams adViewLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return adViewLayoutParams;
	}
	
	 /**
	  * Puts both fail-layout button backgrounds back to their resting drawables after a press ends
	  * or is cancelled.
	  */
	 public void changebutoncolor()
	    {
		 replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		 mainmenubuton_back.setBackgroundResource(R.drawable.unselect);
		 }

	/**
	 * Looks up the game layout's views and installs their listeners. The fail-layout buttons use
	 * touch listeners so they can swap the background of the matching _back button on press and
	 * act on release. replaybuton_trans and replaybuton start disabled; the handler enables the
	 * first when a flood has ended and the second when a loading view is hidden.
	 */
	public void initializeid()
	{
		faillayout = (LinearLayout) findViewById(R.id.layout_fail);
		replaybuton_back = (Button) findViewById(R.id.buton_icon_back_levelfail);
		replaybuton_trans = (Button) findViewById(R.id.buton_replay_transp_levelfail);
		mainmenubuton_back = (Button) findViewById(R.id.buton_mainmenuback_levelfail);
		mainmenubuton_trans = (Button) findViewById(R.id.buton_mainmenutrans_levelfail);
		
		helpiconbuton = (Button) findViewById(R.id.button_helpicon_levelfail);
		helpiconbuton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Levelthree.this,Help.class);
				startActivity(i);
			}
		});
		
		// Main menu on the fail layout: press shows the selected drawable, release restores the
		// backgrounds and finishes the activity, cancel only restores them.
		mainmenubuton_trans.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					mainmenubuton_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return true;
			}
		});

		// Disabled until the handler shows the fail layout, so the overlay's replay cannot fire
		// while the flood still plays.
		replaybuton_trans.setEnabled(false);
		replaybuton_trans.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					replaybuton_back.setBackgroundResource(R.drawable.iconbackunselected);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					// The reset below relies on frames, since the load countdown and the water
					// restart happen in the scene update, so the engine is started if it is not
					// running.
					if (!mEngine.isRunning()) {
						mEngine.start();
					}
					wall1buton.setEnabled(true);wall2buton.setEnabled(true);wall3buton.setEnabled(true);wall4buton.setEnabled(true);
					helpbuton.setEnabled(true);pausebuton.setEnabled(true);replaybuton.setEnabled(true);
					
					faillayout.setVisibility(View.GONE);
					level_fail = false;
					playagain();
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;

				}
				return true;
			}
		});
		
		
	loadimage=(LinearLayout)findViewById(R.id.LinearLayout_loading);
		wall1buton = (Button) findViewById(R.id.Button1);
		wall2buton = (Button) findViewById(R.id.button2);
		wall3buton = (Button) findViewById(R.id.button3);
		wall4buton = (Button) findViewById(R.id.Button4);
		wall4buton.setVisibility(View.VISIBLE);
		pausebuton = (Button) findViewById(R.id.buton_pause);
		replaybuton = (Button) findViewById(R.id.buton_replay_game);
		helpbuton = (Button) findViewById(R.id.button_help_game);
		helpbuton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
				Intent i = new Intent(Levelthree.this,Help.class);
				startActivity(i);
			}
		});
		
		// Pausing opens the Resume activity over the level; the level's own onPause and focus loss
		// then stop audio and the engine.
		pausebuton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Levelthree.this,Resume.class);
				startActivity(i);	
				
			}
		});
		replaybuton.setEnabled(false);
		// Each wall button selects its wall alone and clears all eight turn flags, so a wall that
		// was turning stops at once and the next touch-down turns the newly chosen wall. The click
		// sound plays only when soundvalue is ON.
		wall1buton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();
				first_wall_selected = true;second_wall_selected = false;third_wall_selected = false;forth_wall_selected = false;
				myincrementdegreeforfirstwall = false;mydecrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;myincrementdegreeforthirdwall = false;mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
			}
		});
		
		wall2buton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();
				second_wall_selected=true;
				
				first_wall_selected = false;third_wall_selected = false;forth_wall_selected = false;
				myincrementdegreeforfirstwall = false;mydecrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;myincrementdegreeforthirdwall = false;mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
			}
		});
		
		wall3buton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();
				third_wall_selected=true;
				first_wall_selected = false;second_wall_selected = false;forth_wall_selected = false;
				myincrementdegreeforfirstwall = false;mydecrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;myincrementdegreeforthirdwall = false;mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
			}
		});
		
		wall4buton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();
				forth_wall_selected=true;
				third_wall_selected  = false;
				first_wall_selected = false;second_wall_selected = false;
				myincrementdegreeforfirstwall = false;mydecrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
				myincrementdegreeforsecondwall = false;myincrementdegreeforthirdwall = false;mydecrementdegreeforthirdwall = false;
				myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
			}
		});
			
	}
	
	
	/**
	 * Replay during play for the in-game replay button, matched by comparing the View with
	 * replaybuton. While the round is neither won nor lost it resets every link, flag and angle,
	 * restarts the score at 6000, shows the loading view with load = 20 and picks new start
	 * angles. Its reset matches playagain's except for the centre floods and player sprites, which
	 * only change on a win or loss.
	 */
	public void myclick(View v)
	{
		if(v==replaybuton)
		{
			replaybuton.setEnabled(false);
			
			on_stop = true;
			if(!gamelose&&!gamewin)
			{	
				myjlist.clear();
				mmlist.clear();
				
				
				// Every rectangle's link fields go back to 0 and false; first, second and
				// third-wall water is hidden and fourth-wall water shown, the state onLoadScene
				// first leaves them in.
				for(int i=0;i<firstwall_rectlist.size();i++)
				{
					firstwall_rectlist.get(i).fifthwall_store_i = 0;
					firstwall_rectlist.get(i).fifthwall_store_j = 0;
					firstwall_rectlist.get(i).forthwall_store_i  = 0;
					firstwall_rectlist.get(i).forthwall_store_j = 0;
					firstwall_rectlist.get(i).iscolided = false;
					firstwall_rectlist.get(i).store_i = 0;
					firstwall_rectlist.get(i).store_j = 0;
					firstwall_rectlist.get(i).store_k = 0;
					
					firstwall_waterlist.get(i).setVisible(false);
				}
				for(int j = 0;j<secondwall_rectlist.size();j++)
				{
					secondwall_rectlist.get(j).fifthwall_store_i = 0;
					secondwall_rectlist.get(j).fifthwall_store_j =0;
					secondwall_rectlist.get(j).forthwall_store_i = 0;
					secondwall_rectlist.get(j).forthwall_store_j = 0;
					secondwall_rectlist.get(j).iscolided = false;
					secondwall_rectlist.get(j).store_i = 0;
					secondwall_rectlist.get(j).store_j = 0;
					secondwall_rectlist.get(j).store_k = 0;
					secondwall_waterlist.get(j).setVisible(false);
				}
				for(int k=0;k<thirdwall_rectlist.size();k++)
				{
					thirdwall_rectlist.get(k).fifthwall_store_i = 0;
					thirdwall_rectlist.get(k).fifthwall_store_j = 0;
					thirdwall_rectlist.get(k).forthwall_store_i = 0;
					thirdwall_rectlist.get(k).forthwall_store_j = 0;
					thirdwall_rectlist.get(k).iscolided = false;
					thirdwall_rectlist.get(k).store_i = 0;
					thirdwall_rectlist.get(k).store_j = 0;
					thirdwall_rectlist.get(k).store_k = 0;
					thirdwall_waterlist.get(k).setVisible(false);
				}
				for(int l = 0;l<forthwall_rectlist.size();l++)
				{
					forthwall_rectlist.get(l).fifthwall_store_i = 0;
					forthwall_rectlist.get(l).fifthwall_store_j = 0;
					forthwall_rectlist.get(l).forthwall_store_i = 0;
					forthwall_rectlist.get(l).forthwall_store_j = 0;
					forthwall_rectlist.get(l).iscolided = false;
					forthwall_rectlist.get(l).store_i = 0;
					forthwall_rectlist.get(l).store_j = 0;
					forthwall_rectlist.get(l).store_k = 0;
					forthwall_waterlist.get(l).setVisible(true);
				}
				
				my_k = 0;
				// Levelpass.score and curenttime restart the score at 6000 and the one-second
				// clock from now.
				check_gamewin = false;checklose = false;Levelpass.score = 6000;curenttime = System.currentTimeMillis();
				finaltime = 0;has_focus = false;myfocus = false;is_upheli = false;is_downheli=false;previous_x = 0;
					previous_y = 0;is_up = false;is_down = false;
					degreeforfirstwall = 0;degreeforsecondwall = 0;degreeforthirdwall = 0;degreeforforthwall = 0;
					mydecrementdegreeforfirstwall = false;myincrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
					myincrementdegreeforsecondwall = false;mydecrementdegreeforthirdwall = false;
					myincrementdegreeforthirdwall = false;
					myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
					first_wall_selected = false;second_wall_selected = false;third_wall_selected = false;forth_wall_selected = false;
					check_gamewin = false; checklose = false;checkwincount = 0;checklosecount = 0;
					randomnumber = 0;
					is_outercolision=false;
					gamelose = false;
					windowfocus_called = false;
					gamewin = false;
					pausemedia();
					waterbacksoundstate = true;
					// load = 20 with on_stop set gives the scene update a 20-frame countdown
					// before play opens, and while the loading view shows, the update loop does
					// not start the water sound.
					load = 20;
					replaybuton.setEnabled(false);
					loadimage.setVisibility(View.VISIBLE);
					// New start angles are set at once, with the degree counters set to match so
					// turning carries on from them.
					generaterandom();
			}
			
		}
	}
	/**
	 * Resets a lost round after the fail layout's replay button. Beyond the reset myclick makes,
	 * it hides all three centre floods, sets myplay back to false so the scene update uses the
	 * normal countdown branch, and shows the standing player animation again; the crying sprite
	 * was hidden when the fail layout appeared.
	 */
	public void playagain()
	{
		replaybuton_trans.setEnabled(false);
		replaybuton.setEnabled(false);
		
		on_stop = true;
		for(int n=0;n<watercenterlist.size();n++)
		watercenterlist.get(n).setVisible(false);
		
		myplay = false;
		playersprite.setVisible(true);
		playersprite.animate(200);
		myjlist.clear();
		mmlist.clear();
		
		
		for(int i=0;i<firstwall_rectlist.size();i++)
		{
			firstwall_rectlist.get(i).fifthwall_store_i = 0;
			firstwall_rectlist.get(i).fifthwall_store_j = 0;
			firstwall_rectlist.get(i).forthwall_store_i  = 0;
			firstwall_rectlist.get(i).forthwall_store_j = 0;
			firstwall_rectlist.get(i).iscolided = false;
			firstwall_rectlist.get(i).store_i = 0;
			firstwall_rectlist.get(i).store_j = 0;
			firstwall_rectlist.get(i).store_k = 0;
			
			firstwall_waterlist.get(i).setVisible(false);
		}
		for(int j = 0;j<secondwall_rectlist.size();j++)
		{
			secondwall_rectlist.get(j).fifthwall_store_i = 0;
			secondwall_rectlist.get(j).fifthwall_store_j =0;
			secondwall_rectlist.get(j).forthwall_store_i = 0;
			secondwall_rectlist.get(j).forthwall_store_j = 0;
			secondwall_rectlist.get(j).iscolided = false;
			secondwall_rectlist.get(j).store_i = 0;
			secondwall_rectlist.get(j).store_j = 0;
			secondwall_rectlist.get(j).store_k = 0;
			secondwall_waterlist.get(j).setVisible(false);
		}
		for(int k=0;k<thirdwall_rectlist.size();k++)
		{
			thirdwall_rectlist.get(k).fifthwall_store_i = 0;
			thirdwall_rectlist.get(k).fifthwall_store_j = 0;
			thirdwall_rectlist.get(k).forthwall_store_i = 0;
			thirdwall_rectlist.get(k).forthwall_store_j = 0;
			thirdwall_rectlist.get(k).iscolided = false;
			thirdwall_rectlist.get(k).store_i = 0;
			thirdwall_rectlist.get(k).store_j = 0;
			thirdwall_rectlist.get(k).store_k = 0;
			thirdwall_waterlist.get(k).setVisible(false);
		}
		for(int l = 0;l<forthwall_rectlist.size();l++)
		{
			forthwall_rectlist.get(l).fifthwall_store_i = 0;
			forthwall_rectlist.get(l).fifthwall_store_j = 0;
			forthwall_rectlist.get(l).forthwall_store_i = 0;
			forthwall_rectlist.get(l).forthwall_store_j = 0;
			forthwall_rectlist.get(l).iscolided = false;
			forthwall_rectlist.get(l).store_i = 0;
			forthwall_rectlist.get(l).store_j = 0;
			forthwall_rectlist.get(l).store_k = 0;
			forthwall_waterlist.get(l).setVisible(true);
		}
		
		my_k = 0;
		// checklose has to be cleared here, since the loss branch of the update loop and both
		// splash restarts test it.
		check_gamewin = false;checklose = false;Levelpass.score = 6000;curenttime = System.currentTimeMillis();
		finaltime = 0;has_focus = false;myfocus = false;is_upheli = false;is_downheli=false;previous_x = 0;
			previous_y = 0;is_up = false;is_down = false;
			degreeforfirstwall = 0;degreeforsecondwall = 0;degreeforthirdwall = 0;degreeforforthwall = 0;
			mydecrementdegreeforfirstwall = false;myincrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
			myincrementdegreeforsecondwall = false;mydecrementdegreeforthirdwall = false;
			myincrementdegreeforthirdwall = false;
			myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
			first_wall_selected = false;second_wall_selected = false;third_wall_selected = false;forth_wall_selected = false;
			check_gamewin = false; checklose = false;checkwincount = 0;checklosecount = 0;
			randomnumber = 0;
			is_outercolision=false;
			gamelose = false;
			windowfocus_called = false;
			gamewin = false;
			pausemedia();
			waterbacksoundstate = true;
			load = 20;
			replaybuton.setEnabled(false);
			loadimage.setVisibility(View.VISIBLE);
			
			generaterandom();
	}
	/**
	 * Replays by restarting the level as a new Levelthree activity: this one finishes and an
	 * intent with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP starts a fresh instance,
	 * which runs onCreate and loads everything again.
	 */
	public void myclick1(View v)
	{
		if(v==replaybuton)
		{
			replaybuton.setEnabled(false);
				Mainmenu.level_ref = null;
				this.finish();
				Intent i=new Intent(this,Levelthree.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				Levelthree level = null;
				System.out.println("--------"+level);
				
		}
	}
	/**
	 * Loads every texture and sound before onLoadScene builds sprites from them. Each
	 * BitmapTextureAtlas has power-of-two sides and holds one image at (0, 0). The tiled regions
	 * are cut into columns and rows: the centre flood into 5 frames in one row, each player image
	 * into 2.
	 */
	@Override
	public void onLoadResources() {
		
		backgroundtexture=new BitmapTextureAtlas(512,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundtextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundtexture, this,
				"gfx/background.png",0,0);
		mEngine.getTextureManager().loadTexture(backgroundtexture);

		firsetwalltexture=new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		firstwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(firsetwalltexture, this,
				"gfx/wall1forlevelthree.png",0,0);
		mEngine.getTextureManager().loadTexture(firsetwalltexture);		

		secondwalltexture=new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		secondwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(secondwalltexture, this,
				"gfx/wall2forlevel3.png",0,0);
		mEngine.getTextureManager().loadTexture(secondwalltexture);	
		
		thirdwalltexture=new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		thirdwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(thirdwalltexture, this,
				"gfx/wall3forlevel3.png",0,0);
		mEngine.getTextureManager().loadTexture(thirdwalltexture);	
		
		forthwalltexture=new BitmapTextureAtlas(512,512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		forthwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(forthwalltexture, this,
				"gfx/wall4forlevel3.png",0,0);
		mEngine.getTextureManager().loadTexture(forthwalltexture);	

		
		waterbacktexture=new BitmapTextureAtlas(512,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterbacktextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterbacktexture, this,
				"gfx/waterback3_new.png",0,0);
		mEngine.getTextureManager().loadTexture(waterbacktexture);	

		waterparttexture=new BitmapTextureAtlas(64,32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterparttextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttexture, this,
				"gfx/watersprite.png",0,0);
		mEngine.getTextureManager().loadTexture(waterparttexture);	

		waterparttextureatninty=new BitmapTextureAtlas(32,64	,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		waterparttextureregionatninty=BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttextureatninty, this,
				"gfx/waterspriteninty.png",0,0);
		mEngine.getTextureManager().loadTexture(waterparttextureatninty);	

	

		watercentertexture=new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		watercentertextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture, this,
				"gfx/watercenter.png", 0,0, 5,1);
		mEngine.getTextureManager().loadTexture(watercentertexture);
		
		platertexture=new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playertextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platertexture, this,
				"gfx/stand.png", 0,0, 2,1);
		mEngine.getTextureManager().loadTexture(platertexture);
		
		plater_moving_home_texture=new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		player_moving_home_textureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(plater_moving_home_texture, this,
				"gfx/home.png", 0,0, 2,1);
		mEngine.getTextureManager().loadTexture(plater_moving_home_texture);
		
		platercryingtexture=new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playercryingtextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platercryingtexture, this,
				"gfx/crying.png", 0,0, 2,1);
		mEngine.getTextureManager().loadTexture(platercryingtexture);
		
	
		// Sounds load from the sfx folder of the assets. Any failure is swallowed, leaving the
		// Sound that failed and any after it null.
		SoundFactory.setAssetBasePath("sfx/");
		try { 
			butonclicksound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.wav"); 
			waterbacksound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "water.wav"); 
			wallrotsound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "wall.wav"); 
			levelwinsound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "complete.wav"); 
			} catch (Exception e) {
		}

	}
	/**
	 * Runs first in each frame of play and decides a win. It looks for a fourth-wall rectangle on
	 * winingrect, then a third, second and first-wall rectangle each overlapping the one before,
	 * with every rectangle in the chain also overlapping both winleft and winright. On a full
	 * chain it snaps walls that lie near a right angle onto it, starts the player's walk, sets
	 * gamewin and has the handler lock the controls, returning true; otherwise false. It also
	 * hides fourth-wall water on the rectangle at the exit and shows it on the others.
	 */
	public boolean checkwiningcolision()
	{
		try
		{
		for(int i = 0;i<forthwall_rectlist.size();i++)
		{
			if(winingrect.collidesWith(forthwall_rectlist.get(i)))
			{
				// The fourth-wall water on the rectangle at the exit is hidden; the else branch
				// below shows it again once that rectangle turns away.
				forthwall_waterlist.get(i).setVisible(false);
				// Worked numbers from onLoadScene: winleft spans winingrect x - 24 to x + 16 and
				// winright spans x + 24 to x + 68, both 200 tall. A rectangle touching both must
				// reach across the 8-pixel band from x + 16 to x + 24, so every rectangle in the
				// chain has to lie across that same vertical band.
				if(winleft.collidesWith(forthwall_rectlist.get(i))&&winright.collidesWith(forthwall_rectlist.get(i)))
				{
					// A chain that fails at a deeper wall lets the loop at that level go on to its
					// next candidate, so every combination is tried before false is returned.
					for(int j = 0;j<thirdwall_rectlist.size();j++)
					{
						if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j))&&winleft.collidesWith(thirdwall_rectlist.get(j))
								&&winright.collidesWith(thirdwall_rectlist.get(j)))
						{
							for(int k = 0;k<secondwall_rectlist.size();k++)
							{
								if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k))&&winleft.collidesWith(secondwall_rectlist.get(k))
										&&winright.collidesWith(secondwall_rectlist.get(k)))
								{
									for(int l = 0;l<firstwall_rectlist.size();l++)
									{
										if(secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l))
																			&&winleft.collidesWith(firstwall_rectlist.get(l))
										&&winright.collidesWith(firstwall_rectlist.get(l)))
										{
											
											System.out.println("<<first_before="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+
													"third="+thirdwallsprite.getRotation()+"forth="+forthwall.getRotation());
											
											// Snapping: a wall within a window around 0, 90, 180
											// or 270 degrees, of either sign, is set exactly onto
											// it on both of its sprites. The window is 30 degrees
											// each side of 0 for the first wall and 20 for the
											// other walls and the other right angles. Example: a
											// first wall at 84 lies in (70, 110) and becomes 90.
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
											if(firstwallsprite.getRotation()==-69)
											{
												firstwallsprite.setRotation(-80);
												firstwallspritenew.setRotation(-80);
											}
											if(firstwallsprite.getRotation()==-50)
											{
												firstwallsprite.setRotation(-30);
												firstwallspritenew.setRotation(-30);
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
											
											if(forthwall.getRotation()==-308)
											{
												forthwall.setRotation(-300);
												forthwallnew.setRotation(-300);
											}
											if(forthwall.getRotation()==-49)
											{
												forthwall.setRotation(-40);
												forthwallnew.setRotation(-40);
											}
											if(forthwall.getRotation()==-52)
											{
												forthwall.setRotation(-48);
												forthwallnew.setRotation(-48);
											}
											if((forthwall.getRotation()>=308)&&(forthwall.getRotation()<=310))
											{
												forthwall.setRotation(forthwall.getRotation()+5);
												forthwallnew.setRotation(forthwall.getRotation());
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
										
											System.out.println("<<first_after="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+
													"third="+thirdwallsprite.getRotation()+"forth="+forthwall.getRotation());
											
											wallrotsound.release();
											
											
											
											// Path(2) holds two points: the player's current spot
											// and the same x at y = 100 in scene coordinates, so
											// the walk is a straight move up the screen, spread by
											// the PathModifier over 10 seconds.
											path = new Path(2).to(playersprite.getX(), playersprite.getY()).to(playersprite.getX(), 100);
										
											pathmodifier = new PathModifier((float) 10, path);
										
											// The standing sprite is hidden and the walking one,
											// placed on the same spot in onLoadScene, takes over
											// and is the one moved.
											playersprite.setVisible(false);
											player_moving_home_sprite.setVisible(true);
											player_moving_home_sprite.registerEntityModifier(pathmodifier);
										
											
											// The modifier removes itself from the sprite when
											// done; when the 10 seconds are over, onPathFinished
											// finishes this activity and opens Levelpass.
											pathmodifier.setRemoveWhenFinished(true);
											pathmodifier.setPathModifierListener(new IPathModifierListener() {
												
												@Override
												public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
												}
												
												@Override
												public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
												}
												
												@Override
												public void onPathStarted(PathModifier pPathModifier,IEntity pEntity) {
												}
												
												// finish comes before startActivity, and the intent
												// carries levelnum = three.
												@Override
												public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
													
													player_moving_home_sprite.setVisible(false);
													String my_level = "three";
													finish();
													Intent i = new Intent(Levelthree.this, Levelpass.class);
													i.putExtra("levelnum", my_level);
													startActivity(i);
													
											}
											});
										
										
											// gamewin stops the collision checks, the turning and
											// the score clock in the update loop and blocks
											// touch-down handling; the handler message disables
											// the layout's controls.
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
			else
			{
				forthwall_waterlist.get(i).setVisible(true);
			}
		}
		}catch (Exception e) {
		
		}
		// An exception inside the loops is swallowed and counts as no win for this frame.
		return false;
	}
	
	/**
	 * Links and unlinks the fourth wall to the third. For an overlapping pair of fourth rectangle
	 * i and third rectangle j: if i also lies on winingrect, the third-wall water and everything
	 * downstream on the second wall is drained and the win test runs again; otherwise, if neither
	 * is linked, they are linked and the method returns true at once, so at most one new link
	 * forms per frame. A pair that no longer overlaps is unlinked only if it is the one stored in
	 * store_i and store_j.
	 */
	public boolean checkcolisionforouterrect()
	{
		try
		{
		
		if(forthwall_rectlist.size()>0)
		{
			
			for(int i = 0;i<forthwall_rectlist.size();i++)
			{
				for(int j = 0;j<thirdwall_rectlist.size();j++)
				{
					if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j)))
					{ 
						if(forthwall_rectlist.get(i).collidesWith(winingrect))
						{
								forthwall_rectlist.get(i).iscolided = false;
								thirdwall_rectlist.get(j).iscolided = false;
								
								thirdwall_waterlist.get(j).setVisible(false);
								// mmlist feeds checksecondwallcolision, so removing this third
								// rectangle stops it passing water further in.
								mmlist.remove(thirdwall_rectlist.get(j));
								for(int r = 0;r<secondwall_rectlist.size();r++)
								{
									if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(r)))
									{ 
										
										if(myjlist.size()>0)
										{
											if(myjlist.contains(r))
											{
												// myjlist holds Integers, and remove(int) removes by
												// position; looking up indexOf(r) first removes the
												// entry equal to r rather than the one at position
												// r. The same pattern is used wherever an index
												// leaves myjlist.
												myjlist.remove(myjlist.indexOf(r));
											}
										}
										secondwall_rectlist.get(r).iscolided = false;
										secondwall_waterlist.get(r).setVisible(false);
										
									}
									
								}
							
								// Reaching the exit may complete a chain, so the win test runs
								// again inside the same frame.
								checkwiningcolision();
						}
						else if(!forthwall_rectlist.get(i).iscolided&&!thirdwall_rectlist.get(j).iscolided)
						{
						
								// A fourth rectangle remembers one partner in store_i and store_j;
								// the iscolided test above keeps it from linking again until that
								// link is undone, so the stored pair stays current. Example:
								// fourth rectangle 2 meeting third rectangle 1 stores 2 and 1,
								// shows both waters and adds third rectangle 1 to mmlist.
								forthwall_rectlist.get(i).store_i = i;
								forthwall_rectlist.get(i).store_j = j;
								forthwall_rectlist.get(i).iscolided = true;
								thirdwall_rectlist.get(j).iscolided = true;
								thirdwall_waterlist.get(j).setVisible(true);
								forthwall_waterlist.get(i).setVisible(true);
								
								if(!mmlist.contains(thirdwall_rectlist.get(j)))
								mmlist.add(thirdwall_rectlist.get(j));
								return true;
						}
					}
					else if(forthwall_rectlist.get(i).store_i==i&&forthwall_rectlist.get(i).store_j == j)
					{
						// Only the remembered pair is unlinked, and only while both are still
						// flagged and the third-wall water shows. Example: if fourth rectangle 2
						// and third rectangle 1 were linked and the third wall turns them apart,
						// both flags clear, the water hides and the second-wall rectangles that
						// third rectangle 1 touches are drained.
						if(forthwall_rectlist.get(i).iscolided&&thirdwall_rectlist.get(j).iscolided)
						{
							if(thirdwall_waterlist.get(j).isVisible())
							{
								forthwall_rectlist.get(i).iscolided = false;
								thirdwall_rectlist.get(j).iscolided = false;
								thirdwall_waterlist.get(j).setVisible(false);
								mmlist.remove(thirdwall_rectlist.get(j));
								for(int r = 0;r<secondwall_rectlist.size();r++)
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
										secondwall_rectlist.get(r).iscolided = false;
										secondwall_waterlist.get(r).setVisible(false);
										
									}
									
								}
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
	 * Carries water from the linked third-wall rectangles in mmlist to the second wall. A
	 * second-wall rectangle j that overlaps one of them is linked: store_i gets that third
	 * rectangle's index, store_j gets j and j joins myjlist once. When j no longer overlaps but
	 * was linked to that same third rectangle, it is unlinked, its water hidden, water on
	 * first-wall rectangles it touches hidden and j dropped from myjlist. The result is myjlist,
	 * which checkcolisionforinnermostrect reads next.
	 */
	public void checksecondwallcolision()
	{ 
		try
		{
		if(mmlist.size()>0)
		{
			for(int i=0;i<mmlist.size();i++)
			{
				for(int j = 0;j<secondwall_rectlist.size();j++)
				{
					if(mmlist.get(i).collidesWith(secondwall_rectlist.get(j)))
					{
						
						// store_i is an index into thirdwall_rectlist found with indexOf, so a
						// later frame can match the same third rectangle whatever its position in
						// mmlist.
						secondwall_rectlist.get(j).store_i = thirdwall_rectlist.indexOf(mmlist.get(i));
						secondwall_rectlist.get(j).store_j = j;
						// The contains test keeps each second-wall index in myjlist at most once,
						// even when two third rectangles reach the same one.
						if(!myjlist.contains(secondwall_rectlist.get(j).store_j))
						myjlist.add(j);
						secondwall_rectlist.get(j).iscolided = true;
						secondwall_waterlist.get(j).setVisible(true);
						
					}
					else if(secondwall_rectlist.get(j).store_i==thirdwall_rectlist.indexOf(mmlist.get(i))&&secondwall_rectlist.get(j).store_j==j)
					{
						secondwall_rectlist.get(j).iscolided = false;
						secondwall_waterlist.get(j).setVisible(false);
						
						for(int o = 0;o<firstwall_rectlist.size();o++)
						{
							if(secondwall_rectlist.get(j).collidesWith(firstwall_rectlist.get(o)))
							{ 
								firstwall_waterlist.get(o).setVisible(false);
							}
						}
						
						if(myjlist.size()>0)
						{
							if(myjlist.contains(j))
							{
								myjlist.remove(myjlist.indexOf(j));
							}
						}
						
					}
				}
				
			}
		}
		}catch (Exception e) {
			
		}
		
	}
	
	
	/**
	 * Decides a loss: a second-wall rectangle listed in myjlist overlapping first-wall rectangle
	 * k. The whole flooded path is then shown, centre flood k plays once, gamelose, myplay and
	 * play_again are set, the looping splash starts if sound is ON, the scene's touch areas are
	 * cleared and the player switches to the crying animation. It returns true in that case, which
	 * the update loop stores in checklose, and false otherwise, including when an exception is
	 * swallowed.
	 */
	public boolean checkcolisionforinnermostrect()
	{
		try
		{
		if(myjlist.size()>0)
		{
			
			for(int i = 0;i<myjlist.size();i++)
			{
				if(myjlist.get(i)!=null)
				{
					for(int k = 0;k<firstwall_rectlist.size();k++)
					{
						if(secondwall_rectlist.get(myjlist.get(i)).collidesWith(firstwall_rectlist.get(k)))
						{
								// These loops do not read myjlist: they show water on every
								// second-wall rectangle overlapping any first-wall rectangle and
								// on every third-wall rectangle touching those, linked or not.
								for(int m=0;m<firstwall_rectlist.size();m++)
								{
									for(int l = 0;l<secondwall_rectlist.size();l++)
									{
										if(firstwall_rectlist.get(m).collidesWith(secondwall_rectlist.get(l)))
										{
											secondwall_waterlist.get(l).setVisible(true);
											for(int z =0;z<thirdwall_rectlist.size();z++)
											{
												if(secondwall_rectlist.get(l).collidesWith(thirdwall_rectlist.get(z)))
												{
													
													thirdwall_waterlist.get(z).setVisible(true);
												}
											}
										}
									}
								}
								
								// Indices 0 to 2 cover all three first-wall water sprites.
								firstwall_waterlist.get(0).setVisible(true);
								firstwall_waterlist.get(1).setVisible(true);
								firstwall_waterlist.get(2).setVisible(true);
								// my_k tells the handler and the update loop which flood to wait
								// for. Example: second-wall rectangle 1 overlapping first-wall
								// rectangle 2 gives k = 2, which is watercenterspritethird, the
								// third flood added in onLoadScene.
								my_k = k;
								watercenterlist.get(k).setVisible(true);
								// animate(300, false) plays the 5 frames of the centre texture
								// once at 300 ms each, about 1.5 seconds; when it stops,
								// isAnimationRunning turns false and the fail layout can appear.
								watercenterlist.get(k).animate(300,false);
							gamelose = true;
							// This message can only lock the controls, since the flood has just
							// started; the fail layout comes from later messages once it ends.
							handlernew.sendEmptyMessage(1);
						
							
							if(soundvalue.equalsIgnoreCase("ON"))
							{
								splash = MediaPlayer.create(Levelthree.this, R.raw.splash);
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
							
							// Touches that still reach the scene listener are ignored from here
							// on, because gamelose is set.
							scene.clearTouchAreas();
							
							playersprite.stopAnimation();
							playersprite.setVisible(false);
							playercryingsprite.setVisible(true);
							playercryingsprite.animate(200);
							
							gamelose = true;
							// myplay switches the scene update to its second countdown branch.
							myplay = true;
							play_again = true;
							
							return true;
						}
					}
					
				}
			}
			
		}
		
		}catch (Exception e) {
		
		}
		
		
		return false;
	}
	
public boolean checkcolisionforinnermostrectunguarded()
{
		
	if(myjlist.size()>0)
	{
		for(int j=0;j<forthwall_rectlist.size();j++)
		{
			if(!winingrect.collidesWith(forthwall_rectlist.get(j)))
			{
		System.out.println("<<size==="+myjlist.size()+"val="+myjlist.get(0));
		for(int i = 0;i<myjlist.size();i++)
		{
			if(myjlist.get(i)!=null)
			{
				for(int k = 0;k<firstwall_rectlist.size();k++)
				{
					if(secondwall_rectlist.get(myjlist.get(i)).collidesWith(firstwall_rectlist.get(k)))
					{
							for(int m=0;m<firstwall_rectlist.size();m++)
							{
								for(int l = 0;l<secondwall_rectlist.size();l++)
								{
									if(firstwall_rectlist.get(m).collidesWith(secondwall_rectlist.get(l)))
									{
										secondwall_waterlist.get(l).setVisible(true);
										for(int z =0;z<thirdwall_rectlist.size();z++)
										{
											if(secondwall_rectlist.get(l).collidesWith(thirdwall_rectlist.get(z)))
											{
												thirdwall_waterlist.get(z).setVisible(true);
											}
										}
									}
								}
							}
							
							firstwall_waterlist.get(0).setVisible(true);
							firstwall_waterlist.get(1).setVisible(true);
							firstwall_waterlist.get(2).setVisible(true);
							watercenterlist.get(k).setVisible(true);
							watercenterlist.get(k).animate(200,false);
							gamelose = true;
					
					scene.clearTouchAreas();
					
					playersprite.stopAnimation();
					playersprite.setVisible(false);
					playercryingsprite.setVisible(true);
					playercryingsprite.animate(200);
					
					gamelose = true;
					
					
					return true;
				}
			}
			
		}
	}
			
		}
	}
	}
	
	return false;
}
	
	
	public void checksecondwallcolisionunguarded()
	{
		if(mmlist.size()>0)
		{
			for(int z=0;z<forthwall_rectlist.size();z++)
			{
			if(!winingrect.collidesWith(forthwall_rectlist.get(z)))
			{
			for(int i=0;i<mmlist.size();i++)
			{
				System.out.println("<1111111111");
				for(int j = 0;j<secondwall_rectlist.size();j++)
				{
					System.out.println("<1222222222");
					if(mmlist.get(i).collidesWith(secondwall_rectlist.get(j)))
					{
						
						secondwall_rectlist.get(i).store_i = i;
						secondwall_rectlist.get(i).store_j = j;
						System.out.println("<133333");
						myjlist.add(secondwall_rectlist.get(i).store_j);
						secondwall_rectlist.get(j).iscolided = true;
						secondwall_waterlist.get(j).setVisible(true);
						
					}
					else if(secondwall_rectlist.get(i).store_i==i&&secondwall_rectlist.get(i).store_j==j)
					{
						System.out.println("<14444444");
						secondwall_rectlist.get(j).iscolided = false;
						secondwall_waterlist.get(j).setVisible(false);
						
						if(myjlist.size()>0)
						myjlist.remove(secondwall_rectlist.get(i).store_j);
						
					}
					
				}	
				
			}
			
		}
			}
			
		}
	}
	public boolean checkloosewiningcolision()
	{
		
		for(int i = 0;i<forthwall_rectlist.size();i++)
		{
			if(winingrect.collidesWith(forthwall_rectlist.get(i)))
			{
				forthwall_waterlist.get(i).setVisible(false);
			for(int j = 0;j<thirdwall_rectlist.size();j++)
			{
				if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j)))
				{
					for(int k = 0;k<secondwall_rectlist.size();k++)
					{
						if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k)))
						{
							for(int l = 0;l<firstwall_rectlist.size();l++)
							{
								if(secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l)))
								{
									gamewin = true;
									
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
	
	
/**
 * Index of the centre flood that plays after a loss, reset to 0 by the replay paths; the handler
 * and the update loop wait on watercenterlist.get(my_k).
 */
int my_k;
	// Counts down frames after loading, then lets the handler enable the controls.
	class Myclass implements IUpdateHandler{

		@Override
		public void onUpdate(float arg0) {
			System.out.println("<<load_onloadcomplete="+load);
			// Example from onLoadComplete: load goes 4, 3, 2, 1, 0 over four frames; at 0 the
			// handler is told and this handler unregisters itself, so load stays 0 during play.
			load--;
			if(load==0)
			{
				load = 0;
				handlernew.sendEmptyMessage(1);
				scene.unregisterUpdateHandler(loadcountdown);
			}
		}

		@Override
		public void reset() {
			
		}

	}
	/**
	 * Created in onCreate, registered in onLoadComplete, and removed either by itself at load 0 or
	 * by onStop.
	 */
	Myclass loadcountdown;
	
	boolean checklose = false;
	
	boolean is_outercolision;
	/**
	 * Sets the round's start angles from one of five fixed layouts, writing them into the degree
	 * counters and into both sprites of every wall, so turning continues from the angle on screen.
	 * random.nextInt(5) gives 0 to 4, so randomnumber is 1 to 5, and each case sets all four
	 * walls. Example: 4 puts the fourth wall at 50, the third at 150 and the first and second at
	 * 0.
	 */
	public void generaterandom()
	{
		randomnumber = random.nextInt(5)+1;
		System.out.println("<<rand="+randomnumber);
		
		if(randomnumber==1)
		{
			degreeforthirdwall = 50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			degreeforfirstwall = 0;degreeforsecondwall = 0;degreeforforthwall = 0;
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
		}
		else if(randomnumber==2)
		{
			degreeforforthwall = -50;
			degreeforthirdwall = 50;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall = 0;degreeforsecondwall = 0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
		}
		else if(randomnumber==3)
		{
			
			degreeforthirdwall = 50;
			degreeforfirstwall = -90;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall = 0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			degreeforforthwall = 0;
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);			
		}
		else if(randomnumber==4)
		{
			degreeforforthwall = 50;
			degreeforthirdwall = 150;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			degreeforfirstwall = 0;degreeforsecondwall = 0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
		}
		else if(randomnumber==5)
		{
			degreeforforthwall = 50;
			degreeforthirdwall = 150;
			degreeforfirstwall = -90;
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			degreeforsecondwall = 0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
		}
	}
	
	/**
	 * Builds the whole level: background and player, each wall's two sprites centred on (240,
	 * 450), the collision rectangles and water sprites on each wall, the centre floods on the
	 * first wall and the exit rectangles. It then sets the start angles through generaterandom and
	 * installs the touch listener and the per-frame update handler that run the game.
	 */
	@Override
	public Scene onLoadScene() {
		scene=new Scene();
		
		// Common centre of every wall and of the player; since a sprite turns about its own centre
		// by default and every wall is centred here, all four walls turn about this point.
		scene_centre_x=240;
		scene_centre_y=450;
		
		backgroundsprite=new Sprite(0, 0, backgroundtextureregion);
		scene.attachChild(backgroundsprite,0);
		
		playersprite=new AnimatedSprite(0, 0, playertextureregion);
		// The player is centred on the wall centre; the walking and crying sprites are later
		// placed at its top-left, so all three overlap.
		playersprite.setPosition((scene_centre_x)-(playersprite.getWidth()/2),(scene_centre_y)-(playersprite.getHeight()/2));
		scene.attachChild(playersprite,1);
		playersprite.animate(200);
		
		player_moving_home_sprite=new AnimatedSprite(0, 0, player_moving_home_textureregion);
		player_moving_home_sprite.setPosition(playersprite.getX(),playersprite.getY());
		player_moving_home_sprite.setVisible(false);
		scene.attachChild(player_moving_home_sprite,1);
		
		waterbacksprite=new Sprite(0, 0, waterbacktextureregion);
		scene.attachChild(waterbacksprite,1);
		
		
		// The _new sprite of each wall is attached before the plain one at the same index, and
		// every rotation goes to both, so the pair shares one angle.
		firstwallspritenew=new Sprite(scene_centre_x-firstwalltextureregion.getWidth()/2,
				scene_centre_y-firstwalltextureregion.getHeight()/2,firstwalltextureregion);
		firstwallspritenew.setVisible(true);
		scene.attachChild(firstwallspritenew,2);
		
		secondwallspritenew=new Sprite(scene_centre_x-secondwalltextureregion.getWidth()/2,
				scene_centre_y-secondwalltextureregion.getHeight()/2,secondwalltextureregion);
		secondwallspritenew.setVisible(true);
		scene.attachChild(secondwallspritenew,2);
		
		thirdwallspritenew=new Sprite(scene_centre_x-thirdwalltextureregion.getWidth()/2,
				scene_centre_y-thirdwalltextureregion.getHeight()/2,thirdwalltextureregion);
		thirdwallspritenew.setVisible(true);
		scene.attachChild(thirdwallspritenew,2);
		
		forthwallnew=new Sprite(scene_centre_x-forthwalltextureregion.getWidth()/2,
				scene_centre_y-forthwalltextureregion.getHeight()/2,forthwalltextureregion);
		scene.attachChild(forthwallnew,2);

		
		firstwallsprite=new Sprite(scene_centre_x-firstwalltextureregion.getWidth()/2,
				scene_centre_y-firstwalltextureregion.getHeight()/2,firstwalltextureregion);
		firstwallsprite.setVisible(true);
		scene.attachChild(firstwallsprite,2);
		
		secondwallsprite=new Sprite(scene_centre_x-secondwalltextureregion.getWidth()/2,
				scene_centre_y-secondwalltextureregion.getHeight()/2,secondwalltextureregion);
		secondwallsprite.setVisible(true);
		scene.attachChild(secondwallsprite,2);
		
		thirdwallsprite=new Sprite(scene_centre_x-thirdwalltextureregion.getWidth()/2,
				scene_centre_y-thirdwalltextureregion.getHeight()/2,thirdwalltextureregion);
		thirdwallsprite.setVisible(true);
		scene.attachChild(thirdwallsprite,2);
		
		forthwall=new Sprite(scene_centre_x-forthwalltextureregion.getWidth()/2,
				scene_centre_y-forthwalltextureregion.getHeight()/2,forthwalltextureregion);
		scene.attachChild(forthwall,2);

		
		// Each rectangle is built at a scene point derived from the wall's size, this one at the
		// wall's top edge just left of its centre, then moved to the same point in the wall's
		// local coordinates and attached to the wall so it turns with it. Every wall still has
		// rotation 0 here, since generaterandom runs at the end, so the conversion is only an
		// offset by the wall's top-left corner.
		forthwall_firstrect = new Myrect(scene_centre_x-forthwall.getWidth()/(float)16-3,scene_centre_y-forthwall.getHeight()/(float)2,
				42,30);
		forthwall_rectlist.add(forthwall_firstrect);
		float[] forthwall_firstrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x-forthwall.getWidth()/(float)16-3, scene_centre_y-forthwall.getHeight()/(float)2);
		forthwall_firstrect.setPosition(forthwall_firstrectpos[0],forthwall_firstrectpos[1]);
		forthwall_firstrect.setVisible(false);
		forthwall_firstrect.setColor(8, 98, 204);
		forthwall.attachChild(forthwall_firstrect);
		
		
		forthwall_secondrect = new Myrect(scene_centre_x+forthwall.getWidth()/(float)2-74,scene_centre_y-forthwall.getHeight()/(float)2+27,40,47);
		forthwall_rectlist.add(forthwall_secondrect);
		forthwall_secondrect.setRotation(40);
		float[] forthwall_secondrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x+
				forthwall.getWidth()/(float)2-70, scene_centre_y-forthwall.getHeight()/(float)2+27);
		forthwall_secondrect.setPosition(forthwall_secondrectpos[0],forthwall_secondrectpos[1]);
		forthwall_secondrect.setVisible(false);
		forthwall_secondrect.setColor(8, 98, 204);
		forthwall.attachChild(forthwall_secondrect);
		
		forthwall_thirdrect = new Myrect(scene_centre_x-forthwall.getWidth()/(float)16-2,scene_centre_y+forthwall.getHeight()/(float)2-27,
				42,32);
		float[] forthwall_thirdrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x-
				forthwall.getWidth()/(float)16-2, scene_centre_y+forthwall.getHeight()/(float)2-27);
		forthwall_thirdrect.setPosition(forthwall_thirdrectpos[0], forthwall_thirdrectpos[1]);
		forthwall_rectlist.add(forthwall_thirdrect);
		forthwall_thirdrect.setColor(8, 98, 204);
		forthwall_thirdrect.setVisible(false);
		forthwall.attachChild(forthwall_thirdrect);
		
		forthwall_forthrect = new Myrect(scene_centre_x-forthwall.getWidth()/(float)2+5,scene_centre_y-forthwall.getHeight()/(float)14-2,
				25,44);
		float[] forthwall_forthrectpos = forthwall.convertSceneToLocalCoordinates(scene_centre_x-
				forthwall.getWidth()/(float)2+5, scene_centre_y-forthwall.getHeight()/(float)14-2);
		forthwall_forthrect.setPosition(forthwall_forthrectpos[0], forthwall_forthrectpos[1]);
		forthwall_rectlist.add(forthwall_forthrect);
		forthwall_forthrect.setColor(8, 98, 204);
		forthwall_forthrect.setVisible(false);
		forthwall.attachChild(forthwall_forthrect);
	
		// Water sprites take their rectangle's local position plus a small offset and grow by 10
		// pixels each way (8 on the first and second walls). Fourth-wall water starts visible and
		// the other walls' hidden, the same state the replay paths restore.
		forthwall_firstwater=new Sprite(forthwall_firstrect.getX()-12, forthwall_firstrect.getY()+2, waterparttextureregion);
		forthwall_firstwater.setWidth(forthwall_firstwater.getWidth()+10);
		forthwall_firstwater.setHeight(forthwall_firstwater.getHeight()+10);
		forthwall_waterlist.add(forthwall_firstwater);
		forthwall_firstwater.setVisible(true);
		forthwall.attachChild(forthwall_firstwater);
		

		forthwall_secondwater=new Sprite(forthwall_secondrect.getX()-12, forthwall_secondrect.getY()+5, waterparttextureregion);
		forthwall_secondwater.setWidth(forthwall_secondwater.getWidth()+10);
		forthwall_secondwater.setHeight(forthwall_secondwater.getHeight()+10);
		forthwall_secondwater.setRotation(50);
		forthwall_waterlist.add(forthwall_secondwater);
		forthwall_secondwater.setVisible(true);
		forthwall.attachChild(forthwall_secondwater);
		
		forthwall_thirdwater=new Sprite(forthwall_thirdrect.getX()-7, forthwall_thirdrect.getY()-7, waterparttextureregion);
		forthwall_thirdwater.setWidth(forthwall_thirdwater.getWidth()+10);
		forthwall_thirdwater.setHeight(forthwall_thirdwater.getHeight()+10);
		forthwall_waterlist.add(forthwall_thirdwater);
		forthwall_thirdwater.setVisible(true);
		forthwall.attachChild(forthwall_thirdwater);
		
		
		forthwall_forthwater=new Sprite(forthwall_forthrect.getX()-12, forthwall_forthrect.getY()+7, waterparttextureregion);
		forthwall_forthwater.setWidth(forthwall_forthwater.getWidth()+10);
		forthwall_forthwater.setHeight(forthwall_forthwater.getHeight()+10);
		forthwall_forthwater.setRotation(90);
		forthwall_waterlist.add(forthwall_forthwater);
		forthwall_forthwater.setVisible(true);
		forthwall.attachChild(forthwall_forthwater);
	
		thirdwall_firstrect = new Myrect(scene_centre_x-thirdwallsprite.getWidth()/(float)16-8,scene_centre_y-thirdwallsprite.getHeight()/(float)2,
				43,30);
		thirdwall_rectlist.add(thirdwall_firstrect);
		float[] thirdwall_firstrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-thirdwallsprite.getWidth()/(float)16-8, scene_centre_y-thirdwallsprite.getHeight()/(float)2);
		thirdwall_firstrect.setPosition(thirdwall_firstrectpos[0],thirdwall_firstrectpos[1]);
		thirdwall_firstrect.setVisible(false);
		thirdwall_firstrect.setColor(8, 98, 204);
		thirdwallsprite.attachChild(thirdwall_firstrect);
		
		thirdwall_secondrect = new Myrect(scene_centre_x+thirdwallsprite.getWidth()/(float)2-thirdwallsprite.getWidth()/(float)18-14,
				scene_centre_y-thirdwallsprite.getHeight()/(float)14-5,26,42);
		float[] thirdwall_secondrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x+
				thirdwallsprite.getWidth()/(float)2-thirdwallsprite.getWidth()/(float)18-14, scene_centre_y-thirdwallsprite.getHeight()/(float)14-5);
		thirdwall_secondrect.setPosition(thirdwall_secondrectpos[0],thirdwall_secondrectpos[1]);
		thirdwall_rectlist.add(thirdwall_secondrect);
		thirdwall_secondrect.setColor(8, 98, 204);
		thirdwall_secondrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondrect);
		
		thirdwall_thirdrect = new Myrect(scene_centre_x-thirdwallsprite.getWidth()/(float)16-5,scene_centre_y+thirdwallsprite.getHeight()/(float)2-27,
				42,30);
		float[] thirdwall_thirdrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-
				thirdwallsprite.getWidth()/(float)16-5, scene_centre_y+thirdwallsprite.getHeight()/(float)2-27);
		thirdwall_thirdrect.setPosition(thirdwall_thirdrectpos[0], thirdwall_thirdrectpos[1]);
		thirdwall_rectlist.add(thirdwall_thirdrect);
		thirdwall_thirdrect.setColor(8, 98, 204);
		thirdwall_thirdrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_thirdrect);
		
		thirdwall_forthrect = new Myrect(scene_centre_x-thirdwallsprite.getWidth()/(float)2+2,scene_centre_y-thirdwallsprite.getHeight()/(float)14-4,
				28,47);
		float[] thirdwall_forthrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-
				thirdwallsprite.getWidth()/(float)2+2, scene_centre_y-thirdwallsprite.getHeight()/(float)14-4);
		thirdwall_forthrect.setPosition(thirdwall_forthrectpos[0], thirdwall_forthrectpos[1]);
		thirdwall_rectlist.add(thirdwall_forthrect);
		thirdwall_forthrect.setColor(8, 98, 204);
		thirdwall_forthrect.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_forthrect);
	
		thirdwall_firstwater=new Sprite(thirdwall_firstrect.getX()-8, thirdwall_firstrect.getY()-6, waterparttextureregion);
		thirdwall_firstwater.setWidth(thirdwall_firstwater.getWidth()+10);
		thirdwall_firstwater.setHeight(thirdwall_firstwater.getHeight()+10);
		thirdwall_waterlist.add(thirdwall_firstwater);
		thirdwall_firstwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_firstwater);
		

		thirdwall_secondwater=new Sprite(thirdwall_secondrect.getX()-8, thirdwall_secondrect.getY()+4, waterparttextureregion);
		thirdwall_secondwater.setWidth(thirdwall_secondwater.getWidth()+10);
		thirdwall_secondwater.setHeight(thirdwall_secondwater.getHeight()+10);
		thirdwall_secondwater.setRotation(90);
		thirdwall_waterlist.add(thirdwall_secondwater);
		thirdwall_secondwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_secondwater);
		
		thirdwall_thirdwater=new Sprite(thirdwall_thirdrect.getX()-7, thirdwall_thirdrect.getY()-4, waterparttextureregion);
		thirdwall_thirdwater.setWidth(thirdwall_thirdwater.getWidth()+10);
		thirdwall_thirdwater.setHeight(thirdwall_thirdwater.getHeight()+10);
		thirdwall_waterlist.add(thirdwall_thirdwater);
		thirdwall_thirdwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_thirdwater);
		
		
		thirdwall_forthwater=new Sprite(thirdwall_forthrect.getX()-9, thirdwall_forthrect.getY()+7, waterparttextureregion);
		thirdwall_forthwater.setWidth(thirdwall_forthwater.getWidth()+10);
		thirdwall_forthwater.setHeight(thirdwall_forthwater.getHeight()+10);
		thirdwall_forthwater.setRotation(90);
		thirdwall_waterlist.add(thirdwall_forthwater);
		thirdwall_forthwater.setVisible(false);
		thirdwallsprite.attachChild(thirdwall_forthwater);
	
		
		secondwall_firstrect = new Myrect(scene_centre_x-secondwallsprite.getWidth()/(float)16-10,scene_centre_y-secondwallsprite.getHeight()/(float)2,
				45,30);
		secondwall_rectlist.add(secondwall_firstrect);
		float[] secondwall_firstrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-secondwallsprite.getWidth()/(float)16-10, scene_centre_y-secondwallsprite.getHeight()/(float)2);
		secondwall_firstrect.setPosition(secondwall_firstrectpos[0],secondwall_firstrectpos[1]);
		secondwall_firstrect.setVisible(false);
		secondwall_firstrect.setColor(8, 98, 204);
		secondwallsprite.attachChild(secondwall_firstrect);
		
		secondwall_secondrect = new Myrect(scene_centre_x+secondwallsprite.getWidth()/(float)2-secondwallsprite.getWidth()/(float)18-13,
				scene_centre_y-secondwallsprite.getHeight()/(float)14-8,27,43);
		float[] secondwall_secondrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x+
				secondwallsprite.getWidth()/(float)2-secondwallsprite.getWidth()/(float)18-13, scene_centre_y-secondwallsprite.getHeight()/(float)14-8);
		secondwall_secondrect.setPosition(secondwall_secondrectpos[0],secondwall_secondrectpos[1]);
		secondwall_rectlist.add(secondwall_secondrect);
		secondwall_secondrect.setColor(8, 98, 204);
		secondwall_secondrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondrect);
		
		secondwall_thirdrect = new Myrect(scene_centre_x-secondwallsprite.getWidth()/(float)16-9,scene_centre_y+secondwallsprite.getHeight()/(float)2-27,
				45,30);
		float[] secondwall_thirdrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-
				secondwallsprite.getWidth()/(float)16-9, scene_centre_y+secondwallsprite.getHeight()/(float)2-27);
		secondwall_thirdrect.setPosition(secondwall_thirdrectpos[0], secondwall_thirdrectpos[1]);
		secondwall_rectlist.add(secondwall_thirdrect);
		secondwall_thirdrect.setColor(8, 98, 204);
		secondwall_thirdrect.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdrect);
		
	
		secondwall_firstwater=new Sprite(secondwall_firstrect.getX()-8, secondwall_firstrect.getY()-5, waterparttextureregion);
		secondwall_firstwater.setWidth(secondwall_firstwater.getWidth()+8);
		secondwall_firstwater.setHeight(secondwall_firstwater.getHeight()+8);
		secondwall_waterlist.add(secondwall_firstwater);
		secondwall_firstwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_firstwater,0);
		

		secondwall_secondwater=new Sprite(secondwall_secondrect.getX()-12, secondwall_secondrect.getY()+4, waterparttextureregion);
		secondwall_secondwater.setWidth(secondwall_secondwater.getWidth()+8);
		secondwall_secondwater.setHeight(secondwall_secondwater.getHeight()+8);
		secondwall_secondwater.setRotation(90);
		secondwall_waterlist.add(secondwall_secondwater);			
		secondwall_secondwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_secondwater,0);
		
		secondwall_thirdwater=new Sprite(secondwall_thirdrect.getX()-11, secondwall_thirdrect.getY()-4, waterparttextureregion);
		secondwall_thirdwater.setWidth(secondwall_thirdwater.getWidth()+8);
		secondwall_thirdwater.setHeight(secondwall_thirdwater.getHeight()+8);
		secondwall_waterlist.add(secondwall_thirdwater);
		secondwall_thirdwater.setVisible(false);
		secondwallsprite.attachChild(secondwall_thirdwater,0);
		
		
		firstwall_firstrect = new Myrect(scene_centre_x-firstwallsprite.getWidth()/(float)16-12,scene_centre_y-firstwallsprite.getHeight()/(float)2,
				45,30);
		firstwall_rectlist.add(firstwall_firstrect);
		float[] firstwall_firstrectpos = firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-firstwallsprite.getWidth()/(float)16-12,
				scene_centre_y-firstwallsprite.getHeight()/(float)2);
		firstwall_firstrect.setPosition(firstwall_firstrectpos[0],firstwall_firstrectpos[1]);
		firstwall_firstrect.setVisible(false);
		firstwall_firstrect.setColor(8, 98, 204);
		firstwallsprite.attachChild(firstwall_firstrect);
		
		firstwall_secondrect = new Myrect(scene_centre_x+firstwallsprite.getWidth()/(float)2-firstwallsprite.getWidth()/(float)18-37,
				scene_centre_y-firstwallsprite.getHeight()/(float)14-35,23,45);
		float[] firstwall_secondrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x+
				firstwallsprite.getWidth()/(float)2-firstwallsprite.getWidth()/(float)18-37, scene_centre_y-firstwallsprite.getHeight()/(float)14-35);
		firstwall_secondrect.setPosition(firstwall_secondrectpos[0],firstwall_secondrectpos[1]);
		firstwall_rectlist.add(firstwall_secondrect);
		firstwall_secondrect.setColor(8, 98, 204);
		firstwall_secondrect.setVisible(false);
		firstwallsprite.attachChild(firstwall_secondrect);
		
		firstwall_thirdrect = new Myrect(scene_centre_x-firstwallsprite.getWidth()/(float)2+2,scene_centre_y-firstwallsprite.getHeight()/(float)14-9,
				28,43);
		float[] firstwall_thirdrectpos = firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-
				firstwallsprite.getWidth()/(float)2+2, scene_centre_y-firstwallsprite.getHeight()/(float)14-9);
		firstwall_thirdrect.setPosition(firstwall_thirdrectpos[0], firstwall_thirdrectpos[1]);
		firstwall_rectlist.add(firstwall_thirdrect);
		firstwall_thirdrect.setColor(8, 98, 204);
		firstwall_thirdrect.setVisible(false);
		firstwallsprite.attachChild(firstwall_thirdrect);
	
		
		firstwall_firstwater=new Sprite(firstwall_firstrect.getX()-8, firstwall_firstrect.getY()-6, waterparttextureregion);
		firstwall_firstwater.setWidth(firstwall_firstwater.getWidth()+8);
		firstwall_firstwater.setHeight(firstwall_firstwater.getHeight()+8);
		firstwall_waterlist.add(firstwall_firstwater);
		firstwall_firstwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_firstwater,0);
		

		// The centre floods hang on the first wall, placed by offsets from the wall and its water
		// sprites and rotated 180, -90 and 90; they turn with the wall and start hidden.
		float[] watercenterspritefirstpos = firstwallsprite.convertSceneToLocalCoordinates(firstwallsprite.getX()+firstwallsprite.getWidth()/(float)2-62,
				firstwallsprite.getY()+19);
		watercenterspritefirst=new AnimatedSprite(0, 0, watercentertextureregion);	
		watercenterspritefirst.setWidth(watercenterspritefirst.getWidth()+5);
		watercenterspritefirst.setHeight(watercenterspritefirst.getHeight()+5);
		watercenterlist.add(watercenterspritefirst);
		watercenterspritefirst.setRotation(180);
		watercenterspritefirst.setPosition(watercenterspritefirstpos[0], watercenterspritefirstpos[1]);
		watercenterspritefirst.setVisible(false);
		firstwallsprite.attachChild(watercenterspritefirst);
		

		firstwall_secondwater=new Sprite(firstwall_secondrect.getX()-14, firstwall_secondrect.getY()+7, waterparttextureregion);
		firstwall_secondwater.setWidth(firstwall_secondwater.getWidth()+8);
		firstwall_secondwater.setHeight(firstwall_secondwater.getHeight()+8);
		firstwall_secondwater.setRotation(90);
		firstwall_waterlist.add(firstwall_secondwater);			
		firstwall_secondwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_secondwater,0);
		
		
		watercenterspritesecond=new AnimatedSprite(0, 0, watercentertextureregion);	
		watercenterspritesecond.setWidth(watercenterspritesecond.getWidth()+5);
		watercenterspritesecond.setHeight(watercenterspritesecond.getHeight()+5);
		watercenterspritesecond.setRotation(-90);
		watercenterlist.add(watercenterspritesecond);
		watercenterspritesecond.setPosition(firstwall_secondwater.getX()-110, firstwall_secondwater.getY()-40);
		watercenterspritesecond.setVisible(false);
		firstwallsprite.attachChild(watercenterspritesecond);
		
		firstwall_thirdwater=new Sprite(firstwall_thirdrect.getX()-15, firstwall_thirdrect.getY()+4, waterparttextureregion);
		firstwall_thirdwater.setWidth(firstwall_thirdwater.getWidth()+8);
		firstwall_thirdwater.setHeight(firstwall_thirdwater.getHeight()+8);
		firstwall_thirdwater.setRotation(90);
		firstwall_waterlist.add(firstwall_thirdwater);
		firstwall_thirdwater.setVisible(false);
		firstwallsprite.attachChild(firstwall_thirdwater,0);
		
		watercenterspritethird=new AnimatedSprite(0, 0, watercentertextureregion);	
		watercenterspritethird.setWidth(watercenterspritethird.getWidth()+5);
		watercenterspritethird.setHeight(watercenterspritethird.getHeight()+5);
		watercenterlist.add(watercenterspritethird);
		watercenterspritethird.setRotation(90);
		watercenterspritethird.setPosition(firstwall_thirdwater.getX()+25, firstwall_thirdwater.getY()-35);
		watercenterspritethird.setVisible(false);
		firstwallsprite.attachChild(watercenterspritethird);
		
		
		// Its 30-pixel height sets how far winingrect sits above the fourth wall's top edge.
		outerfirstrect = new Myrect(0,0,47,30);
		outerrectlist.add(outerfirstrect);
		float[] outerfirstrectpos = thirdwallsprite.convertSceneToLocalCoordinates(thirdwallsprite.getX()+thirdwallsprite.getWidth()/(float)2-26,
				thirdwallsprite.getY()+8);
		outerfirstrect.setPosition(outerfirstrectpos[0],outerfirstrectpos[1]);
		outerfirstrect.setVisible(false);
		
		
		// The crying sprite sits on the player's spot, hidden until a loss.
		playercryingsprite = new AnimatedSprite(0, 0, playercryingtextureregion);
		playercryingsprite.setPosition(playersprite.getX(),playersprite.getY());
		playercryingsprite.setVisible(false);
		scene.attachChild(playercryingsprite,5);
		

		// The exit marker, 32 by 30 in scene coordinates: x is the fourth wall's centre minus 17
		// and y is the wall's top plus 8 minus the 30 of outerfirstrect, so it spans from 22
		// pixels above the top edge to 8 below it. It is attached to the scene, not a wall, so it
		// stays still while the walls turn.
		winingrect = new Myrect(forthwall.getX()+forthwall.getWidth()/(float)2-17,forthwall.getY()+8-outerfirstrect.getHeight(),32,30);
		winingrect.setVisible(false);
		scene.attachChild(winingrect,1);

		// winleft and winright are 200-pixel strips hanging down from winingrect's top, one
		// overlapping its left side and one its right; like winingrect they stay still while the
		// walls turn.
		winleft = new Myrect(winingrect.getX()-24,winingrect.getY(),40,200);
		winleft.setVisible(false);
		winleft.setColor(8, 98, 204);
		scene.attachChild(winleft,1);
		
		winright = new Myrect(winingrect.getX()+winingrect.getWidth()-8,winingrect.getY(),44,200);
		winright.setVisible(false);
		winright.setColor(8, 98, 204);
		scene.attachChild(winright,1);
	
		// Lets the update loop start the water sound once the first countdown is over.
		waterbacksoundstate = true;
		generaterandom();
		// Turning by touch. A touch-down, only when load is 0 and the round is open, sets one turn
		// flag for the selected wall: x of 240 or more increases its angle, less decreases it.
		// Example: a press at x = 100 with the second wall selected sets
		// mydecrementdegreeforsecondwall. The flag stays set while the finger is held, and the
		// update loop turns the wall one degree per frame. With no wall selected, a touch-down
		// sets nothing.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					if(load==0)
					{
					if(!gamelose&&!gamewin)
					{
								previous_x=pSceneTouchEvent.getX();
							previous_y=pSceneTouchEvent.getY();

							if(first_wall_selected)
							{
								if(soundvalue.equalsIgnoreCase("ON"))
								{
									// The rotation sound loops while the finger is down and is
									// paused on touch-up.
									wallrotsound.setLooping(true);
									wallrotsound.play();
								}
								if(previous_x>=CAMERA_WIDTH/2)
								{
									myincrementdegreeforfirstwall = true;
								}
								else
								{
									mydecrementdegreeforfirstwall = true;
								}
							}
							
							else if(second_wall_selected)
							{
								if(soundvalue.equalsIgnoreCase("ON"))
								{
									wallrotsound.setLooping(true);
									wallrotsound.play();
								}
								if(previous_x>=(CAMERA_WIDTH/2))
								{
									myincrementdegreeforsecondwall = true;
								}
								else
								{
									mydecrementdegreeforsecondwall = true;
								}
							}
							else if(third_wall_selected)
							{
								if(soundvalue.equalsIgnoreCase("ON"))
								{
									wallrotsound.setLooping(true);
									wallrotsound.play();
								}
								if(previous_x>=(CAMERA_WIDTH/2))
								{
									myincrementdegreeforthirdwall = true;
								}
								else
								{
									mydecrementdegreeforthirdwall = true;
								}
							}
							else if(forth_wall_selected)
							{
								if(soundvalue.equalsIgnoreCase("ON"))
								{
									wallrotsound.setLooping(true);
									wallrotsound.play();
								}
								if(previous_x>=(CAMERA_WIDTH/2))
								{
									myincrementdegreeforforthwall = true;
								}
								else
								{
									mydecrementdegreeforforthwall = true;
								}
							}
					}}
				}
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE && !gamelose) {
				}
				
							// Touch-up pauses the rotation sound in every state but clears the
							// turn flags only while the round is open; after a win or loss the
							// update loop no longer reads them.
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
								
								wallrotsound.pause();
							if(!gamelose&&!gamewin)
							{
							wallrotsound.pause();
							myincrementdegreeforfirstwall = false;mydecrementdegreeforfirstwall = false;mydecrementdegreeforsecondwall = false;
							myincrementdegreeforsecondwall = false;myincrementdegreeforthirdwall = false;mydecrementdegreeforthirdwall = false;
							myincrementdegreeforforthwall = false;mydecrementdegreeforforthwall = false;
							}
								}
						
						return true;
					
			}
			});
		

		// The per-frame game loop on the engine's update thread: it runs the two countdown
		// branches, starts the water sound once play opens, watches for the end of a flood, runs
		// the collision checks, takes 100 off the score for each second of play and steps any wall
		// whose turn flag is set. It changes Android views only through handlernew.
		scene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				
			}
		
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				
				 // myplay is false in normal play and true after a loss. In both branches, while
				 // on_stop is set, load counts down one per frame to 0, and waits there for the
				 // handler to clear on_stop. At 0 the handler is notified,
				 // the settings files are reread and the water loop restarts unless the level has
				 // failed.
				 if(!myplay)
				{
					// Example after onStop: load is 4, so frames take it to 3, 2, 1 and 0, and on
					// the fourth frame the handler hides the loading view.
					if(on_stop&&load>0)
					{
						load--;
						System.out.println("<<load_onstop="+load);
					
						if(load==0)
						{
							load = 0;
							handlernew.sendEmptyMessage(1);
						myplay = false;
						vibrationvalue = option.readfile(Levelthree.this, "vib.txt");
						soundvalue = option.readfile(Levelthree.this, "sound.txt");
						if(!level_fail&&soundvalue.equalsIgnoreCase("ON")&&load==0)
						{
							myfocus = true;
							System.out.println("<<sssss in window_loaddddddd="+myfocus);
							player = MediaPlayer.create(Levelthree.this, R.raw.water);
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
						// The splash loop returns only for a lost game (checklose) whose fail
						// layout is not yet showing.
						if((!play_again)&&checklose&&!level_fail&&soundvalue.equalsIgnoreCase("ON")&&faillayout.getVisibility()==View.GONE
								&&loadimage.getVisibility()==View.GONE)
						{
							splash = MediaPlayer.create(Levelthree.this, R.raw.splash);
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
				else if(on_stop&&load>0)
				{
					// Same countdown after a loss; here the water sound restarts only when neither
					// the fail layout nor the loading view is showing.
					load--;
					System.out.println("<<load_onstop="+load);
				
					if(load==0)
					{
						System.out.println("<<load_onstop================="+load);
						load = 0;
						handlernew.sendEmptyMessage(1);
					vibrationvalue = option.readfile(Levelthree.this, "vib.txt");
					soundvalue = option.readfile(Levelthree.this, "sound.txt");
					if(!level_fail&&soundvalue.equalsIgnoreCase("ON")&&faillayout.getVisibility()==View.GONE
							&&loadimage.getVisibility()==View.GONE&&load==0)
					{
						myfocus = true;
						System.out.println("<<sssss in window_loaddddddd="+myfocus);
						player = MediaPlayer.create(Levelthree.this, R.raw.water);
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
					if(faillayout.getVisibility()==View.GONE&&loadimage.getVisibility()==View.GONE&&!play_again&&checklose&&!level_fail&&soundvalue.equalsIgnoreCase("ON")
							&&faillayout.getVisibility()==View.GONE
							&&loadimage.getVisibility()==View.GONE)
					{
						splash = MediaPlayer.create(Levelthree.this, R.raw.splash);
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
				
				
				// Water sound at the start of play, once both overlays are hidden and load is 0.
				// It starts at most once per setting of waterbacksoundstate, which is cleared when
				// the player starts, and not at all if the focus handler or a countdown already
				// started one, since those set myfocus.
				if((faillayout.getVisibility()==View.GONE)&&loadimage.getVisibility()==View.GONE&&load==0)
				{
					if(myfocus==false&&level_fail==false&&soundvalue.equalsIgnoreCase("ON")
					)
					{
						if(faillayout.getVisibility()==View.GONE&&loadimage.getVisibility()==View.GONE)
						{
							if(waterbacksoundstate)
							{
								player = MediaPlayer.create(Levelthree.this, R.raw.water);
								if(player!=null)
								{
									if(!player.isPlaying())
									{
										waterbacksoundstate = false;
										System.out.println("<<playerstarted_onloadscene");
										player.setLooping(true);
										player.start();
									}
								}
							}
						}
					}
				
				
				
				// checklose stays true after a loss. Once play_again is set and the centre splash
				// has stopped, the music is released and the handler shows the fail layout.
				if(checklose)
				{
					checklosecount++;
					if((play_again)&&!watercenterlist.get(my_k).isAnimationRunning())
					{
						pausemedia();
						handlernew.sendEmptyMessage(1);
					}
				}
					
						// Order matters here. The outer check fills mmlist,
						// checksecondwallcolision turns mmlist into second-wall indices in
						// myjlist, and the innermost check reads myjlist in the same frame. The
						// win test runs first, on the links left by the previous frame; a win
						// skips the other tests.
						if(!gamelose&&!gamewin)
						{
							check_gamewin = checkwiningcolision();
							if(!check_gamewin)
							{
							is_outercolision = checkcolisionforouterrect();
							checksecondwallcolision();
							checklose = checkcolisionforinnermostrect();
							}
						}
						
						
						if(!gamelose&&!gamewin)
						{
							finaltime = System.currentTimeMillis();
							
							// One-second score clock: a frame 1000 ms or more after curenttime
							// takes 100 off and restarts the clock from now. A gap of any length
							// costs 100 only once, so a long stop with the engine halted counts as
							// a single step. Example: 6000 after ten seconds of play is about
							// 5000.
							if(finaltime-curenttime>=1000)
							{
								Levelpass.score = Levelpass.score -100;
								curenttime = System.currentTimeMillis();
							}
							
							// Each set flag steps its wall one degree this frame and vibrates for
							// 50 ms when vibration is ON, so a held press turns a wall about as
							// many degrees per second as the frame rate.
							if(myincrementdegreeforfirstwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								// A counter that has reached 360 or -360 is set to 0 before the
								// step, so 359 goes to 360 on one frame and to 1 on the next, the
								// same drawn angle as 0 to 1.
								if(degreeforfirstwall==360||degreeforfirstwall==-360)
									degreeforfirstwall = 0;
								
								degreeforfirstwall++;
								firstwallsprite.setRotation(degreeforfirstwall);
								firstwallspritenew.setRotation(degreeforfirstwall);
							}
							
							
							if(mydecrementdegreeforfirstwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforfirstwall==360||degreeforfirstwall==-360)
									degreeforfirstwall = 0;
								
								degreeforfirstwall--;
								firstwallsprite.setRotation(degreeforfirstwall);
								firstwallspritenew.setRotation(degreeforfirstwall);
							}
							
							if(myincrementdegreeforsecondwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforsecondwall==360||degreeforsecondwall==-360)
									degreeforsecondwall = 0;
								
								degreeforsecondwall++;
								secondwallsprite.setRotation(degreeforsecondwall);
								secondwallspritenew.setRotation(degreeforsecondwall);
							}
							
							
							if(mydecrementdegreeforsecondwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforsecondwall==360||degreeforsecondwall==-360)
									degreeforsecondwall = 0;
								
								degreeforsecondwall--;
								secondwallsprite.setRotation(degreeforsecondwall);
								secondwallspritenew.setRotation(degreeforsecondwall);
							}
							
							
							if(myincrementdegreeforthirdwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforthirdwall==360||degreeforthirdwall==-360)
									degreeforthirdwall = 0;
								
								degreeforthirdwall++;
								thirdwallsprite.setRotation(degreeforthirdwall);
								thirdwallspritenew.setRotation(degreeforthirdwall);
							}
							
							
							if(mydecrementdegreeforthirdwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforthirdwall==360||degreeforthirdwall==-360)
									degreeforthirdwall = 0;
								
								degreeforthirdwall--;
								thirdwallsprite.setRotation(degreeforthirdwall);
								thirdwallspritenew.setRotation(degreeforthirdwall);
							}
							
							
							if(myincrementdegreeforforthwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforforthwall==360||degreeforforthwall==-360)
									degreeforforthwall = 0;
								
								degreeforforthwall++;
								forthwall.setRotation(degreeforforthwall);
								forthwallnew.setRotation(degreeforforthwall);
							}
							
							
							if(mydecrementdegreeforforthwall)
							{
								if(vibrationvalue.equalsIgnoreCase("ON"))
									vibrater.vibrate(50);
								
								if(degreeforforthwall==360||degreeforforthwall==-360)
									degreeforforthwall = 0;
								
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
}
