/*
 * Package-private hook that receives a context, the Glide instance and its Registry for
 * registering components.
 */
package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
interface RegistryModule {
	void registerComponents(
		@NonNull Context context,
		@NonNull Glide glide,
		@NonNull Registry registry);
}
