/*
 * Injects the DalneFen activity's members once, on the first context callback: the constructor
 * registers a listener that calls injectOnce, which casts this to GeneratedComponentManager, so a
 * subclass that does not implement it fails there.
 */
package com.peldator.trost2.feature.counseling.eap;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class DalneFenActivityBase extends ExtendedActivity {
	private boolean injected = false;

	DalneFenActivityBase(){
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
		if (!injected) {
			// The flag is set before the call, so a later context callback is skipped even if
			// injection threw.
			injected = true;
			((DalneFenActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDalneFenActivity(UnsafeCasts.<DalneFenActivity>unsafeCast(this));
		}
	}
}
