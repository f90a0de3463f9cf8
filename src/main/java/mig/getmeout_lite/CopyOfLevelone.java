/*
 * Runs one level of a rotating-ring puzzle on AndEngine, with three concentric wall sprites around
 * a player sprite. Each wall carries gap rectangles and water sprites as children, so they turn
 * with it. Resources load in onLoadResources, then onLoadScene builds the scene, places the walls
 * at a random preset angle and registers a per-frame update handler. While a touch is held, that
 * handler turns the selected wall one degree per frame and takes score off once a second. It then
 * runs the win check, the pairing of third-wall and second-wall gaps, and the flood check, in that
 * order. A four-frame load countdown, counted by Myclass after onLoadComplete or by the update
 * handler after onStop, decides when the main-thread handler hides the loading layout and when
 * audio starts. A win moves the player upward and opens Levelpass; a flood that reaches the first
 * wall opens Levelfail once its animation ends.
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

/**
 * Game activity for the level; the AndEngine base activity calls onLoadEngine, onLoadResources,
 * onLoadScene and onLoadComplete, and the fields below are shared by those callbacks, the touch
 * listener, the update thread and the main-thread handler.
 */
public class CopyOfLevelone extends BaseGameActivity
{
	
	// for display resolution horizontal value
	int CAMERA_WIDTH=480;
		
	//for display resolution vertical value
	int CAMERA_HEIGHT=800;
	
	//FOR ADD
	AddManager addManager;
	
	
	/**
	 * Kept as a field so the yes and no buttons of the quit dialog can dismiss the dialog that
	 * holds them.
	 */
	AlertDialog alertDialog;
	/**
	 * Registered on the scene in onLoadComplete and unregistered in onStop; it counts load down to
	 * 0 and then removes itself.
	 */
	Myclass loadcountdown;
		
	/**
	 * The three wall buttons choose which wall a touch turns; help and pause open other
	 * activities; replay stays disabled until the loading layout is hidden.
	 */
	Button wall1buton;
	Button wall2buton;
	Button wall3buton;
	Button helpbuton;
	Button pausebuton;
	Button replaybuton;
	LinearLayout loadimage;
	
	Option option;
		
	private boolean    allowLoading;

	
	
	//variabel for tracking time
	long	finaltime;
	/**
	 * Start of the current one-second scoring interval; the update handler moves it forward each
	 * time it takes 100 off the score.
	 */
	long curenttime;
	
	
	// out arraylist for collection of rects
	ArrayList<Myrect> outerrectlist=new ArrayList<Myrect>();
	/**
	 * Holds the two rects attached to the third wall; checkcolisionforouterrect only reads its
	 * size, as a guard that the scene has been built.
	 */
	ArrayList<Sprite> outerwaterlist=new ArrayList<Sprite>();
	
	Line l;
	Myrect outerfirstrect;
	Myrect outersecondrect;
	
	

	// third wall content
	Myrect thirdwall_firstrect;
	Myrect thirdwall_secondrect;
	
	/**
	 * Two gap rects of the outer (third) wall; index i here matches index i in
	 * thirdwall_waterlist, and the checks rely on that alignment.
	 */
	ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> thirdwall_waterlist=new ArrayList<Sprite>();
	
	Sprite thirdwall_firstwater;
	Sprite thirdwall_secondwater;
	

	// second wall content
	Myrect secondwall_firstrect;
	Myrect secondwall_secondrect;
	Myrect secondwall_thirdrect;
	Myrect secondwall_forthrect;
	
	/**
	 * Three gap rects of the middle wall; index j matches secondwall_waterlist, and these j values
	 * are what myjlist stores.
	 */
	ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> secondwall_waterlist=new ArrayList<Sprite>();
	
	Sprite secondwall_firstwater;
	Sprite secondwall_secondwater;
	Sprite secondwall_thirdwater;
	Sprite secondwall_forthwater;
	

	// first wall content
	Myrect firstwall_firstrect;
	

	/**
	 * One gap rect and one water sprite for the inner wall; the flood and win checks read
	 * firstwall_firstrect directly.
	 */
	ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> firstwall_waterlist=new ArrayList<Sprite>();
	
	Sprite firstwall_firstwater;
	

	
	// number of update frames to wait before the loading layout is hidden
	int load=4;
	/**
	 * Copy of the window focus state taken in onWindowFocusChanged.
	 */
	boolean has_focus=false;
	boolean windowfocus_called=false;
	
	/**
	 * Set by the flood check; once true, the update handler stops the checks, rotation and
	 * scoring, and touch-down is ignored.
	 */
	boolean gamelose=false;
	/**
	 * Holds the result of the gap-pairing check, which is true only on a frame where a new
	 * third/second-wall pair formed.
	 */
	boolean is_outercolision;
	
	/**
	 * Indexes of second-wall gaps now paired with a third-wall gap, meaning water flows through
	 * them; add is guarded by contains, so each index appears at most once.
	 */
	ArrayList<Integer> myjlist=new ArrayList<Integer>();
	
	/**
	 * Index of the second-wall gap in the most recent new pair.
	 */
	int last_j;
	
	
	//handler to hide the loading layout and to disable the buttons once the game is over
	Handler handlernew=new Handler(){
	// Created as a field, so it runs on the main thread; the update thread posts to it because
	// views may only be changed there. At game end it disables every button; then, on both
	// branches, it hides the loading layout and enables replay, so after a win or loss replay is
	// the only button left enabled.
	public void handleMessage(Message msg)
	{
		if(gamelose || gamewin)
		{
			wall1buton.setEnabled(false);
			wall2buton.setEnabled(false);
			wall3buton.setEnabled(false);
			helpbuton.setEnabled(false);
			pausebuton.setEnabled(false);
			replaybuton.setEnabled(false);
		}
		
		
		// Clearing on_stop here ends the countdown branch in the update handler, which tests
		// on_stop together with load.
		if(on_stop==true)
		{
			loadimage.setVisibility(View.GONE);
			replaybuton.setEnabled(true);
			on_stop=false;
		}
		else
		{		
			replaybuton.setEnabled(true);
			loadimage.setVisibility(View.GONE);
			
		}
		
	}
};


// boolean variable for detecting the call for onstop method
boolean on_stop=false;

// set once the water sound has been started after the window got focus again
boolean myfocus=false;
	
	/**
	 * Each visual has its own atlas, region and sprite; unloadresources releases these and sets
	 * them to null.
	 */
	Sprite backgroundsprite;
	BitmapTextureAtlas backgroundtexture;
	TextureRegion backgroundtextureregion;
	
	/**
	 * Plain copies of the three walls, built at the same position from the same regions; every
	 * rotation is applied to both copies, but only the non-new sprites carry the gap rects and
	 * water children.
	 */
	Sprite firstwallspritenew;
	Sprite secondwallspritenew;
	Sprite thirdwallspritenew;
	
	Sprite firstwallsprite;
	BitmapTextureAtlas firsetwalltexture;
	TextureRegion firstwalltextureregion;
	
	
	Sprite secondwallsprite;
	BitmapTextureAtlas secondwalltexture;
	TextureRegion secondwalltextureregion;
	
	
	Sprite thirdwallsprite;
	BitmapTextureAtlas thirdwalltexture;
	TextureRegion thirdwalltextureregion;


	
	/**
	 * Water background sprite, drawn full-size from the top-left corner.
	 */
	Sprite waterbacksprite;
	BitmapTextureAtlas waterbacktexture;
	TextureRegion waterbacktextureregion;
	
	/**
	 * Water sprites attached to the third wall beside the two outer rects; they start hidden.
	 */
	Sprite waterpartspritefirstonouterwall;
	Sprite waterpartspritesecondonouterwall;

	Sprite waterpartspritefirstonmidlewall;
	Sprite waterpartspritesecondonmidlewall;
	Sprite waterpartspritethirdonmidlewall;
	
	BitmapTextureAtlas waterparttexture;
	TextureRegion waterparttextureregion;
	
	/**
	 * Separate 32 by 64 atlas for a water image used by one of the middle-wall water sprites.
	 */
	BitmapTextureAtlas waterparttextureatninty;
	TextureRegion waterparttextureregionatninty;
	
	
	/**
	 * Flood animation shown on the inner wall; its region is cut into 5 frames in one row.
	 */
	BitmapTextureAtlas watercentertexture;
	TiledTextureRegion watercentertextureregion;
	AnimatedSprite watercentersprite;

	
	BitmapTextureAtlas platertexture;
	TiledTextureRegion playertextureregion; 
	AnimatedSprite playersprite;
	/**
	 * Centre of all three walls and the player, set to 240,450 in onLoadScene, in camera units.
	 */
	float scene_centre_x;
	float scene_centre_y;
	
	/**
	 * Shown in place of the player on a win and moved upward by a PathModifier.
	 */
	AnimatedSprite player_moving_home_sprite;
	BitmapTextureAtlas plater_moving_home_texture;
	TiledTextureRegion player_moving_home_textureregion;
	
	/**
	 * Crying animation shown in place of the player after a flood.
	 */
	BitmapTextureAtlas platercryingtexture;
	TiledTextureRegion playercryingtextureregion; 
	AnimatedSprite playercryingsprite;

