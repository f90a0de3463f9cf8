package mig.getmeout_lite;

import android.view.MotionEvent;
import android.view.View;

/** Touches a view as a finger does, for the screens whose buttons act on touch, not on click. */
public final class Touch {
	private Touch() {
	}

	/** A press and release at the view's centre. */
	public static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
	}

	public static void touch(View view, int action) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
