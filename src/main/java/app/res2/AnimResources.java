package app.res2;

/**
 * Fields are not final, so every reader sees their current value and any assignment changes it for
 * all users.
 */
public final class AnimResources {

    public static int end_enter = 2130772008;
    public static int end_enter_vertical = 2130772009;
    public static int end_exit = 2130772010;
    public static int end_exit_vertical = 2130772011;
    public static int enter_model_finish = 2130772012;
    public static int enter_model_start = 2130772013;
    public static int exit_model_end = 2130772014;
    public static int exit_model_start = 2130772015;
    public static int start_enter = 2130772035;
    public static int start_enter_vertical = 2130772036;
    public static int start_exit = 2130772037;
    public static int start_exit_vertical = 2130772038;
}
