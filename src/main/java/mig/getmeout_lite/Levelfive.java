package mig.getmeout_lite;

import android.app.AlertDialog;
import android.content.Context;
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

public class Levelfive extends BaseGameActivity {

    // Counts the load frames down; once loading is done it notifies
    // handlernew and removes itself from the scene.
    class Myclass implements IUpdateHandler {
        @Override
        public void onUpdate(float pSecondsElapsed) {
            System.out.println("<<load_onloadcomplete=" + load);
            load--;
            System.out.println("<<value of load_onloadcomplete=" + load);
            // Exact equality is enough because the handler unregisters itself at zero. With load
            // starting at 4, the fourth frame (4→3→2→1→0) sends the message, and load never goes
            // below 0.
            if (load == 0) {
                load = 0;
                handlernew.sendEmptyMessage(1);
                // Removing the handler keeps load at 0, which onWindowFocusChanged reads as
                // "loading finished" before it starts sounds.
                scene.unregisterUpdateHandler(this);
            }
        }

        @Override
        public void reset() {
        }
    }

    /**
     * The camera is 480 wide by 800 tall, a portrait layout.
     */
    private int CAMERA_WIDTH = 480;
    private int CAMERA_HEIGHT = 800;

    BitmapTextureAtlas firsetwalltexture, secondwalltexture, thirdwalltexture,
            forthwalltexture, fifthhwalltexture, waterparttexture,
            backgroundtexture, waterbacktexture;

    TextureRegion modifiedwatertextureregion, firstwalltextureregion,
            secondwalltextureregion, thirdwalltextureregion, waterbacktextureregion,
            forthwalltextureregion, fifthwalltextureregion, waterparttextureregion,
            backgroundtextureregion;

    private Camera mCamera;

    private Scene scene;

    private boolean myfocus = false;

    private Sprite firstwallsprite, secondwallsprite, thirdwallsprite,
            forthwall, fifthwall, waterbacksprite,
            backgroundsprite;

    Sprite firstwallspritenew, secondwallspritenew,
            thirdwallspritenew, forthwallnew, fifthwallnew;

    private AnimatedSprite playersprite, playercryingsprite;

    AnimatedSprite watercenterspritefirst, watercenterspritesecond,
            watercenterspritethird, watercenterspriteforth,
            player_moving_home_sprite;

    private BitmapTextureAtlas plater_moving_home_texture;

    private BitmapTextureAtlas platertexture, platercryingtexture,
            watercentertexture;
    private TiledTextureRegion playertextureregion, playercryingtextureregion,
            watercentertextureregion, player_moving_home_textureregion;

    Button wall1buton, wall2buton, wall3buton, wall4buton, wall5buton,
            helpbuton, pausebuton, replaybuton, helpiconbuton,
            replaybuton_trans, replaybuton_back, mainmenubuton_trans,
            mainmenubuton_back;

    // ////////////////// Myrect of each wall
    private Myrect firstwall_firstrect, firstwall_secondrect,
            firstwall_thirdrect, firstwall_forthrect, secondwall_firstrect,
            secondwall_secondrect, secondwall_thirdrect, secondwall_forthrect,
            thirdwall_firstrect, thirdwall_secondrect, thirdwall_thirdrect,
            thirdwall_forthrect, thirdwall_fifthrect, forthwall_firstrect,
            forthwall_secondrect, forthwall_thirdrect, forthwall_forthrect,
            forthwall_fifthrect, fifthwall_firstrect, fifthwall_secondrect,
            fifthwall_thirdrect, fifthwall_forthrect, fifthwall_fifthrect,
            fifthwall_sixthrect, fifthwall_seventhrect, fifthwall_eighthrect,
            winingrect, outerfirstrect;

    // ////////////////////////////////////////////// water of each wall
    private Sprite firstwall_firstwater, firstwall_secondwater,
            firstwall_thirdwater, firstwall_forthwater, secondwall_firstwater,
            secondwall_secondwater, secondwall_thirdwater, secondwall_forthwater,
            thirdwall_firstwater, thirdwall_secondwater, thirdwall_thirdwater,
            thirdwall_forthwater, thirdwall_fifthwater, forthwall_firstwater,
            forthwall_secondwater, forthwall_thirdwater, forthwall_forthwater,
            forthwall_fifthwater, fifthwall_firstwater, fifthwall_secondwater,
            fifthwall_thirdwater, fifthwall_forthwater, fifthwall_fifthwater,
            fifthwall_sixthwater, fifthwall_seventhwater, fifthwall_eighthwater;

