package mig.getmeout_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.robolectric.Robolectric;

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
		T activity = Robolectric.buildActivity(level).setup().windowFocusChanged(true).get();
		frames(30);
		return activity;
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
}
