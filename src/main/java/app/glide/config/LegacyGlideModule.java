/*
 * Public interface joining the package-private options and registry hooks; re-declaring both
 * methods here lets code outside this package implement one combined type.
 */
package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule extends RegistryModule, OptionsModule {
	@Override void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

	@Override void registerComponents(
		@NonNull Context context,
		@NonNull Glide glide,
		@NonNull Registry registry);
}
