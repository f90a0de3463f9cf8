/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.opengl.buffer;

/** Frees buffers in GL memory; there is none here. */
public class BufferObjectManager {
	private static final BufferObjectManager sActiveInstance = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return sActiveInstance;
	}

	public void unloadBufferObject(final BufferObject pBufferObject) {
	}
}
