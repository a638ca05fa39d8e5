/*
 * Nine int identifiers sharing upper 16 bits 0x7f08, each named drawable plus its value's low four
 * hex digits; drawable00bd, for example, holds 0x7f0800bd.
 */
package app.resources;

public abstract class DrawableIds {
    public static int drawable00bd = 0x7f0800bd;
    public static int drawable015e = 0x7f08015e;
    public static int drawable0160 = 0x7f080160;
    public static int drawable0174 = 0x7f080174;
    public static int drawable0175 = 0x7f080175;
    public static int drawable0176 = 0x7f080176;
    public static int drawable017f = 0x7f08017f;
    public static int drawable0182 = 0x7f080182;
    public static int drawable0198 = 0x7f080198;
}
