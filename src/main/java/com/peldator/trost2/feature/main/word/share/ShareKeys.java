/*
 * Holds the same MindKeyQuateRexViewModel class name string as ShareClassKeys, also non-final.
 */
package com.peldator.trost2.feature.main.word.share;

public final class ShareKeys
{
    public static String lazyClassKeyName = "com.peldator.trost2.feature.main.word.share.MindKeyQuateRexViewModel";
}
