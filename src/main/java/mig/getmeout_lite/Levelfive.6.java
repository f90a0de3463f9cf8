package mig.getmeout_lite;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Random;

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

/**
 * Level activity with five walls, each drawn by two sprites (the plain one and its "new" twin).
 * Water passes along index lists: fourth-wall pieces in mmlist feed third-wall pieces in myjlist,
 * which feed second-wall pieces in myseclist. A second-wall piece touching a first-wall piece
 * loses the game.
 */
public class Levelfive extends BaseGameActivity  {

	 private Scene scene;
	

	 
	 private BitmapTextureAtlas platertexture;
	 private TiledTextureRegion playertextureregion;
	 private BitmapTextureAtlas platercryingtexture;
	 private TiledTextureRegion playercryingtextureregion;
	 
	 private BitmapTextureAtlas plater_moving_home_texture;
	 private TiledTextureRegion player_moving_home_textureregion;
	 
	 
	 private BitmapTextureAtlas watercentertexture;
	 private TiledTextureRegion watercentertextureregion;
	
	
	private AnimatedSprite playersprite;
	private AnimatedSprite playercryingsprite;

	
	private MediaPlayer splash;
	private String soundvalue;
	/**
	 * Each rect list runs parallel to its water list: rect j's water sprite is water list entry j,
	 * so both lists must hold the same count in the same order.
	 */
	private ArrayList<Myrect> forthwall_rectlist=new ArrayList<Myrect>();
	private ArrayList<Sprite> forthwall_waterlist=new ArrayList<Sprite>();
	
	private ArrayList<Myrect> thirdwall_rectlist=new ArrayList<Myrect>();
	private ArrayList<Sprite> thirdwall_waterlist=new ArrayList<Sprite>();
	
	private ArrayList<Myrect> secondwall_rectlist=new ArrayList<Myrect>();
	private ArrayList<Sprite> secondwall_waterlist=new ArrayList<Sprite>();
	
	private ArrayList<Myrect> firstwall_rectlist=new ArrayList<Myrect>();
	private ArrayList<Sprite> firstwall_waterlist=new ArrayList<Sprite>();
	
	private Sprite secondwallsprite;

	private Sprite thirdwallsprite;
	private Sprite forthwall;
	private Sprite firstwallsprite;
	private Sprite fifthwall;
	
	Sprite secondwallspritenew;
	
	Sprite thirdwallspritenew;
	
	Sprite forthwallnew;
	Sprite firstwallspritenew;
	
	Sprite fifthwallnew;
	
	boolean play_again=false;
	boolean myplay=false;
	/**
	 * Static, so every Levelfive instance shares it. Once it is nonzero, the center water
	 * animation is skipped.
	 */
	static int countofinnerwater=0;

	Sound butonclicksound;
	Sound wallrotsound;
	BitmapTextureAtlas backgroundtexture;
	BitmapTextureAtlas waterbacktexture;
	
	BitmapTextureAtlas firsetwalltexture;
	BitmapTextureAtlas secondwalltexture;
	BitmapTextureAtlas thirdwalltexture;
	BitmapTextureAtlas forthwalltexture;
	
	BitmapTextureAtlas fifthhwalltexture;
	
	BitmapTextureAtlas waterparttexture;
	
	TextureRegion backgroundtextureregion;
	TextureRegion waterbacktextureregion;
	
	TextureRegion firstwalltextureregion;
	TextureRegion secondwalltextureregion;
	TextureRegion thirdwalltextureregion;
	TextureRegion forthwalltextureregion;
	TextureRegion fifthwalltextureregion;
	TextureRegion waterparttextureregion;
	
	
	int randomnumber;
	
	int degreeforfirstwall=0;
	int degreeforsecondwall=0;
	int degreeforthirdwall=0;
	int degreeforforthwall=0;
	int degreeforfifthwall=0;
	
