/*
 * Twenty-five int identifiers sharing upper 16 bits 0x7f13, one public static field each, named
 * string plus the low four hex digits of its value; string0027, for example, holds 0x7f130027.
 */
package app.resources;

/**
 * The fields are static but not final, so they are read at run time rather than inlined and cannot
 * serve as switch case labels. They are declared in ascending value order.
 */
public abstract class StringIds {
    public static int string0027 = 0x7f130027;
    public static int string0038 = 0x7f130038;
    public static int string0039 = 0x7f130039;
    public static int string003a = 0x7f13003a;
    public static int string003b = 0x7f13003b;
    public static int string0057 = 0x7f130057;
    public static int string0060 = 0x7f130060;
    public static int string00a2 = 0x7f1300a2;
    public static int string00a3 = 0x7f1300a3;
    public static int string00a4 = 0x7f1300a4;
    public static int string00a5 = 0x7f1300a5;
    public static int string00b2 = 0x7f1300b2;
    public static int string00b3 = 0x7f1300b3;
    public static int string00b8 = 0x7f1300b8;
    public static int string00b9 = 0x7f1300b9;
    public static int string00c1 = 0x7f1300c1;
    public static int string00c8 = 0x7f1300c8;
    public static int string00c9 = 0x7f1300c9;
    public static int string00ca = 0x7f1300ca;
    public static int string00cb = 0x7f1300cb;
    public static int string00cc = 0x7f1300cc;
    public static int string00cd = 0x7f1300cd;
    public static int string00ce = 0x7f1300ce;
    public static int string00ed = 0x7f1300ed;
    public static int string0100 = 0x7f130100;
}
