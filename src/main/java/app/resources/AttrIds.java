/*
 * Collects int identifiers whose upper 16 bits are all 0x7f04, with one public static field per
 * identifier that other code reads through the class name. Each field name is the prefix attr plus
 * the low four hex digits of its value, so attr0404 holds 0x7f040404.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new and only serves as a place to reach the
 * static fields. The fields are not final, so they are not constant expressions and cannot be used
 * as switch case labels.
 */
public abstract class AttrIds {
    public static int attr0404 = 0x7f040404;
    public static int attr0405 = 0x7f040405;
    public static int attr0406 = 0x7f040406;
    /**
     * Values skip numbers, as from 0x7f040406 to 0x7f04040b here, so neighbouring fields need not
     * differ by one.
     */
    public static int attr040b = 0x7f04040b;
    public static int attr040c = 0x7f04040c;
    public static int attr040e = 0x7f04040e;
    public static int attr0412 = 0x7f040412;
    public static int attr0422 = 0x7f040422;
    public static int attr0434 = 0x7f040434;
    public static int attr04bc = 0x7f0404bc;
    public static int attr04c7 = 0x7f0404c7;
    public static int attr04ea = 0x7f0404ea;
    public static int attr0509 = 0x7f040509;
    public static int attr050a = 0x7f04050a;
    public static int attr050c = 0x7f04050c;
    public static int attr050d = 0x7f04050d;
    public static int attr050e = 0x7f04050e;
    public static int attr050f = 0x7f04050f;
    public static int attr0574 = 0x7f040574;
    public static int attr0596 = 0x7f040596;
    public static int attr061b = 0x7f04061b;
    /**
     * Declaration order restarts here at a lower value, so the fields are not sorted numerically
     * and lookups must go by name, not position.
     */
    public static int attr0043 = 0x7f040043;
    public static int attr0091 = 0x7f040091;
    public static int attr00eb = 0x7f0400eb;
    public static int attr0113 = 0x7f040113;
    public static int attr012f = 0x7f04012f;
    public static int attr013f = 0x7f04013f;
    public static int attr0146 = 0x7f040146;
    public static int attr0148 = 0x7f040148;
    public static int attr018a = 0x7f04018a;
    public static int attr01fa = 0x7f0401fa;
    public static int attr01fb = 0x7f0401fb;
    public static int attr01fc = 0x7f0401fc;
    public static int attr0236 = 0x7f040236;
    public static int attr02f5 = 0x7f0402f5;
    public static int attr02f6 = 0x7f0402f6;
    public static int attr039a = 0x7f04039a;
    public static int attr039b = 0x7f04039b;
    public static int attr03a9 = 0x7f0403a9;
    public static int attr03b1 = 0x7f0403b1;
    public static int attr03b4 = 0x7f0403b4;
    public static int attr03be = 0x7f0403be;
    public static int attr03c5 = 0x7f0403c5;
    public static int attr03ee = 0x7f0403ee;
    public static int attr03fc = 0x7f0403fc;
    public static int attr0400 = 0x7f040400;
    public static int attr0402 = 0x7f040402;
}
