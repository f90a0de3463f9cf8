/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Loads textures into GL memory; there is none here. */
public class TextureManager {
	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return true;
	}

	public boolean unloadTexture(final BitmapTextureAtlas pTexture) {
		return true;
	}
}
