/*
 * Holds thirty-seven integer identifiers as public static fields that callers read by name. The
 * fields are not final, so they are not compile-time constants: callers read the current value at
 * run time, and any code can assign new ones.
 */
package app.ui.layout;

public abstract class ResourceIds {
    /**
     * RES_ID_1 through RES_ID_32 rise by exactly one from each field to the next; RES_ID_33 to
     * RES_ID_37 do not keep that step.
     */
    public static int RES_ID_1 = 2131361808;

    public static int RES_ID_2 = 2131361809;

    public static int RES_ID_3 = 2131361810;

    public static int RES_ID_4 = 2131361811;

    public static int RES_ID_5 = 2131361812;

    public static int RES_ID_6 = 2131361813;

    public static int RES_ID_7 = 2131361814;

    public static int RES_ID_8 = 2131361815;

    public static int RES_ID_9 = 2131361816;

    public static int RES_ID_10 = 2131361817;

    public static int RES_ID_11 = 2131361818;

    public static int RES_ID_12 = 2131361819;

    public static int RES_ID_13 = 2131361820;

    public static int RES_ID_14 = 2131361821;

    public static int RES_ID_15 = 2131361822;

    public static int RES_ID_16 = 2131361823;

    public static int RES_ID_17 = 2131361824;

    public static int RES_ID_18 = 2131361825;

    public static int RES_ID_19 = 2131361826;

    public static int RES_ID_20 = 2131361827;

    public static int RES_ID_21 = 2131361828;

    public static int RES_ID_22 = 2131361829;

    public static int RES_ID_23 = 2131361830;

    public static int RES_ID_24 = 2131361831;

    public static int RES_ID_25 = 2131361832;

    public static int RES_ID_26 = 2131361833;

    public static int RES_ID_27 = 2131361834;

    public static int RES_ID_28 = 2131361835;

    public static int RES_ID_29 = 2131361836;

    public static int RES_ID_30 = 2131361837;

    public static int RES_ID_31 = 2131361838;

    public static int RES_ID_32 = 2131361839;

    public static int RES_ID_33 = 2131361933;

    public static int RES_ID_34 = 2131362169;

    public static int RES_ID_35 = 2131362340;

    public static int RES_ID_36 = 2131362431;

    public static int RES_ID_37 = 2131363261;
}
