package com.peldator.trost2;

/**
 * Layout ids that bindings of the coupon box, counselor letter, routine player and community
 * comment bar read under this name, each read from R.
 */
public final class LayoutIds {
    public static final int activity_routine_player = R.layout.activity_routine_player;
    public static final int coupon_empty = R.layout.coupon_empty;
    public static final int dialog_counseling_letter = R.layout.dialog_counseling_letter;
    public static final int syvevo_post_container_comment_bottom = R.layout.syvevo_post_container_comment_bottom;
}
