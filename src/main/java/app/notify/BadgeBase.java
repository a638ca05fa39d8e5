/*
 * Defines an empty abstract type; subclasses inherit nothing beyond what Object provides.
 */
package app.notify;

public abstract class BadgeBase {
}
