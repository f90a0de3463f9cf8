package mig.getmeout_lite;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Level four screen. Five walls share one centre, and each wall exists as two sprites: a plain one
 * (the "new" fields) and one that carries the hidden rectangles and water particles. Every
 * rotation in onUpdate is applied to both copies.
 */
public class Levelfour extends BaseGameActivity 
{
	/**
	 * Touch x is compared with half of this width, 240, to choose the turning direction.
	 */
	int CAMERA_WIDTH = 480;
	//Texture regions
	TextureRegion waterparttextureregion;
	TiledTextureRegion watercentertextureregion;
	TextureRegion waterbacktextureregion;
	TiledTextureRegion playertextureregion;
	TextureRegion firstwalltextureregion;
	TextureRegion secondwalltextureregion;
	TextureRegion thirdwalltextureregion;
	TextureRegion forthwalltextureregion;
	TextureRegion backgroundtextureregion;
	TextureRegion fifthwalltextureregion;
//---------------------------------------------------
	
	int my_k;
	
	TiledTextureRegion player_moving_home_textureregion;
	TiledTextureRegion playercryingtextureregion;
	
	Scene scene;//scene
	float scene_centre_x;//scene centre along x
	float scene_centre_y;//scene centre along y

	//rectangle for win
	Myrect winingrect;
	Sprite waterpartspritefirstonouterwall;//water particle on outer rectangle

	Myrect outerfirstrect;//rectangle at outer side of third wall
	Myrect outerfirstrecttemp;
	
	Sprite fifthwall;//wall provided to keep water in
	Sprite forthwall;//wall provided to keep water in
	Sprite thirdwallsprite;//wall provided to keep water in
	Sprite secondwallsprite;//wall provided to keep water in
	Sprite firstwallsprite;//wall provided to keep water in
	
	Sprite fifthwallnew;//actual wall used
	Sprite forthwallnew;//actual wall used
	Sprite thirdwallspritenew;//actual wall used
	Sprite secondwallspritenew;//actual wall used
	Sprite firstwallspritenew;//actual wall used
	
	// rectangle in forth wall
	Myrect forthwall_firstrect;//1st rect
	Myrect forthwall_secondrect;//2nd rect
	Myrect forthwall_thirdrect;//3rd rect
	Myrect forthwall_forthrect;//forth rect
	Sprite forthwall_firstwater;
	Sprite forthwall_secondwater;
	Sprite forthwall_thirdwater;
	Sprite forthwall_forthwater;
	//-------------------------
		//Rectangles in fifth wall
		Myrect fifthwall_firstrect;//1st rect
		Myrect fifthwall_secondrect;//2nd rect
		Myrect fifthwall_thirdrect;//3rd rect
		Myrect fifthwall_forthrect;//4th rect
		Myrect fifthwall_fifthrect;//5th rect
		Myrect fifthwall_sixthrect;//6th rect
		Myrect fifthwall_seventhrect;//7th rect
		Sprite fifthwall_firstwater;
		Sprite fifthwall_secondwater;
		Sprite fifthwall_thirdwater;
		Sprite fifthwall_forthwater;
		Sprite fifthwall_fifthwater;
		Sprite fifthwall_sixthwater;
		Sprite fifthwall_seventhwater;
		TextureRegion demo;
	//-------------------------------
		//rectangles and water particles of first wall
		Myrect firstwall_firstrect;
		Myrect firstwall_secondrect;
		Myrect firstwall_thirdrect;
		
		Sprite firstwall_firstwater;
		Sprite firstwall_secondwater;
		Sprite firstwall_thirdwater;
		
		AnimatedSprite watercenterspritefirst;
		AnimatedSprite watercenterspritesecond;
		AnimatedSprite watercenterspritethird;
		//rectangles and water particles of second wall
		Myrect secondwall_firstrect;
		Myrect secondwall_secondrect;
		Myrect secondwall_thirdrect;
		Myrect secondwall_forthrect;
		
