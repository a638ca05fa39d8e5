/*
 * An immutable HasValue whose getValue returns the string given at construction, null included.
 */
package app.value;

/**
 * The value ValueFactory.ofName builds: it holds the name it was given.
 */
public final class NamedValue implements HasValue {
    private final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
