/*
 * Wraps a root that must be a ShimmerFrameLayout; with no children to locate, bind only guards
 * against null and casts.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSkeletonBinding bind(@NonNull View rootView) {
    // A null argument yields an NPE with the parameter name; any other view class fails at the
    // following cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
