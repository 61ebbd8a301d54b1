/*
 * Holds sixteen integer identifiers as public static fields read by name. Because they are not
 * final, they are not compile-time constants: callers read the current value at run time, and any
 * code can reassign them.
 */
package app.ui.layout;

public abstract class StringResourceIds {
    public static int STRING_ID_1 = 2131951818;

    public static int STRING_ID_2 = 2131951819;

    public static int STRING_ID_3 = 2131951895;

    public static int STRING_ID_4 = 2131951896;

    public static int STRING_ID_5 = 2131951900;

    public static int STRING_ID_6 = 2131952012;

    public static int STRING_ID_7 = 2131952014;

    public static int STRING_ID_8 = 2131952378;

    public static int STRING_ID_9 = 2131952384;

    public static int STRING_ID_10 = 2131952392;

    public static int STRING_ID_11 = 2131952393;

    public static int STRING_ID_12 = 2131952451;

    public static int STRING_ID_13 = 2131952452;

    public static int STRING_ID_14 = 2131952518;

    public static int STRING_ID_15 = 2131952627;

    public static int STRING_ID_16 = 2131952630;
}
