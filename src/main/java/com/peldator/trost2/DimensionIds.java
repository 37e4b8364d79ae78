/*
 * Holds a flat set of named int values with no methods or logic: a few standalone names, a
 * layout_margin_* run and a text_size_* run, all read directly as static fields. Within each run
 * the values rise by one in the order the fields are listed, with jumps between runs.
 */
package com.peldator.trost2;

/**
 * The fields are public static but not final, so each is a plain int read at runtime rather than a
 * compile-time constant; they cannot serve as switch case labels, and any code can reassign them.
 */
public final class DimensionIds {
    /**
     * The two activity_* values are consecutive, but fab_margin jumps 133 past them, so the values
     * are distinct without being contiguous across groups.
     */
    public static int activity_horizontal_margin = 2131099730;
    public static int activity_vertical_margin = 2131099731;
    public static int fab_margin = 2131099864;
    /**
     * The layout_margin_* run holds 69 fields, from 2131099878 to 2131099946, each one more than
     * the field above it.
     */
    public static int layout_margin_0 = 2131099878;
    public static int layout_margin_0_5 = 2131099879;
    public static int layout_margin_1 = 2131099880;
    public static int layout_margin_1_5 = 2131099881;
    /**
     * The number in a name is neither the stored value nor the sort key: layout_margin_10,
     * layout_margin_100 and layout_margin_11 take 2131099882, 2131099883 and 2131099884 in turn,
     * and a name with an extra underscore part, such as layout_margin_1_5, comes right after its
     * shorter prefix.
     */
    public static int layout_margin_10 = 2131099882;
    public static int layout_margin_100 = 2131099883;
    public static int layout_margin_11 = 2131099884;
    public static int layout_margin_115 = 2131099885;
    public static int layout_margin_12 = 2131099886;
    public static int layout_margin_120 = 2131099887;
    public static int layout_margin_127_5 = 2131099888;
    public static int layout_margin_128_5 = 2131099889;
    public static int layout_margin_140 = 2131099890;
    public static int layout_margin_15 = 2131099891;
    public static int layout_margin_16 = 2131099892;
    public static int layout_margin_17_5 = 2131099893;
    public static int layout_margin_18_5 = 2131099894;
    public static int layout_margin_190 = 2131099895;
    public static int layout_margin_2 = 2131099896;
    public static int layout_margin_2_5 = 2131099897;
    public static int layout_margin_20 = 2131099898;
    public static int layout_margin_200 = 2131099899;
    public static int layout_margin_219 = 2131099900;
    public static int layout_margin_22 = 2131099901;
    public static int layout_margin_23 = 2131099902;
    public static int layout_margin_230 = 2131099903;
    public static int layout_margin_24 = 2131099904;
    public static int layout_margin_25 = 2131099905;
    public static int layout_margin_3 = 2131099906;
    public static int layout_margin_3_5 = 2131099907;
    public static int layout_margin_30 = 2131099908;
    public static int layout_margin_301_5 = 2131099909;
    public static int layout_margin_318 = 2131099910;
    public static int layout_margin_320 = 2131099911;
    public static int layout_margin_328 = 2131099912;
    public static int layout_margin_328_5 = 2131099913;
    public static int layout_margin_35 = 2131099914;
    public static int layout_margin_36 = 2131099915;
    public static int layout_margin_36_5 = 2131099916;
    public static int layout_margin_37 = 2131099917;
    public static int layout_margin_4 = 2131099918;
    public static int layout_margin_40 = 2131099919;
    public static int layout_margin_400 = 2131099920;
    public static int layout_margin_405 = 2131099921;
    public static int layout_margin_43_5 = 2131099922;
    public static int layout_margin_450 = 2131099923;
    public static int layout_margin_47 = 2131099924;
    public static int layout_margin_48 = 2131099925;
    public static int layout_margin_5 = 2131099926;
    public static int layout_margin_50 = 2131099927;
    public static int layout_margin_51_5 = 2131099928;
    public static int layout_margin_6 = 2131099929;
    public static int layout_margin_61 = 2131099930;
    public static int layout_margin_62_5 = 2131099931;
    public static int layout_margin_63 = 2131099932;
    public static int layout_margin_66 = 2131099933;
    public static int layout_margin_68 = 2131099934;
    public static int layout_margin_70 = 2131099935;
    public static int layout_margin_75 = 2131099936;
    public static int layout_margin_76_5 = 2131099937;
    public static int layout_margin_8 = 2131099938;
    public static int layout_margin_80 = 2131099939;
    public static int layout_margin_82_5 = 2131099940;
    public static int layout_margin_85 = 2131099941;
    public static int layout_margin_86_5 = 2131099942;
    public static int layout_margin_9 = 2131099943;
    public static int layout_margin_90 = 2131099944;
    /**
     * The two minus names close the layout_margin_* run after layout_margin_90 instead of coming
     * before layout_margin_0.
     */
    public static int layout_margin_minus_4_45 = 2131099945;
    public static int layout_margin_minus_5 = 2131099946;
    /**
     * The two shadow-text values jump well past the end of the margin run, and 2131100179 is
     * skipped before text_size_10.
     */
    public static int size_shadow_text = 2131100177;
    public static int size_small_shadow_text = 2131100178;
    /**
     * The text_size_* run holds 26 fields, 2131100180 to 2131100205, rising by one each and
     * ordered by name as text, so text_size_8, text_size_9 and text_size_90 come last.
     */
    public static int text_size_10 = 2131100180;
    public static int text_size_11 = 2131100181;
    public static int text_size_12 = 2131100182;
    /**
     * text_size_12_dip takes the slot right after text_size_12, so text_size_13 is 2131100184
     * rather than 2131100183.
     */
    public static int text_size_12_dip = 2131100183;
    public static int text_size_13 = 2131100184;
    public static int text_size_14 = 2131100185;
    public static int text_size_15 = 2131100186;
    public static int text_size_16 = 2131100187;
    public static int text_size_17 = 2131100188;
    public static int text_size_18 = 2131100189;
    public static int text_size_19 = 2131100190;
    public static int text_size_20 = 2131100191;
    public static int text_size_21 = 2131100192;
    public static int text_size_22 = 2131100193;
    public static int text_size_24 = 2131100194;
    public static int text_size_28 = 2131100195;
    public static int text_size_29 = 2131100196;
    public static int text_size_30 = 2131100197;
    public static int text_size_32 = 2131100198;
    public static int text_size_36 = 2131100199;
    public static int text_size_50 = 2131100200;
    public static int text_size_60 = 2131100201;
    public static int text_size_70 = 2131100202;
    public static int text_size_8 = 2131100203;
    public static int text_size_9 = 2131100204;
    public static int text_size_90 = 2131100205;
}
