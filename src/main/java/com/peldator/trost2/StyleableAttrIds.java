package com.peldator.trost2;

/**
 * Styleable arrays and attribute indexes that CircularLayout and PollStateView read, from R.
 */
public final class StyleableAttrIds {
    public static final int[] CircularLayoutAttrs = R.styleable.CircularLayoutAttrs;
    public static final int CircularLayoutAttrs_angle = R.styleable.CircularLayoutAttrs_angle;
    public static final int CircularLayoutAttrs_capacity = R.styleable.CircularLayoutAttrs_capacity;
    public static final int[] PollStateView = R.styleable.PollStateView;
    public static final int PollStateView_isJoined = R.styleable.PollStateView_isJoined;
}
