/*
 * Holds one color resource id as a static int that is not final.
 */
package app.res;

public final class ColorIds {
    public static int selector_counseling_check_multipick_item_text = 0x7f0502f8;
}
