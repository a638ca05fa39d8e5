/*
 * Holds one static method that takes no arguments and does nothing when called.
 */
package app.notify;

public abstract class NotifyUtils {
    public static void noOp() {}

}
