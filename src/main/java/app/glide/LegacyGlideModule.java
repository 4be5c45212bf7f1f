package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Module hooks for changing Glide's default configuration and registering components.
 */
@Deprecated
public interface LegacyGlideModule {
  /**
   * Lets a module change Glide's builder settings before the Glide instance is built.
   */
  void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);

  /**
   * Registers components on the registry once Glide exists.
   */
  void registerComponents(
      @NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
