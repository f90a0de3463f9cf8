package mig.getmeout_lite;

import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * This file shows the fifth level activity. The player rotates the walls so
 * that the water parts are set properly.
 */
public class Levelfive extends BaseGameActivity {

	// ============================================
	// Variables
	// ============================================

	TextureRegion backgroundtextureregion;
	TextureRegion demo;
	TextureRegion fifthwalltextureregion;
	TextureRegion firstwalltextureregion;
	TextureRegion forthwalltextureregion;
	TextureRegion modifiedwatertextureregion;
	TextureRegion secondwalltextureregion;
	TextureRegion thirdwalltextureregion;
	TextureRegion waterbacktextureregion;
	TextureRegion waterparttextureregion;

	private TiledTextureRegion playertextureregion;
	private TiledTextureRegion watercentertextureregion;
	private TiledTextureRegion player_moving_home_textureregion;


	private int CAMERA_WIDTH = 480;

	private Scene scene;

	private boolean myfocus = false;
	boolean waterbacksoundstate = false;
	/**
	 * Countdown in update frames before the level plays. Myclass and the on_stop paths both
	 * decrement it, and it must hit exactly 0 for touches, sounds and game logic to run.
	 */
	int load = 4;
	int checklosecount;
	int my_k;
	float previous_x;
	float previous_y;
	Option option;
	LinearLayout faillayout;
	LinearLayout loadimage;
	Sound wallrotsound;


	private Sprite backgroundsprite;
	private Sprite waterbacksprite;
	private AnimatedSprite playersprite;
	AnimatedSprite player_moving_home_sprite;
	private AnimatedSprite playercryingsprite;

	private ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();
	private ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();
	private ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	private ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();

	private long finaltime;

	private long curenttime;


	private Myrect fifthwall_firstrect;
	private Sprite fifthwall_firstwater;

	private Myrect fifthwall_secondrect;
	private Sprite fifthwall_secondwater;

	private Myrect fifthwall_thirdrect;
	private Sprite fifthwall_thirdwater;

	private Myrect fifthwall_forthrect;
	private Sprite fifthwall_forthwater;

	private Myrect fifthwall_fifthrect;
	private Sprite fifthwall_fifthwater;

	private Myrect fifthwall_sixthrect;
	private Sprite fifthwall_sixthwater;

	private Myrect fifthwall_seventhrect;
	private Sprite fifthwall_seventhwater;

	private Myrect fifthwall_eighthrect;
	private Sprite fifthwall_eighthwater;

	private Myrect forthwall_secondrect;
	private Sprite forthwall_secondwater;

	private Myrect forthwall_thirdrect;
	private Sprite forthwall_thirdwater;

	private Myrect forthwall_firstrect;
	private Sprite forthwall_firstwater;
	private Myrect forthwall_forthrect;
	private Sprite forthwall_forthwater;

	private Myrect forthwall_fifthrect;
	private Sprite forthwall_fifthwater;

	private Myrect firstwall_firstrect;
	private Sprite firstwall_firstwater;

	private Myrect firstwall_secondrect;
	private Sprite firstwall_secondwater;

	private Myrect firstwall_thirdrect;
	private Sprite firstwall_thirdwater;

	AnimatedSprite watercenterspriteforth;
	AnimatedSprite watercenterspritefirst;
	AnimatedSprite watercenterspritesecond;
	AnimatedSprite watercenterspritethird;

	private Myrect firstwall_forthrect;
	private Sprite firstwall_forthwater;
	private Myrect secondwall_forthrect;
	private Sprite secondwall_forthwater;

	private Myrect secondwall_firstrect;
	private Sprite secondwall_firstwater;

	private Myrect secondwall_secondrect;
	private Sprite secondwall_secondwater;

	private Myrect secondwall_thirdrect;
	private Sprite secondwall_thirdwater;

	private Myrect thirdwall_firstrect;
	private Sprite thirdwall_firstwater;

	private Myrect thirdwall_secondrect;
	private Sprite thirdwall_secondwater;

	private Myrect thirdwall_thirdrect;
	private Sprite thirdwall_thirdwater;

	private Myrect thirdwall_forthrect;
	private Sprite thirdwall_forthwater;

	private Myrect thirdwall_fifthrect;
	private Sprite thirdwall_fifthwater;


	private Sprite secondwallsprite;
	private Sprite fifthwall;

	private Sprite forthwall;

	private Sprite thirdwallsprite;

	private Sprite firstwallsprite;

	Sprite firstwallspritenew;
	Sprite secondwallspritenew;
	Sprite thirdwallspritenew;
	Sprite forthwallnew;
	Sprite fifthwallnew;

	int[] rand;
	private Myrect outerfirstrect;
	private Myrect winingrect;
	Myrect winleft;
	Myrect winright;

