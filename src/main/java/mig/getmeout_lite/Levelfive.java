/*
 * Runs one rotating-wall puzzle level on AndEngine. onLoadResources loads the textures and sounds,
 * and onLoadScene builds five wall sprites and their copies around one centre, each wall carrying
 * Myrect hit boxes and water sprites as children. While a touch is held on one half of the screen,
 * the selected wall turns one degree per frame. On every frame the win test runs first; then the
 * outer, third-wall and second-wall passes update water visibility and the index lists, and the
 * innermost test decides a loss. A load counter must fall to zero before touches, sounds and game
 * logic act, and handlernew then updates the Android buttons and panels on the main thread.
 * Lifecycle callbacks stop the engine and media and reset the counter; the replay paths reset
 * every flag, list and piece, then set the next starting layout from a fixed order.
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
 * Level five of the game as an AndEngine game activity. The player rotates the walls so
 * that the water parts are set properly. Each of the five walls has a plain sprite and a "new"
 * sprite, plus numbered water sprites, each paired with a Myrect of the same number; there are
 * also a winning rectangle and the player sprite. Four animated water-centre sprites come from
 * one tiled region.
 *
 * Water passes along index lists: fourth-wall pieces in mmlist feed third-wall pieces in myjlist,
 * which feed second-wall pieces in myseclist. A second-wall piece touching a first-wall piece
 * loses the game.
 */
public class Levelfive extends BaseGameActivity {

    /**
     * Counts frames down after the first load. onLoadComplete registers it, and each frame lowers
     * load by one. When load reaches 0 it sends message 1 to handlernew and removes itself, so it
     * acts once per registration. With load at 4 the message goes out on the fourth frame, after
     * 3, 2, 1 and 0. onStop unregisters it, and later countdowns are done by the on_stop branches
     * of the scene update handler.
     */
    class Myclass implements IUpdateHandler {
        @Override
        public void onUpdate(float pSecondsElapsed) {
            System.out.println("<<load_onloadcomplete=" + load);
            // One step per engine frame, as onUpdate is called once per frame while the handler is
            // registered.
            load--;
            System.out.println("<<value of load_onloadcomplete=" + load);
            if (load == 0) {
                load = 0;
                // Message 1 makes handlernew hide the loading panel and enable replay on the main
                // thread, since this runs on the engine's update thread where Android views are
                // not changed.
                handlernew.sendEmptyMessage(1);
                // Removing itself means a later reset of load to 4 by onStop is not counted here
                // but by the update handler.
                scene.unregisterUpdateHandler(this);
            }
        }

        @Override
        public void reset() {
        }
    }

    // ============================================
    // Variables
    // ============================================

    private int CAMERA_WIDTH = 480;
    /**
     * Scene size in camera units; the touch listener splits the screen at CAMERA_WIDTH / 2, which
     * is x = 240.
     */
    private int CAMERA_HEIGHT = 800;

    /**
     * Texture atlases, one image each. onLoadResources creates each one only while its field is
     * null, and unloadresources nulls most of them, so a later load rebuilds those.
     */
    BitmapTextureAtlas firsetwalltexture, secondwalltexture, thirdwalltexture,
            forthwalltexture, fifthhwalltexture, waterparttexture,
            backgroundtexture, waterbacktexture;

    /**
     * Regions inside the atlases above. waterparttextureregion is flipped vertically in
     * onLoadScene and shared by most water sprites; modifiedwatertextureregion keeps an unflipped
     * clone.
     */
    TextureRegion modifiedwatertextureregion, firstwalltextureregion,
            secondwalltextureregion, thirdwalltextureregion, waterbacktextureregion,
            forthwalltextureregion, fifthwalltextureregion, waterparttextureregion,
            backgroundtextureregion;

    private Camera mCamera;

    private Scene scene;

    /**
     * Set when onWindowFocusChanged or a resume branch of the update handler has started the
     * looping water player. While it is true the update handler does not start its own water
     * player, and the replay paths clear it.
     */
    private boolean myfocus = false;

    private Sprite firstwallsprite, secondwallsprite, thirdwallsprite,
            forthwall, fifthwall, waterbacksprite,
            backgroundsprite;

    /**
     * Copies of the five walls at the same centre. Every rotation step and every snap sets the
     * same angle on a wall and its copy, so the pair stays aligned.
     */
    Sprite firstwallspritenew, secondwallspritenew,
            thirdwallspritenew, forthwallnew, fifthwallnew;

    /**
     * Standing and crying player animations; a loss hides the standing one and animates the crying
     * one at the same spot.
     */
    private AnimatedSprite playersprite, playercryingsprite;

    /**
     * Centre-water animations, kept in watercenterlist in the order first, second, third, forth.
     * The loss test plays the one whose index matches the first-wall piece that was reached.
     * player_moving_home_sprite walks the player out on a win.
     */
    AnimatedSprite watercenterspritefirst, watercenterspritesecond,
            watercenterspritethird, watercenterspriteforth,
            player_moving_home_sprite;

    private BitmapTextureAtlas plater_moving_home_texture;

    private BitmapTextureAtlas platertexture, platercryingtexture,
            watercentertexture;
    private TiledTextureRegion playertextureregion, playercryingtextureregion,
            watercentertextureregion, player_moving_home_textureregion;

    /**
     * Android buttons from the game layout. handlernew, onStop, the replay paths and the fail
     * panel enable and disable the play buttons as one group.
     */
    Button wall1buton, wall2buton, wall3buton, wall4buton, wall5buton,
            helpbuton, pausebuton, replaybuton, helpiconbuton,
            replaybuton_trans, replaybuton_back, mainmenubuton_trans,
            mainmenubuton_back;

    // ////////////////// Myrect of each wall
    /**
     * Each Myrect here shares its index with the water sprite in the block below; the unload
     * code below releases them in pairs.
     */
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

    /**
     * Looping water and splash players. pausemedia and onDestroy stop, release and null them, so
     * each start path has to create a new one with MediaPlayer.create.
     */
    private MediaPlayer player, splash;

    AddManager addManager;

    AlertDialog alertDialog;

    /**
     * Frames counted by the update handler since checklose became true; the replay paths set it
     * back to 0.
     */
    int checklosecount = 0;
    /**
     * Used for a 50 ms buzz on each frame in which a wall turns, when vibration is ON.
     */
    private Vibrator vibrater;

    /**
     * Score timing: curenttime marks the start of the current one-second step and finaltime holds
     * the latest frame's time.
     */
    private long curenttime, finaltime;

    /**
     * The single Myclass instance, so onStop can unregister the same object onLoadComplete
     * registered.
     */
    private Myclass loadcountdown;

    private PathModifier pm;

    /**
     * Settings read from vib.txt and sound.txt through Option. Each check compares them with ON
     * ignoring case, so any other value counts as off. They are reread on focus gain and at the
     * end of each resume countdown.
     */
    private String vibrationvalue, soundvalue;

    /**
     * These lists are created with the activity, so they are non-null until unloadresources()
     * sets them to null. They are kept per wall for Myrect and for water sprites, alongside
     * the individual fields.
     *
     * Each wall keeps two lists paired by index, so rect n and water sprite n belong together.
     * Every loop indexes the water list with the rect index, so a water list must be at least as
     * long as its rect list.
     */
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

    /**
     * Lets the update handler start the water loop once. It is set true when the scene is built
     * and by the replay paths, and cleared only after that start has happened.
     */
    boolean waterbacksoundstate = false;

    /**
     * Countdown in update frames before the level plays. Myclass and the on_stop paths both
     * decrement it, and it must hit exactly 0 for touches, sounds and game logic to run.
     *
     * Back opens the quit dialog only while this is 0. onStop sets it back to 4, which keeps the
     * dialog closed until it reaches 0 again.
     */
    int load = 4;
    /**
     * Reads the settings files; readfile is the only member used here.
     */
    Option option;

    /**
     * Latest result of hasWindowFocus, stored by onWindowFocusChanged and cleared by the replay
     * paths.
     */
    boolean has_focus = false;
    /**
     * Set on each focus change and cleared by the replay paths.
     */
    boolean windowfocus_called = false;

    /**
     * Runs on the main thread, where the view changes are allowed. Message 1 is sent when a load
     * countdown ends, on a win, on a loss, and when the loss animation stops; the message number
     * is not read, so each arrival re-evaluates every branch from the current flags.
     */
    Handler handlernew = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Once the level is won or lost, every play button is locked, so no wall can be
            // selected and no replay started from the game bar.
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
            // on_stop marks a countdown after onStop or a replay. A message arriving while it is
            // set means the countdown ended, so the loading panel goes, the buttons come back, and
            // the flag is cleared.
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

