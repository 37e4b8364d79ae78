/*
 * Holds the sample activity's layout resource id in a static, non-final int.
 */
package com.peldator.trost2.feature.sample;

public final class SampleLayouts {
    public static int activity_sample = 2131492957;
}
