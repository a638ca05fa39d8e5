/*
 * Eighteen int identifiers sharing upper 16 bits 0x7f0d, each named layout plus the low four hex
 * digits of its value; layout003a holds 0x7f0d003a.
 */
package app.resources;

public abstract class LayoutIds {
    /**
     * Values rise through the list but skip numbers, as from 0x7f0d003c to 0x7f0d0056, so
     * neighbouring fields need not differ by one.
     */
    public static int layout003a = 0x7f0d003a;
    public static int layout003b = 0x7f0d003b;
    public static int layout003c = 0x7f0d003c;
    public static int layout0056 = 0x7f0d0056;
    public static int layout0057 = 0x7f0d0057;
    public static int layout0058 = 0x7f0d0058;
    public static int layout005a = 0x7f0d005a;
    public static int layout005b = 0x7f0d005b;
    public static int layout005c = 0x7f0d005c;
    public static int layout0076 = 0x7f0d0076;
    public static int layout0077 = 0x7f0d0077;
    public static int layout0078 = 0x7f0d0078;
    public static int layout007a = 0x7f0d007a;
    public static int layout007c = 0x7f0d007c;
    public static int layout007f = 0x7f0d007f;
    public static int layout0080 = 0x7f0d0080;
    public static int layout0085 = 0x7f0d0085;
    public static int layout0086 = 0x7f0d0086;
}
