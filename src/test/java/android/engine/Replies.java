package android.engine;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The master server's replies the tests use, from src/test/resources/replies. */
final class Replies {
	private Replies() {
	}

	static File file(String name) throws Exception {
		return new File(Replies.class.getResource("/replies/" + name).toURI());
	}

	/** Stores the reply as if the master server had just sent it. */
	static void store(String name) throws Exception {
		EngineIO engineIO = new EngineIO(RuntimeEnvironment.getApplication());
		engineIO.saveMasterResponse(new String(Files.readAllBytes(file(name).toPath()), "UTF-8"));
		engineIO.close();
	}

	/** The message of the last prompt shown. */
	static String prompt() {
		return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
