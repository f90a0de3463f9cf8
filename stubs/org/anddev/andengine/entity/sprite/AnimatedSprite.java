/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite one tile large that steps through the tiles of its region. */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private boolean mAnimationRunning;
	private boolean mLoop;
	private long mFrameDurationMillis;
	private float mElapsedMillis;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(final long pFrameDurationMillis) {
		this.animate(pFrameDurationMillis, true);
	}

	/** Plays every tile from the first for that long each, over and over or once. */
	public void animate(final long pFrameDurationMillis, final boolean pLoop) {
		this.mFrameDurationMillis = pFrameDurationMillis;
		this.mLoop = pLoop;
		this.mElapsedMillis = 0;
		this.mAnimationRunning = true;
		this.mTiledTextureRegion.setCurrentTileIndex(0);
	}

	/** Stops on the tile it shows. */
	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mAnimationRunning) {
			this.mElapsedMillis += pSecondsElapsed * 1000;
			final int tileCount = this.mTiledTextureRegion.getTileCount();
			final int frame = (int) (this.mElapsedMillis / this.mFrameDurationMillis);
			if(!this.mLoop && frame >= tileCount) {
				this.mAnimationRunning = false;
				this.mTiledTextureRegion.setCurrentTileIndex(tileCount - 1);
			} else {
				this.mTiledTextureRegion.setCurrentTileIndex(frame % tileCount);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
