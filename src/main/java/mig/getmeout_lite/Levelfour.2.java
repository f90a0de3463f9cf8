package mig.getmeout_lite;

import android.media.MediaPlayer;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity for level four. Each of the five walls has a base sprite, a "new" sprite, and numbered
 * Myrect pieces paired by name with water sprites, held both in fields and in per-wall lists.
 * Every sprite, rect and list field is dereferenced without a null check in unloadresources, so
 * all of them must be assigned before that method runs.
 */
public class Levelfour extends BaseGameActivity {
	Scene scene;
	Sprite firstwallsprite, secondwallsprite, thirdwallsprite, forthwall,
			fifthwall;
	BitmapTextureAtlas firsetwalltexture, secondwalltexture, thirdwalltexture,
			forthwalltexture;

	TextureRegion firstwalltextureregion, secondwalltextureregion,
			thirdwalltextureregion, forthwalltextureregion,
			fifthwalltextureregion;
	Sprite fifthwallnew, thirdwallspritenew, secondwallspritenew,
			firstwallspritenew, forthwallnew;

	BitmapTextureAtlas waterbacktexture, watercentertexture;
	TextureRegion waterbacktextureregion;
	Sprite waterbacksprite, backgroundsprite;
	BitmapTextureAtlas backgroundtexture;
	TextureRegion backgroundtextureregion;
	AnimatedSprite watercenterspritefirst, watercenterspritesecond,
			watercenterspritethird;
	TiledTextureRegion watercentertextureregion;
	Sound butonclicksound, wallrotsound;
	/**
	 * Each Myrect here has a water sprite with the same prefix and ordinal, declared in the same
	 * order below. unloadresources unloads and nulls them in pairs, so adding a rect means adding
	 * its water sprite and both unload calls.
	 */
	Myrect fifthwall_firstrect, thirdwall_firstrect, fifthwall_secondrect,
			fifthwall_thirdrect, fifthwall_forthrect, fifthwall_fifthrect,
			fifthwall_sixthrect, fifthwall_seventhrect, secondwall_firstrect,
			secondwall_secondrect, secondwall_thirdrect, secondwall_forthrect,
			thirdwall_secondrect, thirdwall_thirdrect, thirdwall_forthrect,
			thirdwall_fifthrect, forthwall_firstrect, forthwall_secondrect,
			forthwall_thirdrect, forthwall_forthrect, firstwall_firstrect,
			firstwall_secondrect, firstwall_thirdrect;
	Sprite fifthwall_firstwater, thirdwall_firstwater, fifthwall_secondwater,
			fifthwall_thirdwater, fifthwall_forthwater, fifthwall_fifthwater,
			fifthwall_sixthwater, fifthwall_seventhwater, secondwall_firstwater,
			secondwall_secondwater, secondwall_thirdwater,
			secondwall_forthwater, thirdwall_secondwater,
			thirdwall_thirdwater, thirdwall_forthwater, thirdwall_fifthwater,
			forthwall_firstwater, forthwall_secondwater, forthwall_thirdwater,
			forthwall_forthwater, firstwall_firstwater, firstwall_secondwater,
			firstwall_thirdwater;
	/**
	 * These lists are cleared and then set to null in unloadresources. Any code that touches them
	 * after that call gets a NullPointerException.
	 */
	ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();
	/**
	 * Both players are stopped, reset, released and nulled in pausemedia when they are playing.
	 * Callers must check for null before using either one.
	 */
	MediaPlayer player;
	MediaPlayer splash;

	/**
	 * Tears down the level's GPU buffers and drops every reference. It can run only once per
	 * instance: a second call dereferences fields it already set to null and throws
	 * NullPointerException. The order of the steps matters. First every vertex buffer is handed to
	 * the active BufferObjectManager, then the scene's children are detached, then each buffer
	 * unloads itself, and only then are the fields nulled. Nulling earlier would make the later
	 * getVertexBuffer() calls throw. Adding a sprite to the level means adding it to all three
	 * passes.
	 */
	public void unloadresources() {
		System.out.println("<<on_destroyyyyyyyyyyy");
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwallsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwallspritenew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwallnew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwallnew.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				waterbacksprite.getVertexBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				backgroundsprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				watercenterspritefirst.getVertexBuffer());

		BufferObjectManager.getActiveInstance().unloadBufferObject(
				watercenterspritesecond.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				watercenterspritethird.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				firstwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				secondwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_fifthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_fifthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				thirdwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				forthwall_thirdwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_fifthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_fifthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_firstrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_firstwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_forthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_forthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_secondrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_secondwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_seventhrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_seventhwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_sixthrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_sixthwater.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_thirdrect.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				fifthwall_thirdwater.getVertexBuffer());
		// Detaching here, after the manager unloads and before the per-buffer unloads, removes the
		// scene's references to these entities. Only after this are the fields released.
		scene.detachChildren();

		// This is the second pass over the same buffers, in the same order as above, now through
		// each buffer's own unload method. It still needs the sprite fields to be non-null, which
		// is why nulling comes after it.
		firstwallsprite.getVertexBuffer().unloadFromActiveBufferObjectManager();
		firstwallspritenew.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwallsprite.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwallspritenew.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwallsprite.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwallspritenew.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
		forthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		fifthwall.getVertexBuffer().unloadFromActiveBufferObjectManager();
		fifthwallnew.getVertexBuffer().unloadFromActiveBufferObjectManager();
		waterbacksprite.getVertexBuffer().unloadFromActiveBufferObjectManager();

