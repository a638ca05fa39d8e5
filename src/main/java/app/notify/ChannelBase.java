/*
 * Declares a memberless abstract class in the notification package, usable only through
 * subclassing.
 */
package app.notify;

public abstract class ChannelBase {
}