	boolean firsttimefor=false;
	/**
	 * Result of the win check for the current frame; when true, the pairing and flood checks are
	 * skipped.
	 */
	boolean check_gamewin=false;
	
	/**
	 * Win rect and its two tall side strips, attached to the scene rather than a wall, so they
	 * stay fixed while the walls turn.
	 */
	Myrect winingrect;
	Myrect winleft;
	Myrect winright;
	/**
	 * Path and modifier for the winning walk, built in checkwiningcolision.
	 */
	PathModifier.Path p;
	PathModifier pm;
	/**
	 * Set from the flood check's return value; while true after loading, the update handler waits
	 * for the flood animation and then opens Levelfail.
	 */
	boolean checklose=false;
	
	/**
	 * True from onCreate until the update handler first starts the water loop, so that start path
	 * runs at most once.
	 */
	boolean waterbacksoundstate=false;
	
	/**
	 * Looping water and splash players; pausemedia releases them and sets them to null, and they
	 * are created again when audio has to resume.
	 */
	MediaPlayer player,splash;
	
	int count_sound=0;
	
	
	/**
	 * Scene coordinates of the last touch-down; only previous_x decides the turning direction.
	 */
	float previous_x;
	float previous_y;
	float currentX;
	float currentY;
	float lineend_x;
	float lineend_y;
	float linestart_x;
	float linestart_y;
	
	 boolean mydecrementdegree=false;
	    boolean myincrementdegree=false;
	
	boolean is_upheli=false;
	boolean is_downheli=false;
boolean is_up=false;
boolean is_down=false;

float radius_thirdwall;

float centre_x_thirdwall;
float centre_y_thirdwall;

float rotationAngleDegrees;

float angle;

    //for randomnumber
    	Random random;
    	int randomnumber;
    	
    	Sound butonclicksound; 
    	
    	/**
    	 * Looped while a touch holds a wall turning, and paused on touch-up.
    	 */
    	Sound wallrotsound;

		Camera mCamera;

		
  // current rotation of each wall in degrees
    	int degree=0;
    	/**
    	 * Current angle of each wall in whole degrees, set by generaterandom and stepped by one
    	 * per frame; a counter at 360 or -360 is reset to 0 before the step.
    	 */
    	int degreeforfirstwall=0;
    	int degreeforsecondwall=0;
    	int degreeforthirdwall=0;
    	
    	
    	
    	/**
    	 * Turning flags for each wall: set on touch-down, cleared on touch-up and by any wall
    	 * button, read each frame by the update handler.
    	 */
    	boolean mydecrementdegreeforfirstwall=false;
        boolean myincrementdegreeforfirstwall=false;
       boolean gamewin=false;
    	
        boolean mydecrementdegreeforsecondwall=false;
        boolean myincrementdegreeforsecondwall=false;
    	
    	
      boolean mydecrementdegreeforthirdwall=false;
        boolean myincrementdegreeforthirdwall=false;
       
       // to find which wall is selected
        
       boolean first_wall_selected=false;
       /**
        * At most one of these is true after a wall button; all start false, so touches turn
        * nothing until a button is pressed.
        */
       boolean second_wall_selected=false;
       boolean third_wall_selected=false;
        
      int count=1;
	  
    /**
     * Outer rect's local position, recorded when a touch starts turning the third wall clockwise.
     */
    double pos_x=0;
    double pos_y=0;
    
    /**
     * Settings strings read through Option; sound and vibration are active only when the text
     * equals "ON", ignoring case.
     */
    String soundvalue;
    String vibrationvalue;
    Vibrator vibrater;
    
    int checkwincount;
    /**
     * Counts update frames spent waiting for the flood animation to finish.
     */
    int checklosecount;
	
	
	/**
	 * super.onCreate runs the engine setup and onSetContentView, so the game layout exists before
	 * initializeid looks up its views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The score is static and shared with Levelpass; it starts at 6000 and loses 100 for each
		// second of play, so it reads 3000 after 30 seconds.
		Levelpass.score=6000;
		loadcountdown=new Myclass();
		waterbacksoundstate=true;

		
		random=new Random();
		
		// FOR ADD
		addManager = new AddManager(this);
		
		option=new Option();
		
		
		// Starts the first one-second scoring interval.
		curenttime=	System.currentTimeMillis();
		
		
		// Both settings are read again when focus returns and when the restart countdown ends.
		vibrationvalue= option.readfile(this, "vib.txt");
		
		vibrater = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		
		soundvalue=option.readfile(this, "sound.txt");

		// Static reference to this level, cleared on each path that ends the activity.
		Mainmenu.level_ref = this;
		
		
		initializeid();

		
	}
	
	
	/**
	 * Stops the engine before unloading, so the update thread does not read fields that
	 * unloadresources sets to null; the later onDestroy call to unloadresources returns early at
	 * its null guard.
	 */
	@Override
	public void onLowMemory() 
	{
		super.onLowMemory();
		if(mEngine.isRunning()==true)
		{
			mEngine.stop();
		}
		unloadresources();
		Mainmenu.level_ref = null;
			
		finish();
	
	}
	
	
	/**
	 * Unloads the vertex buffers of the wall, background and gap sprites, detaches everything from
	 * the scene, and nulls the references. Callers stop the engine first, because the update
	 * handler and touch listener use these fields.
	 */
	public void unloadresources()
{
	if(firstwallsprite==null)
	{
		return;	// already unloaded (onLowMemory) or never loaded
	}
	System.out.println("<<on_destroyyyyyyyyyyy");
	 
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
		// Detaching the scene's children leaves no drawn entity that refers to the released
		// buffers.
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
		 
		
		 // Nulling firstwallsprite makes any second call stop at the guard at the top of the
		 // method.
		 firstwallsprite=null;
	     firstwallspritenew=null;
		 secondwallsprite=null;
		 secondwallspritenew=null;
		 thirdwallsprite=null;
		 thirdwallspritenew=null;
		 firsetwalltexture=null;
		 firstwalltextureregion=null;
	     secondwalltexture=null;
	     secondwalltextureregion=null;
		 thirdwalltexture=null;
		 thirdwalltextureregion=null;
		 waterbacksprite=null;
		 waterbacktexture=null;
		 waterbacktextureregion=null;
		 watercentertexture=null;
		 watercentertextureregion=null;
	
		 
		 firstwall_firstrect=null;
		 firstwall_firstwater=null;
		 
		 secondwall_firstrect=null;
		 secondwall_firstwater=null;
        secondwall_forthwater=null;
        
        secondwall_secondrect=null;
        secondwall_secondwater=null;
        secondwall_thirdwater=null;
		
        thirdwall_firstrect=null;
        thirdwall_firstwater=null;
        
        thirdwall_secondrect=null;
        thirdwall_secondwater=null;
		
	
	    // The lists are emptied and then dropped; any code that runs after this must not touch
	    // them.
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
	    thirdwall_waterlist=null;

		backgroundsprite=null;
	     
		backgroundtexture=null;
	    
		backgroundtextureregion=null;
	
}
	
	
	/**
	 * Stops the engine before unloading, then releases click and wall sounds and both media
	 * players. Any exception during release is printed and not thrown, so the rest of the cleanup
	 * still runs.
	 */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		 if(mEngine.isRunning()==true)
		    {
			 mEngine.stop();
			
		    }
		 
		 Mainmenu.level_ref = null;
		
		unloadresources();
		
		myjlist.clear();
		myjlist=null;
		