	ArrayList<AnimatedSprite> watercenterlist=new ArrayList<AnimatedSprite>();

	
	/**
	 * Positions in secondwall_rectlist/secondwall_waterlist whose water is shown. Only
	 * checkcolisionforinnermostrect reads it.
	 */
	ArrayList<Integer> myseclist=new ArrayList<Integer>();
	
	boolean gamelose=false;
	
	/**
	 * Fills third-wall water from visible fourth-wall water, and drains it again once the
	 * fourth-wall piece that filled it no longer touches it. Any exception ends the whole pass
	 * silently.
	 */
	public void checkthirdwallcolision(){
		try{
			if(mmlist.size()>0){
				for (int i = 0; i < mmlist.size(); i++) {
					int thirdwall_rectlistsize=thirdwall_rectlist.size();
					for (int j = 0; j < thirdwall_rectlistsize; j++) {
						// mmlist holds positions into the fourth-wall lists, not rects themselves.
						if(forthwall_rectlist.get(mmlist.get(i)).collidesWith(thirdwall_rectlist.get(j))){
							if(forthwall_waterlist.get(mmlist.get(i)).isVisible()&&thirdwall_waterlist.get(j).isVisible()==false){
								System.out.println("<<forthwall_colision="+forthwall_rectlist.indexOf(mmlist.get(i))+"<<thirdwall_colision="+(j+1));
								// store_i is the position in mmlist, not the fourth-wall index.
								// The drain below fires only when that same mmlist position finds
								// no collision with this piece.
								thirdwall_rectlist.get(j).store_i=i;
								thirdwall_rectlist.get(j).store_j=j;
								// Keeps myjlist free of duplicates, so one removal below clears
								// the entry.
								if(myjlist.contains(j)==false){
									myjlist.add(j);
								}
								
								thirdwall_rectlist.get(j).iscolided=true;
								thirdwall_waterlist.get(j).setVisible(true);
								
								
							}
						}else{
							if(thirdwall_rectlist.get(j).iscolided==true){
								if(thirdwall_rectlist.get(j).store_i==i&&thirdwall_rectlist.get(j).store_j==j){
									thirdwall_rectlist.get(j).iscolided=false;
									thirdwall_waterlist.get(j).setVisible(false);	
									
									int secondwall_rectlistsize=secondwall_rectlist.size();
									for (int o = 0; o < secondwall_rectlistsize; o++) {
									
										if(thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(o))){
										
											try{
													if(myseclist.size()>0){
														
														System.out.println("value_t="+(o+1));
														// indexOf gives an int, so this removes by position.
														// If o is absent, -1 throws, the exception is
														// printed, and the water below is still hidden.
														myseclist.remove(myseclist.indexOf(o));
													}
											
											}catch(Exception e){
														e.printStackTrace();
												}
											secondwall_waterlist.get(o).setVisible(false);
										}
									}
									
									
									
									
									// remove(int) with the found position is used, not
									// remove(Integer); contains() has already made sure the
									// position is not -1.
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
	private ArrayList<Integer> myjlist=new ArrayList<Integer>();
	
	/**
	 * Same fill-and-drain step one ring further in: visible third-wall water listed in myjlist
	 * fills second-wall pieces and records them in myseclist.
	 */
	public void checksecondwallcolision(){
		try{
			if(myjlist.size()>0){
				for (int i = 0; i < myjlist.size(); i++) {
					int secondswall_rectsize=secondwall_rectlist.size();
					for (int j = 0; j < secondswall_rectsize; j++) {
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
							// Unlike the third-wall pass, this does not check iscolided first. A
							// matching stored pair is cleared whenever the two pieces are apart.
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
	 * Positions into the fourth-wall lists that carry water. This class never fills it, so the
	 * chain does nothing while it is empty.
	 */
	private ArrayList<Integer> mmlist=new ArrayList<Integer>();
	
	int my_k;
	
	
	/**
	 * Returns true on the first second-wall piece in myseclist that touches any first-wall piece,
	 * after flooding every touching second, third and fourth piece and switching to the crying
	 * player. Returns false otherwise, or if any step throws.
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
				if(myseclist.get(i)!=null){
					for (int k = 0; k < firstrectlist_size; k++) {
						if(secondwall_rectlist.get(myseclist.get(i)).collidesWith(firstwall_rectlist.get(k))){
							// The flood ignores which k matched: it walks every first/second pair,
							// then the third and fourth pieces touching each lit second piece.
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
							
						
							// Needs at least four first-wall water sprites. With fewer, the
							// exception is swallowed and false is returned before gamelose is set.
							firstwall_waterlist.get(0).setVisible(true);
							firstwall_waterlist.get(1).setVisible(true);
							firstwall_waterlist.get(2).setVisible(true);
							firstwall_waterlist.get(3).setVisible(true);
							if(countofinnerwater==0){
								countofinnerwater++;
								my_k=k;
								// watercenterlist is indexed by the first-wall position k, so it
								// needs at least k+1 entries.
								watercenterlist.get(k).setVisible(true);
								watercenterlist.get(k).animate(300,false);
							}
							// gamelose and the message are set before the sound step. If
							// soundvalue is null, the exception skips the player swap and the
							// method returns false with gamelose already true.
							gamelose=true;
							handlernew.sendEmptyMessage(1);
							
							if(soundvalue.equalsIgnoreCase("ON")){
								// MediaPlayer.create returns null when it fails, hence the check.
								// Looping keeps the splash going until something stops it.
								splash =MediaPlayer.create(Levelfive.this,R.raw.splash);
								if(splash!=null&&splash.isPlaying()==false){	
									System.out.println("<<splash"+" "+"playing_innerrect");
									splash.setLooping(true);
									splash.start();
								}
							}
							System.out.println("<<rand"+"_gamelose");
							// Removing the touch areas stops further wall turns once the level is
							// lost.
							scene.clearTouchAreas();
							playersprite.stopAnimation();
							playersprite.setVisible(false);
							playercryingsprite.setVisible(true);
							playercryingsprite.animate(200);
							gamelose=true;
							myplay=true;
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
	private PathModifier.Path p;
	
	@Override
	public void onLoadResources() {

		// Each atlas and region is built only when its field is null, so a second call reuses
		// them. loadTexture still runs every time.
		try {
			System.gc();
			
			

			
			if(backgroundtexture==null){
				System.out.println("141"+" "+"loading backgroun texture");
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
			// A 2 by 1 grid: two frames side by side, each 64x64 in this 128x64 atlas.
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
			// Five frames in one row. Their width comes from the image, not from the atlas width.
			this.watercentertextureregion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(watercentertexture, this, "gfx/watercenter.png", 0, 0, 5, 1);
			}
			mEngine.getTextureManager().loadTexture(this.watercentertexture);
			
			
			
			
			if(platertexture==null){
				System.out.println("141"+" "+"loading backgroun region");
				this.platertexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			}
			if(playertextureregion==null){
				System.out.println("141"+" "+"loading backgroun region");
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
			// Must be set before the createSoundFromAsset calls below, which take bare file names.
			SoundFactory.setAssetBasePath("sfx/");
			}catch(Exception e){
				e.printStackTrace();
				// Any texture failure returns here, so no sounds are created and both sound fields
				// may stay null.
				return;
		}
		
		
		try{
			// The click sound is recreated on every call; the wall sound is created only once.
			butonclicksound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.wav");
			if(wallrotsound==null){
				wallrotsound=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "wall.wav");
			}
		}catch(Exception e){
			
		}
		
	}
	
	Random random;
	
	int[] rand;
	
	int q=0;
	/**
	 * Sets all five walls, and both sprites of each, to one of five fixed angle layouts so each
	 * pair stays in step. A value outside 1 to 5 leaves every rotation as it was.
	 */
	public void generaterandom(){
		
		randomnumber=random.nextInt(5)+1;
		// Layouts come from rand in order. q wraps to 0 after the last entry, e.g. length 3 gives
		// 0, 1, 2, 0. An empty rand throws here.
		randomnumber=rand[q];
		q++;
		if(q>rand.length-1){
			q=0;
		}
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
}
