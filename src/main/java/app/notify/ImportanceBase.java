/*
 * Provides an abstract class with no fields or methods of its own.
 */
package app.notify;

public abstract class ImportanceBase {
}
