/*
 * Supplies MindKeyQuateRexActivity with its shareManager field. The instance keeps a provider, and
 * injectMembers asks it for an SnsSharer and writes it through the static injectShareManager,
 * which other code can also call to set the field directly.
 */
package com.peldator.trost2.feature.main.word.share;

import app.helper.SnsSharer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MindKeyQuateRexActivityMembersInjector
        implements MembersInjector<MindKeyQuateRexActivity>
{
    private final Provider<SnsSharer> shareManagerProvider;

    public MindKeyQuateRexActivityMembersInjector(
            Provider<SnsSharer> shareManagerProvider)
    {
        this.shareManagerProvider = shareManagerProvider;
    }

    public static MembersInjector<MindKeyQuateRexActivity> create(
            Provider<SnsSharer> shareManagerProvider)
    {
        return new MindKeyQuateRexActivityMembersInjector(shareManagerProvider);
    }

    /**
     * Writes straight into the activity's field, so shareManager must stay visible to this
     * package.
     */
    public static void injectShareManager(MindKeyQuateRexActivity instance, SnsSharer shareManager)
    {
        instance.shareManager = shareManager;
    }

    @Override
    public void injectMembers(MindKeyQuateRexActivity instance)
    {
        injectShareManager(instance, shareManagerProvider.get());
    }
}
