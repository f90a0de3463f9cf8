/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.buffer.BufferObject;

/** A rectangle with a size, turning about the centre of the size it was made with. */
public abstract class RectangularShape extends Entity {
	private final BufferObject mVertexBuffer = new BufferObject();
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = pWidth / 2;
		this.mRotationCenterY = pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public BufferObject getVertexBuffer() {
		return this.mVertexBuffer;
	}

	/**
	 * Whether the two rectangles overlap as they stand in the scene, through every parent's
	 * position and rotation and their own; touching counts.
	 */
	public boolean collidesWith(final RectangularShape pOther) {
		final float[] corners = this.getSceneCorners();
		final float[] otherCorners = pOther.getSceneCorners();
		return !separates(corners, corners, otherCorners) && !separates(otherCorners, corners, otherCorners);
	}

	private float[] getSceneCorners() {
		final float[] corners = new float[8];
		final float[][] local = {{0, 0}, {this.mWidth, 0}, {this.mWidth, this.mHeight}, {0, this.mHeight}};
		for(int i = 0; i < 4; i++) {
			final float[] scene = this.convertLocalToSceneCoordinates(local[i][0], local[i][1]);
			corners[2 * i] = scene[0];
			corners[2 * i + 1] = scene[1];
		}
		return corners;
	}

	/** Whether the normal of one of the edges of pEdges keeps the two quads apart. */
	private static boolean separates(final float[] pEdges, final float[] pA, final float[] pB) {
		for(int i = 0; i < 4; i++) {
			final float normalX = pEdges[(2 * i + 3) % 8] - pEdges[2 * i + 1];
			final float normalY = pEdges[2 * i] - pEdges[(2 * i + 2) % 8];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for(int j = 0; j < 4; j++) {
				final float a = normalX * pA[2 * j] + normalY * pA[2 * j + 1];
				final float b = normalX * pB[2 * j] + normalY * pB[2 * j + 1];
				minA = Math.min(minA, a);
				maxA = Math.max(maxA, a);
				minB = Math.min(minB, b);
				maxB = Math.max(maxB, b);
			}
			if(maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