    private MediaPlayer player, splash;

    AddManager addManager;

    AlertDialog alertDialog;

    int checklosecount = 0;
    private Vibrator vibrater;

    private long curenttime, finaltime;

    private Myclass myclaaassss;

    private PathModifier pm;

    private String vibrationvalue, soundvalue;

    private ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
    private ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();

    private ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
    private ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();

    private ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
    private ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();

    private ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
    private ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();

    private ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();
    private ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();

    boolean waterbacksoundstate = false;

    /**
     * This is the number of scene update frames Myclass counts down before it reports loading
     * complete through handlernew.
     */
    int load = 4;
    Option option;

    boolean has_focus = false;
    boolean windowfocus_called = false;

    /**
     * Handler() binds to the looper of the thread that builds the activity, the main thread. So
     * the button and layout calls below run on the UI thread even when the message is sent from
     * the engine's update thread.
     */
    Handler handlernew = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (gamelose || gamewin) {
                wall1buton.setEnabled(false);
                wall2buton.setEnabled(false);
                wall3buton.setEnabled(false);
                wall4buton.setEnabled(false);
                wall5buton.setEnabled(false);
                helpbuton.setEnabled(false);
                pausebuton.setEnabled(false);
                replaybuton.setEnabled(false);
            }
            // This block runs after the lose/win block, so when on_stop is set it re-enables the
            // buttons last and its state is the one that stays.
            if (on_stop) {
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
                on_stop = false;
            }