		backgroundsprite.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		watercenterspritefirst.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();

		watercenterspritesecond.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		watercenterspritethird.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		firstwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		secondwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_fifthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_fifthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		thirdwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		forthwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_fifthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_fifthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_firstrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_firstwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_forthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_forthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_secondrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_secondwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_seventhrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_seventhwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_sixthrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_sixthwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_thirdrect.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();
		fifthwall_thirdwater.getVertexBuffer()
				.unloadFromActiveBufferObjectManager();

		// All buffers have been unloaded by this point, so dropping the references can no longer
		// break an unload call. Texture atlases and regions are only nulled here; nothing in this
		// method unloads them.
		firstwallsprite = null;
		firstwallspritenew = null;
		secondwallsprite = null;
		secondwallspritenew = null;
		thirdwallsprite = null;
		thirdwallspritenew = null;
		forthwall = null;
		forthwallnew = null;
		fifthwall = null;
		fifthwallnew = null;
		firsetwalltexture = null;
		firstwalltextureregion = null;
		secondwalltexture = null;

		secondwalltextureregion = null;
		thirdwalltexture = null;
		thirdwalltextureregion = null;
		forthwalltexture = null;
		forthwalltextureregion = null;
		fifthwalltextureregion = null;
		waterbacksprite = null;
		waterbacktexture = null;
		waterbacktextureregion = null;
		watercenterspritefirst = null;
		watercenterspritesecond = null;
		watercenterspritethird = null;

		watercentertexture = null;
		watercentertextureregion = null;
		firstwall_firstrect = null;
		firstwall_firstwater = null;
		firstwall_secondrect = null;
		firstwall_secondwater = null;
		firstwall_thirdrect = null;
		firstwall_thirdwater = null;

		secondwall_firstrect = null;
		secondwall_firstwater = null;
		secondwall_forthrect = null;
		secondwall_forthwater = null;
		secondwall_secondrect = null;
		secondwall_secondwater = null;
		secondwall_thirdrect = null;
		secondwall_thirdwater = null;

		thirdwall_fifthrect = null;
		thirdwall_fifthwater = null;
		thirdwall_firstrect = null;
		thirdwall_firstwater = null;
		thirdwall_forthrect = null;
		thirdwall_forthwater = null;
		thirdwall_secondrect = null;
		thirdwall_secondwater = null;
		thirdwall_thirdrect = null;
		thirdwall_thirdwater = null;
		forthwall_firstrect = null;
		forthwall_firstwater = null;
		forthwall_forthrect = null;
		forthwall_forthwater = null;

		forthwall_secondrect = null;
		forthwall_secondwater = null;
		forthwall_thirdrect = null;
		forthwall_thirdwater = null;

		fifthwall_fifthrect = null;
		fifthwall_fifthwater = null;
		fifthwall_firstrect = null;
		fifthwall_firstwater = null;
		fifthwall_forthrect = null;
		fifthwall_forthwater = null;
		fifthwall_secondrect = null;
		fifthwall_secondwater = null;
		fifthwall_seventhrect = null;
		fifthwall_secondwater = null;
		fifthwall_seventhrect = null;
		fifthwall_seventhwater = null;

		fifthwall_sixthrect = null;
		fifthwall_sixthwater = null;
		fifthwall_thirdrect = null;
		fifthwall_thirdwater = null;
		// Each list is cleared before its field is nulled, so it no longer holds the rects and
		// water sprites nulled above.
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

		fifthwall_rectlist.clear();
		fifthwall_rectlist = null;

		fifthwall_waterlist.clear();
		fifthwall_waterlist = null;

		// The background is nulled last, although its buffer was unloaded in both passes above.
		backgroundsprite = null;
		backgroundtexture = null;
		backgroundtextureregion = null;

	}

	/**
	 * Under memory pressure the level gives up instead of trying to continue: it frees its
	 * resources, drops the menu's reference to it, and finishes.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// This must run before finish(). The fields it reads must still be set at this point, and
		// this is the only place in this class that calls it.
		unloadresources();
		// level_ref is set through the class name, so it is static. Clearing it keeps Mainmenu
		// from holding on to this finished activity.
		Mainmenu.level_ref = null;
		finish();
	}

	/**
	 * Stops or pauses every audio source this level owns. Each source is checked for null, so this
	 * is safe to call whether or not a source was ever created or was already released.
	 */
	public void pausemedia() {
		if (butonclicksound != null)
			butonclicksound.pause();
		// A player is torn down only when isPlaying() is true. One that exists but is not playing
		// is left as is and keeps its reference.
		if (player != null) {
			System.out.println("<<playernotnull_pasemedia");
			if (player.isPlaying()) {
				System.out.println("<<playerpause_pasemedia");
				// MediaPlayer's order is stop, then reset, then release. After release() the
				// object cannot be used again, so the field is nulled. That way the null check
				// turns the next call into a no-op instead of touching a released player.
				player.stop();
				player.reset();

				player.release();
				player = null;
			}

		}
		// This follows the same rule as player: it is released and nulled only while it is
		// playing.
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

		// Like butonclicksound, this Sound is only paused and keeps its reference, so it can be
		// resumed later.
		if (wallrotsound != null)
			wallrotsound.pause();

	}

}
