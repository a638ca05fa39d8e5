/*
 * Twenty int identifiers sharing upper 16 bits 0x7f14, each named style plus the low four hex
 * digits of its value; style015b holds 0x7f14015b.
 */
package app.resources;

/**
 * An abstract holder of static fields, reached by class name. Values ascend through the list, and
 * the shared upper half keeps them apart from the identifiers in the other classes here.
 */
public abstract class StyleIds {
    public static int style015b = 0x7f14015b;
    public static int style0213 = 0x7f140213;
    public static int style03aa = 0x7f1403aa;
    public static int style03ac = 0x7f1403ac;
    public static int style03ad = 0x7f1403ad;
    public static int style03b3 = 0x7f1403b3;
    public static int style03b4 = 0x7f1403b4;
    public static int style0426 = 0x7f140426;
    public static int style045b = 0x7f14045b;
    public static int style048a = 0x7f14048a;
    public static int style0492 = 0x7f140492;
    public static int style04a0 = 0x7f1404a0;
    public static int style04aa = 0x7f1404aa;
    public static int style04ab = 0x7f1404ab;
    public static int style04ae = 0x7f1404ae;
    public static int style04b2 = 0x7f1404b2;
    public static int style04b3 = 0x7f1404b3;
    public static int style04cb = 0x7f1404cb;
    public static int style04ee = 0x7f1404ee;
    public static int style04f6 = 0x7f1404f6;
}
