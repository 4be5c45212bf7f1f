/*
 * Wraps a root that must itself be a ShimmerFrameLayout. No children are looked up, so binding
 * only checks for null and casts.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingAltBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerLoadingAltBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadingAltBinding bind(@NonNull View rootView) {
    // A null root fails here with an NPE naming the argument; a root of another class fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerLoadingAltBinding((ShimmerFrameLayout) rootView);
  }
}
