/*
 * Robolectric checks of the about screens: each button of the About us menu starts its screen,
 * Main menu and Back close it, About company turns its shown addresses into a mail or a web page,
 * About product shows the name and version, and the feedback form refuses an empty field. The
 * helpers read the intents an activity started, one at a time in start order.
 */
package android.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import mig.getmeout_lite.Option;
import mig.getmeout_lite.R;
import mig.getmeout_lite.SoundCredit;
import mig.getmeout_lite.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

	/**
	 * getNextStartedActivity takes the next intent off the activity's queue, so successive calls
	 * step through the starts in order.
	 */
	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The mail inside the send-mail chooser the activity started last. */
	private static Intent mail(Activity activity) {
		// Intent.createChooser wraps the mail as the chooser's EXTRA_INTENT, so it is unwrapped
		// here and both actions are checked.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		return mail;
	}

	@Test
	public void aboutUsOpensEachScreenMainMenuClosesBackReturnsToOptions() {
		AboutUsMenu menu = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		int[] buttons = {R.id.buton_aboutcomp_trans_about, R.id.buton_aboutprod_trans_about,
				R.id.buton_fedback_trans_about, R.id.buton_soundcredit_trans_about};
		Class<?>[] screens = {AboutCompany.class, AboutProduct.class, FeedBackForm.class, SoundCredit.class};
		// buttons and screens are paired by index; each tap's started screen is read before the
		// next tap, so the queue holds just one intent at a time.
		for (int i = 0; i < buttons.length; i++) {
			Touch.tap(menu.findViewById(buttons[i]));
			assertEquals(screens[i].getName(), started(menu));
		}
		Touch.tap(menu.findViewById(R.id.buton_mainmenu_trans_about));
		assertTrue(menu.isFinishing());

		AboutUsMenu again = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		// Only the key-down event is sent; the menu both finishes and starts the options screen in
		// response.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
		assertEquals(Option.class.getName(), started(again));
	}

	@Test
	public void aboutCompanyMailsAndOpensTheAddressesItShows() {
		AboutCompany company = Robolectric.buildActivity(AboutCompany.class).setup().get();
		// Each address view mails the very text it shows, so the expected recipient is read from
		// the view itself.
		for (int id : new int[] {R.id.salesEmail, R.id.supportEmail}) {
			TextView address = company.findViewById(id);
			address.performClick();
			assertArrayEquals(new String[] {address.getText().toString()},
					mail(company).getStringArrayExtra(Intent.EXTRA_EMAIL));
		}
		TextView web = company.findViewById(R.id.webAddress);
		web.performClick();
		Intent page = shadowOf(company).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse("http://" + web.getText()), page.getData());
		company.findViewById(R.id.feedback).performClick();
		assertEquals(FeedBackForm.class.getName(), started(company));
	}

	@Test
	public void aboutProductShowsNameAndVersion() {
		AboutProduct product = Robolectric.buildActivity(AboutProduct.class).setup().get();
		assertEquals("Get Me Out", ((TextView) product.findViewById(R.id.TextView_app_name)).getText().toString());
		// The version line is "Version " followed by the package's version name.
		assertEquals("Version 1.0", ((TextView) product.findViewById(R.id.TextView01)).getText().toString());
	}

	@Test
	public void feedbackRefusesAnEmptyFieldSendsToSupportAndCancelCloses() {
		FeedBackForm form = Robolectric.buildActivity(FeedBackForm.class).setup().get();
		((EditText) form.findViewById(R.id.EditText_feedback_email)).setText("player@example.com");
		// Only the address is filled in, so submitting must prompt and start nothing.
		form.findViewById(R.id.Button_submit_feedback).performClick();
		assertEquals("Please enter your e-mail address and your feedback.", Replies.prompt());
		assertNull(shadowOf(form).getNextStartedActivity());

		((EditText) form.findViewById(R.id.EditText_feedback_text)).setText("Level three is hard.");
		form.findViewById(R.id.Button_submit_feedback).performClick();
		Intent mail = mail(form);
		assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Level three is hard."));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("player@example.com"));
		// A sent feedback closes the form.
		assertTrue(form.isFinishing());

		FeedBackForm other = Robolectric.buildActivity(FeedBackForm.class).setup().get();
		other.findViewById(R.id.Button_cancel_feedback).performClick();
		assertTrue(other.isFinishing());
	}
}
