/*
 * Declares an empty abstract class; instances can exist only as subclass objects.
 */
package app.notify;

public abstract class LightBase {
}