		Sprite secondwall_firstwater;
		Sprite secondwall_secondwater;
		Sprite secondwall_thirdwater;
		Sprite secondwall_forthwater;
		//rectangles and water particles of third wall
		Myrect thirdwall_firstrect;
		Myrect thirdwall_secondrect;
		Myrect thirdwall_thirdrect;
		Myrect thirdwall_forthrect;
		Myrect thirdwall_fifthrect;
		Sprite thirdwall_firstwater;
		Sprite thirdwall_secondwater;
		Sprite thirdwall_thirdwater;
		Sprite thirdwall_forthwater;
		Sprite thirdwall_fifthwater;
		
		//----------------------
			
			long curenttime;
			/**
			 * Together with curenttime, this measures one-second steps for the score countdown in
			 * onUpdate.
			 */
			long finaltime;

			
			TextureRegion modifiedwatertextureregion;
			
			Sound wallrotsound;
		//-------------------------------------------
		boolean myfocus=false;
 
		/**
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
		
		boolean gamelose=false;//true once the game is lost
		AnimatedSprite playersprite;
		AnimatedSprite playercryingsprite;
		Myrect winleft;
		Myrect winright;

		//-----------------------
		boolean waterbacksoundstate=false;//true if we have to play water back sound

			float previous_x;
			float previous_y;
			
			
			AnimatedSprite player_moving_home_sprite;
			Sprite backgroundsprite;
			Sprite waterbacksprite;
		
 
		/**
		 * Frames left before the level accepts input. Touches are ignored and the game logic in
		 * onUpdate is skipped until this reaches 0.
		 */
		int load=4;
	 	String vibrationvalue; 	
	 	String soundvalue;
	 	
	 	Vibrator vibrater;
	 	Option option;
		MediaPlayer player;
		/**
		 * When set, onUpdate counts load down again and restarts the sounds once it reaches 0.
		 */
		boolean on_stop=false;
		MediaPlayer splash;
		boolean play_again=false;
		
		LinearLayout faillayout;
		LinearLayout loadimage;
		boolean level_fail=false;
		
