/*
 * Gives subclasses empty defaults for both the registry and options hooks, and turns manifest
 * parsing on unless a subclass overrides it.
 */
package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideModuleBase extends AbstractGlideModule implements OptionsModule {
	public boolean isManifestParsingEnabled() {
		return true;
	}

	@Override public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {}
}
