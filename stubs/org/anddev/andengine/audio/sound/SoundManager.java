/*
 * Stand-in for the GLES1 AndEngine, written from the game's calls: it draws nothing, but computes
 * what the game's rules depend on.
 */
package org.anddev.andengine.audio.sound;

/** The engine's sound manager; the sounds here play nothing, so it holds nothing. */
public class SoundManager {
}
