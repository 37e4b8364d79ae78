/*
 * Package-private hook that receives a context and a GlideBuilder on which to set Glide options.
 */
package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
interface OptionsModule {
	void applyOptions(@NonNull Context context,
			@NonNull GlideBuilder builder);
}
