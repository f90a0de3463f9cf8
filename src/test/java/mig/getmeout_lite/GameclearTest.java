/*
 * Opens the game clear screen and checks that the first child of its content frame is a text view
 * whose text begins with "Game Clear".
 */
package mig.getmeout_lite;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameclearTest {

	@Test
	public void showsTheGameOverScreen() {
		Gameclear clear = Robolectric.buildActivity(Gameclear.class).setup().get();
		android.view.ViewGroup content = clear.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Game Clear"));
	}
}
