/*
 * Checks that Config reads DUC, PID and FTYPE from the settings file and strips every kind of
 * white space, then that the About us menu builds the three master links on their own ports with
 * one shared query carrying those values, the version, the build, the file type and the engine
 * version.
 */
package android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	@Test
	public void theMasterLinksCarryTheSettingsFile() {
		Config config = new Config(RuntimeEnvironment.getApplication());
		assertEquals("A001 1001 APK", config.getDUC() + " " + config.getPID() + " " + config.getFTYPE());
		assertEquals("GalaxyNote2", config.removeWhiteSpace(" Galaxy\tNote 2\n"));

		Robolectric.buildActivity(AboutUsMenu.class).setup().get().hitMasterLink();
		String query = "/Android/Engine/master.aspx?DUC=A001&Offset=1001&VersinNo=1.0&BuildNo=1&";
		assertTrue(AppConstants.primaryMasterLink.startsWith("https://localhost:8091" + query));
		assertTrue(AppConstants.secondaryMasterLink.startsWith("https://localhost:8092" + query));
		assertTrue(AppConstants.thirdMasterLink.startsWith("https://localhost:8093" + query));
		assertTrue(AppConstants.primaryMasterLink.contains("&FileType=APK&EngVer=1.0&"));
		// Not a single space may appear in the built link.
		assertEquals(-1, AppConstants.primaryMasterLink.indexOf(' '));
	}
}
