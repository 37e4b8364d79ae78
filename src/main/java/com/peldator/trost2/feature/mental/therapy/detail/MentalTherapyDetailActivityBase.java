/*
 * Injects a MentalTherapyDetailActivity once, when its context first becomes available. The
 * constructor registers a listener that calls injectOnce, which gets the component from this
 * object as a GeneratedComponentManagerHolder and hands it the activity. The injected77 flag makes
 * later calls, from the listener or elsewhere, return without effect.
 */
package com.peldator.trost2.feature.mental.therapy.detail;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class MentalTherapyDetailActivityBase extends ExtendedActivity
{
    private boolean injected77 = false;

    MentalTherapyDetailActivityBase() { addContextListener(); }

    private void addContextListener()
    {
        addOnContextAvailableListener(
                new OnContextAvailableListener()
                {
                    @Override
                    public void onContextAvailable(Context context)
                    {
                        injectOnce();
                    }
                }
        );
    }

    @Override
    protected void injectOnce()
    {
        if (!injected77)
        {
            injected77 = true;
            // Both casts throw ClassCastException unless the runtime object is a
            // GeneratedComponentManagerHolder and a MentalTherapyDetailActivity.
            MentalTherapyDetailComponent component =
                    (MentalTherapyDetailComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            MentalTherapyDetailActivity activity =
                    (MentalTherapyDetailActivity) UnsafeCasts.unsafeCast(this);
            component.injectMentalTherapyDetailActivity(activity);
        }
    }
}
