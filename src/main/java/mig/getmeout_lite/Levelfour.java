package mig.getmeout_lite;

import android.app.AlertDialog;
import android.engine.AddManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Levelfour extends BaseGameActivity  {

	Sound levelwinsound;
	PathModifier pm;
	PathModifier.Path p ;
	AlertDialog alertDialog;
	Option option;
	String soundvalue;
	String vibrationvalue;
	Vibrator vibrater;

	Scene scene;
	Camera mCamera;
	Button replaybuton;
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

	LinearLayout faillayout;
	LinearLayout loadimage;

	Sound wallrotsound;
	Sound waterbacksound;
	Sound butonclicksound;

	BitmapTextureAtlas backgroundtexture;
	TextureRegion backgroundtextureregion;
	Sprite backgroundsprite;
	BitmapTextureAtlas waterbacktexture;
	TextureRegion waterbacktextureregion;
	Sprite waterbacksprite;

	BitmapTextureAtlas firsetwalltexture;
	TextureRegion firstwalltextureregion;
	Sprite firstwallsprite;
	Myrect firstwall_firstrect;
	Sprite firstwall_firstwater;
	Myrect firstwall_secondrect;
	Sprite firstwall_secondwater;
	Myrect firstwall_thirdrect;
	Sprite firstwall_thirdwater;

	BitmapTextureAtlas secondwalltexture;
	TextureRegion secondwalltextureregion;
	Sprite secondwallsprite;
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
	Sprite thirdwallsprite;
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
	Sprite forthwall;
	Myrect forthwall_firstrect;
	Sprite forthwall_firstwater;
	Myrect forthwall_forthrect;
	Sprite forthwall_forthwater;
	Myrect forthwall_secondrect;
	Sprite forthwall_secondwater;
	Myrect forthwall_thirdrect;
	Sprite forthwall_thirdwater;

	BitmapTextureAtlas fifthhwalltexture;
	TextureRegion fifthwalltextureregion;
	Sprite fifthwall;
	Myrect fifthwall_fifthrect;
	Sprite fifthwall_fifthwater;
	Myrect fifthwall_firstrect;
	Sprite fifthwall_firstwater;
	Myrect fifthwall_forthrect;
	Sprite fifthwall_forthwater;
	Myrect fifthwall_secondrect;
	Sprite fifthwall_secondwater;
	Myrect fifthwall_seventhrect;
	Sprite fifthwall_seventhwater;
	Myrect fifthwall_sixthrect;
	Sprite fifthwall_sixthwater;
	Myrect fifthwall_thirdrect;
	Sprite fifthwall_thirdwater;

	Myrect innermostrect;
	Myrect midlefirstrect;
	Myrect midlesecondrect;
	Myrect midlethirdrect;
	Myrect outerfirstrect;
	Myrect outerfirstrecttemp;
	Myrect outersecondrect;
	Myrect outersecondrecttemp;
	Myrect winingrect;
	Myrect winleft;
	Myrect winright;
	boolean is_outercolision;

	TiledTextureRegion watercentertextureregion; 
	BitmapTextureAtlas watercentertexture;

	BitmapTextureAtlas plater_moving_home_texture;
	TiledTextureRegion player_moving_home_textureregion;

	BitmapTextureAtlas waterparttexture;
	TextureRegion waterparttextureregion;
	Sprite waterpartspritefirstonouterwall;
	Sprite waterpartspritesecondonouterwall;

	BitmapTextureAtlas waterparttextureatninty;
	TextureRegion waterparttextureregionatninty;
	Sprite waterpartspriteforinnermostwall;
	Sprite waterpartspritefirstonmidlewall;
	Sprite waterpartspritesecondonmidlewall;
	Sprite waterpartspritethirdonmidlewall;

	BitmapTextureAtlas platercryingtexture;
	TiledTextureRegion playercryingtextureregion;
	Sprite firstwallspritenew;
	Sprite fifthwallnew;
	Sprite secondwallspritenew;
	Sprite thirdwallspritenew;
	Sprite forthwallnew;	
	AnimatedSprite watercentersprite;
	AnimatedSprite watercenterspritefirst;
	AnimatedSprite watercenterspritesecond;
	AnimatedSprite watercenterspritethird;
	AnimatedSprite player_moving_home_sprite;
	TextureRegion modifiedwatertextureregion;

	/**
	 * Static, so the value outlives a single activity instance. onCreate resets it so a relaunch
	 * starts from zero.
	 */
	static int countofinnerwater =0 ;

	BitmapTextureAtlas platertexture;
	TiledTextureRegion playertextureregion;
	AnimatedSprite playersprite;
	AnimatedSprite playercryingsprite;
	TextureRegion demo;
	Random random;
	int randomnumber;

	float angle ;	
	float rotationAngleDegrees;

	MediaPlayer player;
	MediaPlayer splash;
	AddManager addManager;

	float centre_x_thirdwall;
	float centre_y_thirdwall;  
	float radius_thirdwall;

	float scene_centre_x;
	float scene_centre_y;

	int checklosecount;
	long curenttime;
	long finaltime;
	float currentX;
	float currentY;

	/*
	 * Counts down update ticks; when the count reaches zero it notifies
	 * handlernew once and unregisters itself from the scene.
	 */
	class Myclass implements IUpdateHandler
	{

		/**
		 * Counts frames rather than time; the elapsed seconds in arg0 are ignored, so the delay
		 * before the message depends on the frame rate.
		 */
		@Override
		public void onUpdate(float arg0) {
			System.out.println("<<load_onloadcomplete=" + load);
			load --;
			if(load==0)
			{
				load =0;
				handlernew.sendEmptyMessage(1);
				// Without this, load keeps going below zero on later frames and never equals zero
				// again, so the message is still sent only once, but the handler stays registered.
				scene.unregisterUpdateHandler(this);
			}
		}

		@Override
		public void reset() {
		}

	}

	int my_k ;
	Myclass myclaaassss;

	boolean gamelose = false;
	ArrayList<Integer> myjlist = new ArrayList<Integer>();
	ArrayList<Integer> mmlist = new ArrayList<Integer>();
	boolean waterbacksoundstate = false;
	/**
	 * Number of update ticks Myclass waits before notifying handlernew. With 4 the message goes
	 * out on the fourth frame after registration. A value of zero or less would never reach zero
	 * by decrementing.
	 */
	int load = 4;
	boolean has_focus = false;
	boolean windowfocus_called = false;
	boolean on_stop = false;
	boolean play_again = false;

	/**
	 * Created in a field initializer, so it is bound to the thread that constructs the activity.
	 * That is the UI thread, which lets handleMessage touch views. The message code is ignored;
	 * every message takes the same path.
	 */
	Handler handlernew  = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The blocks below run in order, and a later one can undo an earlier one. on_stop
			// re-enables every control even after a win or loss, and play_again then disables them
			// all again.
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
				// Cleared so the re-enable happens only once per stop.
				on_stop=false;
			}

			if(play_again)
			{
				pausemedia();
				System.out.println("<<inside_handler_playagain");
				System.out.println("<<<<<<<<<<anim_handlerrr");
				replaybuton_trans.setEnabled(true);
				// Set together with showing the fail layout, so the flag and the visible layout
				// stay in step.
				level_fail=true;
				// Cleared so a later message does not show the fail layout again.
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
				if(loadimage.getVisibility()==View.VISIBLE)
				{
					System.out.println("<<inside_handler_playagain<<inside_handler_playagain");

					replaybuton.setEnabled(true);
					loadimage.setVisibility(View.GONE);
				}
			}

		}
	};
	boolean level_fail=false;
	boolean myplay = false;
	boolean is_replay = false;
	ArrayList<Integer> myseclist = new ArrayList<Integer>();
	boolean is_upheli = false;
	boolean is_downheli = false;
	boolean is_up = false;
	boolean is_down = false;
	int degree = 0;
	int degreeforfirstwall = 0;
	int degreeforsecondwall = 0;
	int degreeforthirdwall = 0;
	int degreeforforthwall = 0;
	int degreeforfifthwall = 0;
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
	int count = 1;
	double pos_x = 0.0;
	double pos_y = 0.0;
	boolean checkwin = false;
	int speed = 2;
	boolean firsttimefor = false;
	boolean check_gamewin = false;
	boolean game_start = false;
	boolean gamewin = false;

	float previous_x;
	float previous_y;

	/**
	 * Fixed portrait resolution, 480 wide by 800 high.
	 */
	int CAMERA_WIDTH=480;
	int CAMERA_HEIGHT=800;

	boolean myfocus=false;

	ArrayList<Myrect> fifthwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>fifthwall_waterlist=new ArrayList<Sprite>();

	ArrayList<Myrect> forthwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>forthwall_waterlist=new ArrayList<Sprite>();

	ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>thirdwall_waterlist=new ArrayList<Sprite>();

	ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>secondwall_waterlist=new ArrayList<Sprite>();

	ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>firstwall_waterlist=new ArrayList<Sprite>();

	ArrayList<Myrect> outerrectlist=new ArrayList<Myrect>();
	ArrayList<Sprite>outerwaterlist=new ArrayList<Sprite>();

	ArrayList<AnimatedSprite>watercenterlist=new ArrayList<AnimatedSprite>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addManager = new AddManager(this);
		// Must be reset here because the static field keeps the previous instance's count.
		countofinnerwater = 0;
		option = new Option();
		// Built once per activity and later registered on the scene to fire the delayed handler
		// message.
		myclaaassss = new Myclass();
		// Static score, reset to 6000 each time this level is created.
		Levelpass.score = 6000;
		// Start time in milliseconds since the epoch, taken at creation rather than at the first
		// frame.
		curenttime = System.currentTimeMillis();
		vibrationvalue = option.readfile(this, "vib.txt");
		// "vibrator" is the literal value of Context.VIBRATOR_SERVICE.
		vibrater = (Vibrator) getSystemService("vibrator");
		soundvalue = option.readfile(this, "sound.txt").toString();
		// Static reference to this activity; it is overwritten by whichever level was created
		// last.
		Mainmenu.level_ref = this;
		random = new Random();
		initializeid();
	}

}
