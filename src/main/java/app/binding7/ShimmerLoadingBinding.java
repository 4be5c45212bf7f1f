/*
 * Wraps a root that must be a ShimmerFrameLayout; with no children to find, bind only guards
 * against null and casts.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View rootView) {
    // A null argument throws an NPE named after the parameter; a non-shimmer view throws
    // ClassCastException at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
