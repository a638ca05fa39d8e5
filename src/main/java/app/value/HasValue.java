/*
 * Declares a single accessor that returns a value as a String.
 */
package app.value;

public interface HasValue {
    String getValue();
}
