/*
 * Wraps a root view that must be a ShimmerFrameLayout. bind looks up no children, so it only
 * rejects null and casts.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerOverlayBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerOverlayBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerOverlayBinding bind(@NonNull View rootView) {
    // Null is rejected with an NPE naming the parameter. Any view that is not a ShimmerFrameLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerOverlayBinding((ShimmerFrameLayout) rootView);
  }
}
