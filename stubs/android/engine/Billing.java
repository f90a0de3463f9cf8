/*
 * Stand-in for the billing service behind Remove ads (no payment service here): every purchase
 * ends unpaid.
 */
package android.engine;

import android.app.Activity;

public class Billing {
	/** Runs the purchase of product; true when it was paid. */
	public boolean purchase(Activity activity, String product) {
		return false;
	}
}
