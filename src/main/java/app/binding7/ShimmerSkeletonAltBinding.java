/*
 * Wraps a root view that must itself be a ShimmerFrameLayout. No children are looked up, so bind
 * only checks for null and casts.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerSkeletonAltBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerSkeletonAltBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSkeletonAltBinding bind(@NonNull View rootView) {
    // A null root throws an NPE naming the argument, and a root of another class throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSkeletonAltBinding((ShimmerFrameLayout) rootView);
  }
}