		try {
			
			if(butonclicksound!=null)
			{	
				butonclicksound.release();
			}
			
			// stop, reset and release must come in this order on a MediaPlayer; nulling it lets
			// later null checks skip it.
			if(player!=null)
			{
				System.out.println("<<water sound release in ondestroy");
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
	 * Registers the load countdown; after four update frames it posts to handlernew, which hides
	 * the loading layout.
	 */
	@Override
	public void onLoadComplete() 
	{
				System.out.println("<<load_is_stop_onloadcomplete");
				scene.registerUpdateHandler(loadcountdown);
		
	}
	
	
	/**
	 * Marks the ad manager state and initialises it each time the activity resumes.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		AddManager.activityState = "Resumed";
		addManager.init(20);
		
	}
	
	/**
	 * Short Sounds are only paused. MediaPlayers that are playing are released and set to null, so
	 * they must be created again with MediaPlayer.create. A player that exists but is not playing
	 * is left as it is.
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
				System.out.println("<<water sound release in pausemedia");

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
	 * Releases or pauses audio whenever the activity leaves the foreground.
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
		 
		pausemedia();
	
		AddManager.activityState = "Paused";
	
}
	
	
/**
 * Prepares for a restart: stops the engine, drops the countdown handler, and sets on_stop and load
 * back to 4. When the engine runs again, the update handler counts down and restarts audio before
 * play continues.
 */
@Override
protected void onStop() 
{
	super.onStop();
	if(mEngine.isRunning()==true)
    {
		mEngine.stop();
    }
	
	try
	{
	// The try block absorbs failures here, such as a scene that has not been built yet.
	if(loadcountdown!=null)
	{
		
		scene.unregisterUpdateHandler(loadcountdown);
	}
	} catch (Exception e) 
	{
	}
	
	on_stop=true;
	load=4;
	// The loading layout covers the game until the restart countdown reaches 0 and handlernew
	// hides it again.
	loadimage.setVisibility(View.VISIBLE);
	pausemedia();
	
}



/**
 * On losing focus, stops the engine and audio. On gaining focus, restarts the engine and rereads
 * the settings, then starts water, and splash if a loss is pending, only when load is 0. While
 * load is above 0, the countdown starts the audio instead.
 */
@Override
public void onWindowFocusChanged(boolean pHasWindowFocus)
{
	super.onWindowFocusChanged(pHasWindowFocus);

	windowfocus_called=true;
	// Reads the focus from hasWindowFocus rather than from the parameter.
	has_focus = hasWindowFocus();

	
	if(has_focus==false)
	{	
		
	
		System.out.println("<<player_focusgone");
		if(mEngine.isRunning()==true)
	     {
			mEngine.stop();
	     }
		 myfocus=false;
		pausemedia();
	}

	
	if(has_focus==true)
	{	
		System.out.println("<<sssss in window=" + myfocus);
		System.out.println("<<sssss in windowload_valueeeeeeeee=" + load);
	
		if(mEngine.isRunning()==false)
	 {
			mEngine.start();
	 }
		
		vibrationvalue= option.readfile(this, "vib.txt");

		
		soundvalue=option.readfile(this, "sound.txt");
		
		// Setting myfocus tells the update handler that water was already started here, so its own
		// first-start path is skipped.
		if(soundvalue.equalsIgnoreCase("ON") && load==0)
		{
		myfocus=true;
		
		System.out.println("<<sssss in window_loaddddddd=" + myfocus);
		player=MediaPlayer.create(this, R.raw.water);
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
		
		System.out.println("<<splash playing_from_focustrue_loadvalue="+load);
		

		// checklose true means a flood already happened and Levelfail has not opened yet, so the
		// looping splash is resumed.
		if(load==0 && checklose==true && soundvalue.equalsIgnoreCase("ON"))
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



@Override
public boolean hasWindowFocus() 
{
	return super.hasWindowFocus();
}



/**
 * Requests a full-screen portrait window, reads the display size, and builds an engine with music
 * and sound enabled.
 */
@Override
public Engine onLoadEngine()
{
	// for full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		//FOR REGULAR PHONE
		 DisplayMetrics dm = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(dm);
		    int mWidth = dm.widthPixels;
		    int mHeight = dm.heightPixels;
		   
		
		if(mWidth<850)
		{	
	mCamera = new Camera(0, 0, mWidth/dm.density, mHeight/dm.density);
		}
		
		// This assignment runs on every path, so the engine gets a 480 by 800 camera; the scene
		// centre 240,450 and the CAMERA_WIDTH/2 touch split are in these units.
		mCamera= new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);	
		
		final Engine engine;
		
		
		// ORIENTATION PORTRAIT
		
		if(mWidth<850)
		{
			// The resolution policy keeps the aspect ratio of the screen's pixel size; both
			// branches build the engine with the same options.
			RatioResolutionPolicy ratioResolutionPolicy = new RatioResolutionPolicy(mWidth,mHeight);
			
			engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
					ratioResolutionPolicy, mCamera).setNeedsMusic(true).setNeedsSound(true));
			
		}
		
		else
		{
			
					
		RatioResolutionPolicy ratioResolutionPolicy = new RatioResolutionPolicy(mWidth,mHeight);
			
		 engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
					ratioResolutionPolicy, mCamera).setNeedsMusic(true).setNeedsSound(true));
			     
			
		}
		
		return engine;
}



/**
 * Replaces the default content view with a RelativeLayout holding the render surface, centred, and
 * the inflated game layout with buttons and the loading overlay.
 */
@Override
protected void onSetContentView() 
{
	final RelativeLayout relativeLayout = new RelativeLayout(this); 

	
	final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	
	this.mRenderSurfaceView = new RenderSurfaceView(this);
	// The surface renders mEngine, which the base activity has already set from onLoadEngine.
	this.mRenderSurfaceView.setRenderer(mEngine);

	
	final ViewGroup.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	((RelativeLayout.LayoutParams)surfaceViewLayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);

	
	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	View gamelayout = inflater.inflate(R.layout.game, null);
	gamelayout.bringToFront();
	
	
    relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
    // Added after the surface, so the game layout's buttons and loading overlay sit on top of the
    // render view.
    relativeLayout.addView(gamelayout, createAdViewLayoutParams());
    
    
	this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	
}


/**
 * Wrap-content layout parameters used for the game layout overlay.
 */
private ViewGroup.LayoutParams createAdViewLayoutParams()
{
	ViewGroup.LayoutParams adViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	return adViewLayoutParams;
	
}



/**
 * Looks up the loading layout and the six buttons, and wires the help, pause and wall buttons.
 * Each wall button makes its wall the only one selected and clears all six turning flags, so a
 * held turn stops when the player switches walls.
 */
public void initializeid() 
{
	
	loadimage=(LinearLayout) findViewById(R.id.LinearLayout_loading);
	
	wall1buton=(Button) findViewById(R.id.Button1);
	wall2buton=(Button) findViewById(R.id.button2);
	wall3buton=(Button) findViewById(R.id.button3);
	pausebuton=(Button) findViewById(R.id.buton_pause);
	replaybuton=(Button) findViewById(R.id.buton_replay_game);
	helpbuton=(Button) findViewById(R.id.button_help_game);
	
	
	
	helpbuton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Intent i = new Intent(CopyOfLevelone.this,Help.class);
			startActivity(i);
		}
	});
	
	pausebuton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Intent i = new Intent(CopyOfLevelone.this,Resume.class);
			startActivity(i);
		}
	});
	
	// Replay stays off until handlernew first runs after loading.
	replaybuton.setEnabled(false);
	
	wall1buton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// soundvalue is read in onCreate before this method runs, so it is set by the time a
			// click arrives; butonclicksound comes from onLoadResources.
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
		    myincrementdegreeforsecondwall = false;
		    
		    myincrementdegreeforthirdwall = false;
		    mydecrementdegreeforthirdwall = false;
			
		}
	});
	
	
wall2buton.setOnClickListener(new View.OnClickListener() {
		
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
		    myincrementdegreeforsecondwall = false;
		    
		    myincrementdegreeforthirdwall = false;
		    mydecrementdegreeforthirdwall = false;

		}
	});
	
	
wall3buton.setOnClickListener(new View.OnClickListener() {
	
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
	    myincrementdegreeforsecondwall = false;
	    
	    myincrementdegreeforthirdwall = false;
	    mydecrementdegreeforthirdwall = false;

	}
});

}	


/**
 * Handles the replay button passed in as v. It disables replay, clears the static level reference,
 * finishes this instance and starts a new one with CLEAR_TOP and NEW_TASK flags, so the level
 * restarts from onCreate with a score of 6000.
 */
public void myclick(View v) 
{
	
	
	if(v==replaybuton)
    {
		
		replaybuton.setEnabled(false);
		
		
		Mainmenu.level_ref = null;
		
		
		finish();
		
		Intent i=new Intent(this,CopyOfLevelone.class);
		i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP | i.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		
	
		CopyOfLevelone level = null;
		System.out.println("--------"+level);
    }
	
}



/**
 * Back during loading, load above 0, goes to the default handling. After a loss it returns false
 * without passing the key on, while the level waits to open Levelfail.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	 // BACK BUTTON THEN QUITE DIALOG APPEAR
		 if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				// Back during play, once loading is done, pauses sound, stops the engine and asks
				// before quitting, and keeps the key from the default handling.
				if(gamelose==false )
				{
				if(load==0)
				{	
					System.out.println("<<player_fromback");
					
					pausemedia();
					// The engine stays stopped while the dialog is open; the no button starts it
					// again.
					mEngine.stop();
					gamequitdialog();
					return true;
				}
					return super.onKeyDown(keyCode, event);
				
				}
				
				else if(gamelose==true)
				{
					
					return false;
					
				}
				
			}
	
		return super.onKeyDown(keyCode, event);
}




/**
 * Shows a quit dialog that cannot be cancelled. Yes clears the static reference and finishes the
 * activity; no dismisses the dialog and restarts the engine.
 */
public void gamequitdialog() 
{
	View v=getLayoutInflater().inflate(R.layout.gamequit, null);
	
	Button yes=(Button) v.findViewById(R.id.button_yes);
	Button no=(Button) v.findViewById(R.id.button_no);	

	android.app.AlertDialog.Builder builder = new  android.app.AlertDialog.Builder(this);
	builder.setCancelable(false);
	builder.setView(v);
	
	yes.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			Mainmenu.level_ref = null;
			System.gc();
			alertDialog.dismiss();
			
			finish();
			
		}
	});
	
	no.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			alertDialog.dismiss();
			mEngine.start();
		}
	});
	
	// Creating the dialog
	
	alertDialog = builder.create();
	// alertDialog is assigned just before show, so it is set by the time either button listener
	// can run.
	alertDialog.show();
	
	
}



/**
 * Flood check, run each frame after the pairing check. It needs at least one second-wall gap in
 * myjlist and at least one third-wall gap away from the win rect. If a paired second-wall gap
 * overlaps the inner wall's gap, water has reached the centre and the level is lost. Returns true
 * only on that frame; the result becomes checklose.
 */
