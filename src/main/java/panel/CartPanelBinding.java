/*
 * Binds a frame layout that holds a cart panel and a ComposeView: bind finds both children by ID,
 * in that order, and only then casts the given view to FrameLayout as root.
 */
package panel;

import panelres.ViewIds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.obnerel.albevo.cart_panel.ui.CartPanel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final ComposeView composeView;

  private CartPanelBinding(@NonNull final FrameLayout root, @NonNull final CartPanel cartPanel,
      @NonNull final ComposeView composeView) {
    this.root = root;
    this.cartPanel = cartPanel;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartPanelBinding bind(@NonNull final View view) {
    int id;
    // These IDs come from panelres.ViewIds, not the PanelIds used by the app bindings; id keeps
    // the last tried ID for the error below.
    id = ViewIds.cartPanelId;
    final CartPanel cartPanel = ViewBindings.findChildViewById(view, id);
    if (cartPanel != null) {
      id = ViewIds.composeViewId;
      final ComposeView composeView = ViewBindings.findChildViewById(view, id);
      if (composeView != null) {
        // A root that is not a FrameLayout throws ClassCastException here, after both lookups
        // succeed.
        return new CartPanelBinding((FrameLayout) view, cartPanel, composeView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
