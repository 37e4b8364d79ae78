/*
 * Holds integer ids for views of the course counseling screens, such as the header, back button,
 * webview and title, as public static fields.
 */
package com.peldator.trost2.feature.counseling.course;

public final class CounselingCourseViewIds {
    public static int header = 2131297667;

    public static int button_text = 2131296676;

    public static int btn_back = 2131296496;

    public static int layout_btn = 2131297957;

    public static int button_voice = 2131296677;

    public static int button_partner_profile = 2131296675;

    public static int webview = 2131299326;

    public static int title = 2131298861;
}
