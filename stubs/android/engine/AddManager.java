/*
 * Stand-in for the engine's ad service (no ads are fetched or shown here). It keeps the state the
 * screens hand it and does nothing else, so that the project's code runs without an ad network.
 */
package android.engine;

import android.content.Context;

public class AddManager {
	/** "Resumed" or "Paused", set by each screen before init. */
	public static String activityState;
	public String cpStatus;
	public String addPosions;

	public AddManager(Context context) {
	}

	public void init(int screen) {
	}

	public void displayAdds() {
	}

	public void pauseAdds() {
	}
}
