/*
 * Defers injection until the activity's context is available. The constructor registers a
 * listener, and its callback runs inject(), which gets the SearchActivityInjector from the
 * generated component and injects this instance.
 */
package com.peldator.trost2.feature.search;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class BaseSearchActivity extends ExtendedActivity {
	private boolean injected = false;

	BaseSearchActivity() {
		addContextListener();
	}

	private void addContextListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						inject();
					}
				}
		);
	}

	protected void inject() {
		// The flag turns every call after the first into a no-op.
		if (!injected) {
			injected = true;
			((SearchActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
					.injectSearchActivity(UnsafeCasts.unsafeCast(this));
		}
	}
}
