/*
 * Provides an empty abstract type that can only be instantiated through a subclass.
 */
package app.notify;

public abstract class SoundBase {
}
