/*
 * Stand-in for the engine's full-screen ad controller (no ad service here): it shows no ads.
 */
package android.engine;

import android.app.Activity;

public class FulladsController {
	public FulladsController(Activity activity) {
	}

	public void startFullAds(String state) {
	}

	public void showFullAdsAtEntry(String state) {
	}

	public void showFullAds() {
	}
}