            // Set by the loss check; the fail screen waits for the flood animation to end.
            // play_again is cleared here, so it is shown once per request. Media is stopped first
            // so sounds end before the fail layout appears.
            if (play_again && !watercenterlist.get(my_k).isAnimationRunning()) {
                System.out.println("<<inside_handler_playagain");
                pausemedia();
                // The fail panel's replay button stays disabled from initializeid and playagain
                // until the panel is about to show.
                replaybuton_trans.setEnabled(true);
                // level_fail blocks the water and splash restarts in onWindowFocusChanged and the
                // update handler while the panel is up.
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
                // The crying player is hidden while the panel shows; playagain brings the standing
                // player back.
                playercryingsprite.setVisible(false);
            } else if (loadimage.getVisibility() == View.VISIBLE) {
                System.out.println("<<inside_handler_playagain<<inside_handler_playagain");
                replaybuton.setEnabled(true);
                loadimage.setVisibility(View.GONE);
            }
        }
    };

    /**
     * True from the moment the fail panel is shown until its replay button is released.
     */
    boolean level_fail = false;
    /**
     * The update handler starts its water loop only while this is false.
     */
    boolean is_replay = false;
    /**
     * Chooses which resume branch of the update handler counts load down. A loss sets it true, and
     * playagain sets it back to false.
     */
    boolean myplay = false;

    /**
     * Shows the loading panel and disables replay on the main thread for any message it receives.
     */
    Handler showloadinghandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            replaybuton.setEnabled(false);
            loadimage.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Index into watercenterlist of the animation started by the loss; handlernew and the update
     * handler wait until that animation stops before showing the fail panel.
     */
    int my_k = 0;
    int ccc = 200;

    /**
     * Positions in secondwall_rectlist/secondwall_waterlist whose water is shown. The outer-rect,
     * third-wall and second-wall checks keep it; checkcolisionforinnermostrect reads it.
     */
    ArrayList<Integer> myseclist = new ArrayList<Integer>();
    /**
     * Set by the loss test. Together with gamewin it stops the link tests, scoring, rotation and
     * new touches, and makes the back key return false.
     */
    boolean gamelose = false;

    /**
     * Positions in thirdwall_rectlist whose water is shown because a fourth-wall piece feeds them;
     * checkthirdwallcolision fills it and checksecondwallcolision reads it.
     */
    private ArrayList<Integer> myjlist = new ArrayList<Integer>();
    /**
     * Positions in forthwall_rectlist linked to a fifth-wall piece; checkcolisionforouterrect
     * fills it and checkthirdwallcolision reads it.
     */
    private ArrayList<Integer> mmlist = new ArrayList<Integer>();

    boolean is_upheli = false;
    boolean is_downheli = false;

    boolean is_up = false;
    boolean is_down = false;
    int degree = 0;
    /**
     * Current angle in degrees of each wall, changed by one per frame. The update loop applies it
     * to both the wall and its copy and resets it to 0 once it reaches 360 or -360. generaterandom
     * sets the starting values.
     */
    int degreeforfirstwall = 0;

    int degreeforsecondwall = 0;
    int degreeforthirdwall = 0;
    int degreeforforthwall = 0;
    int degreeforfifthwall = 0;

    /**
     * Rotation requests, one pair per wall. A touch-down sets one flag of the selected wall;
     * touch-up or any wall button clears all of them. The update loop turns the wall by one degree
     * per frame while a flag is set.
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
    /**
     * Only one wall is selected at a time; each wall button sets its own flag and clears the other
     * four.
     */
    boolean second_wall_selected = false;
    boolean third_wall_selected = false;
    boolean forth_wall_selected = false;
    boolean fifth_wall_selected = false;

    int count = 1;
    double pos_x = 0, pos_y = 0;
    /**
     * Result of the innermost test on each frame, so it is true from the loss on until a replay
     * path clears it. It gates the splash restarts and the wait for the fail panel.
     */
    boolean checklose = false;
    float[] objCenterPos = new float[2];

    int speed = 2;

    /**
     * Filled in onLoadScene so that index k here matches index k in firstwall_rectlist; the loss
     * test uses the same k for both.
     */
    ArrayList<AnimatedSprite> watercenterlist = new ArrayList<AnimatedSprite>();

    /**
     * AndEngine sounds: a click for wall buttons, and a looped turning sound played while a
     * rotation touch is held and paused on touch-up.
     */
    Sound butonclicksound, wallrotsound;

    Random random;

    boolean firsttimefor = false;
    /**
     * Win test result of the latest frame; while true the outer, third-wall, second-wall and
     * innermost tests are skipped.
     */
    boolean check_gamewin = false;

    /**
     * Shared centre of every wall sprite, set in onLoadScene to (240, 450); the player and all
     * walls are placed relative to it.
     */
    float scene_centre_x, scene_centre_y;

    boolean game_start = false;

    boolean gamewin = false;

    /**
     * Layout number chosen by generaterandom; after the random draw it takes the next entry of
     * rand.
     */
    int randomnumber;

    TextureRegion fifthwall_fifthwatertextureregion;

    /**
     * Layout order, set in onLoadScene to 3, 4, 5, 2, 1; randindex walks through it.
     */
    int[] rand;

    /**
     * Tall strips on either side of winingrect; a piece counts as lined up with the exit only when
     * it touches both.
     */
    Myrect winleft, winright;

    float rotationAngleDegrees;
    float angle;

    float currentX, currentY, previous_x, previous_y;
    float centre_x_thirdwall, centre_y_thirdwall, radius_thirdwall;

    /**
     * Static, so the value outlives this activity instance. onCreate resets it each time the level
     * is created, and so do myclick and playagain. Once it is nonzero, the center water
     * animation is skipped.
     */
    static int countofinnerwater = 0;

    boolean is_outercolision = false;

    /**
     * Loading and fail panels from the game layout. Most sound restarts and all game logic in the
     * update handler run only while both are GONE.
     */
    LinearLayout loadimage, faillayout;

    ArrayList<Myrect> outerrectlist = new ArrayList<Myrect>();

    /**
     * Next position in rand. It is kept across replays, so each replay starts the next layout: 3,
     * then 4, 5, 2, 1 and 3 again.
     */
    int randindex = 0;

    /**
     * Path for the win walk, from the player's spot straight up to y 100.
     */
    private PathModifier.Path p;

    /**
     * Set by onStop and both replay paths. While it is true, the update handler counts load down
     * to 0, and handlernew clears it when the countdown message arrives.
     */
    boolean on_stop = false;

    /**
     * Set by a loss. The update handler and handlernew wait for the centre animation to stop, then
     * handlernew shows the fail panel and clears it.
     */
    boolean play_again = false;

    /**
     * Prepares a new level before play: the static inner-water count and the shared score are
     * reset, the settings are read, this activity is stored in Mainmenu.level_ref, and the Android
     * views are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("<<on_createeeee");
        loadcountdown = new Myclass();
        addManager = new AddManager(this);
        option = new Option();
        countofinnerwater = 0;

        // The score starts at 6000, and the update handler takes 100 for every full second of live
        // play, so 15 seconds leave 4500.
        Levelpass.score = 6000;

        // Start of the first one-second score step.
        curenttime = System.currentTimeMillis();

        vibrater = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
        soundvalue = option.readfile(Levelfive.this, "sound.txt");

        Mainmenu.level_ref = Levelfive.this;

        random = new Random();

        // initializeid uses findViewById, so it runs only after super.onCreate, where the base
        // activity sets the content view through onSetContentView.
        initializeid();

    }

    /**
     * Under memory pressure the level gives up: it clears the main menu's reference to it and
     * finishes.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Mainmenu.level_ref = null;
        finish();
    }

    /**
     * Stops game audio without ending the level. The AndEngine sounds are paused and stay usable.
     * Each MediaPlayer that is playing is stopped, reset, released and set to null, so the next
     * start path must create a new one. A player that exists but is not playing is left as it is.
     */
    public void pausemedia() {
        if (butonclicksound != null) {
            butonclicksound.pause();
        }

        if (player != null) {
            System.out.println("<<playernotnull_pasemedia");
            if (player.isPlaying()) {
                System.out.println("<<playerpause_pasemedia");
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
        // Marks the activity as resumed for AddManager before initialising it; onPause records the
        // paused state.
        AddManager.activityState = "Resumed";
        addManager.init(16);
    }

    /**
     * Losing focus stops the engine and all game audio. Regaining it restarts the engine, rereads
     * the settings, and restarts the water loop, plus the splash loop after a loss, only while
     * neither panel shows and load is 0.
     */
    @Override
    public void onWindowFocusChanged(boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);
        windowfocus_called = true;
        has_focus = hasWindowFocus();

        if (!has_focus) {
            System.out.println("<<player_focusgone");
            // The engine is stopped only if running, so repeated focus losses do nothing extra.
            if (mEngine.isRunning()) {
                this.mEngine.stop();
            }
            // Cleared so that a later start path knows the water loop is not running.
            myfocus = false;
            pausemedia();
        } else if (has_focus) {

            System.out.println("<<sssss in window="+myfocus);
            System.out.println("<<sssss in windowload_valueeeeeeeee="+load);

            // Guarded so a running engine is not started a second time.
            if (!this.mEngine.isRunning()) {
                this.mEngine.start();
            }

            vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
            soundvalue = option.readfile(Levelfive.this, "sound.txt");

            // Sound restarts are skipped while the fail panel or the loading panel shows.
            if (faillayout.getVisibility() == View.GONE) {
                if (loadimage.getVisibility() == View.GONE) {
                    if (soundvalue.equalsIgnoreCase("ON")) {
                        // load at 0 means play is live; during a countdown the update handler
                        // restarts the sound when the count ends.
                        if (load == 0) {
                            // Marks the water loop as started, so the update handler's own start
                            // is skipped.
                            myfocus = true;
                            System.out.println("<<sssss in window_loaddddddd="+myfocus);
                            // MediaPlayer.create returns null when it cannot build the player,
                            // hence the null check before starting.
                            player = MediaPlayer.create(this,
                                    R.raw.water);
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
                    // The looping splash sound is restarted only when loading is done and checklose
                    // is set.
                    if (load == 0) {
                        // checklose stays true after a loss, so returning to the lost level brings
                        // the splash loop back.
                        if (checklose) {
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

		/**
		 * Releases the OpenGL vertex buffers of every wall, water, rect and centre sprite,
		 * detaches the scene's top-level entities, then drops the references and empties the
		 * per-wall lists. After it, the check methods, the replay paths and the update handler
		 * would read null fields, so it fits only when the level will not run again.
		 */
		public void unloadresources()
		{
			
			

			System.out.println("<<on_destroyyyyyyyyyyy");
			
			// First pass: each buffer is handed to the active BufferObjectManager for unloading,
			// wall sprite and copy first, then background and centre water, then rect and water
			// pairs.
			BufferObjectManager.getActiveInstance().unloadBufferObject(firstwallsprite.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(firstwallspritenew.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(secondwallsprite.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(secondwallspritenew.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwallsprite.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwallspritenew.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwallnew.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwallnew.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(waterbacksprite.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(backgroundsprite.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(watercenterspritefirst.getVertexBuffer());
			
			BufferObjectManager.getActiveInstance().unloadBufferObject(watercenterspriteforth.getVertexBuffer());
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
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_fifthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_fifthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_firstwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_forthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_forthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_secondwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_thirdrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(thirdwall_thirdwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_fifthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_fifthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_firstrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_firstwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_forthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_forthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_secondrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_secondwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_thirdrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(forthwall_thirdwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_eighthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_eighthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_fifthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_fifthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_firstrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_firstwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_forthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_forthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_secondrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_secondwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_seventhrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_seventhwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_sixthrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_sixthwater.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_thirdrect.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(fifthwall_thirdwater.getVertexBuffer());
			
			
			
			// detachChildren removes the scene's top-level entities; the rects, water and centre
			// sprites stay attached to their wall sprites.
			scene.detachChildren();
			
			
			// Second pass: each vertex buffer asks the active BufferObjectManager to unload it.
			firstwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			firstwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			
			secondwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			secondwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			
			thirdwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
	
			
			thirdwallspritenew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		
			
			forthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
		
			
			forthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			
			fifthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			
			fifthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			
			
			waterbacksprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			backgroundsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();

			watercenterspritefirst.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			watercenterspriteforth.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			watercenterspritesecond.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			watercenterspritethird.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			firstwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			firstwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			firstwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			firstwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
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
			
			thirdwall_fifthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			thirdwall_fifthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			thirdwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			thirdwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			thirdwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			thirdwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			thirdwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			thirdwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			thirdwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			thirdwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			forthwall_fifthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			forthwall_fifthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			forthwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			forthwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			forthwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			forthwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			forthwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			forthwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			forthwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			forthwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_eighthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_eighthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_fifthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_fifthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_firstrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_firstwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_forthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_forthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();

			fifthwall_secondrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_secondwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_seventhrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_seventhwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_sixthrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_sixthwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			fifthwall_thirdrect.getVertexBuffer().unloadFromActiveBufferObjectManager();
			fifthwall_thirdwater.getVertexBuffer().unloadFromActiveBufferObjectManager();
			
			
			// Dropping the references lets the sprites, atlases and regions be collected;
			// onLoadResources recreates an atlas or region only when its field is null.
			firstwallsprite=null;
			firstwallspritenew=null;
			secondwallsprite=null;
			secondwallspritenew=null;
			thirdwallsprite=null;
			thirdwallspritenew=null;
			forthwall=null;
			forthwallnew=null;
			fifthwall=null;
			fifthwallnew=null;
			firsetwalltexture=null;
			firstwalltextureregion=null;
			secondwalltexture=null;
			secondwalltextureregion=null;
			thirdwalltexture=null;
			thirdwalltextureregion=null;
			forthwalltexture=null;
			forthwalltextureregion=null;
			fifthwalltextureregion=null;
			waterbacksprite=null;
			waterbacktexture=null;
			waterbacktextureregion=null;
			watercenterspritefirst=null;
			watercenterspriteforth=null;
			watercenterspritesecond=null;
			watercenterspritethird=null;
			watercentertexture=null;
			watercentertextureregion=null;
			firstwall_firstrect=null;
			firstwall_firstwater=null;
			firstwall_forthrect=null;
			firstwall_forthwater=null;
			firstwall_secondrect=null;
			firstwall_secondwater=null;
			firstwall_thirdrect=null;
			firstwall_thirdwater=null;
			secondwall_firstrect=null;
			secondwall_firstwater=null;
			secondwall_forthrect=null;
			secondwall_forthwater=null;
			secondwall_secondrect=null;
			secondwall_secondwater=null;
			secondwall_thirdrect=null;
			secondwall_thirdwater=null;
			thirdwall_fifthrect=null;
			thirdwall_fifthwater=null;
			thirdwall_firstrect=null;
			thirdwall_firstwater=null;
			thirdwall_forthrect=null;
			thirdwall_forthwater=null;
			thirdwall_secondrect=null;
			thirdwall_secondwater=null;
			thirdwall_thirdrect=null;
			thirdwall_thirdwater=null;
			forthwall_fifthrect=null;
			forthwall_fifthwater=null;
			forthwall_firstrect=null;
			forthwall_firstwater=null;
			forthwall_forthrect=null;
			forthwall_forthwater=null;
			forthwall_secondrect=null;
			forthwall_secondwater=null;
			forthwall_thirdrect=null;
			forthwall_thirdwater=null;
			fifthwall_eighthrect=null;
			fifthwall_eighthwater=null;
			fifthwall_fifthrect=null;
			fifthwall_fifthwater=null;
			fifthwall_firstrect=null;
			fifthwall_firstwater=null;
			fifthwall_forthrect=null;
			fifthwall_forthwater=null;
			fifthwall_secondrect=null;
			fifthwall_secondwater=null;
			fifthwall_seventhrect=null;
			fifthwall_secondwater=null;
			fifthwall_seventhrect=null;
			fifthwall_seventhwater=null;
			fifthwall_sixthrect=null;
			fifthwall_sixthwater=null;
			fifthwall_thirdrect=null;
			fifthwall_thirdwater=null;
			
			
			
			// Each list is emptied and then set to null, so the pairing of rects and water by
			// index ends here.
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
			
			forthwall_rectlist.clear();
			forthwall_rectlist=null;
			
			forthwall_waterlist.clear();
			forthwall_waterlist=null;
			
			fifthwall_rectlist.clear();
			fifthwall_rectlist=null;
			
			fifthwall_waterlist.clear();
			fifthwall_waterlist=null;
			
		
			
			// The background is dropped last, after all wall data.
			backgroundsprite=null;
			backgroundtexture=null;
			backgroundtextureregion=null;
			
			
		}

	/**
	 * Stops the engine, drops the main menu's reference, empties and nulls the three link lists,
	 * and releases the sounds, players and vibration. An exception stops the remaining releases in
	 * the try block; it is printed, not thrown.
	 */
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
			// The players are stopped and released whether or not they are playing, unlike
			// pausemedia.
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
				// cancel stops any vibration still in progress.
				vibrater.cancel();
				vibrater=null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Delegates to the platform; onWindowFocusChanged reads focus through it.
	 */
	public boolean hasWindowFocus() {
		return super.hasWindowFocus();
	}

	/**
	 * Pauses audio and records the paused state for AddManager; the engine itself is stopped in
	 * onStop and on focus loss.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		pausemedia();

		AddManager.activityState = "Paused";

	}

	/**
	 * Prepares a fresh countdown for when the activity returns: it stops the engine, removes
	 * Myclass, disables replay, sets on_stop, puts load back to 4 and shows the loading panel.
	 * After a restart the update handler counts four frames, and handlernew then clears the panel
	 * and on_stop.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mEngine.isRunning())
			mEngine.stop();
		try {
			// Myclass may have removed itself already; any exception here is ignored.
			scene.unregisterUpdateHandler(loadcountdown);
		} catch (Exception e) {
		}
		replaybuton.setEnabled(false);
		on_stop = true;

		// Any value above 0 keeps touches, logic and the quit dialog off until the update handler
		// counts it down.
		load = 4;
		loadimage.setVisibility(View.VISIBLE);
		pausemedia();
	}

	/**
	 * Back during live play, with the fail panel hidden, no loss and load at 0, pauses audio,
	 * stops the engine and shows the quit dialog, consuming the key. After a loss it returns false
	 * without calling super. With the fail panel showing it finishes and also passes the key to
	 * super; during a countdown the key goes straight to super.
	 */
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
						return true;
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

	/**
	 * Builds a non-cancelable dialog from the gamequit layout, so only its two buttons close it.
	 * Yes releases the two sounds and finishes; No only dismisses, leaving the engine stopped by
	 * the back key until onWindowFocusChanged starts it again.
	 */
	public void gamequitdialog() {
		View v = getLayoutInflater().inflate(R.layout.gamequit, null);

		Button yes = (Button) v.findViewById(R.id.button_yes);
		Button no = (Button) v.findViewById(R.id.button_no);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setView(v);

		yes.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				Mainmenu.level_ref = null;
				// Asks for a collection before leaving; the VM may ignore the request.
				System.gc();
				try {
					// A failed release is printed, and the dialog still closes and the activity
					// still finishes.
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
		// Stored in the field because both listeners dismiss through it; they run only after this
		// assignment.
		alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Called by the base activity once the scene is loaded; it starts Myclass, whose count of load
	 * frames ends the first loading screen.
	 */
	@Override
	public void onLoadComplete() {
		System.out.println("<<load_is_stop_onloadcomplete");
		scene.registerUpdateHandler(loadcountdown);
	}

	/**
	 * Sets a full-screen window with no title, then builds a portrait engine with music and sound,
	 * scaled to the screen's aspect ratio by RatioResolutionPolicy.
	 */
	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		// Window features have to be requested before any content is set, and onSetContentView
		// comes after this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		// On screens narrower than 850 pixels a camera sized in density-independent units is built
		// first.
		if (mWidth < 850) {
			mCamera = new Camera(0, 0, mWidth / dm.density, mHeight
					/ dm.density);
		}
		// This assignment replaces any camera made above, so the engine works in 480 by 800 scene
		// units in both branches.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		Engine engine;
		if (mWidth < 850) {
			// Both branches pass the screen's pixel size, so the ratio kept is the device's own.
			RatioResolutionPolicy ratioPolicy = new RatioResolutionPolicy(
					mWidth, mHeight);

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

	/**
	 * Stacks the Android game layout over the OpenGL surface in one RelativeLayout. The render
	 * view is centred and the inflated layout added after it, so the layout is drawn on top and
	 * its buttons receive touches before the surface.
	 */
	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders through mEngine, so onLoadEngine has to have run before this.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View gamelayout = li.inflate(R.layout.game, null);
		gamelayout.bringToFront();

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(gamelayout, this.createAdViewLayoutParams());
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * Wrap-content parameters for the game layout overlay.
	 */
	private ViewGroup.LayoutParams createAdViewLayoutParams() {
		final ViewGroup.LayoutParams adViewLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		return adViewLayoutParams;
	}

	/**
	 * Returns both fail-panel buttons to their idle backgrounds after a press ends or is
	 * cancelled.
	 */
	public void changebutoncolor() {
		replaybuton_back.setBackgroundResource(R.drawable.iconbackselected);
		mainmenubuton_back.setBackgroundResource(R.drawable.unselect);
	}

	/**
	 * Looks up the Android views and attaches their listeners. The fail panel's replay and
	 * main-menu buttons act on touch-up rather than on click and show a pressed background on
	 * touch-down. The five wall buttons select one wall and clear every rotation flag, so a
	 * rotation held on the previous wall stops.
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

		// Touch-up finishes the activity; returning true keeps the rest of the gesture coming to
		// this listener.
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
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					finish();
					break;
				}
				return true;
			}
		});

		// Disabled until handlernew shows the fail panel.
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
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					// The engine is started only if it is stopped.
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

					// Hiding the panel lets the update handler's live part run again once the
					// countdown from playagain ends.
					faillayout.setVisibility(View.GONE);

					level_fail = false;
					// playagain resets the level and starts a 20-frame countdown.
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
		// Pause opens the Resume activity over the level.
		pausebuton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Levelfive.this, Resume.class);
				startActivity(i);
			}
		});
		// Replay stays off until the first load countdown ends and handlernew enables it.
		replaybuton.setEnabled(false);

		// Selecting a wall does not turn it; a later touch on the left or right half of the scene
		// does.
		wall1buton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("<<<clickkkkkkkkk");
				// The click sound plays only when sound is ON.
				if (soundvalue.equalsIgnoreCase("ON"))
					butonclicksound.play();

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

    // Resets the whole level state for a replay while the game is still running.
    public void myclick(View v) 
    { 
		    // Only the replay button counts. It is disabled and on_stop set even when the game is
		    // over; the reset below runs only during live play, before a win or loss.
		    if(v==replaybuton){
		    	
		    		replaybuton.setEnabled(false);
		    		on_stop=true;
		    		if(gamelose==false && gamewin==false){
			    	
			    	// The link lists are emptied first; then each piece's link fields are zeroed
			    	// and its water hidden, except on the fifth wall, whose water is shown again
			    	// as at scene build.
			    	myjlist.clear();
			    	mmlist.clear();
			    	myseclist.clear();
			    	int i;
			    	for(i=0;i<firstwall_rectlist.size();i++)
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
			    	for(i=0;i<secondwall_rectlist.size();i++)
			    	{
			    	secondwall_rectlist.get(i).fifthwall_store_i=0;
			    	secondwall_rectlist.get(i).fifthwall_store_j=0;
			    	secondwall_rectlist.get(i).forthwall_store_i=0;
			    	secondwall_rectlist.get(i).forthwall_store_j=0;
			    	secondwall_rectlist.get(i).iscolided=false;
			    	secondwall_rectlist.get(i).store_i=0;
			    	secondwall_rectlist.get(i).store_j=0;
			    	secondwall_rectlist.get(i).store_k=0;
			    	secondwall_waterlist.get(i).setVisible(false);	
			    	}
			    	for(i=0;i<thirdwall_rectlist.size();i++)
			    	{
			    	thirdwall_rectlist.get(i).fifthwall_store_i=0;
			    	thirdwall_rectlist.get(i).fifthwall_store_j=0;
			    	thirdwall_rectlist.get(i).forthwall_store_i=0;
			    	thirdwall_rectlist.get(i).forthwall_store_j=0;
			    	thirdwall_rectlist.get(i).iscolided=false;
			    	thirdwall_rectlist.get(i).store_i=0;
			    	thirdwall_rectlist.get(i).store_j=0;
			    	thirdwall_rectlist.get(i).store_k=0;
			    	thirdwall_waterlist.get(i).setVisible(false);	
			    	}
			    	for(i=0;i<forthwall_rectlist.size();i++)
			    	{
			    	forthwall_rectlist.get(i).fifthwall_store_i=0;
			    	forthwall_rectlist.get(i).fifthwall_store_j=0;
			    	forthwall_rectlist.get(i).forthwall_store_i=0;
			    	forthwall_rectlist.get(i).forthwall_store_j=0;
			    	forthwall_rectlist.get(i).iscolided=false;
			    	forthwall_rectlist.get(i).store_i=0;
			    	forthwall_rectlist.get(i).store_j=0;
			    	forthwall_rectlist.get(i).store_k=0;
			    	forthwall_waterlist.get(i).setVisible(false);	
			    	}
			    	for(i=0;i<fifthwall_rectlist.size();i++)
			    	{
			    	fifthwall_rectlist.get(i).fifthwall_store_i=0;
			    	fifthwall_rectlist.get(i).fifthwall_store_j=0;
			    	fifthwall_rectlist.get(i).forthwall_store_i=0;
			    	fifthwall_rectlist.get(i).forthwall_store_j=0;
			    	fifthwall_rectlist.get(i).iscolided=false;
			    	fifthwall_rectlist.get(i).store_i=0;
			    	fifthwall_rectlist.get(i).store_j=0;
			    	fifthwall_rectlist.get(i).store_k=0;
			    	fifthwall_waterlist.get(i).setVisible(true);	
			    	}
			    	// my_k and countofinnerwater are reset so the next loss starts its centre
			    	// animation again.
			    	my_k=0;
			    	countofinnerwater=0;
			    	check_gamewin=false;
			    	checklose=false;
			    	currentX = 0;
			  		angle = 0;
			  		currentY = 0;
			  		rotationAngleDegrees=0;
			    	// Score and its one-second timer restart from scratch.
			    	Levelpass.score=6000;
			    	curenttime=System.currentTimeMillis();
			    	finaltime=0;
			    	has_focus=false;
			    	myfocus=false;
			    	degree=0;
			    	is_upheli=false;
			    	is_downheli=false;
			    	previous_x=0;
			    	previous_y=0;
			    	is_up=false;
			    	is_down=false;
			    	degreeforfirstwall=0;
					degreeforsecondwall=0;
					degreeforthirdwall=0;
					degreeforforthwall=0;
					degreeforfifthwall=0;
					mydecrementdegreeforfirstwall=false;
					myincrementdegreeforfirstwall=false;
					mydecrementdegreeforsecondwall=false;
					myincrementdegreeforsecondwall=false;
					mydecrementdegreeforthirdwall=false;
					myincrementdegreeforthirdwall=false;
					myincrementdegreeforforthwall=false;
					mydecrementdegreeforforthwall=false;
					myincrementdegreeforfifthwall=false;
					mydecrementdegreeforfifthwall=false;
					first_wall_selected=false;
					second_wall_selected=false;
					third_wall_selected=false;
					forth_wall_selected=false;
					fifth_wall_selected=false;
					game_start=false;
					gamewin=false;
					count=1;
			    	check_gamewin=false;
			    	firsttimefor=false;
			    	checklose=false;
			    	checklosecount=0;
	
			    	checklosecount=0;
			    	speed=2;
			    	randomnumber=0;
			    	is_outercolision=false;
			    	gamelose=false;
			    	windowfocus_called=false;
			    	gamewin=false;	
			    	pausemedia();
			    	waterbacksoundstate=true;
			    	// The update handler's on_stop branch counts these 40 frames down; handlernew
			    	// then hides the loading panel and enables replay.
			    	load=40;
			    	replaybuton.setEnabled(false);
			    	loadimage.setVisibility(View.VISIBLE);
			    	// Sets every wall to the next layout in rand.
			    	generaterandom();
		    		}
			}
    }
    
    // Resets the level state and the water animations to start the level again.
    public void playagain()
    {
    	// Called from the fail panel after a loss. Beyond what myclick resets, it stops, rewinds
    	// and hides the four centre-water animations, clears myplay and restores the standing
    	// player; it uses a 20-frame countdown.
    	replaybuton_trans.setEnabled(false);
    	replaybuton.setEnabled(false);
    	on_stop=true;
    	
    	countofinnerwater=0;
 	   // Tile 0 is the first frame, so the next loss plays its animation from the start.
 	   for(int i=0;i<watercenterlist.size();i++){
 		   watercenterlist.get(i).stopAnimation();
 		   watercenterlist.get(i).setCurrentTileIndex(0);
 		   watercenterlist.get(i).setVisible(false);
 	   }
 	   // myplay false sends the next countdown through the first resume branch of the update
 	   // handler.
 	   myplay=false;
    	playersprite.setVisible(true);
    	playersprite.animate(200);
    	myjlist.clear();
    	mmlist.clear();
    	myseclist.clear();
    	int i;
    	for(i=0;i<firstwall_rectlist.size();i++)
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
    	for(i=0;i<secondwall_rectlist.size();i++)
    	{
    	secondwall_rectlist.get(i).fifthwall_store_i=0;
    	secondwall_rectlist.get(i).fifthwall_store_j=0;
    	secondwall_rectlist.get(i).forthwall_store_i=0;
    	secondwall_rectlist.get(i).forthwall_store_j=0;
    	secondwall_rectlist.get(i).iscolided=false;
    	secondwall_rectlist.get(i).store_i=0;
    	secondwall_rectlist.get(i).store_j=0;
    	secondwall_rectlist.get(i).store_k=0;
    	secondwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<thirdwall_rectlist.size();i++)
    	{
    	thirdwall_rectlist.get(i).fifthwall_store_i=0;
    	thirdwall_rectlist.get(i).fifthwall_store_j=0;
    	thirdwall_rectlist.get(i).forthwall_store_i=0;
    	thirdwall_rectlist.get(i).forthwall_store_j=0;
    	thirdwall_rectlist.get(i).iscolided=false;
    	thirdwall_rectlist.get(i).store_i=0;
    	thirdwall_rectlist.get(i).store_j=0;
    	thirdwall_rectlist.get(i).store_k=0;
    	thirdwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<forthwall_rectlist.size();i++)
    	{
    	forthwall_rectlist.get(i).fifthwall_store_i=0;
    	forthwall_rectlist.get(i).fifthwall_store_j=0;
    	forthwall_rectlist.get(i).forthwall_store_i=0;
    	forthwall_rectlist.get(i).forthwall_store_j=0;
    	forthwall_rectlist.get(i).iscolided=false;
    	forthwall_rectlist.get(i).store_i=0;
    	forthwall_rectlist.get(i).store_j=0;
    	forthwall_rectlist.get(i).store_k=0;
    	forthwall_waterlist.get(i).setVisible(false);	
    	}
    	for(i=0;i<fifthwall_rectlist.size();i++)
    	{
    	fifthwall_rectlist.get(i).fifthwall_store_i=0;
    	fifthwall_rectlist.get(i).fifthwall_store_j=0;
    	fifthwall_rectlist.get(i).forthwall_store_i=0;
    	fifthwall_rectlist.get(i).forthwall_store_j=0;
    	fifthwall_rectlist.get(i).iscolided=false;
    	fifthwall_rectlist.get(i).store_i=0;
    	fifthwall_rectlist.get(i).store_j=0;
    	fifthwall_rectlist.get(i).store_k=0;
    	fifthwall_waterlist.get(i).setVisible(true);	
    	}
    	my_k=0;
    	check_gamewin=false;
    	checklose=false;
    	currentX = 0;
  		angle = 0;
  		currentY = 0;
  		rotationAngleDegrees=0;
    	Levelpass.score=6000;
    	curenttime=System.currentTimeMillis();
    	finaltime=0;
    	has_focus=false;
    	myfocus=false;
    	degree=0;
    	is_upheli=false;
    	is_downheli=false;
    	previous_x=0;
    	previous_y=0;
    	is_up=false;
    	is_down=false;
    	degreeforfirstwall=0;
		degreeforsecondwall=0;
		degreeforthirdwall=0;
		degreeforforthwall=0;
		degreeforfifthwall=0;
		mydecrementdegreeforfirstwall=false;
		myincrementdegreeforfirstwall=false;
		mydecrementdegreeforsecondwall=false;
		myincrementdegreeforsecondwall=false;
		mydecrementdegreeforthirdwall=false;
		myincrementdegreeforthirdwall=false;
		myincrementdegreeforforthwall=false;
		mydecrementdegreeforforthwall=false;
		myincrementdegreeforfifthwall=false;
		mydecrementdegreeforfifthwall=false;
		first_wall_selected=false;
		second_wall_selected=false;
		third_wall_selected=false;
		forth_wall_selected=false;
		fifth_wall_selected=false;
		game_start=false;
		gamewin=false;
		count=1;
    	check_gamewin=false;
    	firsttimefor=false;
    	checklose=false;
    	checklosecount=0;

    	checklosecount=0;
    	speed=2;
    	randomnumber=0;
    	is_outercolision=false;
    	gamelose=false;
    	windowfocus_called=false;
    	gamewin=false;	
    	pausemedia();
    	waterbacksoundstate=true;
    	// 20 frames for the update handler to count before the level is live again.
    	load=20;
    	replaybuton.setEnabled(false);
    	loadimage.setVisibility(View.VISIBLE);
    	generaterandom();
    
    }

    // Restarts the level by relaunching this activity.
    public void myclick1(View v) 
    {
		    // Replays by restarting: this instance finishes and a new Levelfive starts with
		    // NEW_TASK and CLEAR_TOP, so the new instance runs onCreate and loads everything
		    // again.
		    if(v==replaybuton)
		    {
		    	replaybuton.setEnabled(false);
		    	// Clears the main menu's reference to this instance before it finishes.
		    	Mainmenu.level_ref=null;	
		    	 finish();
				 Intent i = new Intent(this, Levelfive.class);
		         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		         startActivity(i);
		         Levelfive s=null;
		         System.out.println("--------"+s);
		    }
    }
    
    
     
   
    // Links fifth-wall pieces to touching fourth-wall pieces; when a link breaks, the water
    // further down the chain (third and second wall) is cleared as well.
    public boolean  checknewcolisionforouterrect()
    {  int i,j=0,r,t;
     // Walks every fifth-wall piece against every fourth-wall piece and returns true at the first
     // new link, so one call forms at most one link; false means no new link was made.
     if(fifthwall_rectlist.size()>0)
     {
     for(i=0;i<fifthwall_rectlist.size();i++)
     {
       for(j=0;j<forthwall_rectlist.size();j++)
       {
    	 if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j)))
    	 {
    	 // A piece at the winning rect is an exit, so its water is hidden rather than linked.
    	 if(fifthwall_rectlist.get(i).collidesWith(winingrect))
    	 {
    		 fifthwall_waterlist.get(i).setVisible(false);
    	 }
    	 else if(fifthwall_rectlist.get(i).iscolided==false && forthwall_rectlist.get(j).iscolided==false)
    	 {
    	 // The link is recorded on the fifth-wall piece as its own index and the fourth-wall
    	 // index, and both pieces are flagged, so neither links again until unlinked.
    	 fifthwall_rectlist.get(i).store_i=i;
    	 fifthwall_rectlist.get(i).store_j=j;
    	 fifthwall_rectlist.get(i).iscolided=true;
    	 forthwall_rectlist.get(j).iscolided=true;
    	 fifthwall_waterlist.get(i).setVisible(true);
    	 forthwall_waterlist.get(j).setVisible(true);
    	 return true;
    	 }
    	 }
    	 else
    	 { if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
    		 fifthwall_waterlist.get(i).setVisible(false);
    	 }
    		 
    	 // Unlinks only the pair this fifth-wall piece recorded, and only while the fourth-wall
    	 // water still shows; other pairs that are not touching are left as they are.
    	 if(fifthwall_rectlist.get(i).store_i==i && fifthwall_rectlist.get(i).store_j==j && fifthwall_rectlist.get(i).iscolided==true && forthwall_rectlist.get(j).iscolided==true && forthwall_waterlist.get(j).isVisible())
    	 {
    	 fifthwall_rectlist.get(i).iscolided=false;
    	 forthwall_rectlist.get(j).iscolided=false;
    	 forthwall_waterlist.get(j).setVisible(false);
    	 for(r=0;r<thirdwall_rectlist.size();r++)
    	 {
    	   if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r)))
    	   {	  
    		   // remove with an int argument removes by position, so the third-wall piece's
    		   // store_j is used as an index into myjlist here.
    		   if(myjlist.size()>0)
    		   myjlist.remove(thirdwall_rectlist.get(r).store_j);
    	   thirdwall_rectlist.get(r).iscolided=false;
    	   thirdwall_waterlist.get(r).setVisible(false);
    	   // Second-wall pieces touching the cleared third-wall piece lose their water as well.
    	   for(t=0;t<secondwall_rectlist.size();t++)
    	   {  
    		   if(thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t)))
    	      {
    	       secondwall_rectlist.get(t).iscolided=false;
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
      return false;
    	  
      }

	/**
	 * Returns true when a chain of lined-up pieces runs from the winning rect through all five
	 * walls. For each fifth-wall piece at the exit it hides that water, and if the piece touches
	 * both strips it looks for a touching, lined-up fourth-wall piece, then third, second and
	 * first, hiding water at each step. At the first full chain it snaps the walls, starts the
	 * walk home and sets gamewin. Fifth-wall pieces away from the exit are unflagged and their
	 * water shown. Any exception ends the test with false.
	 */
	public boolean checkwiningcolision(){
		try{
		for(int u=0;u<fifthwall_rectlist.size();u++){
			
			
			if(winingrect.collidesWith(fifthwall_rectlist.get(u))){
				fifthwall_waterlist.get(u).setVisible(false);
				// winleft spans x from X - 19 to X + 21 and winright from X + 24 to X + 68, where
				// X is winingrect's x, so a piece touches both only if it bridges the three-unit
				// gap from X + 21 to X + 24.
				if(winleft.collidesWith(fifthwall_rectlist.get(u))&& winright.collidesWith(fifthwall_rectlist.get(u))){
					for(int i=0;i<forthwall_rectlist.size();i++){
				
				
					
					if(fifthwall_rectlist.get(u).collidesWith(forthwall_rectlist.get(i))){
						if(winleft.collidesWith(forthwall_rectlist.get(i))&& winright.collidesWith(forthwall_rectlist.get(i))){
							for(int j=0;j<thirdwall_rectlist.size();j++){
								
								if(forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j))){
									thirdwall_waterlist.get(j).setVisible(false);
									if(winleft.collidesWith(thirdwall_rectlist.get(j))&& winright.collidesWith(thirdwall_rectlist.get(j))){	
							for(int k=0;k<secondwall_rectlist.size();k++){
								
								if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k))){
									secondwall_waterlist.get(k).setVisible(false);
									if(winleft.collidesWith(secondwall_rectlist.get(k))&& winright.collidesWith(secondwall_rectlist.get(k))){	
							for(int l=0;l<firstwall_rectlist.size();l++){
								
								if(secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l))){
									firstwall_waterlist.get(l).setVisible(false);
									if(winleft.collidesWith(firstwall_rectlist.get(l))&& winright.collidesWith(firstwall_rectlist.get(l))){
										System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation());
										// snap every wall to the nearest right angle
										if(firstwallsprite.getRotation() > -40 && firstwallsprite.getRotation() < 40){
											firstwallsprite.setRotation(0);
											firstwallspritenew.setRotation(0);
										}
										if(firstwallsprite.getRotation() > 50 && firstwallsprite.getRotation() < 130){
											firstwallsprite.setRotation(90);
											firstwallspritenew.setRotation(90);
										}
										if(firstwallsprite.getRotation() < -50 && firstwallsprite.getRotation() > -130){
											firstwallsprite.setRotation(-90);
											firstwallspritenew.setRotation(-90);
										}
										if(firstwallsprite.getRotation() > 140 && firstwallsprite.getRotation() < 220){
											firstwallsprite.setRotation(180);
											firstwallspritenew.setRotation(180);
										}
										if(firstwallsprite.getRotation() < -140 && firstwallsprite.getRotation() > -220){
											firstwallsprite.setRotation(-180);
											firstwallspritenew.setRotation(-180);
										}
										if(firstwallsprite.getRotation() > 230 && firstwallsprite.getRotation() < 310){
											firstwallsprite.setRotation(270);
											firstwallspritenew.setRotation(270);
										}
										if(firstwallsprite.getRotation() < -230 && firstwallsprite.getRotation() > -310){
											firstwallsprite.setRotation(-270);
											firstwallspritenew.setRotation(-270);
										}
										// The second wall uses the same bands, and its copy
										// follows.
										if(secondwallsprite.getRotation() > -40 && secondwallsprite.getRotation() < 40){
											secondwallsprite.setRotation(0);
											secondwallspritenew.setRotation(0);
										}
										if(secondwallsprite.getRotation() > 50 && secondwallsprite.getRotation() < 130){
											secondwallsprite.setRotation(90);
											secondwallspritenew.setRotation(90);
										}
										if(secondwallsprite.getRotation() < -50 && secondwallsprite.getRotation() > -130){
											secondwallsprite.setRotation(-90);
											secondwallspritenew.setRotation(-90);
										}
										if(secondwallsprite.getRotation() > 140 && secondwallsprite.getRotation() < 220){
											secondwallsprite.setRotation(180);
											secondwallspritenew.setRotation(180);
										}
										if(secondwallsprite.getRotation() < -140 && secondwallsprite.getRotation() > -220){
											secondwallsprite.setRotation(-180);
											secondwallspritenew.setRotation(-180);
										}
										if(secondwallsprite.getRotation() > 230 && secondwallsprite.getRotation() < 310){
											secondwallsprite.setRotation(270);
											secondwallspritenew.setRotation(270);
										}
										if(secondwallsprite.getRotation() < -230 && secondwallsprite.getRotation() > -310){
											secondwallsprite.setRotation(-270);
											secondwallspritenew.setRotation(-270);
										}
										// The third wall uses the same bands.
										if(thirdwallsprite.getRotation() > -40 && thirdwallsprite.getRotation() < 40){
											thirdwallsprite.setRotation(0);
											thirdwallspritenew.setRotation(0);
										}
										if(thirdwallsprite.getRotation() > 50 && thirdwallsprite.getRotation() < 130){
											thirdwallsprite.setRotation(90);
											thirdwallspritenew.setRotation(90);
										}
										if(thirdwallsprite.getRotation() < -50 && thirdwallsprite.getRotation() > -130){
											thirdwallsprite.setRotation(-90);
											thirdwallspritenew.setRotation(-90);
										}
										if(thirdwallsprite.getRotation() > 140 && thirdwallsprite.getRotation() < 220){
											thirdwallsprite.setRotation(180);
											thirdwallspritenew.setRotation(180);
										}
										if(thirdwallsprite.getRotation() < -140 && thirdwallsprite.getRotation() > -220){
											thirdwallsprite.setRotation(-180);
											thirdwallspritenew.setRotation(-180);
										}
										if(thirdwallsprite.getRotation() > 230 && thirdwallsprite.getRotation() < 310){
											thirdwallsprite.setRotation(270);
											thirdwallspritenew.setRotation(270);
										}
										if(thirdwallsprite.getRotation() < -230 && thirdwallsprite.getRotation() > -310){
											thirdwallsprite.setRotation(-270);
											thirdwallspritenew.setRotation(-270);
										}
										// The fourth wall uses the same bands.
										if(forthwall.getRotation() > -40 && forthwall.getRotation() < 40){
											forthwall.setRotation(0);
											forthwallnew.setRotation(0);
										}
										if(forthwall.getRotation() > 50 && forthwall.getRotation() < 130){
											forthwall.setRotation(90);
											forthwallnew.setRotation(90);
										}
										if(forthwall.getRotation() < -50 && forthwall.getRotation() > -130){
											forthwall.setRotation(-90);
											forthwallnew.setRotation(-90);
										}
										if(forthwall.getRotation() > 140 && forthwall.getRotation() < 220){
											forthwall.setRotation(180);
											forthwallnew.setRotation(180);
										}
										if(forthwall.getRotation() < -140 && forthwall.getRotation() > -220){
											forthwall.setRotation(-180);
											forthwallnew.setRotation(-180);
										}
										if(forthwall.getRotation() > 230 && forthwall.getRotation() < 310){
											forthwall.setRotation(270);
											forthwallnew.setRotation(270);
										}
										if(forthwall.getRotation() < -230&& forthwall.getRotation() > -310){
											forthwall.setRotation(-270);
											forthwallnew.setRotation(-270);
										}
										// The fifth wall uses the same bands; after this all five
										// walls are square unless they sat in a gap.
										if(fifthwall.getRotation() > -40 && fifthwall.getRotation() < 40){
											fifthwall.setRotation(0);
											fifthwallnew.setRotation(0);
										}
										if(fifthwall.getRotation() > 50 && fifthwall.getRotation() < 130){
											fifthwall.setRotation(90);
											fifthwallnew.setRotation(90);
										}
										if(fifthwall.getRotation() < -50 && fifthwall.getRotation() > -130){
											fifthwall.setRotation(-90);
											fifthwallnew.setRotation(-90);
										}
										if(fifthwall.getRotation() > 140 && fifthwall.getRotation() < 220){
											fifthwall.setRotation(180);
											fifthwallnew.setRotation(180);
										}
										if(fifthwall.getRotation() < -140 && fifthwall.getRotation() > -220){
											fifthwall.setRotation(-180);
											fifthwallnew.setRotation(-180);
										}
										if(fifthwall.getRotation() > 230 && fifthwall.getRotation() < 310){
											fifthwall.setRotation(270);
											fifthwallnew.setRotation(270);
										}
										if(fifthwall.getRotation() < -230 && fifthwall.getRotation() > -310){
											fifthwall.setRotation(-270);
											fifthwallnew.setRotation(-270);
										}
										wallrotsound.release();
										
										
										 // Two waypoints: the player's current spot, then straight
										 // up to y 100 at the same x. PathModifier spreads the
										 // walk over 10 seconds.
										 p = new PathModifier.Path(2).to(playersprite.getX(), playersprite.getY()).to(playersprite.getX() , 100);
										 pm = new PathModifier(10, p);
										 // The walking sprite replaces the standing one for the
										 // walk.
										 playersprite.setVisible(false);
									 	 player_moving_home_sprite.setVisible(true);
				    				  	 player_moving_home_sprite.registerEntityModifier(pm);
				    				  	// The modifier detaches itself from the sprite when the
				    				  	// path ends.
				    				  	pm.setRemoveWhenFinished(true);
				    				  	pm.setPathModifierListener(new PathModifier.IPathModifierListener() {
											
											@Override
											public void onPathWaypointStarted(PathModifier arg0, IEntity arg1, int arg2) {
											}
											
											@Override
											public void onPathWaypointFinished(PathModifier arg0, IEntity arg1, int arg2) {
											}
											
											@Override
											public void onPathStarted(PathModifier arg0, IEntity arg1) {
											}
											
											@Override
											public void onPathFinished(PathModifier arg0, IEntity arg1) {
												// At the end of the walk this activity finishes and
												// Levelpass opens with levelnum five.
												player_moving_home_sprite.setVisible(false);
												String my_level="five";
												
												Levelfive.this.finish();
												Mainmenu.level_ref=null;
						  						 System.gc();
						  						 Intent i = new Intent(Levelfive.this,Levelpass.class);
						  						i.putExtra("levelnum", my_level);
						  					 	startActivity(i);
					  	    				 
											}
										});
										
										
										// gamewin stops the link and loss tests, rotation, touches
										// and scoring; the message locks the buttons.
										gamewin=true;
										handlernew.sendEmptyMessage(1);
										return true;
									}}}}}}}}}}}}}	
				}else{
					// A fifth-wall piece away from the winning rect is unflagged and its water
					// shown again, which undoes the hide from when it sat at the exit.
					fifthwall_rectlist.get(u).iscolided=false;
					fifthwall_waterlist.get(u).setVisible(true);
				}
			}
		}
			catch(Exception e1){
				
			}
		return false;
	}


/**
 * Keeps the links between fifth-wall and fourth-wall pieces in step with the current angles and
 * clears water further down when a link breaks. Links use fifthwall_store_i and fifthwall_store_j
 * on both pieces, with zero meaning unlinked, and mmlist keeps the linked fourth-wall indexes for
 * checkthirdwallcolision. A fifth-wall piece at the winning rect drains its neighbours instead,
 * and the win test runs for it. Any exception ends the pass silently.
 */
public void checkcolisionforouterrect(){
	try{
	if(fifthwall_rectlist.size()>0){
		// Sizes are read once; the loops neither add nor remove pieces.
		int fifthwall_rectlist_size=fifthwall_rectlist.size();
		int forthwall_rectlist_size=forthwall_rectlist.size();
		int thirdwall_size=thirdwall_rectlist.size();
		int secondwall_size=secondwall_rectlist.size();
	for(int i=0;i<fifthwall_rectlist_size;i++){
		for(int j=0;j<forthwall_rectlist_size;j++){
		
		
	// At the exit the fifth-wall piece is flagged, and a touching fourth-wall piece with water has
	// both waters hidden, along with the third-wall and second-wall water it feeds.
	if(fifthwall_rectlist.get(i).collidesWith(winingrect)){
		fifthwall_rectlist.get(i).iscolided=true;
		
		if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))){
			
			if(forthwall_waterlist.get(j).isVisible()==true){
					fifthwall_rectlist.get(i).fifthwall_store_i=0;
					fifthwall_rectlist.get(i).fifthwall_store_j=0;
					forthwall_rectlist.get(j).fifthwall_store_i=0;
					forthwall_rectlist.get(j).fifthwall_store_j=0;
				
					forthwall_rectlist.get(j).forthwall_store_i=0;
					forthwall_rectlist.get(j).forthwall_store_j=0;
				fifthwall_waterlist.get(i).setVisible(false);
				forthwall_waterlist.get(j).setVisible(false);
				
				for(int n=0;n<thirdwall_size;n++){
				if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(n))){
					
				
					if(thirdwall_waterlist.get(n).isVisible()==true){
					
					thirdwall_rectlist.get(n).iscolided=false;
					
					thirdwall_waterlist.get(n).setVisible(false);
				
					thirdwall_rectlist.get(n).forthwall_store_i=0;
					thirdwall_rectlist.get(n).forthwall_store_j=0;
					for(int z=0;z<secondwall_size;z++){
						if(thirdwall_rectlist.get(n).collidesWith(secondwall_rectlist.get(z))){
							if(secondwall_waterlist.get(z).isVisible()==true){
								
							
							secondwall_rectlist.get(z).iscolided=false;
							secondwall_waterlist.get(z).setVisible(false);
							}
						}
					}
					}
				}
				}
			}
		}
			// The win test runs here once for every fourth-wall index j while the piece sits at
			// the winning rect, in addition to the call at the start of the frame.
			checkwiningcolision();
			}
	
	else if(fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))){
	
		// All four store fields must be zero, meaning both pieces are unlinked, so a piece does
		// not gain a second partner.
		if(fifthwall_rectlist.get(i).fifthwall_store_i==0 && fifthwall_rectlist.get(i).fifthwall_store_j==0&&forthwall_rectlist.get(j).fifthwall_store_i==0 && forthwall_rectlist.get(j).fifthwall_store_j==0){
		System.out.println("<<fifthwall_colision="+(i+1)+"<<forthwall_colision="+(j+1));
		
			// Pair (i, j) is stored on both pieces; fifth piece 2 touching fourth piece 4 stores 2
			// and 4 on each, and the branch for pieces that no longer touch matches these values.
			fifthwall_rectlist.get(i).fifthwall_store_i=i;
			fifthwall_rectlist.get(i).fifthwall_store_j=j;
			forthwall_rectlist.get(j).fifthwall_store_i=i;
			forthwall_rectlist.get(j).fifthwall_store_j=j;
			
			// mmlist holds each fourth-wall index only once.
			if(!mmlist.contains(j)){
			mmlist.add(j);
			}
			fifthwall_rectlist.get(i).iscolided=true;
			forthwall_rectlist.get(j).iscolided=true;
			
			fifthwall_waterlist.get(i).setVisible(true);
			forthwall_waterlist.get(j).setVisible(true);
	
	}}else{
		// Not touching: only the pair recorded as (i, j) on both pieces breaks, and only while the
		// fourth-wall water shows.
		if(fifthwall_rectlist.get(i).fifthwall_store_i==i && fifthwall_rectlist.get(i).fifthwall_store_j==j&&forthwall_rectlist.get(j).fifthwall_store_i==i && forthwall_rectlist.get(j).fifthwall_store_j==j){
			
			if(forthwall_waterlist.get(j).isVisible()==true){
					
		fifthwall_rectlist.get(i).fifthwall_store_i=0;
		fifthwall_rectlist.get(i).fifthwall_store_j=0;
		
		forthwall_rectlist.get(j).fifthwall_store_i=0;
		forthwall_rectlist.get(j).fifthwall_store_j=0;
		System.out.println("<<elseeeeeeei="+i+"j="+j);
		System.out.println("<<fifthwall_colision_false="+(i+1)+"<<forthwall_colision_false="+(j+1));
		
		fifthwall_rectlist.get(i).iscolided=false;
		forthwall_rectlist.get(j).iscolided=false;
	forthwall_waterlist.get(j).setVisible(false);
		
		if(mmlist.size()>0){
		
			if(mmlist.contains(j)){
				
				// indexOf boxes j and finds its position, and remove(int) removes that position,
				// so the value j is taken out rather than the element at index j.
				mmlist.remove(mmlist.indexOf(j));
		}
		}
		
		int thirdrectlist_size=thirdwall_rectlist.size();
		for(int r=0;r<thirdrectlist_size;r++){
		if(forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r))){
			
			
			// If r is not in myjlist, indexOf gives -1 and remove throws; the catch prints it and
			// the cleanup goes on.
			try{
				if(myjlist.size()>0){
				myjlist.remove(myjlist.indexOf(r));
				}
			}catch(Exception e){
				
				e.printStackTrace();
			}
			forthwall_rectlist.get(j).forthwall_store_i=0;
			forthwall_rectlist.get(j).forthwall_store_j=0;
			
			thirdwall_rectlist.get(r).forthwall_store_i=0;
			thirdwall_rectlist.get(r).forthwall_store_j=0;
			
			
			thirdwall_rectlist.get(r).iscolided=false;
			thirdwall_waterlist.get(r).setVisible(false);
		
			int secondrectlist_size=secondwall_rectlist.size();
			for(int t=0;t<secondrectlist_size;t++){
				if(thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t))){
			
			try{
				// The same position lookup for myseclist; a missing t throws inside the try and is
				// printed.
				if(myseclist.size()>0){
					System.out.println("value_t="+(t+1));
				myseclist.remove(myseclist.indexOf(t));
				}
			}catch(Exception e){
				
				e.printStackTrace();
			}
				
				secondwall_rectlist.get(t).iscolided=false;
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
	// Ends the pass once all pairs are done.
	return;
	}
	}catch(Exception e){
		
	}
	}

	/**
	 * Spreads water from linked fourth-wall pieces, listed in mmlist, to the third-wall pieces
	 * that touch them, and takes it away when they part. A new link stores the mmlist position and
	 * the third-wall index on the third-wall piece and adds that index to myjlist. A break clears
	 * the piece, hides its water and the touching second-wall water, and takes it out of myjlist
	 * and myseclist. Any exception ends the pass silently.
	 */
	public void checkthirdwallcolision(){
		try{
			if(mmlist.size()>0){
				for (int i = 0; i < mmlist.size(); i++) {
					int thirdwall_rectlistsize=thirdwall_rectlist.size();
					for (int j = 0; j < thirdwall_rectlistsize; j++) {
						// mmlist.get(i) is a fourth-wall index, while the loop variable i is a
						// position in mmlist.
						if(forthwall_rectlist.get(mmlist.get(i)).collidesWith(thirdwall_rectlist.get(j))){
							// A dry third-wall piece is filled only from a fourth-wall piece that
							// has water.
							if(forthwall_waterlist.get(mmlist.get(i)).isVisible()&&thirdwall_waterlist.get(j).isVisible()==false){
								System.out.println("<<forthwall_colision="+forthwall_rectlist.indexOf(mmlist.get(i))+"<<thirdwall_colision="+(j+1));
								// store_i keeps the mmlist position, not the fourth-wall index:
								// with mmlist [3], piece 3 filling third-wall piece 1 stores 0 and
								// 1.
								thirdwall_rectlist.get(j).store_i=i;
								thirdwall_rectlist.get(j).store_j=j;
								if(myjlist.contains(j)==false){
									myjlist.add(j);
								}
								
								thirdwall_rectlist.get(j).iscolided=true;
								thirdwall_waterlist.get(j).setVisible(true);
								
								
							}
						}else{
							if(thirdwall_rectlist.get(j).iscolided==true){
								// Only the pairing that filled this piece can empty it.
								if(thirdwall_rectlist.get(j).store_i==i&&thirdwall_rectlist.get(j).store_j==j){
									thirdwall_rectlist.get(j).iscolided=false;
									thirdwall_waterlist.get(j).setVisible(false);	
									
									int secondwall_rectlistsize=secondwall_rectlist.size();
									for (int o = 0; o < secondwall_rectlistsize; o++) {
									
										if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(o))){
										
											try{
													if(myseclist.size()>0){
														
														System.out.println("value_t="+(o+1));
														// As above, -1 from indexOf makes remove throw; the
														// catch prints it and the loop continues.
														myseclist.remove(myseclist.indexOf(o));
													}
											
											}catch(Exception e){
														e.printStackTrace();
												}
											secondwall_waterlist.get(o).setVisible(false);
										}
									}
									
									
									
									
									// Done after the second-wall cleanup, so myseclist is updated
									// before myjlist loses j.
									if(myjlist.size()>0){
										if(myjlist.contains(j)){
											myjlist.remove(myjlist.indexOf(j));
										}
									}
								
									
								}
							}
							
						}
						
						
					}
				}
				
				
				
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Does for third-wall to second-wall pieces what checkthirdwallcolision does for fourth to
	 * third, reading myjlist and filling myseclist. A break hides the second-wall water and
	 * removes its index, with no cascade further in. Any exception ends the pass silently.
	 */
	public void checksecondwallcolision(){
		try{
			if(myjlist.size()>0){
				for (int i = 0; i < myjlist.size(); i++) {
					int secondswall_rectsize=secondwall_rectlist.size();
					for (int j = 0; j < secondswall_rectsize; j++) {
						// myjlist.get(i) is a third-wall index, and i is its position in myjlist,
						// which is what store_i keeps.
						if(thirdwall_rectlist.get(myjlist.get(i)).collidesWith(secondwall_rectlist.get(j))){
						if(thirdwall_waterlist.get(myjlist.get(i)).isVisible()&&secondwall_waterlist.get(j).isVisible()==false){
							
							secondwall_rectlist.get(j).store_i=i;
							secondwall_rectlist.get(j).store_j=j;
							if(myseclist.contains(j)==false){
							myseclist.add(j);
							}
							secondwall_rectlist.get(j).iscolided=true;
							secondwall_waterlist.get(j).setVisible(true);
						}
						}else{
							// Here the stored pair alone decides a break; the iscolided flag is
							// not checked first.
							if(secondwall_rectlist.get(j).store_i==i&&secondwall_rectlist.get(j).store_j==j){
								secondwall_rectlist.get(j).iscolided=false;
								secondwall_waterlist.get(j).setVisible(false);			
								
								if(myseclist.size()>0){
									if(myseclist.contains(j)){
								myseclist.remove(myseclist.indexOf(j));
								}
								}
							}
						}
						
					}
				}
				
			}
		}catch(Exception e){
			
		}
	
	}
	
	/**
	 * Decides the loss: it returns true once a watered second-wall piece listed in myseclist
	 * touches any first-wall piece. It then shows the water along every chain from the first wall
	 * outward, shows all four first-wall waters, starts one centre animation, sets the loss flags,
	 * starts the splash loop, stops touch areas and shows the crying player. It returns false when
	 * nothing touches or an exception is thrown.
	 */
	public boolean  checkcolisionforinnermostrect(){
		boolean value=false;
		try{
			
			if(myseclist.size()>0){
				
			int firstrectlist_size=firstwall_rectlist.size();
				
			int secondrectlist_size=secondwall_rectlist.size();
				
			int thirdrectlist_size=thirdwall_rectlist.size();
				
			int forthrectlist_size=forthwall_rectlist.size();
			for (int i = 0; i < myseclist.size(); i++) {
				// Entries are boxed Integers, checked before unboxing.
				if(myseclist.get(i)!=null){
					for (int k = 0; k < firstrectlist_size; k++) {
						if(secondwall_rectlist.get(myseclist.get(i)).collidesWith(firstwall_rectlist.get(k))){
							// Every first-wall piece, not just piece k, is checked against every
							// second-wall piece, and water is shown along each touching chain out
							// to the fourth wall.
							for (int m = 0; m < firstrectlist_size; m++) {
							for (int l = 0; l < secondrectlist_size; l++) {
								if(firstwall_rectlist.get(m).collidesWith(secondwall_rectlist.get(l))){
									secondwall_waterlist.get(l).setVisible(true);
									for (int z = 0; z < thirdrectlist_size; z++) {
										if(secondwall_rectlist.get(l).collidesWith(thirdwall_rectlist.get(z))){
											thirdwall_waterlist.get(z).setVisible(true);
											for (int p = 0; p < forthrectlist_size; p++) {
												if(thirdwall_rectlist.get(z).collidesWith(forthwall_rectlist.get(p))){
													forthwall_waterlist.get(p).setVisible(true);
												}
											}
											
										}
									}
									
									
								}	
							}
							}
							
						
							// The first wall has four water sprites, indexes 0 to 3.
							firstwall_waterlist.get(0).setVisible(true);
							firstwall_waterlist.get(1).setVisible(true);
							firstwall_waterlist.get(2).setVisible(true);
							firstwall_waterlist.get(3).setVisible(true);
							// countofinnerwater keeps the centre animation to one start.
							// animate(300, false) shows each frame for 300 milliseconds and plays
							// once without looping, and my_k records which animation the fail
							// panel waits for.
							if(countofinnerwater==0){
								countofinnerwater++;
								my_k=k;
								// watercenterlist index k lines up with firstwall_rectlist index
								// k, so the centre water created after first-wall water k is the
								// one that plays.
								watercenterlist.get(k).setVisible(true);
								watercenterlist.get(k).animate(300,false);
							}
							gamelose=true;
							// The handler locks the buttons now; the fail panel comes later, once
							// the animation stops.
							handlernew.sendEmptyMessage(1);
							
							if(soundvalue.equalsIgnoreCase("ON")){
								splash =MediaPlayer.create(Levelfive.this,R.raw.splash);
								if(splash!=null&&splash.isPlaying()==false){	
									System.out.println("<<splash"+" "+"playing_innerrect");
									splash.setLooping(true);
									splash.start();
								}
							}
							System.out.println("<<rand"+"_gamelose");
							// Touch areas are cleared, while the scene touch listener stays in
							// place and ignores touches through gamelose.
							scene.clearTouchAreas();
							playersprite.stopAnimation();
							playersprite.setVisible(false);
							playercryingsprite.setVisible(true);
							playercryingsprite.animate(200);
							gamelose=true;
							myplay=true;
							// play_again asks handlernew to show the fail panel once the centre
							// animation ends.
							play_again=true;
							value=true;
							return value;
									
							
						
						}
					}
				}
				}
			
		}
		
		}catch(Exception e){
		
		}
		return value;
		
	
		
	}
	
	/**
	 * Loads every texture and sound the scene uses. Each atlas and region is created only while
	 * its field is null, and every atlas is then handed to the texture manager. An error in the
	 * texture part is printed and returns before any sound is made.
	 */
	@Override
	public void onLoadResources() {

		try {
			System.gc();
			
			

			
			if(backgroundtexture==null){
				System.out.println("141"+" "+"loading backgroun texture");
				// Atlas sizes are powers of two, as AndEngine requires; each region is placed at
				// the atlas's top-left corner.
				this.backgroundtexture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(backgroundtextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.backgroundtextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundtexture, this, "gfx/background.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.backgroundtexture);
			
			
			if(firsetwalltexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.firsetwalltexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(firstwalltextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.firstwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(firsetwalltexture, this, "gfx/wall1forlevel5.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.firsetwalltexture);
			
			if(secondwalltexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.secondwalltexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(secondwalltextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.secondwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(secondwalltexture, this, "gfx/wall2forlevel5.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.secondwalltexture);
			
			if(thirdwalltexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.thirdwalltexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(thirdwalltextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.thirdwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(thirdwalltexture, this, "gfx/wall3forlevel5.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.thirdwalltexture);
			
			
			if(forthwalltexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.forthwalltexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(forthwalltextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.forthwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(forthwalltexture, this, "gfx/wall4forlevel5.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.forthwalltexture);
			
			
			
			if(fifthhwalltexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.fifthhwalltexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(fifthwalltextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.fifthwalltextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fifthhwalltexture, this, "gfx/wall5forlevel5.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.fifthhwalltexture);
			
			
			
			
			if(this.plater_moving_home_texture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.plater_moving_home_texture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(player_moving_home_textureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
			// createTiledFromAsset splits home.png into two columns and one row, giving the two
			// frames the walking sprite animates.
			this.player_moving_home_textureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(plater_moving_home_texture, this, "gfx/home.png", 0, 0, 2, 1);
			}
			mEngine.getTextureManager().loadTexture(this.plater_moving_home_texture);
			
			if(waterbacktexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.waterbacktexture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(waterbacktextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.waterbacktextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterbacktexture, this, "gfx/waterback2_new.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.waterbacktexture);
			
			
			if(waterparttexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.waterparttexture = new BitmapTextureAtlas(64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(waterparttextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.waterparttextureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(waterparttexture, this, "gfx/watersprite.png", 0, 0);
			}
			mEngine.getTextureManager().loadTexture(this.waterparttexture);
			
			
			if(watercentertexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.watercentertexture = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(watercentertextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
			// Five frames in one row for the centre-water animation.
			this.watercentertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture, this, "gfx/watercenter.png", 0, 0, 5, 1);
			}
			mEngine.getTextureManager().loadTexture(this.watercentertexture);
			
			
			
			
			if(platertexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.platertexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(playertextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
			// Two-frame standing animation; the crying one below uses the same layout.
			this.playertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platertexture, this, "gfx/stand.png", 0, 0, 2, 1);
			}
			mEngine.getTextureManager().loadTexture(this.platertexture);
			
			
			if(platercryingtexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.platercryingtexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(playercryingtextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
			this.playercryingtextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platercryingtexture, this, "gfx/crying.png", 0, 0, 2, 1);
			}
			mEngine.getTextureManager().loadTexture(this.platercryingtexture);
			// Set before the sounds are created, so the file names below are read from sfx/.
			SoundFactory.setAssetBasePath("sfx/");
			}catch(Exception e){
				e.printStackTrace();
				return;
		}
		
		
		try{
			// The click sound is created on every call and the wall sound only if none exists.
			// Sound errors are ignored, which leaves the field null.
			butonclicksound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.wav");
			if(wallrotsound==null){
				wallrotsound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "wall.wav");
			}
		}catch(Exception e){
			
		}
		
	}

	/**
	 * Sets the starting angle of all five walls from the next layout in rand. Each case writes
	 * both the degree field and the sprite rotations, so the update loop keeps turning from the
	 * same angle. It needs the wall sprites from onLoadScene. Layout 3, for example, turns the
	 * fifth wall to 70, the fourth to -86 and the first to 110, and leaves the second and third at
	 * 0.
	 */
	public void generaterandom(){
		
		randomnumber=random.nextInt(5)+1;
		// Layouts come from rand in order. randindex wraps to 0 after the last entry, e.g. length 3
		// gives 0, 1, 2, 0. An empty rand throws here.
		randomnumber=rand[randindex];
		randindex++;
		if(randindex>rand.length-1){
			randindex=0;
		}
		// Layout 1 tilts the second, third and fourth walls and sets the first and fifth to 0.
		if(randomnumber==1){
			degreeforsecondwall=-40;
			degreeforthirdwall=-50;
			degreeforforthwall=-50;
			
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			
			
		}else if(randomnumber==2){
			
			
			
			// Layout 2 turns the second wall a quarter turn and tilts the third and fourth.
			degreeforsecondwall=90;
			degreeforthirdwall=-50;
			degreeforforthwall=-20;
			
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			
			degreeforfirstwall=0;
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			
			degreeforfifthwall=0;
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			
		}else if(randomnumber==3){
			
			degreeforfifthwall=70;
			degreeforforthwall=-86;
			degreeforfirstwall=110;

			
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			
		
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			
			degreeforsecondwall=0;
			degreeforthirdwall=0;
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			
		}else if(randomnumber==4){
			
			// Layout 4 turns every wall except the second.
			degreeforfifthwall=70;
			degreeforforthwall=-86;
			
 
			degreeforthirdwall=100;
			degreeforfirstwall=30;
			
		
			
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			
		
		
			
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			
			degreeforsecondwall=0;
			
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			
		}else if(randomnumber==5){
			
			// Layout 5 turns all five walls.
			degreeforfifthwall=70;
			degreeforforthwall=-86;
			
 
			degreeforthirdwall=-90;
			degreeforfirstwall=90;
			degreeforsecondwall=120;
			
		
			
			fifthwall.setRotation(degreeforfifthwall);
			fifthwallnew.setRotation(degreeforfifthwall);
			
			forthwall.setRotation(degreeforforthwall);
			forthwallnew.setRotation(degreeforforthwall);
			
		
		
			
			thirdwallsprite.setRotation(degreeforthirdwall);
			thirdwallspritenew.setRotation(degreeforthirdwall);
			
			secondwallsprite.setRotation(degreeforsecondwall);
			secondwallspritenew.setRotation(degreeforsecondwall);
			
			firstwallsprite.setRotation(degreeforfirstwall);
			firstwallspritenew.setRotation(degreeforfirstwall);
			
		}
		
		System.out.println("<<randomnumber="+randomnumber);
		System.out.println("<<randomnumber_beforecolisionnnnn="+"first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation()+"forth="+forthwall.getRotation()+"fifth="+fifthwall.getRotation());
	}

	// ============================================
	// METHODS
	// ============================================

	@Override
	public Scene onLoadScene() {
		// Builds the level scene: background, player sprites, the five walls and their copies,
		// each wall's hit rects and water sprites as children, the centre-water animations and the
		// exit rects. It then sets the first layout, the touch listener for rotation, and the
		// per-frame handler that runs the game.
		this.scene = new Scene();
		// Fixed layout order: 3, 4, 5, 2, 1, then 3 again.
		rand = new int[5];
		rand[0] = 3;
		rand[1] = 4;
		rand[2] = 5;
		rand[3] = 2;
		rand[4] = 1;
		scene_centre_x = 240;

		scene_centre_y = 450;

		backgroundsprite = new Sprite(0, 0, backgroundtextureregion);
		this.scene.attachChild(backgroundsprite, 0);


		this.playersprite = new AnimatedSprite(0, 0, playertextureregion);
		// Centres the player on (240, 450) by offsetting half its size.
		playersprite.setPosition(scene_centre_x - playersprite.getWidth() / 2,
				scene_centre_y - playersprite.getHeight() / 2);
		this.scene.attachChild(this.playersprite, 1);
		playersprite.animate(200);
		this.player_moving_home_sprite = new AnimatedSprite(0, 0,
				player_moving_home_textureregion);
		// The walking and crying sprites start where the standing player is.
		player_moving_home_sprite.setPosition(playersprite.getX(),
				playersprite.getY());

		scene.attachChild(player_moving_home_sprite, 1);
		player_moving_home_sprite.setVisible(false);

		this.waterbacksprite = new Sprite(0, 0, waterbacktextureregion);
		this.scene.attachChild(waterbacksprite, 1);


		// copies of the walls, rotated together with the main walls
		firstwallspritenew = new Sprite(scene_centre_x
				- firstwalltextureregion.getWidth() / 2, scene_centre_y
				- firstwalltextureregion.getHeight() / 2, firstwalltextureregion);
		firstwallspritenew.setVisible(true);
		scene.attachChild(firstwallspritenew, 2);
		
		

		// modifiedwatertextureregion keeps an unflipped copy; every water sprite made after this
		// uses the flipped region.
		modifiedwatertextureregion=waterparttextureregion.clone();
		waterparttextureregion.setFlippedVertical(true);
		

		secondwallspritenew = new Sprite(scene_centre_x
				- secondwalltextureregion.getWidth() / 2, scene_centre_y
				- secondwalltextureregion.getHeight() / 2, secondwalltextureregion);
		secondwallspritenew.setVisible(true);
		scene.attachChild(secondwallspritenew, 2);




		thirdwallspritenew = new Sprite(scene_centre_x
				- thirdwalltextureregion.getWidth() / 2, scene_centre_y
				- thirdwalltextureregion.getHeight() / 2, thirdwalltextureregion);
		thirdwallspritenew.setVisible(true);
		scene.attachChild(thirdwallspritenew, 2);




		forthwallnew = new Sprite(scene_centre_x
				- forthwalltextureregion.getWidth() / 2, scene_centre_y
				- forthwalltextureregion.getHeight() / 2, forthwalltextureregion);
		forthwallnew.setVisible(true);
		scene.attachChild(forthwallnew, 2);





		fifthwallnew = new Sprite(scene_centre_x
				- fifthwalltextureregion.getWidth() / 2, scene_centre_y
				- fifthwalltextureregion.getHeight() / 2, fifthwalltextureregion);
		scene.attachChild(fifthwallnew, 2);



		firstwallsprite = new Sprite(scene_centre_x
				- firstwalltextureregion.getWidth() / 2, scene_centre_y
				- firstwalltextureregion.getHeight() / 2, firstwalltextureregion);
		firstwallsprite.setVisible(true);
		scene.attachChild(firstwallsprite, 2);


		secondwallsprite = new Sprite(scene_centre_x
				- secondwalltextureregion.getWidth() / 2, scene_centre_y
				- secondwalltextureregion.getHeight() / 2, secondwalltextureregion);
		secondwallsprite.setVisible(true);
		scene.attachChild(secondwallsprite, 2);




		thirdwallsprite = new Sprite(scene_centre_x
				- thirdwalltextureregion.getWidth() / 2, scene_centre_y
				- thirdwalltextureregion.getHeight() / 2, thirdwalltextureregion);
		thirdwallsprite.setVisible(true);
		scene.attachChild(thirdwallsprite, 2);




		forthwall = new Sprite(scene_centre_x
				- forthwalltextureregion.getWidth() / 2, scene_centre_y
				- forthwalltextureregion.getHeight() / 2, forthwalltextureregion);
		forthwall.setVisible(true);
		scene.attachChild(forthwall, 2);





		fifthwall = new Sprite(scene_centre_x
				- fifthwalltextureregion.getWidth() / 2, scene_centre_y
				- fifthwalltextureregion.getHeight() / 2, fifthwalltextureregion);
		scene.attachChild(fifthwall, 2);

		// Hit rects are built in scene coordinates, then moved to the wall's local coordinates and
		// attached to the wall, so they turn with it. The position given to the constructor is
		// replaced by setPosition, and only the width and height remain.
		this.fifthwall_firstrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 16 - 2, scene_centre_y
				- this.fifthwall.getHeight() / 2, 47, 30);
		fifthwall_rectlist.add(fifthwall_firstrect);
		// convertSceneToLocalCoordinates uses the wall's current transform; the walls are still
		// unrotated here, since generaterandom runs at the end.
		float fifthwall_firstrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.fifthwall.getWidth() / 16 - 4, scene_centre_y
						- this.fifthwall.getHeight() / 2);

		fifthwall_firstrect.setPosition(fifthwall_firstrectpos[0],
				fifthwall_firstrectpos[1]);
		fifthwall_firstrect.setVisible(false);
		fifthwall_firstrect.setColor(8, 98, 204);
		this.fifthwall.attachChild(this.fifthwall_firstrect);

		this.fifthwall_secondrect = new Myrect(scene_centre_x
				+ this.fifthwall.getWidth() / 2
				- this.fifthwall.getWidth() / 18 - 65, scene_centre_y
				- this.fifthwall.getHeight() / 14 - 105, 46, 30);
		// Rotation turns the rect about its own centre, so diagonal pieces sit at 45-degree steps.
		fifthwall_secondrect.setRotation(45.0f);
		float fifthwall_secondrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.fifthwall.getWidth() / 2
						- this.fifthwall.getWidth() / 18 - 63, scene_centre_y
						- this.fifthwall.getHeight() / 14 - 105);
		fifthwall_secondrect.setPosition(fifthwall_secondrectpos[0],
				fifthwall_secondrectpos[1]);
		// The order of adding sets the index: this rect is index 1, matching the second water
		// sprite added below.
		fifthwall_rectlist.add(fifthwall_secondrect);
		fifthwall_secondrect.setColor(8, 98, 204);
		fifthwall_secondrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_secondrect);

		this.fifthwall_thirdrect = new Myrect(scene_centre_x
				+ this.fifthwall.getWidth() / 2
				- this.fifthwall.getWidth() / 18 - 12, scene_centre_y
				- this.fifthwall.getHeight() / 14 + 2, 30, 46);
		float fifthwall_thirdrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.fifthwall.getWidth() / 2
						- this.fifthwall.getWidth() / 18 - 12, scene_centre_y
						- this.fifthwall.getHeight() / 14 + 2);
		fifthwall_thirdrect.setPosition(fifthwall_thirdrectpos[0],
				fifthwall_thirdrectpos[1]);
		fifthwall_rectlist.add(fifthwall_thirdrect);
		fifthwall_thirdrect.setColor(8, 98, 204);
		fifthwall_thirdrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_thirdrect);

		this.fifthwall_forthrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 16 + 110, scene_centre_y
				+ this.fifthwall.getHeight() / 2 - 81, 44, 36);
		float fifthwall_forthrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.fifthwall.getWidth() / 16 + 110,
						scene_centre_y + this.fifthwall.getHeight() / 2 - 81);
		fifthwall_forthrect.setPosition(fifthwall_forthrectpos[0],
				fifthwall_forthrectpos[1]);
		fifthwall_forthrect.setRotation(135.0f);
		fifthwall_rectlist.add(fifthwall_forthrect);
		fifthwall_forthrect.setColor(8, 98, 204);
		fifthwall_forthrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_forthrect);

		this.fifthwall_fifthrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 16 + 1, scene_centre_y
				+ this.fifthwall.getHeight() / 2 - 30, 46, 32);
		float fifthwall_fifthrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.fifthwall.getWidth() / 16 - 1, scene_centre_y
						+ this.fifthwall.getHeight() / 2 - 30);
		fifthwall_fifthrect.setPosition(fifthwall_fifthrectpos[0],
				fifthwall_fifthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_fifthrect);
		fifthwall_fifthrect.setColor(8, 98, 204);
		fifthwall_fifthrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_fifthrect);

		this.fifthwall_sixthrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 10 - 66, scene_centre_y
				+ this.fifthwall.getHeight() / 2 - 74, 48, 42);
		float fifthwall_sixthrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.fifthwall.getWidth() / 10 - 100,
						scene_centre_y + this.fifthwall.getHeight() / 2 - 75);
		fifthwall_sixthrect.setRotation(225.0f);
		fifthwall_sixthrect.setPosition(fifthwall_sixthrectpos[0],
				fifthwall_sixthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_sixthrect);
		fifthwall_sixthrect.setColor(8, 98, 204);
		fifthwall_sixthrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_sixthrect);

		this.fifthwall_seventhrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 2 + 5, scene_centre_y
				- this.fifthwall.getHeight() / 14 + 5, 25, 42);
		float fifthwall_seventhrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.fifthwall.getWidth() / 2 + 5, scene_centre_y
						- this.fifthwall.getHeight() / 14 + 5);
		fifthwall_seventhrect.setPosition(fifthwall_seventhrectpos[0],
				fifthwall_seventhrectpos[1]);
		fifthwall_rectlist.add(fifthwall_seventhrect);
		fifthwall_seventhrect.setColor(8, 98, 204);
		fifthwall_seventhrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_seventhrect);

		this.fifthwall_eighthrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 2 + this.fifthwall.getWidth()
				/ 18 + 20, scene_centre_y - this.fifthwall.getHeight() / 14
				- 90, 43, 40);
		float fifthwall_eighthrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.fifthwall.getWidth() / 2
						+ this.fifthwall.getWidth() / 18 + 20,
						scene_centre_y - this.fifthwall.getHeight() / 14 - 107);
		fifthwall_eighthrect.setRotation(-45.0f);
		fifthwall_eighthrect.setPosition(fifthwall_eighthrectpos[0],
				fifthwall_eighthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_eighthrect);
		fifthwall_eighthrect.setColor(8, 98, 204);
		fifthwall_eighthrect.setVisible(false);
		this.fifthwall.attachChild(this.fifthwall_eighthrect);

		// Water sprites take the rect's local position plus small offsets, so they share the
		// wall's space; their sizes are enlarged by a few units.
		this.fifthwall_firstwater = new Sprite(
				this.fifthwall_firstrect.getX() - 5,
				this.fifthwall_firstrect.getY() + 2, waterparttextureregion);
		this.fifthwall_firstwater.setWidth(this.fifthwall_firstwater.getWidth() + 3);
		this.fifthwall_firstwater.setHeight(this.fifthwall_firstwater.getHeight() + 7);
		// Water index 0 pairs with rect index 0, as every loop assumes.
		fifthwall_waterlist.add(fifthwall_firstwater);
		// Fifth-wall water starts visible; inner walls start dry.
		fifthwall_firstwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_firstwater);

		this.fifthwall_secondwater = new Sprite(
				this.fifthwall_secondrect.getX() - 5,
				this.fifthwall_secondrect.getY() + 5, waterparttextureregion);
		this.fifthwall_secondwater.setWidth(this.fifthwall_secondwater.getWidth() + 7);
		this.fifthwall_secondwater.setHeight(this.fifthwall_secondwater.getHeight() + 7);
		this.fifthwall_secondwater.setRotation(50.0f);
		fifthwall_waterlist.add(fifthwall_secondwater);
		fifthwall_secondwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_secondwater);

		this.fifthwall_thirdwater = new Sprite(
				this.fifthwall_thirdrect.getX() - 12,
				this.fifthwall_thirdrect.getY() + 10, waterparttextureregion);
		this.fifthwall_thirdwater.setWidth(this.fifthwall_thirdwater.getWidth() + 7);
		this.fifthwall_thirdwater.setHeight(this.fifthwall_thirdwater.getHeight() + 4);
		this.fifthwall_thirdwater.setRotation(90.0f);
		fifthwall_waterlist.add(fifthwall_thirdwater);
		fifthwall_thirdwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_thirdwater);

		this.fifthwall_forthwater = new Sprite(
				this.fifthwall_forthrect.getX() + 3,
				this.fifthwall_forthrect.getY() + 4, waterparttextureregion);
		this.fifthwall_forthwater.setWidth(this.fifthwall_forthwater.getWidth() + 7);
		this.fifthwall_forthwater.setHeight(this.fifthwall_forthwater.getHeight() + 7);
		this.fifthwall_forthwater.setRotation(135.0f);
		fifthwall_waterlist.add(fifthwall_forthwater);
		fifthwall_forthwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_forthwater);
		// This region is cloned from waterparttextureregion after the flip above. This gives the
		// fifth water part of the fifth wall its own region object instead of the one shared by all
		// the other water parts.
		fifthwall_fifthwatertextureregion=waterparttextureregion.clone();

		// Uses the cloned region, unlike its neighbours.
		this.fifthwall_fifthwater = new Sprite(
				this.fifthwall_fifthrect.getX() - 10,
				this.fifthwall_fifthrect.getY() - 2, fifthwall_fifthwatertextureregion);
		this.fifthwall_fifthwater.setWidth(this.fifthwall_fifthwater.getWidth() + 7);
		this.fifthwall_fifthwater.setHeight(this.fifthwall_fifthwater.getHeight() + 7);
		fifthwall_waterlist.add(fifthwall_fifthwater);
		fifthwall_fifthwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_fifthwater);

		this.fifthwall_sixthwater = new Sprite(
				this.fifthwall_sixthrect.getX(),
				this.fifthwall_sixthrect.getY() + 10, waterparttextureregion);
		this.fifthwall_sixthwater.setWidth(this.fifthwall_sixthwater.getWidth() + 7);
		this.fifthwall_sixthwater.setHeight(this.fifthwall_sixthwater.getHeight() + 7);
		this.fifthwall_sixthwater.setRotation(225.0f);
		fifthwall_waterlist.add(fifthwall_sixthwater);
		fifthwall_sixthwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_sixthwater);

		this.fifthwall_seventhwater = new Sprite(
				this.fifthwall_seventhrect.getX() - 9,
				this.fifthwall_seventhrect.getY() + 7, waterparttextureregion);
		this.fifthwall_seventhwater.setWidth(this.fifthwall_seventhwater.getWidth() + 7);
		this.fifthwall_seventhwater.setHeight(this.fifthwall_seventhwater.getHeight() + 7);
		this.fifthwall_seventhwater.setRotation(90.0f);
		fifthwall_waterlist.add(fifthwall_seventhwater);
		fifthwall_seventhwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_seventhwater);

		this.fifthwall_eighthwater = new Sprite(
				this.fifthwall_eighthrect.getX() - 6,
				this.fifthwall_eighthrect.getY() + 12, waterparttextureregion);
		this.fifthwall_eighthwater.setWidth(this.fifthwall_eighthwater.getWidth() + 5);
		this.fifthwall_eighthwater.setHeight(this.fifthwall_eighthwater.getHeight() + 5);
		this.fifthwall_eighthwater.setRotation(315.0f);
		fifthwall_waterlist.add(fifthwall_eighthwater);
		fifthwall_eighthwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_eighthwater);
		// Fourth-wall rects follow the same pattern, attached to forthwall.
		this.forthwall_firstrect = new Myrect(scene_centre_x
				- this.forthwall.getWidth() / 16 - 5, scene_centre_y
				- this.forthwall.getHeight() / 2, 44, 30);
		float forthwall_firstrectpos[] = this.forthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.forthwall.getWidth() / 16 - 3, scene_centre_y
						- this.forthwall.getHeight() / 2);
		forthwall_firstrect.setPosition(forthwall_firstrectpos[0],
				forthwall_firstrectpos[1]);
		forthwall_firstrect.setColor(8, 98, 204);
		forthwall_rectlist.add(forthwall_firstrect);
		forthwall_firstrect.setVisible(false);
		this.forthwall.attachChild(this.forthwall_firstrect);

		this.forthwall_secondrect = new Myrect(scene_centre_x
				+ this.forthwall.getWidth() / 2
				- this.forthwall.getWidth() / 18 - 50, scene_centre_y
				- this.forthwall.getHeight() / 14 - 75, 41, 30);
		forthwall_secondrect.setRotation(45.0f);
		float forthwall_secondrectpos[] = this.forthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.forthwall.getWidth() / 2
						- this.forthwall.getWidth() / 18 - 52, scene_centre_y
						- this.forthwall.getHeight() / 14 - 92);
		forthwall_secondrect.setPosition(forthwall_secondrectpos[0],
				forthwall_secondrectpos[1]);
		forthwall_rectlist.add(forthwall_secondrect);
		forthwall_secondrect.setColor(8, 98, 204);
		forthwall_secondrect.setVisible(false);
		this.forthwall.attachChild(this.forthwall_secondrect);

		this.forthwall_thirdrect = new Myrect(scene_centre_x
				+ this.forthwall.getWidth() / 2
				- this.forthwall.getWidth() / 18 - 14, scene_centre_y
				- this.forthwall.getHeight() / 14 - 5, 32, 48);
		float forthwall_thirdrectpos[] = this.forthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.forthwall.getWidth() / 2
						- this.forthwall.getWidth() / 18 - 14, scene_centre_y
						- this.forthwall.getHeight() / 14 - 3);
		forthwall_thirdrect.setPosition(forthwall_thirdrectpos[0],
				forthwall_thirdrectpos[1]);
		forthwall_rectlist.add(forthwall_thirdrect);
		forthwall_thirdrect.setColor(8, 98, 204);
		forthwall_thirdrect.setVisible(false);
		this.forthwall.attachChild(this.forthwall_thirdrect);

		this.forthwall_forthrect = new Myrect(scene_centre_x
				- this.forthwall.getWidth() / 10 - 66, scene_centre_y
				+ this.forthwall.getHeight() / 2 - 74, 45, 42);
		float forthwall_forthrectpos[] = this.forthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.forthwall.getWidth() / 10 - 90,
						scene_centre_y + this.forthwall.getHeight() / 2 - 70);
		forthwall_forthrect.setRotation(225.0f);
		forthwall_forthrect.setPosition(forthwall_forthrectpos[0],
				forthwall_forthrectpos[1]);
		forthwall_rectlist.add(forthwall_forthrect);
		forthwall_forthrect.setColor(8, 98, 204);
		forthwall_forthrect.setVisible(false);
		this.forthwall.attachChild(this.forthwall_forthrect);

		this.forthwall_fifthrect = new Myrect(scene_centre_x
				- this.forthwall.getWidth() / 2
				+ this.forthwall.getWidth() / 18 + 20, scene_centre_y
				- this.forthwall.getHeight() / 14 - 90, 40, 40);
		float forthwall_fifthrectpos[] = this.forthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.forthwall.getWidth() / 2
						+ this.forthwall.getWidth() / 18 + 18,
						scene_centre_y - this.forthwall.getHeight() / 14 - 90);
		forthwall_fifthrect.setRotation(-45.0f);
		forthwall_fifthrect.setPosition(forthwall_fifthrectpos[0],
				forthwall_fifthrectpos[1]);
		forthwall_rectlist.add(forthwall_fifthrect);
		forthwall_fifthrect.setColor(8, 98, 204);
		forthwall_fifthrect.setVisible(false);
		this.forthwall.attachChild(this.forthwall_fifthrect);

		this.forthwall_firstwater = new Sprite(
				this.forthwall_firstrect.getX() - 8,
				this.forthwall_firstrect.getY() - 2, waterparttextureregion);
		this.forthwall_firstwater.setWidth(this.forthwall_firstwater.getWidth() + 4);
		this.forthwall_firstwater.setHeight(this.forthwall_firstwater.getHeight() + 4);
		forthwall_waterlist.add(forthwall_firstwater);
		// Dry at start; checkcolisionforouterrect shows it once linked.
		forthwall_firstwater.setVisible(false);
		this.forthwall.attachChild(forthwall_firstwater);

		this.forthwall_secondwater = new Sprite(
				this.forthwall_secondrect.getX() - 8,
				this.forthwall_secondrect.getY() + 1, waterparttextureregion);
		this.forthwall_secondwater.setWidth(this.forthwall_secondwater.getWidth() + 6);
		this.forthwall_secondwater.setHeight(this.forthwall_secondwater.getHeight() + 10);
		this.forthwall_secondwater.setRotation(50.0f);
		forthwall_waterlist.add(forthwall_secondwater);
		forthwall_secondwater.setVisible(false);
		this.forthwall.attachChild(forthwall_secondwater, 0);

		this.forthwall_thirdwater = new Sprite(
				this.forthwall_thirdrect.getX() - 9,
				this.forthwall_thirdrect.getY() + 9, waterparttextureregion);
		this.forthwall_thirdwater.setWidth(this.forthwall_thirdwater.getWidth() + 4);
		this.forthwall_thirdwater.setHeight(this.forthwall_thirdwater.getHeight() + 4);
		this.forthwall_thirdwater.setRotation(90.0f);
		forthwall_waterlist.add(forthwall_thirdwater);
		forthwall_thirdwater.setVisible(false);
		this.forthwall.attachChild(forthwall_thirdwater);

		this.forthwall_forthwater = new Sprite(
				this.forthwall_forthrect.getX(),
				this.forthwall_forthrect.getY() + 10, waterparttextureregion);
		this.forthwall_forthwater.setWidth(this.forthwall_forthwater.getWidth() + 7);
		this.forthwall_forthwater.setHeight(this.forthwall_forthwater.getHeight() + 7);
		this.forthwall_forthwater.setRotation(225.0f);
		forthwall_waterlist.add(forthwall_forthwater);
		forthwall_forthwater.setVisible(false);
		this.forthwall.attachChild(forthwall_forthwater);

		this.forthwall_fifthwater = new Sprite(
				this.forthwall_fifthrect.getX() - 6,
				this.forthwall_fifthrect.getY() + 3, waterparttextureregion);
		this.forthwall_fifthwater.setWidth(this.forthwall_fifthwater.getWidth() + 1);
		this.forthwall_fifthwater.setHeight(this.forthwall_fifthwater.getHeight() + 5);
		this.forthwall_fifthwater.setRotation(315.0f);
		forthwall_waterlist.add(forthwall_fifthwater);
		forthwall_fifthwater.setVisible(false);
		this.forthwall.attachChild(forthwall_fifthwater);
		// Third-wall rects follow the same pattern, attached to thirdwallsprite.
		this.thirdwall_firstrect = new Myrect(scene_centre_x
				- this.thirdwallsprite.getWidth() / 16 - 8, scene_centre_y
				- this.thirdwallsprite.getHeight() / 2, 43, 50);
		thirdwall_rectlist.add(thirdwall_firstrect);
		float thirdwall_firstrectpos[] = this.thirdwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.thirdwallsprite.getWidth() / 16 - 8,
						scene_centre_y - this.thirdwallsprite.getHeight() / 2
								- 20);
		thirdwall_firstrect.setPosition(thirdwall_firstrectpos[0],
				thirdwall_firstrectpos[1]);
		thirdwall_firstrect.setVisible(false);
		thirdwall_firstrect.setColor(8, 98, 204);
		this.thirdwallsprite.attachChild(this.thirdwall_firstrect);

		this.thirdwall_secondrect = new Myrect(scene_centre_x
				+ this.thirdwallsprite.getWidth() / 2
				- this.thirdwallsprite.getWidth() / 18 - 50, scene_centre_y
				- this.thirdwallsprite.getHeight() / 14 - 75, 43, 30);
		thirdwall_secondrect.setRotation(45.0f);
		float thirdwall_secondrectpos[] = this.thirdwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.thirdwallsprite.getWidth() / 2
						- this.thirdwallsprite.getWidth() / 18 - 52,
						scene_centre_y - this.thirdwallsprite.getHeight() / 14
								- 75);
		thirdwall_secondrect.setPosition(thirdwall_secondrectpos[0],
				thirdwall_secondrectpos[1]);
		thirdwall_rectlist.add(thirdwall_secondrect);
		thirdwall_secondrect.setColor(8, 98, 204);
		thirdwall_secondrect.setVisible(false);
		this.thirdwallsprite.attachChild(this.thirdwall_secondrect);

		this.thirdwall_thirdrect = new Myrect(scene_centre_x
				- this.thirdwallsprite.getWidth() / 16 + 66, scene_centre_y
				+ this.thirdwallsprite.getHeight() / 2 - 70, 46, 42);
		float thirdwall_thirdrectpos[] = this.thirdwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.thirdwallsprite.getWidth() / 16 + 66,
						scene_centre_y + this.thirdwallsprite.getHeight() / 2
								- 72);
		thirdwall_thirdrect.setPosition(thirdwall_thirdrectpos[0],
				thirdwall_thirdrectpos[1]);
		thirdwall_thirdrect.setRotation(135.0f);
		thirdwall_rectlist.add(thirdwall_thirdrect);
		thirdwall_thirdrect.setColor(8, 98, 204);
		thirdwall_thirdrect.setVisible(false);
		this.thirdwallsprite.attachChild(this.thirdwall_thirdrect);

		this.thirdwall_forthrect = new Myrect(scene_centre_x
				- this.thirdwallsprite.getWidth() / 16 - 5, scene_centre_y
				+ this.thirdwallsprite.getHeight() / 2 - 27, 42, 30);
		float thirdwall_forthrectpos[] = this.thirdwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.thirdwallsprite.getWidth() / 16 - 5,
						scene_centre_y + this.thirdwallsprite.getHeight() / 2
								- 27);
		thirdwall_forthrect.setPosition(thirdwall_forthrectpos[0],
				thirdwall_forthrectpos[1]);
		thirdwall_rectlist.add(thirdwall_forthrect);
		thirdwall_forthrect.setColor(8, 98, 204);
		thirdwall_forthrect.setVisible(false);
		this.thirdwallsprite.attachChild(this.thirdwall_forthrect);

		this.thirdwall_fifthrect = new Myrect(scene_centre_x
				- this.thirdwallsprite.getWidth() / 2 + 2, scene_centre_y
				- this.thirdwallsprite.getHeight() / 14 - 4, 28, 47);
		float thirdwall_fifthrectpos[] = this.thirdwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.thirdwallsprite.getWidth() / 2 + 2,
						scene_centre_y - this.thirdwallsprite.getHeight() / 14
								- 4);
		thirdwall_fifthrect.setPosition(thirdwall_fifthrectpos[0],
				thirdwall_fifthrectpos[1]);
		thirdwall_rectlist.add(thirdwall_fifthrect);
		thirdwall_fifthrect.setColor(8, 98, 204);
		thirdwall_fifthrect.setVisible(false);
		this.thirdwallsprite.attachChild(this.thirdwall_fifthrect);

		this.thirdwall_firstwater = new Sprite(
				this.thirdwall_firstrect.getX() - 8,
				this.thirdwall_firstrect.getY() + 17, waterparttextureregion);
		this.thirdwall_firstwater.setWidth(this.thirdwall_firstwater.getWidth() + 10);
		this.thirdwall_firstwater.setHeight(this.thirdwall_firstwater.getHeight() + 10);
		thirdwall_waterlist.add(thirdwall_firstwater);
		thirdwall_firstwater.setVisible(false);
		this.thirdwallsprite.attachChild(thirdwall_firstwater, 0);

		this.thirdwall_secondwater = new Sprite(
				this.thirdwall_secondrect.getX() - 12,
				this.thirdwall_secondrect.getY() - 4, waterparttextureregion);
		this.thirdwall_secondwater.setWidth(this.thirdwall_secondwater.getWidth() + 10);
		this.thirdwall_secondwater.setHeight(this.thirdwall_secondwater.getHeight() + 10);
		this.thirdwall_secondwater.setRotation(50.0f);
		thirdwall_waterlist.add(thirdwall_secondwater);
		thirdwall_secondwater.setVisible(false);
		this.thirdwallsprite.attachChild(thirdwall_secondwater, 0);

		this.thirdwall_thirdwater = new Sprite(
				this.thirdwall_thirdrect.getX() + 7,
				this.thirdwall_thirdrect.getY() + 7, waterparttextureregion);
		this.thirdwall_thirdwater.setWidth(this.thirdwall_thirdwater.getWidth() + 10);
		this.thirdwall_thirdwater.setHeight(this.thirdwall_thirdwater.getHeight() + 10);
		this.thirdwall_thirdwater.setRotation(135.0f);
		thirdwall_waterlist.add(thirdwall_thirdwater);
		thirdwall_thirdwater.setVisible(false);
		this.thirdwallsprite.attachChild(thirdwall_thirdwater, 0);

		this.thirdwall_forthwater = new Sprite(
				this.thirdwall_forthrect.getX() - 7,
				this.thirdwall_forthrect.getY() - 4, waterparttextureregion);
		this.thirdwall_forthwater.setWidth(this.thirdwall_forthwater.getWidth() + 10);
		this.thirdwall_forthwater.setHeight(this.thirdwall_forthwater.getHeight() + 10);
		thirdwall_waterlist.add(thirdwall_forthwater);
		thirdwall_forthwater.setVisible(false);
		this.thirdwallsprite.attachChild(this.thirdwall_forthwater);

		this.thirdwall_fifthwater = new Sprite(
				this.thirdwall_fifthrect.getX() - 9,
				this.thirdwall_fifthrect.getY() + 7, waterparttextureregion);
		this.thirdwall_fifthwater.setWidth(this.thirdwall_fifthwater.getWidth() + 10);
		this.thirdwall_fifthwater.setHeight(this.thirdwall_fifthwater.getHeight() + 10);
		this.thirdwall_fifthwater.setRotation(90.0f);
		thirdwall_waterlist.add(thirdwall_fifthwater);
		thirdwall_fifthwater.setVisible(false);
		this.thirdwallsprite.attachChild(this.thirdwall_fifthwater);
		// Second-wall rects follow the same pattern, attached to secondwallsprite.
		this.secondwall_firstrect = new Myrect(scene_centre_x
				- this.secondwallsprite.getWidth() / 16 - 10, scene_centre_y
				- this.secondwallsprite.getHeight() / 2, 45, 30);
		secondwall_rectlist.add(secondwall_firstrect);
		float secondwall_firstrectpos[] = this.secondwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.secondwallsprite.getWidth() / 16 - 10,
						scene_centre_y - this.secondwallsprite.getHeight() / 2);
		secondwall_firstrect.setPosition(secondwall_firstrectpos[0],
				secondwall_firstrectpos[1]);
		secondwall_firstrect.setVisible(false);
		secondwall_firstrect.setColor(8, 98, 204);
		this.secondwallsprite.attachChild(this.secondwall_firstrect);

		this.secondwall_secondrect = new Myrect(scene_centre_x
				+ this.secondwallsprite.getWidth() / 2
				- this.secondwallsprite.getWidth() / 18 - 13, scene_centre_y
				- this.secondwallsprite.getHeight() / 14 - 8, 23, 43);
		float secondwall_secondrectpos[] = this.secondwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.secondwallsprite.getWidth() / 2
						- this.secondwallsprite.getWidth() / 18 - 13,
						scene_centre_y - this.secondwallsprite.getHeight() / 14
								- 8);
		secondwall_secondrect.setPosition(secondwall_secondrectpos[0],
				secondwall_secondrectpos[1]);
		secondwall_rectlist.add(secondwall_secondrect);
		secondwall_secondrect.setColor(8, 98, 204);
		secondwall_secondrect.setVisible(false);
		this.secondwallsprite.attachChild(this.secondwall_secondrect);

		this.secondwall_thirdrect = new Myrect(scene_centre_x
				- this.secondwallsprite.getWidth() / 16 - 7, scene_centre_y
				+ this.secondwallsprite.getHeight() / 2 - 27, 43, 30);
		float secondwall_thirdrectpos[] = this.secondwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.secondwallsprite.getWidth() / 16 - 7,
						scene_centre_y + this.secondwallsprite.getHeight() / 2
								- 27);
		secondwall_thirdrect.setPosition(secondwall_thirdrectpos[0],
				secondwall_thirdrectpos[1]);
		secondwall_rectlist.add(secondwall_thirdrect);
		secondwall_thirdrect.setColor(8, 98, 204);
		secondwall_thirdrect.setVisible(false);
		this.secondwallsprite.attachChild(this.secondwall_thirdrect);

		this.secondwall_forthrect = new Myrect(scene_centre_x
				- this.secondwallsprite.getWidth() / 2 + 3, scene_centre_y
				- this.secondwallsprite.getHeight() / 14 - 5, 33, 46);
		float secondwall_forthrectpos[] = this.secondwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.secondwallsprite.getWidth() / 2,
						scene_centre_y - this.secondwallsprite.getHeight() / 14
								- 7);
		secondwall_forthrect.setPosition(secondwall_forthrectpos[0],
				secondwall_forthrectpos[1]);
		secondwall_rectlist.add(secondwall_forthrect);
		secondwall_forthrect.setColor(8, 98, 204);
		secondwall_forthrect.setVisible(false);
		this.secondwallsprite.attachChild(this.secondwall_forthrect);

		this.secondwall_firstwater = new Sprite(
				this.secondwall_firstrect.getX() - 8,
				this.secondwall_firstrect.getY() - 6, waterparttextureregion);
		this.secondwall_firstwater.setWidth(this.secondwall_firstwater.getWidth() + 13);
		this.secondwall_firstwater.setHeight(this.secondwall_firstwater.getHeight() + 13);
		secondwall_waterlist.add(secondwall_firstwater);
		secondwall_firstwater.setVisible(false);
		this.secondwallsprite.attachChild(secondwall_firstwater, 0);

		this.secondwall_secondwater = new Sprite(
				this.secondwall_secondrect.getX() - 11,
				this.secondwall_secondrect.getY() + 4, waterparttextureregion);
		this.secondwall_secondwater.setWidth(this.secondwall_secondwater.getWidth() + 13);
		this.secondwall_secondwater.setHeight(this.secondwall_secondwater.getHeight() + 13);
		this.secondwall_secondwater.setRotation(90.0f);
		secondwall_waterlist.add(secondwall_secondwater);
		secondwall_secondwater.setVisible(false);
		this.secondwallsprite.attachChild(secondwall_secondwater, 0);

		this.secondwall_thirdwater = new Sprite(
				this.secondwall_thirdrect.getX() - 11,
				this.secondwall_thirdrect.getY() - 4, waterparttextureregion);
		this.secondwall_thirdwater.setWidth(this.secondwall_thirdwater.getWidth() + 13);
		this.secondwall_thirdwater.setHeight(this.secondwall_thirdwater.getHeight() + 13);
		secondwall_waterlist.add(secondwall_thirdwater);
		secondwall_thirdwater.setVisible(false);
		this.secondwallsprite.attachChild(secondwall_thirdwater, 0);

		this.secondwall_forthwater = new Sprite(
				this.secondwall_forthrect.getX() - 11,
				this.secondwall_forthrect.getY() + 4, waterparttextureregion);
		this.secondwall_forthwater.setWidth(this.secondwall_forthwater.getWidth() + 13);
		this.secondwall_forthwater.setHeight(this.secondwall_forthwater.getHeight() + 13);
		this.secondwall_forthwater.setRotation(90.0f);
		secondwall_waterlist.add(secondwall_forthwater);
		secondwall_forthwater.setVisible(false);
		this.secondwallsprite.attachChild(secondwall_forthwater, 0);
		// First-wall rects follow the same pattern, attached to firstwallsprite.
		this.firstwall_firstrect = new Myrect(scene_centre_x
				- this.firstwallsprite.getWidth() / 16 - 12, scene_centre_y
				- this.firstwallsprite.getHeight() / 2, 43, 30);
		firstwall_rectlist.add(firstwall_firstrect);
		float firstwall_firstrectpos[] = this.firstwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.firstwallsprite.getWidth() / 16 - 12,
						scene_centre_y - this.firstwallsprite.getHeight() / 2);
		firstwall_firstrect.setPosition(firstwall_firstrectpos[0],
				firstwall_firstrectpos[1]);
		firstwall_firstrect.setVisible(false);
		firstwall_firstrect.setColor(8, 98, 204);
		this.firstwallsprite.attachChild(this.firstwall_firstrect);

		this.firstwall_secondrect = new Myrect(scene_centre_x
				+ this.firstwallsprite.getWidth() / 2
				- this.firstwallsprite.getWidth() / 18 - 37, scene_centre_y
				- this.firstwallsprite.getHeight() / 14 - 35, 23, 44);
		float firstwall_secondrectpos[] = this.secondwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.firstwallsprite.getWidth() / 2
						- this.firstwallsprite.getWidth() / 18 - 37,
						scene_centre_y - this.firstwallsprite.getHeight() / 14
								- 35);
		firstwall_secondrect.setPosition(firstwall_secondrectpos[0],
				firstwall_secondrectpos[1]);
		firstwall_rectlist.add(firstwall_secondrect);
		firstwall_secondrect.setColor(8, 98, 204);
		firstwall_secondrect.setVisible(false);
		this.firstwallsprite.attachChild(this.firstwall_secondrect);

		this.firstwall_thirdrect = new Myrect(scene_centre_x
				- this.firstwallsprite.getWidth() / 16 - 13, scene_centre_y
				+ this.firstwallsprite.getHeight() / 2 - 27, 43, 30);
		float firstwall_thirdrectpos[] = this.firstwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.firstwallsprite.getWidth() / 16 - 13,
						scene_centre_y + this.firstwallsprite.getHeight() / 2
								- 27);
		firstwall_thirdrect.setPosition(firstwall_thirdrectpos[0],
				firstwall_thirdrectpos[1]);
		firstwall_rectlist.add(firstwall_thirdrect);
		firstwall_thirdrect.setColor(8, 98, 204);
		firstwall_thirdrect.setVisible(false);
		this.firstwallsprite.attachChild(this.firstwall_thirdrect);

		this.firstwall_forthrect = new Myrect(scene_centre_x
				- this.firstwallsprite.getWidth() / 2 + 2, scene_centre_y
				- this.firstwallsprite.getHeight() / 14 - 9, 28, 43);
		float firstwall_forthrectpos[] = this.firstwallsprite
				.convertSceneToLocalCoordinates(scene_centre_x
						- this.firstwallsprite.getWidth() / 2 + 2,
						scene_centre_y - this.firstwallsprite.getHeight() / 14
								- 9);
		firstwall_forthrect.setPosition(firstwall_forthrectpos[0],
				firstwall_forthrectpos[1]);
		firstwall_rectlist.add(firstwall_forthrect);
		firstwall_forthrect.setColor(8, 98, 204);
		firstwall_forthrect.setVisible(false);
		this.firstwallsprite.attachChild(this.firstwall_forthrect);

		this.firstwall_firstwater = new Sprite(
				this.firstwall_firstrect.getX() - 8,
				this.firstwall_firstrect.getY() - 6, waterparttextureregion);
		this.firstwall_firstwater.setWidth(this.firstwall_firstwater.getWidth() + 8);
		this.firstwall_firstwater.setHeight(this.firstwall_firstwater.getHeight() + 8);
		firstwall_waterlist.add(firstwall_firstwater);
		firstwall_firstwater.setVisible(false);
		this.firstwallsprite.attachChild(firstwall_firstwater, 0);

		// The first centre-water position comes from the first wall's own position, converted to
		// its local space.
		float pos[] = this.firstwallsprite
				.convertSceneToLocalCoordinates(this.firstwallsprite.getX()
						+ this.firstwallsprite.getWidth() / 2 - 62,
						this.firstwallsprite.getY() + 19);
		watercenterspritefirst = new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritefirst.setWidth(watercenterspritefirst.getWidth() + 5);
		watercenterspritefirst.setHeight(watercenterspritefirst.getHeight() + 5);
		// Added right after first-wall water 0, so both have index 0 in their lists.
		watercenterlist.add(watercenterspritefirst);

		watercenterspritefirst.setRotation(180);
		watercenterspritefirst.setPosition(pos[0], pos[1]);
		watercenterspritefirst.setVisible(false);
		this.firstwallsprite.attachChild(watercenterspritefirst);

		this.firstwall_secondwater = new Sprite(
				this.firstwall_secondrect.getX() - 14,
				this.firstwall_secondrect.getY() + 7, waterparttextureregion);
		this.firstwall_secondwater.setWidth(this.firstwall_secondwater.getWidth() + 8);
		this.firstwall_secondwater.setHeight(this.firstwall_secondwater.getHeight() + 8);
		this.firstwall_secondwater.setRotation(90.0f);
		firstwall_waterlist.add(firstwall_secondwater);
		firstwall_secondwater.setVisible(false);
		this.firstwallsprite.attachChild(firstwall_secondwater, 0);

		watercenterspritesecond = new AnimatedSprite(0, 0,
				watercentertextureregion);
		watercenterspritesecond.setWidth(watercenterspritesecond.getWidth() + 5);
		watercenterspritesecond.setHeight(watercenterspritesecond.getHeight() + 5);
		watercenterspritesecond.setRotation(-90.0f);
		// Index 1, matching first-wall water 1.
		watercenterlist.add(watercenterspritesecond);
		watercenterspritesecond.setPosition(
				firstwall_secondwater.getX() - 110,
				firstwall_secondwater.getY() - 40);
		watercenterspritesecond.setVisible(false);
		this.firstwallsprite.attachChild(watercenterspritesecond);

		this.firstwall_thirdwater = new Sprite(
				this.firstwall_thirdrect.getX() - 11,
				this.firstwall_thirdrect.getY() - 4, waterparttextureregion);
		this.firstwall_thirdwater.setWidth(this.firstwall_thirdwater.getWidth() + 8);
		this.firstwall_thirdwater.setHeight(this.firstwall_thirdwater.getHeight() + 8);
		firstwall_waterlist.add(firstwall_thirdwater);
		firstwall_thirdwater.setVisible(false);
		this.firstwallsprite.attachChild(firstwall_thirdwater, 0);
		watercenterspritethird = new AnimatedSprite(0, 0,
				watercentertextureregion);
		watercenterspritethird.setWidth(watercenterspritethird.getWidth() + 5);
		watercenterspritethird.setHeight(watercenterspritethird.getHeight() + 5);
		// Index 2, matching first-wall water 2.
		watercenterlist.add(watercenterspritethird);
		watercenterspritethird.setPosition(watercenterspritefirst.getX(),
				this.firstwall_thirdwater.getY() - 100);
		watercenterspritethird.setVisible(false);
		this.firstwallsprite.attachChild(watercenterspritethird);

		this.firstwall_forthwater = new Sprite(
				this.firstwall_forthrect.getX() - 15,
				this.firstwall_forthrect.getY() + 4, waterparttextureregion);
		this.firstwall_forthwater.setWidth(this.firstwall_forthwater.getWidth() + 8);
		this.firstwall_forthwater.setHeight(this.firstwall_forthwater.getHeight() + 8);
		this.firstwall_forthwater.setRotation(90.0f);
		firstwall_waterlist.add(firstwall_forthwater);
		firstwall_forthwater.setVisible(false);
		this.firstwallsprite.attachChild(firstwall_forthwater, 0);

		watercenterspriteforth = new AnimatedSprite(0, 0,
				watercentertextureregion);
		watercenterspriteforth.setWidth(watercenterspriteforth.getWidth() + 5);
		watercenterspriteforth.setHeight(watercenterspriteforth.getHeight() + 5);
		// Index 3, matching first-wall water 3; the list now has four entries, like
		// firstwall_rectlist.
		watercenterlist.add(watercenterspriteforth);
		watercenterspriteforth.setRotation(90);
		watercenterspriteforth.setPosition(firstwall_forthwater.getX() + 25,
				firstwall_forthwater.getY() - 35);
		watercenterspriteforth.setVisible(false);
		this.firstwallsprite.attachChild(watercenterspriteforth);
		// outerfirstrect sits near the top of the third wall in its local space and is kept in
		// outerrectlist.
		this.outerfirstrect = new Myrect(0, 0, 47, 30);
		outerrectlist.add(outerfirstrect);
		float outerrectpos[] = this.thirdwallsprite
				.convertSceneToLocalCoordinates(this.thirdwallsprite.getX()
						+ this.thirdwallsprite.getWidth() / 2 - 26,
				this.thirdwallsprite.getY() + 8);

		outerfirstrect.setPosition(outerrectpos[0], outerrectpos[1]);
		outerfirstrect.setVisible(false);
		this.thirdwallsprite.attachChild(outerfirstrect);

		playercryingsprite = new AnimatedSprite(0, 0, playercryingtextureregion);
		playercryingsprite.setPosition(playersprite.getX(),
				playersprite.getY());
		playercryingsprite.setVisible(false);
		scene.attachChild(playercryingsprite, 6);

		// winingrect is in scene coordinates and does not rotate: 17 units left of the fourth
		// wall's horizontal centre, and 22 units above the fifth wall's top (8 minus the outer
		// rect's height of 30).
		winingrect = new Myrect(forthwall.getX() + forthwall.getWidth() / 2 - 17, this.fifthwall.getY()+8-this.outerfirstrect.getHeight(), 32, 30);
		winingrect.setVisible(false);
		scene.attachChild(winingrect,1);

		// Both strips start at winingrect's top and reach 200 units down.
		winleft = new Myrect(winingrect.getX() - 19, winingrect.getY(), 40, 200);
		winleft.setVisible(false);
		winleft.setColor(8, 98, 204);
		scene.attachChild(winleft,1);
		winright = new Myrect(winingrect.getX() + winingrect.getWidth() - 8, winingrect.getY(), 44, 200);
		winright.setVisible(false);
		winright.setColor(8, 98, 204);
		scene.attachChild(winright,1);
		
		// Lets the update handler start the water loop the first time play is live.
		waterbacksoundstate=true;
		// First layout is rand[0], which is 3.
		generaterandom();

		// Touch-down on the scene starts turning the selected wall, and touch-up stops every wall.
		// Nothing happens before load reaches 0, after a win or loss, or with no wall selected.
		// Returning true claims every touch.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (load == 0 && gamelose == false && gamewin == false) {

						previous_x = pSceneTouchEvent.getX();
						previous_y = pSceneTouchEvent.getY();
						System.out.println("<<<<<<<<<<value=" + first_wall_selected);
						if (first_wall_selected) {

							if (soundvalue.equalsIgnoreCase("ON")) {
								// The wall sound loops until touch-up pauses it.
								wallrotsound.setLooping(true);
								wallrotsound.play();
							}

							// The screen splits at x 240: a press at x 100 sets the decrement
							// flag, and one at x 300 sets the increment flag.
							if (previous_x < CAMERA_WIDTH / 2) {
								System.out.println("<<<<<<<<<<dec true");
								mydecrementdegreeforfirstwall = true;
							} else {
								myincrementdegreeforfirstwall = true;
								System.out.println("<<<<<<<<<<inc true");
							}

						} else if (second_wall_selected) {

							if (soundvalue.equalsIgnoreCase("ON")) {
								wallrotsound.setLooping(true);
								wallrotsound.play();
							}

							if (previous_x < CAMERA_WIDTH / 2) {
								mydecrementdegreeforsecondwall = true;
							} else {
								myincrementdegreeforsecondwall = true;
							}

						} else if (third_wall_selected) {

							if (soundvalue.equalsIgnoreCase("ON")) {
								wallrotsound.setLooping(true);
								wallrotsound.play();
							}

							if (previous_x < CAMERA_WIDTH / 2) {
								mydecrementdegreeforthirdwall = true;
							} else {
								myincrementdegreeforthirdwall = true;
							}

						} else if (forth_wall_selected) {

							if (soundvalue.equalsIgnoreCase("ON")) {
								wallrotsound.setLooping(true);
								wallrotsound.play();
							}

							if (previous_x < CAMERA_WIDTH / 2) {
								mydecrementdegreeforforthwall = true;
							} else {
								myincrementdegreeforforthwall = true;
							}

						} else if (fifth_wall_selected) {

							if (soundvalue.equalsIgnoreCase("ON")) {
								wallrotsound.setLooping(true);
								wallrotsound.play();
							}

							if (previous_x < CAMERA_WIDTH / 2) {
								mydecrementdegreeforfifthwall = true;
							} else {
								myincrementdegreeforfifthwall = true;
							}

						}

					}

				}

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE
						&& gamelose == false) {
				}

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					// Paused before the state check, so it stops in every state.
					wallrotsound.pause();

					if (gamelose == false && gamewin == false) {
						wallrotsound.pause();
						myincrementdegreeforfirstwall = false;
						mydecrementdegreeforfirstwall = false;
						myincrementdegreeforsecondwall = false;
						mydecrementdegreeforsecondwall = false;

						myincrementdegreeforthirdwall = false;
						mydecrementdegreeforthirdwall = false;

						myincrementdegreeforforthwall = false;
						mydecrementdegreeforforthwall = false;

						myincrementdegreeforfifthwall = false;
						mydecrementdegreeforfifthwall = false;

					}

				}

				return true;
			}

		});

		// Runs on every engine frame on the update thread and drives the level: resume countdowns,
		// sound restarts, the wait after a loss, the collision tests, the score and wall rotation.
		// Android views are only read here; changes go through handlernew.
		this.scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// There are two resume paths, chosen by myplay. Both act only while on_stop is
				// set, and each lowers load by one per frame down to 0, as frames may run before
				// the main thread clears on_stop.
				if(myplay==false){
					// After playagain sets load to 20, twenty frames pass before the message. On
					// the last one the sound settings are reread, and the water loop restarts
					// unless a fail is showing.
					if(on_stop&&load>0){
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0){
							load=0;
							handlernew.sendEmptyMessage(1);
						

					myplay = false;
					vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
					soundvalue = option.readfile(Levelfive.this, "sound.txt");

					// Water restarts only when the countdown has ended and no fail panel is up.
					if (level_fail==false&& soundvalue.equalsIgnoreCase("ON")&& load==0) {
						myfocus = true;
						System.out.println("<<sssss in window_loaddddddd=" + myfocus);
						player = MediaPlayer.create(Levelfive.this, R.raw.water);

						if (player != null) {
							if (!player.isPlaying()) {
								System.out.println("<<water sound start in onfocustrue");
								System.out.println("<<playerstarted_onfocus");
								player.setLooping(true);
								player.start();

							}
						}
					}
					// Splash loops only after a loss, while the fail panel is neither pending nor shown.
					if (play_again ==false) {
						if ((checklose == true)&& level_fail==false) {
							if (soundvalue.equalsIgnoreCase("ON")
									&& faillayout.getVisibility() == View.GONE && loadimage.getVisibility()==View.GONE ) {
								splash = MediaPlayer.create(
										Levelfive.this, R.raw.splash);
								if (splash != null) {
									if (!splash.isPlaying()) {
										System.out
										.println("<<splash playing_afterhomekeypresedaaaaaaaa");
										splash.setLooping(true);
										splash.start();
									}
								}
							}
						}
					}	}}}
				else{
					// The same countdown after a loss; here the water also waits for both panels
					// to be hidden.
					if(on_stop&&load>0){
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0){
							System.out.println("<<load_onstop================="+load);
							load=0;
							handlernew.sendEmptyMessage(1);
					
					vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
					soundvalue = option.readfile(Levelfive.this, "sound.txt");
					if (level_fail==false && soundvalue.equalsIgnoreCase("ON")&& faillayout.getVisibility() == View.GONE
							&& loadimage.getVisibility() == View.GONE&& load==0 ) {
						myfocus = true;
						System.out.println("<<sssss in window_loaddddddd=" + myfocus);
						player = MediaPlayer.create(Levelfive.this, R.raw.water);
						if (player != null) {
							if (!player.isPlaying()) {
								System.out.println("<<water sound start in onfocustrueaaaaaaaaaaaaaaaa");
								System.out.println("<<playerstarted_onfocus");
								player.setLooping(true);
								player.start();

							}
						}
					}
					// splash sound once the water has reached the player
					if (faillayout.getVisibility() == View.GONE
							&& loadimage.getVisibility() == View.GONE) {
						if (play_again ==false) {
							if ((checklose == true)&& level_fail==false) {
								if (soundvalue
										.equalsIgnoreCase("ON")) {
									splash = MediaPlayer.create(
											Levelfive.this, R.raw.splash);
									if (splash != null) {
										if (!splash.isPlaying()) {
											System.out
											.println("<<splash playing_afterhomekeypresed");
											splash.setLooping(true);
											splash.start();
										}
									}
								}
							}
						}
					}}}}

				// The live part of the frame runs only with both panels hidden and load at 0.
				if (faillayout.getVisibility() == View.GONE
						&& loadimage.getVisibility() == View.GONE && load==0) {

					// Starts the water loop once when no resume path has done so; clearing
					// waterbacksoundstate after the start keeps later frames from starting
					// another.
					if (is_replay==false && myfocus == false
							&& level_fail==false
							&& soundvalue.equalsIgnoreCase("ON")
							&& faillayout.getVisibility() == View.GONE
							&& loadimage.getVisibility() == View.GONE&& waterbacksoundstate==true) {
						player = MediaPlayer
								.create(Levelfive.this, R.raw.water);

						if (player != null) {

							if (!player.isPlaying()) {

								waterbacksoundstate=false;
								player.setLooping(true);
								player.start();

							}
						}
					}

					/**
					 * Once the water animation has stopped, pause the media
					 * and notify the handler.
					 */

					if(checklose){

						// After a loss, checklosecount counts frames. While the fail panel is pending
						// (play_again), the water centre animation at index my_k is checked every
						// frame. Once that animation has stopped, media is paused and the handler
						// gets message 1.
						checklosecount++;
						if(play_again )
							if( watercenterlist.get(my_k).isAnimationRunning()==false){
								System.out.println("<<randomnumber=first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()+"third="+thirdwallsprite.getRotation()+"forth="+forthwall.getRotation()+"fifth="+fifthwall.getRotation());
								pausemedia();
								handlernew.sendEmptyMessage(1);
							}}

					if (gamelose == false && gamewin == false ) {
						// The win test runs first. Only if it fails are the outer rect and the
						// third and second walls tested, and the innermost rect test comes last to
						// set checklose. None of this runs after gamelose or gamewin is set.
						check_gamewin = checkwiningcolision();
				
						if (!check_gamewin) {
							checkcolisionforouterrect();

							// Order matters within a frame: the outer pass updates mmlist, which
							// the third-wall pass reads to update myjlist, which the second-wall
							// pass reads to update myseclist, which the loss test reads.
							checkthirdwallcolision();
							checksecondwallcolision();

							checklose = checkcolisionforinnermostrect();

						}}
					if (gamelose==false&& gamewin==false) {

						// Every full second of live play takes 100 points. A frame 1016 ms after
						// the mark lowers 6000 to 5900 and moves the mark to now, so the extra 16
						// ms are dropped.
						finaltime = System.currentTimeMillis();
						if (finaltime - curenttime >= 1000) {
							Levelpass.score = Levelpass.score - 100;
							curenttime = System.currentTimeMillis();

						}
					
					if (myincrementdegreeforfirstwall == true) {

						/**
						 * Handle the rotation and vibration of wall.
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							// vibrate(50) is called on each frame while turning, so the buzz lasts
							// as long as the hold.
							vibrater.vibrate(50);

						}

						// The angle wraps before the step: at 360 it becomes 0 and then 1, so it
						// stays within -360 to 360.
						if (degreeforfirstwall == 360
								|| degreeforfirstwall == -360) {
							degreeforfirstwall = 0;

						}

						degreeforfirstwall++;
						// Wall and copy get the same angle on each step.
						firstwallsprite.setRotation(degreeforfirstwall);
						firstwallspritenew.setRotation(degreeforfirstwall);

					}

					// One degree back per frame, the mirror of the step above.
					if (mydecrementdegreeforfirstwall == true) {

						/**
						 * Handles the backward rotation of first wall
						 */
						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						if (degreeforfirstwall == 360
								|| degreeforfirstwall == -360) {
							degreeforfirstwall = 0;

						}

						degreeforfirstwall--;
						firstwallsprite.setRotation(degreeforfirstwall);
						firstwallspritenew.setRotation(degreeforfirstwall);
					}

					// The second wall follows the same rule, driven by its own flags.
					if (myincrementdegreeforsecondwall == true) {

						/**
						 * Handle the rotation and vibration of second wall
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						// Same wrap before the step: -360 becomes 0, then 1 when increasing.
						if (degreeforsecondwall == 360
								|| degreeforsecondwall == -360) {
							degreeforsecondwall = 0;
						}

						degreeforsecondwall++;
						secondwallsprite.setRotation(degreeforsecondwall);
						secondwallspritenew.setRotation(degreeforsecondwall);

					}

					if (mydecrementdegreeforsecondwall == true) {
						/**
						 * Handles the backward rotation of second wall
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						if (degreeforsecondwall == 360
								|| degreeforsecondwall == -360) {
							degreeforsecondwall = 0;

						}

						degreeforsecondwall--;
						secondwallsprite.setRotation(degreeforsecondwall);
						secondwallspritenew.setRotation(degreeforsecondwall);
					}

					// The third wall turns one degree per frame with the same wrap.
					if (myincrementdegreeforthirdwall == true) {
						/**
						 * Handle the rotation and vibration of third wall
						 */
						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}
						if (degreeforthirdwall == 360
								|| degreeforthirdwall == -360) {
							degreeforthirdwall = 0;

						}
						degreeforthirdwall++;
						thirdwallsprite.setRotation(degreeforthirdwall);
						thirdwallspritenew.setRotation(degreeforthirdwall);

					}

					if (mydecrementdegreeforthirdwall == true) {

						/**
						 * Handles the backward rotation of thirdwall
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);
						}

						if (degreeforthirdwall == 360
								|| degreeforthirdwall == -360) {
							degreeforthirdwall = 0;
						}

						degreeforthirdwall--;
						thirdwallsprite.setRotation(degreeforthirdwall);
						thirdwallspritenew.setRotation(degreeforthirdwall);
					}

					// The fourth wall turns one degree per frame with the same wrap.
					if (myincrementdegreeforforthwall == true) {
						/**
						 * Handle the rotation and vibration of forthwall
						 */
						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						if (degreeforforthwall == 360
								|| degreeforforthwall == -360) {
							degreeforforthwall = 0;

						}

						degreeforforthwall++;
						forthwall.setRotation(degreeforforthwall);
						forthwallnew.setRotation(degreeforforthwall);

					}

					if (mydecrementdegreeforforthwall == true) {
						/**
						 * Handles the backward rotation of forth wall
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}
						if (degreeforforthwall == 360
								|| degreeforforthwall == -360) {
							degreeforforthwall = 0;

						}

						degreeforforthwall--;
						forthwall.setRotation(degreeforforthwall);
						forthwallnew.setRotation(degreeforforthwall);
					}

					// The fifth wall turns one degree per frame; its hit rects and water turn with
					// it, which changes the links on the next frame.
					if (myincrementdegreeforfifthwall == true) {
						/**
						 * Handle the rotation and vibration of fifth wall
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}
						if (degreeforfifthwall == 360
								|| degreeforfifthwall == -360) {
							degreeforfifthwall = 0;

						}

						degreeforfifthwall++;
						fifthwall.setRotation(degreeforfifthwall);
						fifthwallnew.setRotation(degreeforfifthwall);

					}

					if (mydecrementdegreeforfifthwall == true) {
						/**
						 * Handles the backward rotation of fifth wall
						 */
						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						if (degreeforfifthwall == 360
								|| degreeforfifthwall == -360) {
							degreeforfifthwall = 0;

						}

						degreeforfifthwall--;
						fifthwall.setRotation(degreeforfifthwall);
						fifthwallnew.setRotation(degreeforfifthwall);

					}}	

				}
			}});
		// The base activity attaches this scene to the engine and then calls onLoadComplete.
		return scene;

	}
}
