/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.PathModifier;

/**
 * A node of the scene: a position in its parent's space, a rotation in degrees (clockwise on the
 * screen) about its rotation centre, and children placed in its own space.
 */
public class Entity implements IEntity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<PathModifier> mEntityModifiers = new ArrayList<PathModifier>();
	private Entity mParent;
	private boolean mVisible = true;
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	/** Colours are only drawn, and nothing is drawn here. */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	/** Inserts at that index of the child list (the drawing order); false where it lies past the end. */
	public boolean attachChild(final Entity pEntity, final int pIndex) {
		if(pIndex > this.mChildren.size()) {
			return false;
		}
		this.mChildren.add(pIndex, pEntity);
		pEntity.mParent = this;
		return true;
	}

	public void detachChildren() {
		for(final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final PathModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** The point of this entity's own space that lies at the given scene point. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = (this.mParent == null) ? new float[] {pX, pY} : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		final double angle = Math.toRadians(this.mRotation);
		final float dx = parent[0] - this.mX - this.mRotationCenterX;
		final float dy = parent[1] - this.mY - this.mRotationCenterY;
		return new float[] {
				(float) (Math.cos(angle) * dx + Math.sin(angle) * dy) + this.mRotationCenterX,
				(float) (-Math.sin(angle) * dx + Math.cos(angle) * dy) + this.mRotationCenterY};
	}

	/** The scene point at which the given point of this entity's own space lies. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final double angle = Math.toRadians(this.mRotation);
		final float dx = pX - this.mRotationCenterX;
		final float dy = pY - this.mRotationCenterY;
		final float x = this.mX + this.mRotationCenterX + (float) (Math.cos(angle) * dx - Math.sin(angle) * dy);
		final float y = this.mY + this.mRotationCenterY + (float) (Math.sin(angle) * dx + Math.cos(angle) * dy);
		return (this.mParent == null) ? new float[] {x, y} : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * One frame: the entity modifiers, then the update handlers from the last registered to the
	 * first (a handler may unregister itself), then the children.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(int i = this.mEntityModifiers.size() - 1; i >= 0; i--) {
			final PathModifier modifier = this.mEntityModifiers.get(i);
			modifier.onUpdate(pSecondsElapsed, this);
			if(modifier.isFinished() && modifier.isRemoveWhenFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for(int i = this.mUpdateHandlers.size() - 1; i >= 0; i--) {
			if(i < this.mUpdateHandlers.size()) {
				this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
			}
		}
		for(int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
