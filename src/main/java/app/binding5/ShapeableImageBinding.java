/*
 * Wraps a layout whose root is itself a ShapeableImageView, with no children to look up.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ShapeableImageBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableImageBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so this explicit check is what keeps a null root out of
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShapeableImageBinding((ShapeableImageView) rootView);
  }
}
