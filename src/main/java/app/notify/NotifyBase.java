/*
 * Defines an abstract class without members, so subclasses add all their own behaviour.
 */
package app.notify;

public abstract class NotifyBase {
}
