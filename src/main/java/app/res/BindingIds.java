/*
 * Holds one int id per bound variable name, running from 0x0 for _all to 0x16 for value; the names
 * are in alphabetical order and no two share an id.
 */
package app.res;

public class BindingIds {
    public static final int _all;

    public static final int action = 0x1;

    public static final int badgeVisible = 0x2;

    public static final int birth = 0x3;

    public static final int contentUiModel = 0x4;

    public static final int counselor = 0x5;

    public static final int couponLabel = 0x6;

    public static final int email = 0x7;

    public static final int essential = 0x8;

    public static final int gridItem = 0x9;

    public static final int hint = 0xa;

    public static final int isEmpty = 0xb;

    public static final int item = 0xc;

    public static final int itemClickListener = 0xd;

    public static final int key = 0xe;

    public static final int listener;

    public static final int name = 0x10;

    public static final int nickname = 0x11;

    public static final int partner = 0x12;

    public static final int position = 0x13;

    public static final int presenter = 0x14;

    public static final int purpose = 0x15;

    public static final int value = 0x16;

    static {
        // _all and listener are blank finals set in this block, so unlike the other fields they
        // are not constant expressions and cannot serve as switch case labels, though their values
        // 0x0 and 0xf still fit the sequence.
        _all = 0x0;
        listener = 0xf;
    }
}
