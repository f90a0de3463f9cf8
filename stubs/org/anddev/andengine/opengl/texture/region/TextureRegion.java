/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.opengl.texture.region;

/** A picture's place on a texture, as large as the picture. */
public class TextureRegion {
	protected final int mWidth;
	protected final int mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Flipping changes only what is drawn, and nothing is drawn here. */
	public void setFlippedVertical(final boolean pFlippedVertical) {
	}

	/** A new region on the same picture, not flipped. */
	@Override
	public TextureRegion clone() {
		return new TextureRegion(this.mWidth, this.mHeight);
	}
}
