package mig.getmeout_lite;

import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Level five of the game as an AndEngine game activity. Each wall has a plain sprite and a "new"
 * sprite, plus numbered water sprites, each paired with a Myrect of the same number. Four animated
 * water-centre sprites come from one tiled region.
 */
public class Levelfive extends BaseGameActivity
{
		
		private Scene scene;
		/**
		 * These AnimatedSprite objects use watercentertextureregion, a tiled region, unlike the
		 * other sprites, which use plain TextureRegion objects.
		 */
		AnimatedSprite watercenterspritefirst,watercenterspritesecond,watercenterspriteforth,watercenterspritethird;
		private Sprite backgroundsprite;
		Sprite fifthwallnew;
		BitmapTextureAtlas backgroundtexture;
		TextureRegion backgroundtextureregion;
		private Sprite firstwall_firstwater,firstwall_secondwater,firstwall_thirdwater,firstwall_forthwater;
		/**
		 * Each Myrect here shares its index with the water sprite on the line above; the unload
		 * code below releases them in pairs.
		 */
		private Myrect firstwall_firstrect,firstwall_secondrect,firstwall_thirdrect,firstwall_forthrect;
		private Sprite secondwall_firstwater,secondwall_secondwater,secondwall_thirdwater,secondwall_forthwater;
		private Myrect secondwall_firstrect,secondwall_secondrect,secondwall_thirdrect,secondwall_forthrect;
		private Sprite thirdwall_firstwater,thirdwall_secondwater,thirdwall_thirdwater,thirdwall_forthwater,thirdwall_fifthwater;
		private Myrect thirdwall_firstrect,thirdwall_secondrect,thirdwall_thirdrect,thirdwall_forthrect,thirdwall_fifthrect;
		private Sprite forthwall_firstwater,forthwall_secondwater,forthwall_thirdwater,forthwall_forthwater,forthwall_fifthwater;
		private Myrect forthwall_firstrect,forthwall_secondrect,forthwall_thirdrect,forthwall_forthrect,forthwall_fifthrect;
		/**
		 * The fifth wall has eight water sprites and eight Myrects, the most of any wall. The
		 * first and second walls have four each, and the third and fourth walls have five each.
		 */
		private Sprite fifthwall_firstwater,fifthwall_secondwater,fifthwall_thirdwater,fifthwall_forthwater,fifthwall_fifthwater,fifthwall_sixthwater,fifthwall_seventhwater,fifthwall_eighthwater;
		private Myrect fifthwall_firstrect,fifthwall_secondrect,fifthwall_thirdrect,fifthwall_forthrect,fifthwall_fifthrect,fifthwall_sixthrect,fifthwall_seventhrect,fifthwall_eighthrect;
		private Sprite waterbacksprite,fifthwall,forthwall;
		private Sprite firstwallsprite,secondwallsprite,thirdwallsprite;
		Sprite firstwallspritenew,secondwallspritenew,thirdwallspritenew,forthwallnew;
		BitmapTextureAtlas  waterbacktexture,firsetwalltexture,secondwalltexture,thirdwalltexture,forthwalltexture;
		TextureRegion waterbacktextureregion,firstwalltextureregion,secondwalltextureregion,thirdwalltextureregion,forthwalltextureregion,fifthwalltextureregion;
		private BitmapTextureAtlas  watercentertexture;
		private TiledTextureRegion watercentertextureregion;
		/**
		 * These lists are created with the activity, so they are non-null until unloadresources()
		 * sets them to null. They are kept per wall for Myrect and for water sprites, alongside
		 * the individual fields.
		 */
		private ArrayList<Myrect> fifthwall_rectlist= new ArrayList<Myrect>();
		private ArrayList<Sprite> fifthwall_waterlist= new ArrayList<Sprite>();
		private ArrayList<Myrect> forthwall_rectlist= new ArrayList<Myrect>();
		private ArrayList<Sprite> forthwall_waterlist= new ArrayList<Sprite>();
		private ArrayList<Myrect> thirdwall_rectlist= new ArrayList<Myrect>();
		private ArrayList<Sprite> thirdwall_waterlist= new ArrayList<Sprite>();
		private ArrayList<Myrect> secondwall_rectlist= new ArrayList<Myrect>();
		private ArrayList<Sprite> secondwall_waterlist= new ArrayList<Sprite>();
		private ArrayList<Myrect> firstwall_rectlist= new ArrayList<Myrect>();
		private ArrayList<Sprite> firstwall_waterlist= new ArrayList<Sprite>();
		
		
		
		

		
		/**
		 * Releases this level's GPU buffers and drops every field that refers to level objects.
		 * Every sprite, Myrect and scene field used below must already be assigned: the first null
		 * one throws a NullPointerException, and every buffer after it stays loaded. The method
		 * also nulls those fields and the lists, so a second call throws on its first dereference.
		 */
		public void unloadresources()
		{
			
			

			// Marker printed to standard output when cleanup starts, before any buffer is touched.
			System.out.println("<<on_destroyyyyyyyyyyy");
			
			// The first pass hands each sprite's and Myrect's vertex buffer to the active buffer
			// object manager, one explicit call per object. Any new sprite or Myrect field added
			// to this level needs a line here and a matching line in the second pass.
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
			// The four water-centre sprites are released in first, fourth, second, third order.
			// Each still needs a matching call in the second pass.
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
			
			
			
			// Detaches every entity from the scene, so nothing removed below is drawn again from
			// this scene. It sits between the two unload passes, so the sprites are still attached
			// during the first pass and detached during the second.
			scene.detachChildren();
			
			
			// The second pass goes through each buffer's own unload method against the active
			// buffer object manager. It reaches the same vertex buffers as the first pass, so
			// every field it touches must still be non-null here.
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
			
			
			// The reference clearing has to come after both unload passes, because each pass
			// reaches its buffer through these same fields. Moving any of these assignments
			// earlier would make the matching getVertexBuffer() call throw.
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
			// Texture atlases and regions only have their references cleared here. No texture
			// unload call appears in this method.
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
			
			
			
			// Each list is emptied and then dropped. Clearing first releases the elements even if
			// another holder still refers to the list object. After this point the list fields are
			// null, so later code that adds to or iterates over them throws.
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
			
		
			
			// The background sprite, atlas and region are cleared last. backgroundsprite's buffer
			// was already handled in both passes above, so this only drops the references.
			backgroundsprite=null;
			backgroundtexture=null;
			backgroundtextureregion=null;
			
			
		}
		
		
	
}
