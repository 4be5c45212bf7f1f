/*
 * Wraps a layout that is nothing but a ShimmerFrameLayout: bind checks for null, casts the root,
 * and stores it both as root and as shimmerView, so no child lookup takes place.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout root,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.root = root;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at this one object, and a root of any other class throws
    // ClassCastException.
    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) view;

    return new ShimmerPlaceholderBinding((ShimmerFrameLayout) view, shimmerView);
  }
}
