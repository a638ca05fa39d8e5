/*
 * Defines an abstract class with no members, offering only a common type to extend.
 */
package app.notify;

public abstract class VibrateBase {
}
