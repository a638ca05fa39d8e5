/*
 * Six color identifiers sharing upper half 0x7f06; each field name ends with its value's low four
 * hex digits.
 */
package app.resources;

public abstract class ColorIds {
    public static int color00a2 = 0x7f0600a2;
    public static int color03f8 = 0x7f0603f8;
    public static int color0419 = 0x7f060419;
    public static int color0434 = 0x7f060434;
    public static int color0435 = 0x7f060435;
    public static int color0438 = 0x7f060438;
}
