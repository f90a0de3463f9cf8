/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.audio.sound;

/** A sound effect loaded from an asset. Nothing is played here. */
public class Sound {
	Sound() {
	}

	public void play() {
	}

	public void pause() {
	}

	public void setLooping(final boolean pLooping) {
	}

	public void release() {
	}
}
