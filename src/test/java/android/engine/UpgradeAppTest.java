/*
 * Drives the upgrade screen end to end under Robolectric. Each test first hands Replies.store a
 * fixture name, and only then builds an activity, so the screens see that fixture. The first test
 * taps the about menu's upgrade control, feeds the started intent into UpgradedApps and reads its
 * expandable list back row by row. The second builds the entry intent by hand with an unpriced
 * fixture. The third checks the prompt shown when the fixture holds no apps.
 */
package android.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import mig.getmeout_lite.R;
import mig.getmeout_lite.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeAppTest {

	@Test
	public void upgradeListsTheStoredAppsWithPriceAndStars() throws Exception {
		Replies.store("offer.txt");
		AboutUsMenu menu = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		Touch.tap(menu.findViewById(R.id.buton_upgrade_trans_about));
		Intent started = shadowOf(menu).getNextStartedActivity();
		// The "AppState" extra of "Entry" is the same one the second test builds by hand to go
		// straight to the list.
		assertEquals("Entry", started.getStringExtra("AppState"));

		// Building from the started intent gives UpgradedApps the extras the menu set.
		UpgradedApps apps = Robolectric.buildActivity(UpgradedApps.class, started).setup().get();
		ExpandableListView list = apps.findViewById(R.id.ExpandableListView_upgraded_apps);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		String[][] shown = {{"Wall Runner", "Free"}, {"Deep Water", "1.99"}};
		int[] stars = {R.drawable.engine_star4, R.drawable.engine_star3};
		for (int i = 0; i < 2; i++) {
			// A null convert view makes the adapter inflate a fresh row for each call, so the rows
			// checked never share views.
			View row = adapter.getGroupView(i, false, null, list);
			// Rows use numeric view ids: 2 holds the app name, 4 the price and 5 the star image,
			// matched index by index with the shown and stars arrays.
			assertEquals(shown[i][0], ((TextView) row.findViewById(2)).getText().toString());
			assertEquals(shown[i][1], ((TextView) row.findViewById(4)).getText().toString());
			assertEquals(stars[i], shadowOf(((ImageView) row.findViewById(5)).getDrawable()).getCreatedFromResId());
		}
		// Child 0 of group 1 is the detail panel for "Deep Water", the second app in the list.
		View details = adapter.getChildView(1, 0, true, null, list);
		assertEquals("Dive for pearls and come up before the air runs out.",
				((TextView) details.findViewById(R.id.TextView_upgraded_app_ldesc)).getText().toString());
		details.findViewById(R.id.Button_buy_upgraded_app).performClick();
		// Buy starts an activity whose data string is the buy address for that app.
		assertEquals("http://localhost:8093/buy/deep", shadowOf(apps).getNextStartedActivity().getDataString());
	}

	@Test
	public void aRowWithoutAPriceStillShowsItsApp() throws Exception {
		Replies.store("unpriced.txt");
		Intent entry = new Intent(RuntimeEnvironment.getApplication(), UpgradedApps.class).putExtra("AppState", "Entry");
		UpgradedApps apps = Robolectric.buildActivity(UpgradedApps.class, entry).setup().get();
		ExpandableListView list = apps.findViewById(R.id.ExpandableListView_upgraded_apps);
		View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
		assertEquals("Wall Runner", ((TextView) row.findViewById(2)).getText().toString());
	}

	@Test
	public void upgradeSaysNoneWithoutUpgradedApps() throws Exception {
		Replies.store("none.txt");
		AboutUsMenu menu = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		Touch.tap(menu.findViewById(R.id.buton_upgrade_trans_about));
		assertEquals("No upgraded version available now, please try later.", Replies.prompt());
	}
}