public boolean checkcolisionforinnermostrect()
{
	
	if(myjlist.size() > 0 )
    {
	 
	for(int j=0;j<thirdwall_rectlist.size();j++)
	{
		
		if(winingrect.collidesWith(thirdwall_rectlist.get(j))==false)
		{
		for(int i=0;i<myjlist.size();i++)
		{
		
		// water reaches the innermost wall through a gap of the second wall
		if(myjlist.get(i)!=null && secondwall_rectlist.get(myjlist.get(i)).collidesWith(firstwall_firstrect))
		{
			
			firstwall_firstwater.setVisible(true);
			
			watercentersprite.setVisible(true);
			// Plays the 5-frame flood animation once, 300 ms per frame, so it lasts 1.5 seconds;
			// the update handler waits for it to stop before opening Levelfail.
			watercentersprite.animate(300,false);
			
			gamelose=true;
			
			// Posts to the main thread, which disables the buttons because gamelose is now true.
			handlernew.sendEmptyMessage(1);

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
				
				// Swaps the standing player for the crying one at the same position.
				playersprite.stopAnimation();
				playersprite.setVisible(false);
				playercryingsprite.setVisible(true);
				playercryingsprite.animate(200);
				
			return true;
		}
		
		}
		
		}
		
	}
	
	}
		return false;
}


/**
 * Pairs gaps of the third and second walls. A new overlap of gap i with gap j marks both, stores i
 * and j on the third-wall rect, shows both waters, records j in myjlist and returns true. For
 * example, overlapping gaps 0 and 2 give store_i=0, store_j=2 and myjlist=[2]; once turning
 * separates them, the else branch clears the marks and removes 2. A pair whose third-wall gap also
 * touches the win rect is unpaired and hands off to the win check.
 */
