/*
 * Wraps an already-inflated FrameLayout that holds a CartPanel, a FrameLayout container and a
 * ComposeView, and exposes them as typed fields. bind() looks up each child by ID in a fixed order
 * and builds the binding only if all three exist; otherwise it throws, naming the first missing
 * ID. There is no inflate method, so callers must inflate the layout themselves.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.feature_merchants_map.EvviNoActionIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class CartPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final FrameLayout cartPanelContainer;

  @NonNull
  public final ComposeView composeContainer;

  private CartPanelBinding(@NonNull final FrameLayout rootView, @NonNull final CartPanel cartPanel,
      @NonNull final FrameLayout cartPanelContainer, @NonNull final ComposeView composeContainer) {
    this.rootView = rootView;
    this.cartPanel = cartPanel;
    this.cartPanelContainer = cartPanelContainer;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPanelBinding bind(@NonNull final View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands at the throw, with id still
    // holding the ID that failed to resolve.
    missingId: {
      id = EvviNoActionIds.cartPanel;
      final CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = EvviNoActionIds.cartPanelContainer;
      final FrameLayout cartPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartPanelContainer == null) {
        break missingId;
      }

      id = EvviNoActionIds.composeContainer;
      final ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other view type throws ClassCastException
      // here.
      return new CartPanelBinding((FrameLayout) rootView, cartPanel, cartPanelContainer, composeContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
