/*
 * Holds twelve int values in public static fields and no methods, one per name. Values rise in the
 * text order of the names: a contiguous run from 2130837544 to 2130837551, then a jump to
 * 2130837571–2130837574.
 */
package app.res2;

public final class AnimResources {

    public static int end_enter = 2130837544;
    public static int end_enter_vertical = 2130837545;
    public static int end_exit = 2130837546;
    public static int end_exit_vertical = 2130837547;
    public static int enter_model_finish = 2130837548;
    public static int enter_model_start = 2130837549;
    public static int exit_model_end = 2130837550;
    public static int exit_model_start = 2130837551;
    public static int start_enter = 2130837571;
    public static int start_enter_vertical = 2130837572;
    public static int start_exit = 2130837573;
    public static int start_exit_vertical = 2130837574;
}
