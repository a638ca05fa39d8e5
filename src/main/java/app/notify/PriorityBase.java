/*
 * Declares an abstract class with an empty body in the notification package.
 */
package app.notify;

public abstract class PriorityBase {
}
