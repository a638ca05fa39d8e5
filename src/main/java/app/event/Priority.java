/*
 * Three priority levels, in ordinal order DEFAULT, VERY_LOW, HIGHEST.
 */
package app.event;

public enum Priority {

    DEFAULT,

    VERY_LOW,

    HIGHEST
}
