package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Base for modules that register components with Glide; registers nothing by default.
 */
public abstract class GlideModuleBase {
  /**
   * Does nothing by default, so subclasses override only when they register something.
   */
  public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
      @NonNull Registry registry) { }
}
