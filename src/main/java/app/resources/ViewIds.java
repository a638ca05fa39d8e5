/*
 * Forty-three int identifiers with upper 16 bits 0x7f0a, each a public static field named id plus
 * the low four hex digits of its value; id01d5, for example, holds 0x7f0a01d5.
 */
package app.resources;

/**
 * Abstract with only static, non-final fields, so the values are looked up at run time through the
 * class name, and any assignment to one is seen by all readers.
 */
public abstract class ViewIds {
    public static int id01d5 = 0x7f0a01d5;
    public static int id01dc = 0x7f0a01dc;
    public static int id01de = 0x7f0a01de;
    public static int id01e2 = 0x7f0a01e2;
    public static int id0292 = 0x7f0a0292;
    public static int id02a5 = 0x7f0a02a5;
    public static int id02a6 = 0x7f0a02a6;
    public static int id02e3 = 0x7f0a02e3;
    public static int id02e4 = 0x7f0a02e4;
    public static int id02e6 = 0x7f0a02e6;
    public static int id02e7 = 0x7f0a02e7;
    public static int id02e8 = 0x7f0a02e8;
    public static int id02e9 = 0x7f0a02e9;
    public static int id02ea = 0x7f0a02ea;
    public static int id02eb = 0x7f0a02eb;
    public static int id0306 = 0x7f0a0306;
    public static int id0316 = 0x7f0a0316;
    /**
     * Order restarts at a lower value here. The first run climbs from 0x7f0a01d5 to 0x7f0a0316,
     * then this run climbs from 0x7f0a00aa to 0x7f0a01d2, just below the first field.
     */
    public static int id00aa = 0x7f0a00aa;
    public static int id00b6 = 0x7f0a00b6;
    public static int id00b9 = 0x7f0a00b9;
    public static int id00ca = 0x7f0a00ca;
    public static int id00f6 = 0x7f0a00f6;
    public static int id00f7 = 0x7f0a00f7;
    public static int id0142 = 0x7f0a0142;
    public static int id0177 = 0x7f0a0177;
    public static int id019c = 0x7f0a019c;
    public static int id019d = 0x7f0a019d;
    public static int id019e = 0x7f0a019e;
    public static int id01a1 = 0x7f0a01a1;
    public static int id01a3 = 0x7f0a01a3;
    public static int id01a4 = 0x7f0a01a4;
    public static int id01a6 = 0x7f0a01a6;
    public static int id01ad = 0x7f0a01ad;
    public static int id01c7 = 0x7f0a01c7;
    public static int id01c9 = 0x7f0a01c9;
    public static int id01ca = 0x7f0a01ca;
    public static int id01cb = 0x7f0a01cb;
    public static int id01cc = 0x7f0a01cc;
    public static int id01ce = 0x7f0a01ce;
    public static int id01cf = 0x7f0a01cf;
    public static int id01d0 = 0x7f0a01d0;
    public static int id01d1 = 0x7f0a01d1;
    public static int id01d2 = 0x7f0a01d2;
}