            // play_again is cleared here, so the fail screen is shown once per request. Media is
            // stopped first so sounds end before the fail layout appears.
            if (play_again) {
                System.out.println("<<inside_handler_playagain");
                pausemedia();
                replaybuton_trans.setEnabled(true);
                level_fail = true;
                play_again = false;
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
            } else if (loadimage.getVisibility() == 0) {
                System.out.println("<<inside_handler_playagain<<inside_handler_playagain");
                replaybuton.setEnabled(true);
                loadimage.setVisibility(View.GONE);
            }
        }
    };

    boolean level_fail = false;
    boolean is_replay = false;
    boolean myplay = false;

    /**
     * This shows the loading overlay and locks replay. The message handled by handlernew's
     * else-branch reverses it.
     */
    Handler hhhhhhhh = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            replaybuton.setEnabled(false);
            loadimage.setVisibility(View.VISIBLE);

        }
    };

    int my_k;
    int ccc = 200;

    ArrayList<Integer> myseclist = new ArrayList<Integer>();
    boolean gamelose = false;

    private ArrayList<Integer> myjlist = new ArrayList<Integer>();
    private ArrayList<Integer> mmlist = new ArrayList<Integer>();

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
    double pos_x = 0, pos_y = 0;
    boolean checkwin = false;
    float[] objCenterPos = new float[2];

    int speed = 2;

    ArrayList<AnimatedSprite> watercenterlist = new ArrayList<AnimatedSprite>();

    Sound butonclicksound, wallrotsound;

    Random random;

    boolean firsttimefor = false;
    boolean check_gamewin = false;

    float scene_centre_x, scene_centre_y;

    boolean game_start = false;

    boolean gamewin = false;

    int randomnumber;

    TextureRegion demo;

    int[] rand;

    Myrect winleft, winright;

    float rotationAngleDegrees;
    float angle;

    float currentX, currentY, previous_x, previous_y;
    float centre_x_thirdwall, centre_y_thirdwall, radius_thirdwall;

    /**
     * Static, so the value outlives this activity instance. onCreate resets it each time the level
     * is created.
     */
    static int countofinnerwater = 0;

    boolean is_outercolision = false;

    LinearLayout loadimage, faillayout;

    ArrayList<Myrect> outerrectlist = new ArrayList<Myrect>();

    int q = 0;

    private PathModifier.Path p;

    boolean on_stop = false;

    boolean play_again = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("<<on_createeeee");
        myclaaassss = new Myclass();
        addManager = new AddManager(this);
        option = new Option();
        // The static counter would otherwise carry over from an earlier play of this level.
        countofinnerwater = 0;

        // Every attempt at this level starts from a score of 6000.
        Levelpass.score = 6000;

        curenttime = System.currentTimeMillis();

        vibrater = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
        // toString() on the result means readfile must return non-null here, or onCreate throws.
        soundvalue = option.readfile(Levelfive.this, "sound.txt").toString();

        // Publishes this activity to Mainmenu. onLowMemory clears it again before finishing.
        Mainmenu.level_ref = Levelfive.this;

        random = new Random();

        initializeid();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Mainmenu.level_ref = null;
        finish();
    }

    /**
     * MediaPlayers are released and nulled only if they are playing. A stopped player keeps its
     * instance. The Sound objects are only paused, so they can be resumed. Nulling a released
     * player stops later code from using it after release.
     */
    public void pausemedia() {
        if (butonclicksound != null) {
            butonclicksound.pause();
        }

        if (player != null) {
            System.out.println("<<playernotnull_pasemedia");
            if (player.isPlaying()) {
                System.out.println("<<playerpause_pasemedia");
                // After release() a MediaPlayer cannot be used again, so the field is nulled and
                // onWindowFocusChanged creates a fresh one.
                player.stop();
                player.reset();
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

        if (wallrotsound != null) {
            wallrotsound.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AddManager.activityState = "Resumed";
        addManager.init(16);
    }

    @Override
    public void onWindowFocusChanged(boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);
        windowfocus_called = true;
        // The value is read from hasWindowFocus() rather than from the parameter.
        has_focus = hasWindowFocus();

        // Losing focus stops the engine and releases the looping players, so no sound or updates
        // continue while another window is on top.
        if (!has_focus) {
            System.out.println("<<player_focusgone");
            if (mEngine.isRunning()) {
                this.mEngine.stop();
            }
            myfocus = false;
            pausemedia();
        } else if (has_focus) {

            System.out.println("<<sssss in window="+myfocus);
            System.out.println("<<sssss in windowload_valueeeeeeeee="+load);

            // start() runs only when the engine is stopped, so a repeated focus gain does not
            // restart a running engine.
            if (!this.mEngine.isRunning()) {
                this.mEngine.start();
            }

            // Preferences are read again on every focus gain, so sound or vibration changes made
            // elsewhere take effect on return.
            vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
            soundvalue = option.readfile(Levelfive.this, "sound.txt").toString();

            // Music restarts only with neither the fail layout nor the loading overlay showing.
            if (faillayout.getVisibility() == View.GONE) {
                if (loadimage.getVisibility() == View.GONE) {
                    if (soundvalue.equalsIgnoreCase("ON")) {
                        // load reaches 0 only after Myclass finishes counting. Before that the
                        // water loop is not started here.
                        if (load == 0) {
                            myfocus = true;
                            System.out.println("<<sssss in window_loaddddddd="+myfocus);
                            player = MediaPlayer.create(this,
                                    R.raw.water);
                            // MediaPlayer.create returns null when the player cannot be created,
                            // so start() is guarded.
                            if (player != null && !player.isPlaying()) {
                                System.out
                                        .println("<<water sound start in onfocustruepppppppp");
                                System.out
                                        .println("<<playerstarted_onfocus");
                                player.setLooping(true);
                                player.start();
                            }
                        }

                    }

                    System.out
                            .println("<<splash playing_from_focustrue_loadvalue=" + load);
                    // The looping splash sound is restarted only when loading is done and checkwin
                    // is set.
                    if (load == 0) {
                        if (checkwin) {
                            if (soundvalue.equalsIgnoreCase("ON")) {
                                splash = MediaPlayer
                                        .create(Levelfive.this,
                                                R.raw.splash);
                                if (splash != null && !splash.isPlaying()) {
                                    System.out
                                            .println("<<splash playing_from_focustrue");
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