	private Vibrator vibrater;
	private MediaPlayer splash;
	private MediaPlayer player;

	private String vibrationvalue, soundvalue;

	float scene_centre_x;

	float scene_centre_y;
	private TiledTextureRegion playercryingtextureregion;
	

	// ============================================
	// METHODS
	// ============================================

	@Override
	public Scene onLoadScene() {
		this.scene = new Scene();
		// rand holds each value from 1 to 5 once before generaterandom is called.
		rand = new int[5];
		rand[0] = 3;
		rand[1] = 4;
		rand[2] = 5;
		rand[3] = 2;
		rand[4] = 1;
		// All walls and the player are centred on (240, 450). 240 is half of CAMERA_WIDTH, which
		// is also where touches split between backward and forward rotation.
		scene_centre_x = 240;

		scene_centre_y = 450;

		backgroundsprite = new Sprite(0, 0, backgroundtextureregion);
		this.scene.attachChild(backgroundsprite, 0);


		this.playersprite = new AnimatedSprite(0, 0, playertextureregion);
		playersprite.setPosition(scene_centre_x - playersprite.getWidth() / 2,
				scene_centre_y - playersprite.getHeight() / 2);
		this.scene.attachChild(this.playersprite, 1);
		playersprite.animate(200);
		// The moving-home and crying sprites share the player's position and start hidden.
		this.player_moving_home_sprite = new AnimatedSprite(0, 0,
				player_moving_home_textureregion);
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
		
		

		// The clone is taken before the flip on the next line, so modifiedwatertextureregion keeps
		// the unflipped orientation. Every water sprite built afterwards from
		// waterparttextureregion is drawn flipped vertically.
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

		// Each rect is first built at a scene position, then moved into the wall's own space with
		// convertSceneToLocalCoordinates and attached to the wall, so it turns whenever the wall's
		// rotation changes. setPosition replaces the constructor position, so only the converted
		// values count. That is why the two offsets may differ by a few pixels (-2 in the
		// constructor, -4 in the conversion here).
		this.fifthwall_firstrect = new Myrect(scene_centre_x
				- this.fifthwall.getWidth() / 16 - 2, scene_centre_y
				- this.fifthwall.getHeight() / 2, 47, 30);
		// Rects and water parts of a wall go into their lists in the same order (first to eighth
		// here), so one index picks a rect and the water part placed next to it.
		fifthwall_rectlist.add(fifthwall_firstrect);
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
		fifthwall_secondrect.setRotation(45.0f);
		float fifthwall_secondrectpos[] = this.fifthwall
				.convertSceneToLocalCoordinates(scene_centre_x
						+ this.fifthwall.getWidth() / 2
						- this.fifthwall.getWidth() / 18 - 63, scene_centre_y
						- this.fifthwall.getHeight() / 14 - 105);
		fifthwall_secondrect.setPosition(fifthwall_secondrectpos[0],
				fifthwall_secondrectpos[1]);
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

		// A water part is placed from its rect's getX/getY, which are already in the wall's local
		// space after the rect's setPosition above. The water sprite must therefore be created
		// after its rect has been moved. The offsets (-5, +2 here) are relative to the rect inside
		// the rotating wall.
		this.fifthwall_firstwater = new Sprite(
				this.fifthwall_firstrect.getX() - 5,
				this.fifthwall_firstrect.getY() + 2, waterparttextureregion);
		this.fifthwall_firstwater.setWidth(this.fifthwall_firstwater.getWidth() + 3);
		this.fifthwall_firstwater.setHeight(this.fifthwall_firstwater.getHeight() + 7);
		fifthwall_waterlist.add(fifthwall_firstwater);
		// Only the fifth wall's water parts start visible. The water parts of the other four walls
		// are created hidden.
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
		// demo is cloned from waterparttextureregion after the flip above. This gives the fifth
		// water part of the fifth wall its own region object instead of the one shared by all the
		// other water parts.
		demo=waterparttextureregion.clone();

		this.fifthwall_fifthwater = new Sprite(
				this.fifthwall_fifthrect.getX() - 10,
				this.fifthwall_fifthrect.getY() - 2, demo);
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
		// 315 degrees is the same turn as the -45 given to the eighth rect.
		this.fifthwall_eighthwater.setRotation(315.0f);
		fifthwall_waterlist.add(fifthwall_eighthwater);
		fifthwall_eighthwater.setVisible(true);
		this.fifthwall.attachChild(fifthwall_eighthwater);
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

		// This scene point lies 62 px left of the first wall's middle and 19 px below its top. It
		// is converted to the wall's local space for the first water centre sprite.
		float pos[] = this.firstwallsprite
				.convertSceneToLocalCoordinates(this.firstwallsprite.getX()
						+ this.firstwallsprite.getWidth() / 2 - 62,
						this.firstwallsprite.getY() + 19);
		watercenterspritefirst = new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritefirst.setWidth(watercenterspritefirst.getWidth() + 5);
		watercenterspritefirst.setHeight(watercenterspritefirst.getHeight() + 5);
		// The four water centre sprites go into watercenterlist in the order first, second, third,
		// forth, so indexes 0 to 3 map to them. my_k selects one of these when the update loop
		// waits for the water animation to finish.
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
		watercenterlist.add(watercenterspritesecond);
		// Offsets -110 and -40 are taken from firstwall_secondwater. Both sprites are children of
		// the first wall, so the offsets hold in the wall's space at any rotation.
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
		watercenterlist.add(watercenterspritethird);
		// This reuses the x of watercenterspritefirst, so it must stay after that sprite's
		// setPosition. The y is 100 px above the third water part; both values are in the first
		// wall's local space.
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
		watercenterlist.add(watercenterspriteforth);
		watercenterspriteforth.setRotation(90);
		// This is placed 25 px right of and 35 px above the fourth water part, in the first wall's
		// local space.
		watercenterspriteforth.setPosition(firstwall_forthwater.getX() + 25,
				firstwall_forthwater.getY() - 35);
		watercenterspriteforth.setVisible(false);
		this.firstwallsprite.attachChild(watercenterspriteforth);
		// The constructor position is replaced below. The rect ends up on the third wall, 26 px
		// left of its middle and 8 px below its top, and turns with that wall.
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

		// winingrect is attached to the scene, not to a wall, so it keeps its place while the
		// walls rotate. Its y is the fifth wall's top plus 8 minus outerfirstrect's height of 30,
		// which puts it 22 px above the fifth wall. Its 32 px width starts 17 px left of the
		// fourth wall's centre.
		winingrect = new Myrect(forthwall.getX() + forthwall.getWidth() / 2 - 17, this.fifthwall.getY()+8-this.outerfirstrect.getHeight(), 32, 30);
		winingrect.setVisible(false);
		scene.attachChild(winingrect,1);

		// winleft and winright flank winingrect and overlap it. With winingrect at x, winleft
		// covers x-19 to x+21 and winright covers x+24 to x+68 (x + 32 - 8, width 44). Both reach
		// 200 px down from winingrect's top.
		winleft = new Myrect(winingrect.getX() - 19, winingrect.getY(), 40, 200);
		winleft.setVisible(false);
		winleft.setColor(8, 98, 204);
		scene.attachChild(winleft,1);
		winright = new Myrect(winingrect.getX() + winingrect.getWidth() - 8, winingrect.getY(), 44, 200);
		winright.setVisible(false);
		winright.setColor(8, 98, 204);
		scene.attachChild(winright,1);
		
		// This allows the update loop to start the looping water sound once. The flag is cleared
		// as soon as that sound starts.
		waterbacksoundstate=true;
		generaterandom();

		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {

				// Touches are ignored until load has counted down to 0, and again once the game is
				// won or lost.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (load == 0 && gamelose == false && gamewin == false) {

						previous_x = pSceneTouchEvent.getX();
						previous_y = pSceneTouchEvent.getY();
						System.out.println("<<<<<<<<<<value=" + first_wall_selected);
						// Only the first selected wall in the order first to fifth is rotated. The
						// direction is fixed by where the finger went down and does not change
						// while it moves.
						if (first_wall_selected) {

							// The rotation sound loops while the finger is held and is paused on
							// ACTION_UP. Any stored value other than ON, in any letter case,
							// leaves it silent.
							if (soundvalue.equalsIgnoreCase("ON")) {
								wallrotsound.setLooping(true);
								wallrotsound.play();
							}

							// CAMERA_WIDTH / 2 is 240. A touch at x = 100 turns the wall
							// backwards, and one at x = 300 turns it forwards.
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

				// The sound is paused on every release, but the ten rotation flags are cleared
				// only while the game is still running.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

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

				// Returning true marks every scene touch as handled.
				return true;
			}

		});

