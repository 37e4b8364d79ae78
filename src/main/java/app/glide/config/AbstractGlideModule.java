package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base class with an empty default for registering components.
 */
public abstract class AbstractGlideModule implements RegistryModule {
	/**
	 * Empty by default, so subclasses that register nothing need not override this.
	 */
	@Override public void registerComponents(
		@NonNull Context context,
		@NonNull Glide glide,
		@NonNull Registry registry) {}
}
