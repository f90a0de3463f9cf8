package mig.getmeout_lite;
import android.media.MediaPlayer;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Levelfour extends BaseGameActivity {
	/**
	 * This is static, so it keeps its value across new instances of this activity. The centre
	 * splash animation runs only while it is 0.
	 */
	static int countofinnerwater=0;
	BitmapTextureAtlas backgroundtexture;
	TextureRegion backgroundtextureregion;
	
	BitmapTextureAtlas firsetwalltexture;
	TextureRegion firstwalltextureregion;


	BitmapTextureAtlas secondwalltexture;
	TextureRegion secondwalltextureregion;
	
	BitmapTextureAtlas thirdwalltexture;
	TextureRegion thirdwalltextureregion;

	BitmapTextureAtlas forthwalltexture;
	TextureRegion forthwalltextureregion;

	BitmapTextureAtlas fifthhwalltexture;
	TextureRegion fifthwalltextureregion;
	
	
	BitmapTextureAtlas  plater_moving_home_texture;
	TiledTextureRegion player_moving_home_textureregion;


	BitmapTextureAtlas waterbacktexture;
	TextureRegion waterbacktextureregion;

	BitmapTextureAtlas waterparttexture;
	TextureRegion waterparttextureregion;
	
	BitmapTextureAtlas waterparttextureatninty;
	TextureRegion waterparttextureregionatninty;
	
	BitmapTextureAtlas watercentertexture;
	TiledTextureRegion watercentertextureregion;


	BitmapTextureAtlas platertexture;
	TiledTextureRegion playertextureregion;
	AnimatedSprite playersprite;
	
	BitmapTextureAtlas platercryingtexture;
	TiledTextureRegion playercryingtextureregion;
	AnimatedSprite playercryingsprite;
	Sound butonclicksound;
	Sound waterbacksound;
	Sound wallrotsound;
	Sound levelwinsound;
	Scene scene;

	Myrect winingrect;

	
    MediaPlayer splash;
	/**
	 * Each wall keeps two index-aligned lists: the hit rectangle at index k goes with the water
	 * sprite at index k. Every collision pass reads both lists with the same index, so they must
	 * be filled in the same order and to the same length. A shorter water list throws, and the
	 * catch ends the pass silently.
	 */
	ArrayList<Myrect> fifthwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> fifthwall_waterlist=new ArrayList<Sprite>();
	ArrayList<Myrect> forthwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> forthwall_waterlist=new ArrayList<Sprite>();
	ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> thirdwall_waterlist=new ArrayList<Sprite>();
	ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> secondwall_waterlist=new ArrayList<Sprite>();
	ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();
	ArrayList<Sprite> firstwall_waterlist=new ArrayList<Sprite>();
	boolean gamelose=false;
	PathModifier.Path p;
	int my_k;
	/**
	 * Indices into thirdwall_rectlist that have water. Entries are unique and are filled from
	 * mmlist by checkthirdwallcolision.
	 */
	ArrayList<Integer> myjlist=new ArrayList<Integer>();
	/**
	 * Indices into forthwall_rectlist whose piece currently gets water from an outer piece.
	 * Entries are added only when absent, so each index appears at most once.
	 */
	ArrayList<Integer > mmlist=new ArrayList<Integer>();
	/**
	 * Indices into secondwall_rectlist that have water. Entries are unique and are filled from
	 * myjlist by checksecondwallcolision.
	 */
	ArrayList<Integer> myseclist=new ArrayList<Integer>();
	String soundvalue;
	
	 boolean play_again=false;
	 boolean myplay=false;
	 ArrayList<AnimatedSprite> watercenterlist=new ArrayList<AnimatedSprite>(); 
	 
	/**
	 * This pass spreads water from the outer (fifth) wall into the fourth wall. It runs for every
	 * fifth and fourth pair, so its cost grows with the product of the two list sizes. Any
	 * exception ends the whole pass.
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
												secondwall_waterlist.get(z)
														.setVisible(false);
											}
										}
									}
								}
							}
							checkwiningcolision(); 
					}
						
						else if (fifthwall_rectlist.get(i).collidesWith(
								forthwall_rectlist.get(j))) {

							// Four zero store fields mean the pair is not linked yet. Linking then
							// writes the pair's own i and j, and the unlink branch below matches
							// on those values.
							if (fifthwall_rectlist.get(i).fifthwall_store_i == 0
									&& fifthwall_rectlist.get(i).fifthwall_store_j == 0
									&& forthwall_rectlist.get(j).fifthwall_store_i == 0
									&& forthwall_rectlist.get(j).fifthwall_store_j == 0) {

								fifthwall_rectlist.get(i).fifthwall_store_i = i;
								fifthwall_rectlist.get(i).fifthwall_store_j = j;
								forthwall_rectlist.get(j).fifthwall_store_i = i;
								forthwall_rectlist.get(j).fifthwall_store_j = j;
								
								if(mmlist.contains(j)==false)
								{
									mmlist.add(j);	
								}
								fifthwall_rectlist.get(i).iscolided = true;
								forthwall_rectlist.get(j).iscolided = true;
								fifthwall_waterlist.get(i).setVisible(true);
								forthwall_waterlist.get(j).setVisible(true);

							}

						} else if (fifthwall_rectlist.get(i).fifthwall_store_i == i
								&& fifthwall_rectlist.get(i).fifthwall_store_j == j
								&& forthwall_rectlist.get(j).fifthwall_store_i == i
								&& forthwall_rectlist.get(j).fifthwall_store_j == j
								) {
							// the pair stored as connected no longer touches: drain the water fed through it
							if ( forthwall_waterlist.get(j).isVisible())
							{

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
			
							if(mmlist.size()>0)
							{
						    if(mmlist.contains(j))
							{

						    	// Passing the position from indexOf removes the element equal to
						    	// j. A plain remove(j) on an int would remove position j instead.
						    	mmlist.remove(mmlist.indexOf(j));
								
							}
						}
							int thirdrectlist_size=thirdwall_rectlist.size();
							for (int r = 0; r < thirdrectlist_size; r++) {
								if (forthwall_rectlist.get(j).collidesWith(
										thirdwall_rectlist.get(r)) == true) {
									
									forthwall_rectlist.get(j).forthwall_store_i = 0;
									forthwall_rectlist.get(j).forthwall_store_j = 0;
									thirdwall_rectlist.get(r).forthwall_store_i = 0;
									thirdwall_rectlist.get(r).forthwall_store_j = 0;
									thirdwall_rectlist.get(r).iscolided = false;
									 thirdwall_waterlist.get(r)
											 .setVisible(false);
									 int secondrectlist_size=secondwall_rectlist.size();
									 for (int t = 0; t < secondrectlist_size; t++) {
										 if(thirdwall_rectlist.get(r).collidesWith(
													secondwall_rectlist.get(t))==true)
										 {
											 secondwall_rectlist.get(t).iscolided = false;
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

	public void checkthirdwallcolision() {
		
		try {
			if(mmlist.size()>0)
			{	
				
				for(int i=0;i<mmlist.size();i++)
				{
				
				{
					int thirdwall_rectlistsize=thirdwall_rectlist.size();
					for (int j = 0; j < thirdwall_rectlistsize; j++) {				
					  if(forthwall_rectlist.get(mmlist.get(i)).collidesWith(
									thirdwall_rectlist.get(j))==true)
						{
						  	if (forthwall_waterlist.get(mmlist.get(i)).isVisible() == true && thirdwall_waterlist.get(j)
									.isVisible() == false) 
							{
						  		// store_i holds i, which is the position inside mmlist and not a
						  		// wall index. If mmlist shrinks, the positions shift, and a stored
						  		// link can then match a different fourth piece.
						  		thirdwall_rectlist.get(j).store_i=i;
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
							// this same mmlist position and this same j.
							if (thirdwall_rectlist.get(j).iscolided == true && thirdwall_rectlist.get(j).store_i==i &&thirdwall_rectlist.get(j).store_j==j) 
							{
								thirdwall_rectlist.get(j).iscolided = false;
								 thirdwall_waterlist.get(j)
										 .setVisible(false);
								 int secondwall_rectlistsize=secondwall_rectlist.size();
								 
								// The unlink drains only the second pieces that touch this third
								// piece. It does not remove them from myseclist.
								for (int o = 0; o < secondwall_rectlistsize; o++) {
									if(thirdwall_rectlist.get(j).collidesWith(
												secondwall_rectlist.get(o))==true)
									 {
										 secondwall_waterlist.get(o).setVisible(false);
									}
									
								}
								if(myjlist.size()>0)
							   {
									if(myjlist.contains(j))
									{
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
								 	// As above, store_i records the position inside myjlist.
								 	secondwall_rectlist.get(j).store_i=i;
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
								// Unlike the third wall pass, this check does not test iscolided.
								// A matching stored pair is enough to drain the piece.
								if (secondwall_rectlist.get(j).store_i==i&&secondwall_rectlist.get(j).store_j==j) 
								{
										secondwall_rectlist.get(j).iscolided = false;
									 secondwall_waterlist.get(j)
											 .setVisible(false);
										if(myseclist.size()>0)
									   {
											if(myseclist.contains(j))
											{
												
												// This removes by value, the same way as for mmlist.
												int current_thirdwall_position=myseclist.indexOf(j);
												myseclist.remove(current_thirdwall_position);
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
	 * Returns true when water from a watered second piece reaches the innermost wall, and the
	 * level is then lost. It returns on the first hit, so later entries are not examined.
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
						
						// This floods every chain that touches the first wall, going second to
						// third to fourth, whether or not that chain had water before.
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
								 
						    // This assumes firstwall_waterlist has at least three entries. If it
						    // has fewer, an exception ends the method through the catch with
						    // false.
						    firstwall_waterlist.get(0).setVisible(true);
						    firstwall_waterlist.get(1).setVisible(true);
						    firstwall_waterlist.get(2).setVisible(true);
						    // The splash plays once per process because the counter is static and
						    // is only ever incremented here. Example: with the 5-frame watercenter
						    // tiles at 300 ms each and no looping, it runs 1.5 s and then holds
						    // the last frame.
						    if(countofinnerwater==0)
						    {
						    	countofinnerwater++;
						    	my_k=k;
						    	watercenterlist.get(k).setVisible(true);
								watercenterlist.get(k).animate(300, false);
						    }
						   
							gamelose = true;
							handlernew.sendEmptyMessage(1);
							
							// soundvalue must be set before this runs. If it is null, the method
							// ends through the catch and returns false, even though gamelose and
							// the message have already been set.
							if (soundvalue.equalsIgnoreCase("ON")){	
								// MediaPlayer.create returns null when it cannot prepare the
								// resource, hence the check. Looping keeps the splash playing
								// until something stops it.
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
							// Clearing the touch areas stops any further wall input once the level
							// is lost.
							scene.clearTouchAreas();
							playersprite.stopAnimation();
							playersprite.setVisible(false);
					 	
							playercryingsprite.setVisible(true);
							// With no loop flag, the crying animation cycles its two tiles every
							// 200 ms.
							playercryingsprite.animate(200);
							gamelose = true;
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
		
		// Every atlas size here is a power of two. Each atlas must also be at least as large as
		// the image placed at 0,0.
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


		plater_moving_home_texture=new BitmapTextureAtlas((int)(128), (int) 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// home.png is split into 2 columns by 1 row, so each frame takes half of the image width.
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
		// watercenter.png is split into 5 frames. animate in checkcolisionforinnermostrect plays
		// these frames.
		watercentertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture, this, "gfx/watercenter.png", 0, 0,5,1);
		mEngine.getTextureManager().loadTexture(this.watercentertexture);
		
		
		platertexture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platertexture, this, "gfx/stand.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(this.platertexture);

	
		platercryingtexture = new BitmapTextureAtlas(128, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playercryingtextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(platercryingtexture, this, "gfx/crying.png", 0, 0,2,1);
		mEngine.getTextureManager().loadTexture(this.platercryingtexture);

		
		// The base path must be set before the createSoundFromAsset calls, because they resolve
		// their names against it.
		SoundFactory.setAssetBasePath("sfx/");
		// A failure on any sound leaves that sound and all later ones null.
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

}
