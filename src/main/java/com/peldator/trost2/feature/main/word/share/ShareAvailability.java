/*
 * Reports sharing as available; provide returns true on every call.
 */
package com.peldator.trost2.feature.main.word.share;

public final class ShareAvailability
{
    public static boolean provide()
    {
        return true;
    }
}
