/*
 * Binds a FrameLayout root that must contain a ShimmerFrameLayout child with id shimmer_layout,
 * and exposes both.
 */
package app.binding7;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import v4.R;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block. A failed lookup goes straight to an
    // NPE carrying the full resource name of shimmer_layout.
    int id = R.id.shimmer_layout;
    // The result is cast to ShimmerFrameLayout, so a child with this id but of another class
    // throws ClassCastException.
    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
    if (shimmerLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a FrameLayout, or this cast throws ClassCastException after the
    // child was already found.
    return new ShimmerPlaceholderBinding((FrameLayout) rootView, shimmerLayout);
  }
}