public boolean checkcolisionforouterrect() 
{
	
	// outerrectlist holds two rects once onLoadScene has run, so this guard passes during play.
	if(outerrectlist.size()>0)
	{

		for(int i=0;i<thirdwall_rectlist.size();i++)
		{
		for(int j=0;j<secondwall_rectlist.size();j++)
		{
			
			
			if(thirdwall_rectlist.get(i).collidesWith(secondwall_rectlist.get(j))==true)
			{
					
					if(thirdwall_rectlist.get(i).collidesWith(winingrect))
					{
			    
						thirdwall_rectlist.get(i).iscolided=false;
						secondwall_rectlist.get(j).iscolided=false;
						secondwall_waterlist.get(j).setVisible(false);
						
						
						if(myjlist.size()>0 && myjlist.contains(j))
						{
						// indexOf turns the value j into a position; remove with a bare int would
						// remove by position, not by value.
						myjlist.remove(myjlist.indexOf(j));
						}
						
						System.out.println("<<third_wininggggg="+(i+1)+"second="+(j+1));

						
						///////////////CHECK FOR WIN
						
											
					    checkwiningcolision();
					
					}
					
					
					else if(thirdwall_rectlist.get(i).iscolided==false && secondwall_rectlist.get(j).iscolided==false)
					{
						
						System.out.println("<<third="+(i+1)+"second="+(j+1));

						
						thirdwall_rectlist.get(i).store_i=i;
						thirdwall_rectlist.get(i).store_j=j;
						
						thirdwall_rectlist.get(i).iscolided=true;
						secondwall_rectlist.get(j).iscolided=true;
						
						
						///////////SHOW THE WATER
						
						thirdwall_waterlist.get(i).setVisible(true);
						
						secondwall_waterlist.get(j).setVisible(true);
						
						if(!myjlist.contains(j))
						{
						myjlist.add(j);
						}
						last_j=j;
						
						// Returns after the first new pair, so at most one pair forms per frame.
						return true;
					}
				
			}
			
			else if (thirdwall_rectlist.get(i).store_i ==i && thirdwall_rectlist.get(i).store_j == j && thirdwall_rectlist.get(i).iscolided==true && secondwall_rectlist.get(j).iscolided==true && secondwall_waterlist.get(j).isVisible()==true)
			{
				// the gaps moved apart again, so the water stops flowing there
				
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
	
		return false;
}


/**
 * Looks for a straight line of gaps under the fixed win rect. The third-wall gap touching the win
 * rect must span both side strips, as must a second-wall gap that overlaps it and the inner gap
 * that overlaps that one. On success it snaps the walls to right angles, starts the walk home and
 * sets gamewin. A third-wall gap away from the win rect has its water shown again. Returns true
 * only on a win.
 */
public boolean checkwiningcolision() 
{
	
		for(int i=0;i<thirdwall_rectlist.size();i++)
		{
			
			if(winingrect.collidesWith(thirdwall_rectlist.get(i))==true)
			{
				
				// The water of a gap that has reached the win rect is hidden; the else branch
				// below shows it again once the gap turns away.
				thirdwall_waterlist.get(i).setVisible(false);
				
				// winleft starts 16 units left of the win rect and winright starts 8 units before
				// its right edge, so a gap has to reach across the middle of the win rect to touch
				// both.
				if(winleft.collidesWith(thirdwall_rectlist.get(i))==true && winright.collidesWith(thirdwall_rectlist.get(i)))
				{
			for(int j=0;j<secondwall_rectlist.size();j++)
					{
				
				if(thirdwall_rectlist.get(i).collidesWith(secondwall_rectlist.get(j))==true &&
						
						winleft.collidesWith(secondwall_rectlist.get(j))==true && winright.collidesWith(secondwall_rectlist.get(j))==true &&
						
						secondwall_rectlist.get(j).collidesWith(firstwall_firstrect)==true && winleft.collidesWith(firstwall_firstrect)==true && winright.collidesWith(firstwall_firstrect)
						)
				{
					
					
					// for wall 1
					
		              	System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation());

		              	
		              	
		              	// Each wall's angle inside a window around 0, ±90, ±180 or ±270 is set to
		              	// exactly that value, on both copies. The first wall's window around 0 is
		              	// ±30; every other window is ±20. For example, 23 becomes 0 on the first
		              	// wall and 95 becomes 90 on the second. The int counters are left as they
		              	// are, since no turning runs after gamewin.
		              	if(firstwallsprite.getRotation()>-30 && firstwallsprite.getRotation()<30)
		              	{
		              		firstwallsprite.setRotation(0);
		              		firstwallspritenew.setRotation(0);
		              	}
		              	
		              	//+90 degree rotation
		              	
		              	if(firstwallsprite.getRotation()>70 && firstwallsprite.getRotation()<110)
		              	{
		              		firstwallsprite.setRotation(90);
		              		firstwallspritenew.setRotation(90);
		              	}
		        
		        // -90 degree rotation
		              	
		              	if(firstwallsprite.getRotation()<-70 && firstwallsprite.getRotation()>-110)
		              	{
		              		firstwallsprite.setRotation(-90);

		              		firstwallspritenew.setRotation(-90);
		              	}
		              	
		              	//180 degree rotation
		              	
		              	if(firstwallsprite.getRotation()>160 && firstwallsprite.getRotation()<200)
		              	{
		              		firstwallsprite.setRotation(180);
		              		firstwallspritenew.setRotation(180);
		              	}
		              	
		              	
		              	//-180 degree rotation
		              	
		              	if(firstwallsprite.getRotation()<-160 && firstwallsprite.getRotation()>-200)
		              	{
		              		firstwallsprite.setRotation(-180);
		              		firstwallspritenew.setRotation(-180);
		              	}
		              	
		              	
		              	//+270 degree rotation

		              	if(	(firstwallsprite.getRotation()>250 && firstwallsprite.getRotation()<290))
		              	{
		              		firstwallsprite.setRotation(270);
		              		firstwallspritenew.setRotation(270);
		              	}
		              	
		              	
		              	//-270 degree rotation
		              	
		              	if(	(firstwallsprite.getRotation()<-250 && firstwallsprite.getRotation()>-290))
		              	{
		              		firstwallsprite.setRotation(-270);
		              		firstwallspritenew.setRotation(-270);
		              	}
		        
		        
		        // for secondwall
		              	
		          		if(secondwallsprite.getRotation()>-20 && secondwallsprite.getRotation()<20)
		              	{
		              		secondwallsprite.setRotation(0);
		              		secondwallspritenew.setRotation(0);
		              	}
		              	
		              	//+90 degree rotation
		              	
		              	if(secondwallsprite.getRotation()>70 && secondwallsprite.getRotation()<110)
		              	{
		              		secondwallsprite.setRotation(90);

		              		secondwallspritenew.setRotation(90);
		              	}
		        
		        // -90 degree rotation
		              	
		              	if(secondwallsprite.getRotation()<-70 && secondwallsprite.getRotation()>-110)
		              	{
		              		secondwallsprite.setRotation(-90);

		              		secondwallspritenew.setRotation(-90);
		              	}
		              	
		              	//180 degree rotation
		              	
		              	if(secondwallsprite.getRotation()>160 && secondwallsprite.getRotation()<200)
		              	{
		              		secondwallsprite.setRotation(180);

		              		secondwallspritenew.setRotation(180);
		              	}
		              	
		              	
		              	//-180 degree rotation
		              	
		              	if(secondwallsprite.getRotation()<-160 && secondwallsprite.getRotation()>-200)
		              	{
		              		secondwallsprite.setRotation(-180);

		              		secondwallspritenew.setRotation(-180);
		              	}
		              	
		              	
		              	//+270 degree rotation
		              	
		              	if(	(secondwallsprite.getRotation()>250 && secondwallsprite.getRotation()<290))
		              	{
		              		secondwallsprite.setRotation(270);

		              		secondwallspritenew.setRotation(270);
		              	}
		              	
		              	
		              	//-270 degree rotation
		              	
		              	if(	(secondwallsprite.getRotation()<-250 && secondwallsprite.getRotation()>-290))
		              	{
		              		secondwallsprite.setRotation(-270);

		              		secondwallspritenew.setRotation(-270);
		              	}
		              	
		              	
		              	// for third wall
		              	
		          		if(thirdwallsprite.getRotation()>-20 && thirdwallsprite.getRotation()<20)
		              	{
		              		thirdwallsprite.setRotation(0);
		              		
		              		thirdwallspritenew.setRotation(0);
		              	}
		              	
		              	//+90 degree rotation
		              	
		              	if(thirdwallsprite.getRotation()>70 && thirdwallsprite.getRotation()<110)
		              	{
		              		thirdwallsprite.setRotation(90);

		              		thirdwallspritenew.setRotation(90);
		              	}
		        
		        // -90 degree rotation
		              	
		              	if(thirdwallsprite.getRotation()<-70 && thirdwallsprite.getRotation()>-110)
		              	{
		              		thirdwallsprite.setRotation(-90);

		              		thirdwallspritenew.setRotation(-90);
		              	}
		              	
		              	//180 degree rotation
		              	
		              	if(thirdwallsprite.getRotation()>160 && thirdwallsprite.getRotation()<200)
		              	{
		              		thirdwallsprite.setRotation(180);

		              		thirdwallspritenew.setRotation(180);
		              	}
		              	
		              	
		              	//-180 degree rotation
		              	
		              	if(thirdwallsprite.getRotation()<-160 && thirdwallsprite.getRotation()>-200)
		              	{
		              		thirdwallsprite.setRotation(-180);

		              		thirdwallspritenew.setRotation(-180);
		              	}

		              	
		              	//+270 degree rotation
		              	
		              	if(	(thirdwallsprite.getRotation()>250 && thirdwallsprite.getRotation()<290))
		              	{
		              		thirdwallsprite.setRotation(270);

		              		thirdwallspritenew.setRotation(270);
		              	}
		              	
		              	
		              	//-270 degree rotation
		              	
		              	if(	(thirdwallsprite.getRotation()<-250 && thirdwallsprite.getRotation()>-290))
		              	{
		              		thirdwallsprite.setRotation(-270);

		              		thirdwallspritenew.setRotation(-270);
		              	}
		              	
		              	
		              	// Releases the looping wall sound, since no turning follows a win.
		              	wallrotsound.release();

		              	
				  // A two-point path from the player's position straight up to y=100, keeping the
				  // same x.
				  p=new PathModifier.Path(2).to(playersprite.getX(), playersprite.getY()).to(playersprite.getX(), 100);

				  // The walk takes 10 seconds.
				  pm=new PathModifier(10.0f, p);
				  
				  
				  System.out.println("<<first_after="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation());

				  
			      playersprite.setVisible(false); 
			      player_moving_home_sprite.setVisible(true);
			      player_moving_home_sprite.registerEntityModifier(pm);
		          // The modifier is removed from the sprite once the path ends.
		          pm.setRemoveWhenFinished(true);
		          
		          pm.setPathModifierListener(new PathModifier.IPathModifierListener()
				  {
					
					@Override
					public void onPathWaypointStarted(PathModifier arg0, IEntity arg1, int arg2) {
						
					}
					
					@Override
					public void onPathWaypointFinished(PathModifier arg0, IEntity arg1, int arg2) {
						
					}
					
					@Override
					public void onPathStarted(PathModifier arg0, IEntity arg1) 
					{
						
					}
					// Called when the walk ends: hides the walking sprite, finishes this activity
					// and opens Levelpass with levelnum set to "one".
					@Override
					public void onPathFinished(PathModifier arg0, IEntity arg1)
					{
						player_moving_home_sprite.setVisible(false);

				finish();

				Intent i = new Intent(CopyOfLevelone.this,Levelpass.class);
				i.putExtra("levelnum", "one");
				startActivity(i);
						
					}
				});   
				
						
						// gamewin stops the checks, turning and scoring, and the posted message
						// disables the buttons.
						gamewin=true;
						handlernew.sendEmptyMessage(1);
						
						return true;
				
		                }
					
					}
					
				}
				
			}
			
			else
			{
				
				// A third-wall gap away from the win rect gets its water shown, undoing the hide
				// done while it was there.
				thirdwall_waterlist.get(i).setVisible(true);
				
			}
			 
		}
		
	return false;
}



/**
 * Loads each image into its own power-of-two atlas at 0,0. The flood image is cut into 5 tiles and
 * the three player images into 2 tiles each. If loading a sound fails, the exception is dropped
 * and that field stays null; the touch handler and pausemedia check for null before using it.
 */
@Override
public void onLoadResources()
{
	
	
	this.backgroundtexture=new BitmapTextureAtlas(512,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.backgroundtextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundtexture, this, "gfx/background.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.backgroundtexture);
	
	
	//first wall
    this.firsetwalltexture=new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.firstwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.firsetwalltexture, this, "gfx/wall1.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.firsetwalltexture);

    
    //second wall
    this.secondwalltexture=new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.secondwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.secondwalltexture, this, "gfx/wall2.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.secondwalltexture);

    
  //third wall
    this.thirdwalltexture=new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.thirdwalltextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.thirdwalltexture, this, "gfx/wall3.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.thirdwalltexture);

    
    this.waterbacktexture=new BitmapTextureAtlas(512,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.waterbacktextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.waterbacktexture, this, "gfx/waterback4_new.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.waterbacktexture);

    
	// FOR WATER FALL OF EVERY WALLS
	this.waterparttexture=new BitmapTextureAtlas(64,32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.waterparttextureregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.waterparttexture, this, "gfx/watersprite.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.waterparttexture);

    

	this.waterparttextureatninty=new BitmapTextureAtlas(32,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.waterparttextureregionatninty=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.waterparttextureatninty, this, "gfx/waterspriteninty.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.waterparttextureatninty);

	
	this.watercentertexture=new BitmapTextureAtlas(1024,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.watercentertextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.watercentertexture, this, "gfx/watercenter.png", 0, 0, 5, 1);
	mEngine.getTextureManager().loadTexture(this.watercentertexture);

    

	this.platertexture=new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.playertextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.platertexture, this, "gfx/stand.png", 0, 0, 2, 1);
	mEngine.getTextureManager().loadTexture(this.platertexture);

    

	this.plater_moving_home_texture=new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.player_moving_home_textureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.plater_moving_home_texture, this, "gfx/home.png", 0, 0, 2, 1);
	mEngine.getTextureManager().loadTexture(this.plater_moving_home_texture);

    

	this.platercryingtexture=new BitmapTextureAtlas(128,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.playercryingtextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.platercryingtexture, this, "gfx/crying.png", 0, 0, 2, 1);
	mEngine.getTextureManager().loadTexture(this.platercryingtexture);

	
	// Later file names for sounds are resolved under the sfx/ asset folder.
	SoundFactory.setAssetBasePath("sfx/");
	try 
	{
		this.butonclicksound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.wav");

		
		this.wallrotsound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "wall.wav");

	} catch (Exception e)
	{
	}
	
}




// starts the walls at one of several preset rotations
public void generaterandom()
{
	// nextInt(6)+1 yields 1 to 6. Each case sets a wall's int counter together with both of its
	// sprites, so later turning continues from the preset angle. Case 1 turns only the third wall;
	// the other walls stay at 0.
	randomnumber=random.nextInt(6)+1;
	
	System.out.println("<<rand="+randomnumber);

	
	if(randomnumber==1)
	{
		degreeforthirdwall=50;
		
		thirdwallsprite.setRotation(degreeforthirdwall);
		thirdwallspritenew.setRotation(degreeforthirdwall);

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

 Scene scene;
/**
 * Builds the scene: background, player sprites, water background and both copies of the three
 * walls, all centred on one point. It then adds gap rects and water sprites in each wall's local
 * coordinates, places the fixed win rects, and finally applies a random preset rotation. It also
 * registers the touch listener and the per-frame update handler that drives play.
 */
@Override
public Scene onLoadScene() 
{
	 scene=new Scene();
	
	// 240 is half the 480-unit camera width, so the walls sit centred horizontally.
	scene_centre_x=240;
	scene_centre_y=450;
	
	 this.backgroundsprite=new Sprite(0, 0, this.backgroundtextureregion);
	 scene.attachChild(this.backgroundsprite,0);

	  
	  this.playersprite=new AnimatedSprite(0, 0, this.playertextureregion);
	  // The player's top-left is offset by half its size, so its centre lands on the scene centre.
	  this.playersprite.setPosition(scene_centre_x-this.playersprite.getWidth()/2, scene_centre_y-this.playersprite.getHeight()/2);
	  scene.attachChild(this.playersprite,1);
	  
	  this.playersprite.animate(200);
	 

	  
	  this.player_moving_home_sprite=new AnimatedSprite(0, 0, this.player_moving_home_textureregion);
	  this.player_moving_home_sprite.setPosition(playersprite.getX(), playersprite.getY());
	  this.player_moving_home_sprite.setVisible(false);
	  scene.attachChild(this.player_moving_home_sprite,1);
	  
	  
	  
	  this.waterbacksprite=new Sprite(0, 0, this.waterbacktextureregion);
	 
	  scene.attachChild(this.waterbacksprite,1);
	  
	  
	  
	  this.firstwallspritenew=new Sprite(scene_centre_x-this.firstwalltextureregion.getWidth()/2, scene_centre_y-this.firstwalltextureregion.getHeight()/2, this.firstwalltextureregion);
	  this.firstwallspritenew.setVisible(true);
	  scene.attachChild(this.firstwallspritenew,2);
	  
	  this.secondwallspritenew=new Sprite(scene_centre_x-this.secondwalltextureregion.getWidth()/2, scene_centre_y-this.secondwalltextureregion.getHeight()/2, this.secondwalltextureregion);
	  this.secondwallspritenew.setVisible(true);
	  scene.attachChild(this.secondwallspritenew,2);
	  
	  this.thirdwallspritenew=new Sprite(scene_centre_x-this.thirdwalltextureregion.getWidth()/2, scene_centre_y-this.thirdwalltextureregion.getHeight()/2, this.thirdwalltextureregion);
	  this.thirdwallspritenew.setVisible(true);
	  scene.attachChild(this.thirdwallspritenew,2);
		
		
		this.firstwallsprite=new Sprite(scene_centre_x-this.firstwalltextureregion.getWidth()/2, scene_centre_y-this.firstwalltextureregion.getHeight()/2, this.firstwalltextureregion);
	  this.firstwallsprite.setVisible(true);
	  scene.attachChild(this.firstwallsprite,2);
	  
	  this.secondwallsprite=new Sprite(scene_centre_x-this.secondwalltextureregion.getWidth()/2, scene_centre_y-this.secondwalltextureregion.getHeight()/2, this.secondwalltextureregion);
	  this.secondwallsprite.setVisible(true);
	  scene.attachChild(this.secondwallsprite,2);
	  
	  this.thirdwallsprite=new Sprite(scene_centre_x-this.thirdwalltextureregion.getWidth()/2, scene_centre_y-this.thirdwalltextureregion.getHeight()/2, this.thirdwalltextureregion);
	  this.thirdwallsprite.setVisible(true);
	  scene.attachChild(this.thirdwallsprite,2);

  
  // The gap is defined in scene coordinates, then converted to the wall's local frame because it
  // becomes the wall's child. The wall is still unrotated here, so local x is 7w/16-5 for wall
  // width w, and local y is 0, the wall's top edge.
  thirdwall_firstrect=new Myrect(scene_centre_x-this.thirdwallsprite.getWidth()/16-5, scene_centre_y-this.thirdwallsprite.getHeight()/2, 40, 30);
  thirdwall_rectlist.add(thirdwall_firstrect);
  
  
  float[] thirdwall_firstrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-this.thirdwallsprite.getWidth() / 16 - 5, scene_centre_y - this.thirdwallsprite.getHeight() / 2);
  thirdwall_firstrect.setPosition(thirdwall_firstrectpos[0], thirdwall_firstrectpos[1]);
  thirdwall_firstrect.setVisible(false);
  thirdwall_firstrect.setColor(8, 98, 204);
  
  thirdwallsprite.attachChild(thirdwall_firstrect);
  
  // Mirror of the first gap at the bottom: the same local x, and local y of h-27 for wall height
  // h.
  thirdwall_secondrect=new Myrect(scene_centre_x-this.thirdwallsprite.getWidth()/16-5, scene_centre_y+this.thirdwallsprite.getHeight()/2-27, 40, 30);
  
  
  float[] thirdwall_secondrectpos = thirdwallsprite.convertSceneToLocalCoordinates(scene_centre_x-this.thirdwallsprite.getWidth() / 16 - 5, scene_centre_y + this.thirdwallsprite.getHeight() / 2-27);
  thirdwall_secondrect.setPosition(thirdwall_secondrectpos[0], thirdwall_secondrectpos[1]);
  
  thirdwall_rectlist.add(thirdwall_secondrect);
  
  thirdwall_secondrect.setColor(8, 98, 204);
  
  
  thirdwall_secondrect.setVisible(false);
  thirdwallsprite.attachChild(thirdwall_secondrect);
  
  
  // Water sprites sit at small offsets from their gap and are enlarged by 8 units. They are added
  // to the list in the same order as the rects; the third wall's waters start visible, while the
  // inner walls' start hidden.
  thirdwall_firstwater=new Sprite(thirdwall_firstrect.getX()-8, thirdwall_firstrect.getY()+3, this.waterparttextureregion);
  thirdwall_firstwater.setWidth((thirdwall_firstwater.getWidth()+8));
  thirdwall_firstwater.setHeight((thirdwall_firstwater.getHeight()+8));

  thirdwall_waterlist.add(thirdwall_firstwater);
  
  thirdwall_firstwater.setVisible(true);
  thirdwallsprite.attachChild(thirdwall_firstwater,0);
  
  
  thirdwall_secondwater=new Sprite(thirdwall_secondrect.getX()-7, thirdwall_secondrect.getY()-7, this.waterparttextureregion);
  thirdwall_secondwater.setWidth((thirdwall_secondwater.getWidth()+8));
  thirdwall_secondwater.setHeight((thirdwall_secondwater.getHeight()+8));
  
  thirdwall_waterlist.add(thirdwall_secondwater);
 
 thirdwall_secondwater.setVisible(true);

  thirdwallsprite.attachChild(thirdwall_secondwater,0);

	
	// The middle wall's top and bottom gaps use the same layout as the third wall's, with their
	// own offsets and widths.
	secondwall_firstrect=new Myrect(scene_centre_x-this.secondwallsprite.getWidth()/16-10, scene_centre_y-this.secondwallsprite.getHeight()/2, 45, 30);
	
	secondwall_rectlist.add(secondwall_firstrect);
	
	
	float[] secondwall_firstrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-this.secondwallsprite.getWidth() / 16 - 10, scene_centre_y - this.secondwallsprite.getHeight() / 2);
	
	secondwall_firstrect.setPosition(secondwall_firstrectpos[0], secondwall_firstrectpos[1]);
	
	secondwall_firstrect.setVisible(false);
	
	secondwall_firstrect.setColor(8, 98, 204);
	
	secondwallsprite.attachChild(secondwall_firstrect);
	
	
	secondwall_secondrect=new Myrect(scene_centre_x-this.secondwallsprite.getWidth()/16-7, scene_centre_y+this.secondwallsprite.getHeight()/2-27, 43, 30);
	
	
	float[] secondwall_secondrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-this.secondwallsprite.getWidth() / 16 - 7, scene_centre_y + this.secondwallsprite.getHeight() / 2 - 27);
	
	secondwall_secondrect.setPosition(secondwall_secondrectpos[0], secondwall_secondrectpos[1]);
	
	secondwall_rectlist.add(secondwall_secondrect);
	
	secondwall_secondrect.setColor(8, 98, 204);
	
	secondwall_secondrect.setVisible(false);
	
	secondwallsprite.attachChild(secondwall_secondrect);
	
	
	// Side gap on the middle wall: local x 0, the left edge, and local y h/2-h/14-5. It is 30 wide
	// by 42 tall, and its water sprite is turned 90 degrees.
	secondwall_thirdrect=new Myrect(scene_centre_x-this.secondwallsprite.getWidth()/2, scene_centre_y-this.secondwallsprite.getHeight()/14-5, 30,42);
	
	
	float[] secondwall_thirdrectpos = secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x-this.secondwallsprite.getWidth() / 2, scene_centre_y - this.secondwallsprite.getHeight() / 14 - 5);
	
	secondwall_thirdrect.setPosition(secondwall_thirdrectpos[0], secondwall_thirdrectpos[1]);
	
	
	secondwall_rectlist.add(secondwall_thirdrect);
	
	
	secondwall_thirdrect.setColor(8, 98, 204);
	
	
	secondwall_thirdrect.setVisible(false);
	
	secondwallsprite.attachChild(secondwall_thirdrect);
	
	
	secondwall_firstwater=new Sprite(secondwall_firstrect.getX()-8, secondwall_firstrect.getY()-4, this.waterparttextureregion);
	secondwall_firstwater.setWidth((secondwall_firstwater.getWidth()+8));
	secondwall_firstwater.setHeight((secondwall_firstwater.getHeight()+8));

	
	secondwall_waterlist.add(secondwall_firstwater);
	secondwall_firstwater.setVisible(false);
	secondwallsprite.attachChild(secondwall_firstwater,0);
	
	
	secondwall_secondwater=new Sprite(secondwall_secondrect.getX()-11, secondwall_secondrect.getY()-4, this.waterparttextureregion);
	secondwall_secondwater.setWidth((secondwall_secondwater.getWidth()+8));
	secondwall_secondwater.setHeight((secondwall_secondwater.getHeight()+8));
	
	
	secondwall_waterlist.add(secondwall_secondwater);
	secondwall_secondwater.setVisible(false);
	secondwallsprite.attachChild(secondwall_secondwater,0);
	
	
	secondwall_thirdwater=new Sprite(secondwall_thirdrect.getX()-7, secondwall_thirdrect.getY()+4, this.waterparttextureregion);
	secondwall_thirdwater.setWidth((secondwall_thirdwater.getWidth()+8));
	secondwall_thirdwater.setHeight((secondwall_thirdwater.getHeight()+8));
	secondwall_thirdwater.setRotation(90);
	
	
	secondwall_waterlist.add(secondwall_thirdwater);

	secondwall_thirdwater.setVisible(false);
	secondwallsprite.attachChild(secondwall_thirdwater,0);
	
	
	// The inner wall has a single top gap, at local x 7w/16-12.
	firstwall_firstrect=new Myrect(scene_centre_x-this.firstwallsprite.getWidth()/16-12, scene_centre_y-this.firstwallsprite.getHeight()/2, 45, 30);
	

	firstwall_rectlist.add(firstwall_firstrect);
	
	
	float[] firstwall_firstrectpos = firstwallsprite.convertSceneToLocalCoordinates(scene_centre_x-this.firstwallsprite.getWidth() / 16 - 12, scene_centre_y - this.firstwallsprite.getHeight() / 2);
	
	firstwall_firstrect.setPosition(firstwall_firstrectpos[0], firstwall_firstrectpos[1]);
	firstwall_firstrect.setVisible(false);
	firstwall_firstrect.setColor(8, 98, 204);
	
	firstwallsprite.attachChild(firstwall_firstrect);
	
	
	firstwall_firstwater=new Sprite(firstwall_firstrect.getX()-11, firstwall_firstrect.getY()-6, this.waterparttextureregion);
	firstwall_firstwater.setWidth((firstwall_firstwater.getWidth()+8));
	firstwall_firstwater.setHeight((firstwall_firstwater.getHeight()+8));
	

	firstwall_waterlist.add(firstwall_firstwater);
	firstwall_firstwater.setVisible(false);

	firstwallsprite.attachChild(firstwall_firstwater,0);  
	
	
	// Built at 0,0 and then moved. The scene point converts to local (w/2-26, 8), near the top
	// centre of the third wall.
	outerfirstrect=new Myrect(0, 0, 47, 30);
	
	
	outerrectlist.add(outerfirstrect);

	// scene coordinates have to be converted to local ones since the rect is attached to the sprite
	float[] outerfirstrectpos=thirdwallsprite.convertSceneToLocalCoordinates(thirdwallsprite.getX()+thirdwallsprite.getWidth()/2-26, thirdwallsprite.getY()+8);

	outerfirstrect.setPosition(outerfirstrectpos[0], outerfirstrectpos[1]);
	outerfirstrect.setVisible(false);
	
	thirdwallsprite.attachChild(outerfirstrect);
	
	
	 waterpartspritefirstonouterwall=new Sprite(0,0,waterparttextureregion);
	outerwaterlist.add(waterpartspritefirstonouterwall);
	waterpartspritefirstonouterwall.setPosition(outerfirstrect.getX()-2, outerfirstrect.getY()-5);
	
	waterpartspritefirstonouterwall.setVisible(false);
	
	thirdwallsprite.attachChild(waterpartspritefirstonouterwall);
	
	
	outersecondrect=new Myrect(0,0,47, 30);
	outerrectlist.add(outersecondrect);
	
	
	// Converts to local (w/2-20, h-37), near the bottom centre of the third wall.
	float[] outersecondrectpos=thirdwallsprite.convertSceneToLocalCoordinates(thirdwallsprite.getX()+thirdwallsprite.getWidth()/2-23+3, thirdwallsprite.getY()+thirdwallsprite.getHeight()-37);
	
	outersecondrect.setPosition(outersecondrectpos[0], outersecondrectpos[1]);

	outersecondrect.setVisible(false);
	thirdwallsprite.attachChild(outersecondrect);
	
	

	waterpartspritesecondonouterwall=new Sprite(0,0,waterparttextureregion);
	outerwaterlist.add(waterpartspritesecondonouterwall);
	waterpartspritesecondonouterwall.setPosition(outersecondrect.getX()-7, outersecondrect.getY()+6);

	
	waterpartspritesecondonouterwall.setVisible(false);

	thirdwallsprite.attachChild(waterpartspritesecondonouterwall);
	
	
	secondwallsprite.convertSceneToLocalCoordinates(secondwallsprite.getX()+secondwallsprite.getWidth()/2-27, secondwallsprite.getY()+7);
	
	waterpartspritefirstonmidlewall=new Sprite(0,0,waterparttextureregion);
	
	waterpartspritefirstonmidlewall.setVisible(false);

	secondwallsprite.attachChild(waterpartspritefirstonmidlewall);
	
	
	secondwallsprite.convertSceneToLocalCoordinates(secondwallsprite.getX()+secondwallsprite.getWidth()/2-23, secondwallsprite.getY()+secondwallsprite.getHeight()-26);
	
	waterpartspritesecondonmidlewall=new Sprite(0,0,waterparttextureregion);
	
	waterpartspritesecondonmidlewall.setVisible(false);

	secondwallsprite.attachChild(waterpartspritesecondonmidlewall);
	
	

	secondwallsprite.convertSceneToLocalCoordinates(secondwallsprite.getX()+5, secondwallsprite.getY()+secondwallsprite.getHeight()/3+10);


	waterpartspritethirdonmidlewall=new Sprite(0,0,waterparttextureregionatninty);
	
	waterpartspritethirdonmidlewall.setVisible(false);

	secondwallsprite.attachChild(waterpartspritethirdonmidlewall);
	
	

// Position on the inner wall for the flood animation, at local (w/2-62, 16); the sprite is
// enlarged by 5 units and turned 180 degrees.
float[] watercenterpos=firstwallsprite.convertSceneToLocalCoordinates(firstwallsprite.getX()+firstwallsprite.getWidth()/2-62, firstwallsprite.getY()+16);

	watercentersprite=new AnimatedSprite(0,0, watercentertextureregion);
	watercentersprite.setWidth((watercentersprite.getWidth()+5));
	watercentersprite.setHeight((watercentersprite.getHeight()+5));

	watercentersprite.setRotation(180);
	watercentersprite.setPosition(watercenterpos[0], watercenterpos[1]);
	watercentersprite.setVisible(false);

	firstwallsprite.attachChild(watercentersprite);

	
	// Placed at the player's position and left hidden until a flood.
	playercryingsprite=new AnimatedSprite(0,0, playercryingtextureregion);
	playercryingsprite.setPosition(playersprite.getX(), playersprite.getY());
	playercryingsprite.setVisible(false);

	scene.attachChild(playercryingsprite,4);

	
	// Fixed in scene coordinates, 17 units left of the third wall's horizontal centre, 35 wide.
	// Its top is the wall top plus 8 minus the outer rect's height of 30, so 22 units above the
	// wall.
	winingrect=new Myrect(thirdwallsprite.getX()+thirdwallsprite.getWidth()/2 -17, thirdwallsprite.getY()+8-outerfirstrect.getHeight(), 35, 30);
	winingrect.setVisible(false);
	
	
	scene.attachChild(winingrect, 1);
	
	
	// The side strips are 200 units tall, starting level with the win rect, so they reach down
	// across the walls where aligned gaps line up under it.
	winleft=new Myrect(winingrect.getX()-16, winingrect.getY(), 34, 200);
	winleft.setVisible(false);
	winleft.setColor(8, 98, 204);
	
	scene.attachChild(winleft,1);
	
	winright=new Myrect(winingrect.getX()+winingrect.getWidth()-8, winingrect.getY(), 44, 200);
	
	winright.setVisible(false);
	winright.setColor(8, 98, 204);
	
	scene.attachChild(winright,1);
	
	
	
	// Runs after all children are placed in unrotated local coordinates; rotating the walls
	// carries the gaps and waters with them.
	generaterandom();
	

	// A touch-down during play starts turning the selected wall and plays the looping wall sound.
	// A touch-up pauses the sound and clears all turning flags. Returning true consumes each
	// event.
	scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
		
		
		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
		{
		
			if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN && gamelose==false && gamewin==false)
			{
				
				
				System.out.println("<<rotttttttt="+firstwallsprite.getRotation()+"second="+firstwallspritenew.getRotation());
				
				previous_x=pSceneTouchEvent.getX();
				previous_y=pSceneTouchEvent.getY();
				
				
				// touching the right half rotates the selected wall one way, the left half the other way
				if(first_wall_selected==true)
				{
										
					if(soundvalue.equalsIgnoreCase("ON"))
					{
					if(wallrotsound!=null)
					{
						wallrotsound.setLooping(true);
						wallrotsound.play();
					}
					}
					
				// CAMERA_WIDTH/2 is 240, so a touch at x=300 increments the angle and one at x=100
				// decrements it.
				if(previous_x >= CAMERA_WIDTH/2)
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
					
					if(soundvalue.equalsIgnoreCase("ON"))
					{
					if(wallrotsound!=null)
					{
						wallrotsound.setLooping(true);
						wallrotsound.play();
					}
					}
					
					if(previous_x >= CAMERA_WIDTH/2)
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
					if(soundvalue.equalsIgnoreCase("ON"))
					{
					if(wallrotsound!=null)
					{
						wallrotsound.setLooping(true);
						wallrotsound.play();
					}
					}
					if(previous_x >= CAMERA_WIDTH/2)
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
			
			
			if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_MOVE && gamelose==false)
			{
				
			}
			
			
			if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP)
			{
				
				// The wall sound is paused even after a win or loss; the flags are only cleared
				// while play continues.
				if(wallrotsound!=null)
				{
					wallrotsound.pause();
				}
				
				
				if(gamelose==false && gamewin==false)
				{
				
					if(wallrotsound!=null)
					{
						wallrotsound.pause();
					}
			
				myincrementdegreeforfirstwall=false;
				mydecrementdegreeforfirstwall=false;
				myincrementdegreeforsecondwall=false;
				mydecrementdegreeforsecondwall=false;
				myincrementdegreeforthirdwall = false;
			    mydecrementdegreeforthirdwall = false;
				
				}
				
			}
			
			return true;
		}
	});
	
	
	
	// Runs on the engine's update thread every frame. It finishes the restart countdown, starts
	// audio once load is 0, waits out a loss, then runs the checks and applies turning and
	// scoring.
	scene.registerUpdateHandler(new IUpdateHandler(){
		
		@Override
		public void reset()
		{
			
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			
			// After onStop, Myclass is no longer registered, so this branch does the frame
			// countdown instead; onStop has set load back to 4. It stops at 0, as frames may run
			// before the main thread clears on_stop.
			if(on_stop==true && load>0)
			{
				load--;
				System.out.println("<<load_onstop="+load);
				

				if(load==0)
				{
					
					load=0;
				
					// Posts to the main thread, which hides the loading layout and enables replay.
					handlernew.sendEmptyMessage(1);
					// Rereads both settings before deciding which sounds to start.
					vibrationvalue= option.readfile(CopyOfLevelone.this, "vib.txt");
					
					
					soundvalue=option.readfile(CopyOfLevelone.this, "sound.txt");

					if(soundvalue.equalsIgnoreCase("ON") && load==0)
					{
					myfocus=true;
					
					System.out.println("<<sssss in window_loaddddddd=" + myfocus);
					player=MediaPlayer.create(CopyOfLevelone.this, R.raw.water);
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
					
					
					// A loss that was pending when the activity stopped gets its looping splash
					// back.
					if(checklose==true && soundvalue.equalsIgnoreCase("ON"))
					{
						splash=MediaPlayer.create(CopyOfLevelone.this, R.raw.splash);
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
			
			
			// The play logic below waits until loading has finished.
			if(load==0)
			{	
					
					System.out.println("<<sssss=" + myfocus);
					
					// First-start path for the water loop, used when onWindowFocusChanged did not
					// start it; waterbacksoundstate limits it to one start.
					if(myfocus==false && soundvalue.equalsIgnoreCase("ON") && waterbacksoundstate==true)
					{
					player=MediaPlayer.create(CopyOfLevelone.this, R.raw.water);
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
					
					
					// Once the level is lost, checklose is no longer reassigned. This block
					// therefore runs every frame until the flood animation has ended, then
					// starts Levelfail once and clears checklose.
					if(checklose==true)
					{
						checklosecount++;
						
						// Opens Levelfail once the flood animation has stopped; clearing checklose
						// keeps it from opening twice.
						if(watercentersprite.isAnimationRunning()==false)
						{
							
							finish();
							
							Intent i = new Intent(CopyOfLevelone.this,Levelfail.class);
							i.putExtra("levelname", "one");
							startActivity(i);
							checklose=false;
						}
					}
					
			
			System.out.println("<<gamelose="+gamelose+"<<gamewin="+gamewin);
				
				
				if(gamelose==false && gamewin==false)
				{
					//for checking colision
					System.out.println("<<checkcolisionnnnnnnnnnnnnn");
						// Order matters here: the win check runs first, then the gap pairing
						// between the third and second wall, then the flood check. A pair whose
						// third-wall gap reaches the win rect is taken out of myjlist before the
						// flood check reads it. A win skips the other checks.
						check_gamewin=checkwiningcolision();
						if(!check_gamewin)
						{
						is_outercolision = checkcolisionforouterrect();
						
						// After a loss these checks no longer run, so checklose keeps its true
						// value until the block above clears it.
						checklose=checkcolisionforinnermostrect();
						}
				
				}
				
		
				if(gamelose==false && gamewin==false)
				
				{
					
					System.out.println("<<aaaaaaaqqqqqqq");
					
					
					 finaltime=System.currentTimeMillis();

					
			// the score drops by 100 for every second played
			if(finaltime-curenttime >= 1000)
						
				{
				// Takes 100 off the shared score each full second; after 10 seconds the score is
				// 5000.
				Levelpass.score=(Levelpass.score-100);	
				// The interval restarts from now, so time beyond the full second is not carried
				// over.
				curenttime=	System.currentTimeMillis();
					
				}
				

				// Each frame adds one degree, so a quarter turn takes 90 frames of holding.
				if(myincrementdegreeforfirstwall==true)
				{
					
					if(vibrationvalue.equalsIgnoreCase("ON"))
					{ 
					// Vibrates for 50 ms on every frame of turning when vibration is on.
					vibrater.vibrate(50);
				    }
					
					// The reset keeps the counter between -360 and 360; at 360 the next step gives
					// 0 and then 1.
					if(degreeforfirstwall==360 || degreeforfirstwall == -360)
					{
						degreeforfirstwall=0;
					}
					
					degreeforfirstwall++;
					
				
					firstwallsprite.setRotation(degreeforfirstwall);
					firstwallspritenew.setRotation(degreeforfirstwall);
					
				}
				

				if(mydecrementdegreeforfirstwall==true)
				{
					if(vibrationvalue.equalsIgnoreCase("ON"))
					{ 
					vibrater.vibrate(50);
				    }
					if(degreeforfirstwall==360 || degreeforfirstwall == -360)
					{
						degreeforfirstwall=0;
					}
					
					degreeforfirstwall--;
					
					
					firstwallsprite.setRotation(degreeforfirstwall);
					firstwallspritenew.setRotation(degreeforfirstwall);
					
				}
				
				
				if(myincrementdegreeforsecondwall==true)
				{
					
					if(vibrationvalue.equalsIgnoreCase("ON"))
					{ 
					vibrater.vibrate(50);
				    }
					
					if(degreeforsecondwall==360 || degreeforsecondwall == -360)
					{
						degreeforsecondwall=0;
					}
					
					degreeforsecondwall++;
				
					secondwallsprite.setRotation(degreeforsecondwall);
					secondwallspritenew.setRotation(degreeforsecondwall);
				
				}
				

				if(mydecrementdegreeforsecondwall==true)
				{
					
					if(vibrationvalue.equalsIgnoreCase("ON"))
					{ 
					vibrater.vibrate(50);
				    }
					
					if(degreeforsecondwall==360 || degreeforsecondwall == -360)
					{
						degreeforsecondwall=0;
					}
					
					degreeforsecondwall--;
				
					secondwallsprite.setRotation(degreeforsecondwall);
					secondwallspritenew.setRotation(degreeforsecondwall);
				
				}
				
				
				if(myincrementdegreeforthirdwall==true)
				{
					
					if(vibrationvalue.equalsIgnoreCase("ON"))
					{ 
					vibrater.vibrate(50);
				    }
					
					if(degreeforthirdwall==360 || degreeforthirdwall == -360)
					{
						degreeforthirdwall=0;
					}
					
					degreeforthirdwall++;
					
					thirdwallsprite.setRotation(degreeforthirdwall);
					thirdwallspritenew.setRotation(degreeforthirdwall);
				
				}
				

				if(mydecrementdegreeforthirdwall==true)
				{
					
					if(vibrationvalue.equalsIgnoreCase("ON"))
					{ 
					vibrater.vibrate(50);
				    }
					
					if(degreeforthirdwall==360 || degreeforthirdwall == -360)
					{
						degreeforthirdwall=0;
					}
					
					degreeforthirdwall--;
				
					thirdwallsprite.setRotation(degreeforthirdwall);
					thirdwallspritenew.setRotation(degreeforthirdwall);
				
				}
				
				}
				
			}
		
		}
		
});

	
	return scene;
}

public void onUpdate(float pSecondsElapsed) 
{
	
}



/**
 * Load countdown used after onLoadComplete: it takes one from load each frame, from 4 to 0. At 0
 * it posts to handlernew to hide the loading layout and unregisters itself, so it does not drive
 * load below 0.
 */
class Myclass implements IUpdateHandler
{
	
	
	@Override
	public void onUpdate(float arg0) 
	{
		System.out.println("<<load_onloadcomplete="+load);

		
		load--;
		if(load==0)
		{
			
			load=0;
			
			handlernew.sendEmptyMessage(1);
			
			CopyOfLevelone.this.scene.unregisterUpdateHandler(this);
		}
		
	}
	
	@Override
	public void reset() 
	{
		
	}
	
}

public void reset() 
{
	
}

}