		this.scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// There are two resume paths, chosen by myplay. Both act only while on_stop is
				// set, and each lowers load by one per frame.
				if(myplay==false){
					if(on_stop){
						load--;
						System.out.println("<<load_onstop="+load);
						// Everything inside this block runs only on the frame where load reaches
						// 0. On that frame the handler gets message 1, the settings are read
						// again, and the water loop and the splash loop after a win are restarted.
						if(load==0){
							load=0;
							handlernew.sendEmptyMessage(1);
						

					myplay = false;
					// The settings come from vib.txt and sound.txt. Any value other than ON, in
					// any letter case, means the feature is off.
					vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
					soundvalue = option.readfile(Levelfive.this, "sound.txt")
							.toString();

					if (level_fail==false&& soundvalue.equalsIgnoreCase("ON")&& load==0) {
						// myfocus records that the water loop was started here. This stops the
						// waterbacksoundstate start further down from creating a second player.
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
					// Splash loops only after a win with no failure and no replay pending.
					if (play_again ==false) {
						if ((checkwin == true)&& level_fail==false) {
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
					if(on_stop){
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0){
							System.out.println("<<load_onstop================="+load);
							load=0;
							handlernew.sendEmptyMessage(1);
					
					vibrationvalue = option.readfile(Levelfive.this, "vib.txt");
					soundvalue = option.readfile(Levelfive.this, "sound.txt").toString();
					// In this path the water loop also requires both faillayout and loadimage to
					// be hidden.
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
							if ((checkwin == true)&& level_fail==false) {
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

				// Game logic runs only when load is 0 and neither faillayout nor loadimage is
				// showing.
				if (faillayout.getVisibility() == View.GONE
						&& loadimage.getVisibility() == View.GONE && load==0) {

					// This is the first start of the water loop. It is skipped on replay, when a
					// resume path has already set myfocus, or once waterbacksoundstate has been
					// cleared.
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

					if(checkwin){

						// After a win, checklosecount counts frames. On a replay, the check on the
						// water centre animation at index my_k runs every frame. Once that
						// animation has stopped, media is paused and the handler gets message 1.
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
						// set checkwin. None of this runs after gamelose or gamewin is set.
						check_gamewin = checkwiningcolision();
				
						if (!check_gamewin) {
							checkcolisionforouterrect();

							checkthirdwallcolision();
							checksecondwallcolision();

							checkwin = checkcolisionforinnermostrect();

						}}
					if (gamelose==false&& gamewin==false) {

						// The score drops by 100 for each full second since curenttime, and
						// curenttime is reset at every deduction. For example, 3.5 s of play costs
						// 300 points, and the remaining half second counts toward the next
						// deduction.
						finaltime = System.currentTimeMillis();
						if (finaltime - curenttime >= 1000) {
							Levelpass.score = Levelpass.score - 100;
							curenttime = System.currentTimeMillis();

						}
					
					// While a rotation flag is set, the wall turns 1 degree per update frame, so
					// its speed follows the frame rate. With vibration ON the device vibrates 50
					// ms on every such frame.
					if (myincrementdegreeforfirstwall == true) {

						/**
						 * Handle the rotation and vibration of wall.
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						// The angle is reset to 0 when it is exactly +360 or -360, before the
						// step, so it always stays between -360 and 360. Incrementing from 360
						// gives 1, and decrementing from -360 gives -1. A positive and a negative
						// angle can describe the same position, such as 270 and -90.
						if (degreeforfirstwall == 360
								|| degreeforfirstwall == -360) {
							degreeforfirstwall = 0;

						}

						degreeforfirstwall++;
						// The wall and its copy always get the same angle so the pair stays
						// aligned. The rects, water parts and water centre sprites turn with
						// firstwallsprite because they are its children.
						firstwallsprite.setRotation(degreeforfirstwall);
						firstwallspritenew.setRotation(degreeforfirstwall);

					}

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

					if (myincrementdegreeforsecondwall == true) {

						/**
						 * Handle the rotation and vibration of second wall
						 */

						if (vibrationvalue.equalsIgnoreCase("ON")) {
							vibrater.vibrate(50);

						}

						if (degreeforsecondwall == 360
								|| degreeforsecondwall == -360) {
							degreeforsecondwall = 0;
						}

						degreeforsecondwall++;
						// The second wall and its copy are set together, as for the first wall.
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
						// The third wall's children, including outerfirstrect, turn with it.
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
						// The fourth wall and its copy are set together. winingrect, winleft and
						// winright are scene children and do not turn with it.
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
		return scene;

	}

	/**
	 * This is a frame countdown for load. Each update lowers load by one. On the frame it reaches
	 * 0, the handler gets message 1 and this handler unregisters itself from the scene. Starting
	 * from load = 4, that is the fourth frame, unless the on_stop paths have already lowered load.
	 */
	class Myclass implements IUpdateHandler {

		@Override
		public void onUpdate(float pSecondsElapsed) {
			System.out.println("<<load_onloadcomplete="+load);
			load--;

			System.out.println("<<value of load_onloadcomplete="+load);
			if(load==0){
				load=0;
				handlernew.sendEmptyMessage(1);
				scene.unregisterUpdateHandler(this);}
		}

		@Override
		public void reset() {
		}

	}
}
