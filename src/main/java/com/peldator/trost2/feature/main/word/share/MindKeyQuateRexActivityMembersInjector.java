package com.peldator.trost2.feature.main.word.share;

import app.helper.SnsSharer;

import xa.b_2;
import zc.a_2;

/**
 * Assigns shareManager directly, so that field must stay accessible from this package.
 */
public final class MindKeyQuateRexActivityMembersInjector
        implements b_2<MindKeyQuateRexActivity>
{
    private final a_2<SnsSharer> shareManagerProvider;

    public MindKeyQuateRexActivityMembersInjector(
            a_2<SnsSharer> shareManagerProvider)
    {
        this.shareManagerProvider = shareManagerProvider;
    }

    public static b_2<MindKeyQuateRexActivity> create(
            a_2<SnsSharer> shareManagerProvider)
    {
        return new MindKeyQuateRexActivityMembersInjector(shareManagerProvider);
    }

    /**
     * Static, so the field can be set without an injector instance.
     */
    public static void injectShareManager(MindKeyQuateRexActivity instance, SnsSharer shareManager)
    {
        instance.shareManager = shareManager;
    }

    @Override
    public void injectMembers(MindKeyQuateRexActivity instance)
    {
        // get() is called on every injection. Whether it returns the same instance depends on the
        // provider.
        injectShareManager(instance, shareManagerProvider.get());
    }
}
