/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;

/**
 * Moves its entity along the points of a path at an even speed over the given duration, telling
 * its listener as it starts, passes each waypoint and finishes.
 */
public class PathModifier {
	public static class Path {
		private final float[] mXs;
		private final float[] mYs;
		private int mCount;

		public Path(final int pCapacity) {
			this.mXs = new float[pCapacity];
			this.mYs = new float[pCapacity];
		}

		public Path to(final float pX, final float pY) {
			this.mXs[this.mCount] = pX;
			this.mYs[this.mCount] = pY;
			this.mCount++;
			return this;
		}
	}

	public interface IPathModifierListener {
		public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity);

		public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);

		public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);

		public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity);
	}

	private final float mDuration;
	private final Path mPath;
	private IPathModifierListener mPathModifierListener;
	private boolean mRemoveWhenFinished = true;
	private float mElapsed;
	private int mWaypoint = -1;
	private boolean mFinished;

	/**
	 * The path's point count goes unchecked here, unlike AndEngine, which throws
	 * IllegalArgumentException for a path of fewer than two points.
	 */
	public PathModifier(final float pDuration, final Path pPath) {
		this.mDuration = pDuration;
		this.mPath = pPath;
	}

	public void setPathModifierListener(final IPathModifierListener pPathModifierListener) {
		this.mPathModifierListener = pPathModifierListener;
	}

	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished) {
		this.mRemoveWhenFinished = pRemoveWhenFinished;
	}

	public boolean isRemoveWhenFinished() {
		return this.mRemoveWhenFinished;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if(this.mFinished) {
			return;
		}
		final IPathModifierListener listener = this.mPathModifierListener;
		if(this.mWaypoint < 0) {
			this.mWaypoint = 0;
			if(listener != null) {
				listener.onPathStarted(this, pEntity);
				listener.onPathWaypointStarted(this, pEntity, 0);
			}
		}
		this.mElapsed = Math.min(this.mElapsed + pSecondsElapsed, this.mDuration);
		final float[] xs = this.mPath.mXs;
		final float[] ys = this.mPath.mYs;
		final int segments = this.mPath.mCount - 1;
		float length = 0;
		for(int i = 0; i < segments; i++) {
			length += (float) Math.hypot(xs[i + 1] - xs[i], ys[i + 1] - ys[i]);
		}
		float distance = (this.mDuration == 0) ? length : length * this.mElapsed / this.mDuration;
		int segment = 0;
		float segmentLength = (segments > 0) ? (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]) : 0;
		while(segment < segments - 1 && distance > segmentLength) {
			distance -= segmentLength;
			segment++;
			segmentLength = (float) Math.hypot(xs[segment + 1] - xs[segment], ys[segment + 1] - ys[segment]);
		}
		final float t = (segmentLength == 0) ? 1 : Math.min(distance / segmentLength, 1);
		final int to = Math.min(segment + 1, segments);
		pEntity.setPosition(xs[segment] + (xs[to] - xs[segment]) * t, ys[segment] + (ys[to] - ys[segment]) * t);
		while(this.mWaypoint < segment) {
			if(listener != null) {
				listener.onPathWaypointFinished(this, pEntity, this.mWaypoint);
				listener.onPathWaypointStarted(this, pEntity, this.mWaypoint + 1);
			}
			this.mWaypoint++;
		}
		if(this.mElapsed >= this.mDuration) {
			this.mFinished = true;
			if(listener != null) {
				listener.onPathWaypointFinished(this, pEntity, this.mWaypoint);
				listener.onPathFinished(this, pEntity);
			}
		}
	}
}
