/*
 * Two identifiers with upper half 0x7f0b, each named by its value's low four hex digits.
 */
package app.resources;

public abstract class IntegerIds {
    public static int integer0002 = 0x7f0b0002;
    public static int integer0039 = 0x7f0b0039;
}
