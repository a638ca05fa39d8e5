/*
 * Four int identifiers with upper half 0x7f02; each name ends in its value's low four hex digits.
 */
package app.resources;

public abstract class AnimatorIds {
    public static int animator001d = 0x7f02001d;
    public static int animator001e = 0x7f02001e;
    public static int animator001f = 0x7f02001f;
    public static int animator0020 = 0x7f020020;
}
