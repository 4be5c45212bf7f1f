/*
 * Binds a card that contains a linear layout and a ShimmerFrameLayout: bind casts the view to a
 * card, finds both children by ID, and keeps them along with the card, which also serves as root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import cartres.PanelIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerCardBinding(@NonNull final MaterialCardView root, @NonNull final MaterialCardView card,
      @NonNull final LinearLayout linear, @NonNull final ShimmerFrameLayout shimmerLayout) {
    this.root = root;
    this.card = card;
    this.linear = linear;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull final View view) {
    final MaterialCardView card;
    int id;
    // Casting first means a non-card view fails before any lookup.
    card = (MaterialCardView) view;
    id = PanelIds.shimmerLinearId;
    final LinearLayout linear = ViewBindings.findChildViewById(view, id);
    if (linear != null) {
      // Tried only after the linear layout is found; if the linear layout is missing, this lookup
      // is skipped and the error names the linear layout's ID.
      id = PanelIds.shimmerLayoutId;
      final ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
      if (shimmerLayout != null) {
        return new ShimmerCardBinding(card, card, linear, shimmerLayout);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
