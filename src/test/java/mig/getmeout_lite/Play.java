package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.ToIntFunction;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Plays a level as a user does: lets frames pass, touches the scene, turns walls. */
public final class Play {
	private Play() {
	}

	/** Lets that many of the engine's frames (16 ms each) pass. */
	public static void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	/** Starts a level, gives it window focus and lets its loading countdown pass. */
	public static <T extends Activity> T start(Class<T> level) {
		return started(level).get();
	}

	private static <T extends Activity> ActivityController<T> started(Class<T> level) {
		ActivityController<T> screen = Robolectric.buildActivity(level).setup().windowFocusChanged(true);
		frames(30);
		return screen;
	}

	/** A finger on the screen, low on the scene, at that share of its width. */
	public static void touchScene(Activity level, int action, float xShare) {
		View screen = level.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, screen.getWidth() * xShare, screen.getHeight() * 0.85f, 0);
		screen.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Picks a wall with its button and holds a finger on the right half of the scene for that many
	 * frames, or on the left half for a negative count.
	 */
	public static void hold(Activity level, Button wallButton, int frames) {
		wallButton.performClick();
		float side = frames < 0 ? 0.25f : 0.75f;
		touchScene(level, MotionEvent.ACTION_DOWN, side);
		frames(Math.abs(frames));
		touchScene(level, MotionEvent.ACTION_UP, side);
	}

	/**
	 * Picks a wall with its button and holds a finger on the half of the scene that turns it back
	 * towards 0 degrees, frame by frame, until it gets there or the round ends.
	 */
	public static void turnToZero(Activity level, Button wallButton, IntSupplier degree, BooleanSupplier roundOver) {
		wallButton.performClick();
		float side = degree.getAsInt() < 0 ? 0.75f : 0.25f;
		touchScene(level, MotionEvent.ACTION_DOWN, side);
		for (int i = 0; i < 400 && degree.getAsInt() != 0 && !roundOver.getAsBoolean(); i++) {
			frames(1);
		}
		touchScene(level, MotionEvent.ACTION_UP, side);
	}

	private static Dialog back(Activity level) {
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Back in a level asks to quit and the level stays; No plays on (the first wall turns again);
	 * Yes leaves. On a device the dialog takes the window focus and hands it back as it closes, which
	 * restarts the engine; Robolectric moves no focus to dialogs, so it is handed over here.
	 */
	public static <T extends Activity> void backAsksToQuit(Class<T> levelClass, Function<T, Button> firstWall, ToIntFunction<T> degree) {
		ActivityController<T> screen = started(levelClass);
		T level = screen.get();
		Dialog quit = back(level);
		assertTrue(quit.isShowing());
		assertFalse(level.isFinishing());
		screen.windowFocusChanged(false);
		quit.findViewById(R.id.button_no).performClick();
		assertFalse(quit.isShowing());
		screen.windowFocusChanged(true);
		int before = degree.applyAsInt(level);
		hold(level, firstWall.apply(level), 5);
		assertTrue(degree.applyAsInt(level) > before);

		back(level).findViewById(R.id.button_yes).performClick();
		assertTrue(level.isFinishing());
	}

	/** The one screen of that class that the level started since the last look; fails on none or more. */
	public static Intent startedOnce(Activity level, Class<? extends Activity> screen) {
		Intent found = null;
		for (Intent started; (started = shadowOf(level).getNextStartedActivity()) != null;) {
			if (screen.getName().equals(started.getComponent().getClassName())) {
				assertNull("started more than once: " + screen.getSimpleName(), found);
				found = started;
			}
		}
		assertNotNull(found);
		return found;
	}

	/** After a win the player walks out to the top over 10 s, and the level gives way to one Levelpass. */
	public static Intent walksOut(Activity level, AnimatedSprite player, String levelnum) {
		assertTrue(player.isVisible());
		frames(11 * 60);
		assertEquals(100f, player.getY(), 0f);
		assertTrue(level.isFinishing());
		Intent passed = startedOnce(level, Levelpass.class);
		assertEquals(levelnum, passed.getStringExtra("levelnum"));
		return passed;
	}

	/**
	 * The system reports low memory while a finger turns the first wall: the level stops, unloads and
	 * finishes, and the frames, stop and destroy that follow run clean.
	 */
	public static <T extends Activity> void lowMemoryClosesTheLevel(Class<T> levelClass, Function<T, Button> firstWall) {
		ActivityController<T> screen = started(levelClass);
		T level = screen.get();
		firstWall.apply(level).performClick();
		touchScene(level, MotionEvent.ACTION_DOWN, 0.75f);
		level.onLowMemory();
		assertTrue(level.isFinishing());
		assertNull(Mainmenu.level_ref);
		frames(30);
		screen.pause().stop().destroy();
	}

	/**
	 * Back after a stop, the engine's update thread counts the loading down and runs more frames
	 * before the main thread handles the message that ends the countdown; the level still plays on.
	 */
	public static <T extends Activity> void returnAfterStopPlaysAgain(Class<T> levelClass, Function<T, Scene> scene,
			Function<T, Button> firstWall, ToIntFunction<T> degree) {
		ActivityController<T> screen = started(levelClass);
		T level = screen.get();
		screen.windowFocusChanged(false).pause().stop().restart().resume().windowFocusChanged(true);
		for (int i = 0; i < 5; i++) {
			scene.apply(level).onUpdate(0.016f);
		}
		frames(30);
		int before = degree.applyAsInt(level);
		hold(level, firstWall.apply(level), 5);
		assertTrue(degree.applyAsInt(level) > before);
	}
}
