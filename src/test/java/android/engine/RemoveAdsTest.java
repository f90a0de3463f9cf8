/*
 * Taps Remove ads on the options screen with a reply stored that offers it. It does so once with
 * the default billing, which the test expects to fail, and once with a billing that always pays.
 * Each time it checks the prompt, the shared purchased flag and what a new EngineIO reads from the
 * database.
 */
package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import mig.getmeout_lite.Option;
import mig.getmeout_lite.R;
import mig.getmeout_lite.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

	/** A billing service whose every purchase is paid. */
	static class PaidBilling extends Billing {
		@Override
		public boolean purchase(Activity activity, String product) {
			return true;
		}
	}

	@After
	public void restore() {
		// Both statics outlive a test, so they are reset to keep a paid billing or a set flag from
		// leaking into the next one.
		EngineIO.billing = new Billing();
		AppConstants.appPurchased = false;
	}

	private Option removeAds() throws Exception {
		Replies.store("offer.txt");
		Option option = Robolectric.buildActivity(Option.class).setup().get();
		assertEquals(View.VISIBLE, option.findViewById(R.id.buy_layout).getVisibility());
		Touch.tap(option.findViewById(R.id.buton_removeadstrans_options));
		return option;
	}

	@Test
	public void anUnpaidPurchaseUnlocksNothingAndSaysSo() throws Exception {
		Option option = removeAds();
		assertEquals("The purchase did not complete, so the ads stay.", Replies.prompt());
		assertFalse(AppConstants.appPurchased);
		// A new EngineIO reads the database, so this checks what the purchase stored, not the
		// shared flag.
		EngineIO engineIO = new EngineIO(option);
		assertTrue(engineIO.isAddEnable());
		engineIO.close();
	}

	@Test
	public void aPaidPurchaseTurnsTheAdsOff() throws Exception {
		EngineIO.billing = new PaidBilling();
		Option option = removeAds();
		assertEquals("Thank you! The ads are removed.", Replies.prompt());
		assertTrue(AppConstants.appPurchased);
		EngineIO engineIO = new EngineIO(option);
		assertFalse(engineIO.isAddEnable());
		assertEquals("1", engineIO.BuyAppStatus());
		engineIO.close();
	}
}