		/**
		 * Builds the whole level: background, player sprites, the five walls with their rectangles
		 * and water, the win area, the touch listener and the per-frame update handler. The
		 * texture regions must already be loaded, since every sprite here takes its size from
		 * them.
		 */
		@Override
		public Scene onLoadScene() 
		{

			
			scene=new Scene();
			// Every wall is centred on (240, 450), so turning the walls keeps them concentric
			// around the player.
			scene_centre_x=480f / 2;
			scene_centre_y=450f;

			backgroundsprite=new Sprite(0,0,backgroundtextureregion);
			scene.attachChild(backgroundsprite,0);
			playersprite=new AnimatedSprite(0,0,playertextureregion);
			// Centres the player on the scene centre; for example, a 64 x 64 frame lands at (208,
			// 418).
			playersprite.setPosition(scene_centre_x - (playersprite.getWidth()/2), scene_centre_y - (playersprite.getHeight()/2));
			scene.attachChild(playersprite,1);
			playersprite.animate(200);

			player_moving_home_sprite=new AnimatedSprite(0,0,player_moving_home_textureregion);
			player_moving_home_sprite.setPosition(playersprite.getX(), playersprite.getY());
			player_moving_home_sprite.setVisible(false);
			scene.attachChild(player_moving_home_sprite,1);
			
			waterbacksprite=new Sprite(0,0,waterbacktextureregion);
			scene.attachChild(waterbacksprite,1);
			
			

			// The plain wall copies are attached first. The copies that carry rectangles and water
			// are built below from the same regions at the same positions.
			firstwallspritenew=new Sprite(scene_centre_x-(firstwalltextureregion.getWidth()/2), scene_centre_y-(firstwalltextureregion.getHeight()/2), firstwalltextureregion);
			firstwallspritenew.setVisible(true);
			scene.attachChild(firstwallspritenew,2);
			// The clone is taken before the flip is set on waterparttextureregion. Sprites built
			// from modifiedwatertextureregion (forthwall_thirdwater) use a region the flip call
			// never touched, while the other water sprites below use the flipped one.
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

			// Fifth wall rectangles, in order: top, upper right diagonal, right, lower right
			// diagonal, bottom, lower left diagonal, left.
			fifthwall_rectlist.add(fifthwall_firstrect);
			// Rectangles are attached as children of the wall, so their position has to be in the
			// wall's local space. The wall is still unrotated here, so the conversion just
			// subtracts the wall's top-left corner. The converted point is the one that holds, not
			// the constructor's; here it sits 2 px further left.
			float[] firstwall_firstrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/16)-4,
					scene_centre_y - (fifthwall.getHeight() / 2));
			fifthwall_firstrect.setPosition(firstwall_firstrectpos[0], 
					firstwall_firstrectpos[1]);
			fifthwall_firstrect.setVisible(false);
			// The rectangles stay hidden; they only mark places on the wall for the collision
			// checks.
			fifthwall_firstrect.setColor(8, 98, 204);
			fifthwall.attachChild(fifthwall_firstrect);

		fifthwall_secondrect=new Myrect(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-65, 
				scene_centre_y-(fifthwall.getHeight()/14)-105,46, 30);

		// Diagonal spots use rectangles turned by 45, 135, 225 or 315 degrees. Their water sprites
		// use the same angle or one close to it.
		fifthwall_secondrect.setRotation(45);

		float[] firstwall_secondrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-63, 
				scene_centre_y-(fifthwall.getHeight()/14)-105);
		fifthwall_secondrect.setPosition(firstwall_secondrectpos[0],
				firstwall_secondrectpos[1]);

		fifthwall_rectlist.add(fifthwall_secondrect);
		fifthwall_secondrect.setColor(8, 98, 204);
		fifthwall_secondrect.setVisible(false);


		fifthwall.attachChild(fifthwall_secondrect);


		fifthwall_thirdrect=new Myrect(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-12, 
				scene_centre_y-(fifthwall.getHeight()/14)+2, 30, 46);
		float[] firstwall_thirdrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x + (fifthwall.getWidth() / 2) 
				-(fifthwall.getWidth()/18)-12, 
				scene_centre_y-(fifthwall.getHeight()/14)+2);
		fifthwall_thirdrect.setPosition(firstwall_thirdrectpos[0],
				firstwall_thirdrectpos[1]);
		fifthwall_rectlist.add(fifthwall_thirdrect);
		fifthwall_thirdrect.setColor(8, 98, 204);
		fifthwall_thirdrect.setVisible(false);


		fifthwall.attachChild(fifthwall_thirdrect);

		fifthwall_forthrect=new Myrect(scene_centre_x - (fifthwall.getWidth()/16)+110, 
				scene_centre_y+(fifthwall.getHeight()/2)-81, 44, 36);
		float[] firstwall_forthrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/16)+110, 
				scene_centre_y+(fifthwall.getHeight()/2)-81);
		fifthwall_forthrect.setPosition(firstwall_forthrectpos[0],
				firstwall_forthrectpos[1]);

		fifthwall_forthrect.setRotation(135);
		fifthwall_rectlist.add(fifthwall_forthrect);
		fifthwall_forthrect.setColor(8, 98, 204);
		fifthwall_forthrect.setVisible(false);
		fifthwall.attachChild(fifthwall_forthrect);

		fifthwall_fifthrect=new Myrect(scene_centre_x - (fifthwall.getWidth()/16)+1, 
				scene_centre_y+(fifthwall.getHeight()/2)-30, 46, 32);
		float[] firstwall_fifthrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/16)-1, 
				scene_centre_y+(fifthwall.getHeight()/2)-30);
		fifthwall_fifthrect.setPosition(firstwall_fifthrectpos[0],
				firstwall_fifthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_fifthrect);
		fifthwall_fifthrect.setColor(8, 98, 204);
		fifthwall_fifthrect.setVisible(false);
		fifthwall.attachChild(fifthwall_fifthrect);

		fifthwall_sixthrect=new Myrect(scene_centre_x - (fifthwall.getWidth() / 10)-66, 
				scene_centre_y+(fifthwall.getHeight() / 2)-74, 48, 42);
		float[] firstwall_sixthrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth()/10)-100, 
				scene_centre_y+(fifthwall.getHeight() / 2)-75);
		fifthwall_sixthrect.setRotation(225);
		fifthwall_sixthrect.setPosition(firstwall_sixthrectpos[0],
				firstwall_sixthrectpos[1]);
		fifthwall_rectlist.add(fifthwall_sixthrect);
		fifthwall_sixthrect.setColor(8, 98, 204);
		fifthwall_sixthrect.setVisible(false);
		fifthwall.attachChild(fifthwall_sixthrect);

		fifthwall_seventhrect=new Myrect(scene_centre_x - (fifthwall.getWidth() / 2) +5, 
				scene_centre_y-(fifthwall.getHeight()/14)+5, 25, 42);
		float[] firstwall_seventhrectpos= fifthwall.convertSceneToLocalCoordinates(scene_centre_x - (fifthwall.getWidth() / 2) +5, 
				scene_centre_y-(fifthwall.getHeight()/14)+5);
		fifthwall_seventhrect.setPosition(firstwall_seventhrectpos[0],
				firstwall_seventhrectpos[1]);
		fifthwall_rectlist.add(fifthwall_seventhrect);
		fifthwall_seventhrect.setColor(8, 98, 204);
		fifthwall_seventhrect.setVisible(false);
		fifthwall.attachChild(fifthwall_seventhrect);

		// Each water sprite is placed from its rectangle's converted coordinates, so both share
		// the wall's local space. The sprite is shifted a few pixels and enlarged to cover the
		// rectangle.
		fifthwall_firstwater=new Sprite(fifthwall_firstrect.getX()-9, fifthwall_firstrect.getY()+2, waterparttextureregion);
		fifthwall_firstwater.setWidth(fifthwall_firstwater.getWidth()+7);
		fifthwall_firstwater.setHeight(fifthwall_firstwater.getHeight()+7);
		fifthwall_waterlist.add(fifthwall_firstwater);
		// Only the fifth (outermost) wall starts with its water showing; the particles on the
		// inner walls start hidden.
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

		// The fifth spot's water gets its own clone of the region, taken after the flip was set.
		demo=waterparttextureregion.clone();
		fifthwall_fifthwater=new Sprite(fifthwall_fifthrect.getX()-10, fifthwall_fifthrect.getY()-2, demo);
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
		// Fourth wall rectangles: top, right, bottom and left.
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
		forthwall_firstwater.setVisible(false);
		forthwall.attachChild(forthwall_firstwater);

		forthwall_secondwater=new Sprite(forthwall_secondrect.getX()-9, forthwall_secondrect.getY()+4, waterparttextureregion);
		forthwall_secondwater.setWidth(forthwall_secondwater.getWidth()+8);
		forthwall_secondwater.setHeight(forthwall_secondwater.getHeight()+8);
		forthwall_secondwater.setRotation(90);
		forthwall_waterlist.add(forthwall_secondwater);
		forthwall_secondwater.setVisible(false);
		forthwall.attachChild(forthwall_secondwater);

		// Uses the region cloned before the flip.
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
		// Third wall rectangles: top, upper right diagonal, lower right diagonal, lower left
		// diagonal and upper left diagonal.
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
		// Second wall rectangles: top, right, bottom and left.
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
		float[] secondthirdsecondpos=secondwallsprite.convertSceneToLocalCoordinates(scene_centre_x - (secondwallsprite.getWidth()/16) -7, scene_centre_y + (secondwallsprite.getHeight() / 2)-27);
		secondwall_thirdrect.setPosition(secondthirdsecondpos[0], secondthirdsecondpos[1]);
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
		// First wall rectangles: top, right and bottom only.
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



		// Scene point 62 px left of the first wall's horizontal centre and 19 px below its top,
		// converted into the wall's local space.
		float[] centerpos = firstwallsprite.convertSceneToLocalCoordinates(firstwallsprite.getX()+(firstwallsprite.getWidth()/2)-62, firstwallsprite.getY()+19);
		watercenterspritefirst=new AnimatedSprite(0, 0, watercentertextureregion);
		watercenterspritefirst.setWidth(watercenterspritefirst.getWidth()+5);
		watercenterspritefirst.setHeight(watercenterspritefirst.getHeight()+5);
		// The three centre animations go into watercenterlist in the order first, second, third.
		// onUpdate reads the entry at my_k.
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
		watercenterlist.add(watercenterspritesecond);
		// Both sprites are children of firstwallsprite, so this offset is already in local
		// coordinates and needs no conversion.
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
		watercenterlist.add(watercenterspritethird);
		// Shares the first centre sprite's x and sits 100 px above the third water particle.
		watercenterspritethird.setPosition(watercenterspritefirst.getX(), firstwall_thirdwater.getY()-100);	
		watercenterspritethird.setVisible(false);

		firstwallsprite.attachChild(watercenterspritethird);

		// outerfirstrecttemp is attached to the scene, not to the third wall. It keeps the
		// rotation set here and does not turn with the wall afterwards.
		outerfirstrecttemp=new Myrect(thirdwallsprite.getX()+(thirdwallsprite.getWidth())-70,
				thirdwallsprite.getY()+32,44,30);
		
		outerfirstrecttemp.setRotation(degreeforthirdwall);
		scene.attachChild(outerfirstrecttemp,1);
		outerfirstrecttemp.setVisible(false);
		
		outerfirstrect=new Myrect(0,0,47, 30);
		outerrectlist.add(outerfirstrect);
		// outerfirstrect is a child of the third wall and turns with it. Its point is 26 px left
		// of the wall's top centre and 8 px down, converted to local space.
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

		playercryingsprite=new AnimatedSprite(0, 0, playercryingtextureregion);
		playercryingsprite.setPosition(playersprite.getX(),playersprite.getY());
		playercryingsprite.setVisible(false);

		scene.attachChild(playercryingsprite,6);
		

		// Win area: 17 px left of the fourth wall's centre. Its top is outerfirstrect's height
		// (30) minus 8 above the fifth wall's top, which gives fifthwall.getY() - 22.
		winingrect=new Myrect(
				forthwall.getX()+(forthwall.getWidth()/2)-17, 
				fifthwall.getY()+8-outerfirstrect.getHeight(), 32, 30);
		winingrect.setVisible(false);

		//---------------------------------------------------------------------------------


		scene.attachChild(winingrect,1);


		//left side of the win rectangle
		winleft=new Myrect(winingrect.getX()-28, 
				winingrect.getY(),40,200);
		// winleft spans winingrect x - 28 to x + 12, so it overlaps the first 12 px of the 32 px
		// wide win area. winright below spans x + 24 to x + 68, so it overlaps the last 8 px. Both
		// are 200 tall and start at the win area's top.
		winleft.setVisible(false);
		winleft.setColor(8, 98, 204);
		scene.attachChild(winleft,1);

		//right side of the win rectangle
		winright=new Myrect(winingrect.getX()+winingrect.getWidth()-8, 
				winingrect.getY(),44,200);
		winright.setVisible(false);
		winright.setColor(8, 98, 204);
		scene.attachChild(winright,1);

		// Lets onUpdate start the looping water sound once; the flag is cleared when that player
		// starts.
		waterbacksoundstate=true;

		generaterandom();
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) 
			{

				// Presses count only after loading (load == 0) and while the game is undecided. A
				// press sets one increment or decrement flag for the selected wall, and onUpdate
				// turns that wall for as long as the flag stays set.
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
						// A press at x >= 240 adds a degree per frame; a press left of that
						// subtracts one.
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
							// Only the third wall records outerfirstrect's local position, and
							// only for a right-half press.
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
				// Release pauses the rotation sound even after the game has ended. The turn flags
				// are cleared only while the game is running; once it has ended, onUpdate no
				// longer reads them.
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
				return true;
			}
		});
		//----------------------
		scene.registerUpdateHandler(new IUpdateHandler() 
		{

			@Override
			public void reset() {

			}
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{


				// In both branches, while on_stop is set, load drops by one per frame. On the
				// frame it reaches 0, the handler gets message 1, the vibration and sound settings
				// are re-read from their files, and the sounds are restarted.
				if(!myplay)
				{
					if(on_stop)
					{
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0)
						{
							load=0;
							handlernew.sendEmptyMessage(1);
							myplay=false;
							vibrationvalue=option.readfile(Levelfour.this, "vib.txt");
						 	soundvalue=option.readfile(Levelfour.this, "sound.txt").toString();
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
						 	
						 	// The splash loop restarts only if a win was detected, the level is
						 	// neither replayed nor failed, sound is on and neither overlay is
						 	// showing.
						 	if(!play_again && checkwin && !level_fail)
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
					if(on_stop)
					{
						load--;
						System.out.println("<<load_onstop="+load);
						if(load==0)
						{
							System.out.println("<<load_onstop================="+load);
							
							load=0;
							handlernew.sendEmptyMessage(1);
							vibrationvalue=option.readfile(Levelfour.this, "vib.txt");
						 	soundvalue=option.readfile(Levelfour.this, "sound.txt").toString();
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
								if(!play_again && checkwin && !level_fail && soundvalue.equalsIgnoreCase("ON"))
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
				
				// Everything below runs only once loading is finished and neither faillayout nor
				// loadimage is on screen.
				if(faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE && load==0)
						{	
					// Water sound for a first start. The resume path above sets myfocus and starts
					// its own player, so this one is skipped in that case.
					if(!myfocus && !level_fail && soundvalue.equalsIgnoreCase("ON")
									  && faillayout.getVisibility()==View.GONE && loadimage.getVisibility()==View.GONE)
							 {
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
					if(checkwin)
					{
					// After a win on replay, this waits for the centre water animation at my_k to
					// finish, then pauses media and sends message 1.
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
					// first and the innermost check runs last; checkwin takes the innermost
					// result.
					if(!gamelose && !gamewin && !check_gamewin)
					{
						check_gamewin=checkwiningcolision();
						checkcolisionforouterrect();
						checkthirdwallcolision();
						checksecondwallcolision();
						checkwin=checkcolisionforinnermostrect();
					}

					if(!gamelose && !gamewin)
					{
						// Score loses 100 for each full second of play, so after 5 s it is 500
						// lower. curenttime is reset to now rather than advanced by 1000, so a
						// 1016 ms gap counts as one second and the extra 16 ms is dropped.
						finaltime = System.currentTimeMillis(); 
						if(finaltime-curenttime>=1000)
						{
							Levelpass.score = Levelpass.score - 100;
							curenttime = System.currentTimeMillis();	
						}
						if(myincrementdegreeforfirstwall)
						{
							if(vibrationvalue.equalsIgnoreCase("ON"))
							{
								// Vibrates for 50 ms on every frame that the wall turns.
								vibrater.vibrate(50);
							}
							// Keeps the angle within -360..360. At 360 it resets to 0 before the
							// step, so turning up runs 359, 360, 1, and turning down runs -359,
							// -360, -1. The step is one degree per frame, so turning speed follows
							// the frame rate.
							if(degreeforfirstwall==360 || degreeforfirstwall==-360)
							{
								degreeforfirstwall=0;
							}
							degreeforfirstwall++;

							// Both copies of the wall get the same angle. If one were left out,
							// the drawn wall and the copy carrying the rectangles and water would
							// no longer line up.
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
		return scene;//returning scene
	}

		//counts down the loading frames, then notifies the handler and unregisters itself
		class Myclass implements IUpdateHandler
		{

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				System.out.println("<<load_onloadcomplete="+load);
				// Counts the loading frames: load goes 4, 3, 2, 1, 0, and on the frame it hits 0
				// the handler gets message 1.
				load--;
				if(load==0)
				{
					load=0;
					handlernew.sendEmptyMessage(1);
					// Removing itself stops load from dropping below 0 on later frames.
					scene.unregisterUpdateHandler(this);
				}
				
			}

			@Override
			public void reset() 
			{
			}

		}

}
