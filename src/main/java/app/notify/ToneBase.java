/*
 * Declares a memberless abstract class; any state or behaviour must come from subclasses.
 */
package app.notify;

public abstract class ToneBase {
}
