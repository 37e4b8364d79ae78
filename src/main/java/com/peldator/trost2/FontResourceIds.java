package com.peldator.trost2;

//
//  FontResourceIds
//
//  폰트 리소스 상수 선언
//
public final class FontResourceIds {
    /**
     * Equals 0x7F080000. It is not final, so it cannot serve as a case label.
     */
    public static int font_emotion_text = 2131230720;
    public static int hs_yoozi = 2131230721;

}
