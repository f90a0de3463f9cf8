/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the scene: while running it updates it about 60 times a second on the main thread's looper,
 * and hands the render view's touches to the scene's touch listener in camera units.
 */
public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
			Engine.this.mLastTick = now;
			if(Engine.this.mScene != null) {
				Engine.this.mScene.onUpdate(secondsElapsed);
			}
			if(Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		SoundFactory.setAssetBasePath("");
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	/** The engine's own handlers; the game registers all of its on the scene. */
	public void clearUpdateHandlers() {
	}

	/** Touches are dropped while the engine is stopped. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(!this.mRunning || this.mScene == null || this.mScene.getOnSceneTouchListener() == null) {
			return false;
		}
		final float x = pMotionEvent.getX() * this.mEngineOptions.getCamera().getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * this.mEngineOptions.getCamera().getHeight() / pView.getHeight();
		return this.mScene.getOnSceneTouchListener().onSceneTouchEvent(this.mScene, new TouchEvent(pMotionEvent.getAction(), x, y));
	}
}
