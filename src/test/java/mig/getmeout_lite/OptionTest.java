/*
 * Robolectric test of the options screen: its sound and vibration toggles, saved as ON or OFF text
 * files in the app's files directory, and its About and Main menu buttons, both of which finish
 * the screen.
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.engine.AboutUsMenu;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionTest {

	@Test
	public void togglesAreSavedAndShownOnReopenAboutOpensMainMenuCloses() throws Exception {
		Option option = Robolectric.buildActivity(Option.class).setup().get();
		// The drawables pinned here are the ones shown before any tap and, below, after OFF was
		// saved and the screen reopened.
		assertEquals(R.drawable.soundoff, background(option.findViewById(R.id.mysound)));
		// These buttons act on touch rather than click, hence Touch.tap.
		Touch.tap(option.findViewById(R.id.buton_soundtrans_option));
		Touch.tap(option.findViewById(R.id.buton_vibtrans_options));
		assertEquals("OFF", saved(option, "sound.txt"));
		assertEquals("OFF", saved(option, "vib.txt"));

		Option reopened = Robolectric.buildActivity(Option.class).setup().get();
		assertEquals(R.drawable.soundon, background(reopened.findViewById(R.id.mysound)));
		assertEquals(R.drawable.vibon, background(reopened.findViewById(R.id.myvib)));
		Touch.tap(reopened.findViewById(R.id.buton_soundtrans_option));
		assertEquals("ON", saved(reopened, "sound.txt"));

		Touch.tap(reopened.findViewById(R.id.buton_abouttrans_options));
		assertEquals(AboutUsMenu.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
		assertTrue(reopened.isFinishing());

		Option third = Robolectric.buildActivity(Option.class).setup().get();
		Touch.tap(third.findViewById(R.id.buton_mainmenutrans_options));
		assertTrue(third.isFinishing());
	}

	/**
	 * Returns the resource id the view's background drawable was made from.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Reads the whole file as UTF-8 so its text can be compared with ON or OFF.
	 */
	private static String saved(Option option, String file) throws Exception {
		return new String(Files.readAllBytes(new File(option.getFilesDir(), file).toPath()), "UTF-8");
	}
}
