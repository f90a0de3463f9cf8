/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.opengl.buffer;

/** A shape's vertex buffer; there is no GL memory here to free. */
public class BufferObject {
	public void unloadFromActiveBufferObjectManager() {
	}
}
