package com.peldator.trost2.feature.counseling.my;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/**
 * The constructor is package-private, so only this package can extend this class. The listener is
 * registered at construction, before any context exists.
 */
public abstract class ClientCounselingActivityBase extends ExtendedActivity {
	private boolean injected = false;

	ClientCounselingActivityBase(){
		super();
		addContextListener();
	}

	private void addContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectOnce();
			}
		});
	}

	// Injects the activity's members the first time a context becomes available.
	@Override
	protected void injectOnce() {
		// Only the first context callback injects. The flag is set first, so an injection that
		// throws is never retried.
		if (!injected) {
			injected = true;
			((ClientCounselingActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectClientCounselingActivity(UnsafeCasts.<ClientCounselingActivity>unsafeCast(this));
		}
	}
}
