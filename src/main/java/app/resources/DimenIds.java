/*
 * Lists int identifiers whose upper 16 bits are all 0x7f07, each as a public static field named
 * dimen plus the low four hex digits of its value; dimen0340, for example, holds 0x7f070340. No
 * two fields share a value.
 */
package app.resources;

/**
 * Abstract and holding only static fields, the class is reached by name and never instantiated.
 * The fields lack final, so any assignment elsewhere changes what every later reader sees.
 */
public abstract class DimenIds {
    /**
     * Runs of consecutive values, such as 0x7f070340 to 0x7f070345, are followed by gaps like the
     * jump to 0x7f07034a, so adjacent fields cannot be assumed to differ by one.
     */
    public static int dimen0340 = 0x7f070340;
    public static int dimen0341 = 0x7f070341;
    public static int dimen0342 = 0x7f070342;
    public static int dimen0343 = 0x7f070343;
    public static int dimen0344 = 0x7f070344;
    public static int dimen0345 = 0x7f070345;
    public static int dimen034a = 0x7f07034a;
    public static int dimen034b = 0x7f07034b;
    public static int dimen039d = 0x7f07039d;
    public static int dimen039e = 0x7f07039e;
    public static int dimen03a0 = 0x7f0703a0;
    public static int dimen03a4 = 0x7f0703a4;
    public static int dimen03a5 = 0x7f0703a5;
    public static int dimen03a6 = 0x7f0703a6;
    public static int dimen03b2 = 0x7f0703b2;
    public static int dimen03b3 = 0x7f0703b3;
    public static int dimen03b4 = 0x7f0703b4;
    public static int dimen03b5 = 0x7f0703b5;
    public static int dimen03b6 = 0x7f0703b6;
    public static int dimen03cb = 0x7f0703cb;
    public static int dimen03cd = 0x7f0703cd;
    public static int dimen03ea = 0x7f0703ea;
    public static int dimen040c = 0x7f07040c;
    public static int dimen0419 = 0x7f070419;
    public static int dimen0426 = 0x7f070426;
    public static int dimen0427 = 0x7f070427;
    /**
     * From here, lower values alternate with the 0x7f0704xx run (0075, 0428, 0084, 0429), so
     * source order is not numeric order.
     */
    public static int dimen0075 = 0x7f070075;
    public static int dimen0428 = 0x7f070428;
    public static int dimen0084 = 0x7f070084;
    public static int dimen0429 = 0x7f070429;
    public static int dimen008e = 0x7f07008e;
    public static int dimen009d = 0x7f07009d;
    public static int dimen009e = 0x7f07009e;
    public static int dimen00a4 = 0x7f0700a4;
    public static int dimen00d1 = 0x7f0700d1;
    public static int dimen00d2 = 0x7f0700d2;
    public static int dimen00d5 = 0x7f0700d5;
    public static int dimen00d6 = 0x7f0700d6;
    public static int dimen00d7 = 0x7f0700d7;
    public static int dimen0113 = 0x7f070113;
    public static int dimen0115 = 0x7f070115;
    public static int dimen0117 = 0x7f070117;
    public static int dimen0118 = 0x7f070118;
    public static int dimen01e6 = 0x7f0701e6;
    public static int dimen029c = 0x7f07029c;
    public static int dimen032c = 0x7f07032c;
    public static int dimen032d = 0x7f07032d;
    public static int dimen032e = 0x7f07032e;
    public static int dimen0334 = 0x7f070334;
    public static int dimen0337 = 0x7f070337;
    public static int dimen033c = 0x7f07033c;
    public static int dimen033d = 0x7f07033d;
    public static int dimen033e = 0x7f07033e;
    public static int dimen033f = 0x7f07033f;
}
