/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package app.notify;

public abstract class AlertBase {
}
