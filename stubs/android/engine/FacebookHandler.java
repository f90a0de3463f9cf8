/*
 * Stand-in for the engine's Facebook sign-in (no sign-in service here). The main menu only names
 * the type.
 */
package android.engine;

public class FacebookHandler {
}
