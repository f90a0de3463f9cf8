/*
 * Robolectric tests of the main menu: which buttons show and how tall the scroll list is,
 * depending on the master reply stored through EngineIO, and how exit and back ask before the app
 * closes. Any reply is stored before a fresh menu is opened.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.engine.EngineIO;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainmenuTest {

	private static Mainmenu open() {
		return Robolectric.buildActivity(Mainmenu.class).setup().get();
	}

	/**
	 * Saves the reply text through EngineIO and closes it; a menu opened afterwards picks up its
	 * settings.
	 */
	private static void storeReply(String reply) {
		EngineIO engineIO = new EngineIO(RuntimeEnvironment.getApplication());
		engineIO.saveMasterResponse(reply);
		engineIO.close();
	}

	/** Presses a button of the dialog on screen. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs whatever the button's click posted, such as finishing the
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheMenuWithMoreAppsAndTheListHeightByTheEngineSettings() {
		Mainmenu menu = open();
		for (int id : new int[] {R.id.button_play, R.id.button_option, R.id.Button_help, R.id.Button_exit}) {
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, menu.findViewById(R.id.button_moreapp).getVisibility());
		int screenHeight = menu.getWindowManager().getDefaultDisplay().getHeight();
		// This is an integer percentage of the screen height: on an 800-pixel screen, 45 percent
		// gives 360.
		assertEquals(screenHeight * 45 / 100, menu.findViewById(R.id.ScrollView01).getLayoutParams().height);

		storeReply("freeApps=1#ads=0");
		menu = open();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.button_moreapp).getVisibility());
		// With freeApps=1 the list grows to 68 percent, which is 544 pixels on the same screen.
		assertEquals(screenHeight * 68 / 100, menu.findViewById(R.id.ScrollView01).getLayoutParams().height);

		menu.findViewById(R.id.button_play).performClick();
		// Robolectric records the started intent without launching it, so only the target class is
		// checked.
		assertEquals(Level.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitAndBackAskFirstAndYesClosesTheApp() {
		Mainmenu menu = open();
		menu.findViewById(R.id.Button_exit).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		// Back is sent as a key down and then a key up; it opens the same confirm dialog as Exit.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isFinishing());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreAppsOpensTheFreeAppsPageForThisApp() {
		storeReply("freeApps=1");
		Mainmenu menu = open();
		menu.findViewById(R.id.button_moreapp).performClick();
		Intent page = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://ads.example/Android/Engine/FreeApps.aspx?DUC=A001&Offset=1001&Ftype=APK&param=freeapps",
				page.getDataString());
	}
}
