/*
 * View binding for a FrameLayout root that holds a CartPanel and a ComposeView. bind() finds both
 * children by id and wraps them with the root, and getRoot() returns that root.
 */
package app.cart.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.calleria.forefront.NavIds;

import com.obnerel.albevo.cart_panel.ui.CartPanel;

public final class CartPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final ComposeView composeView;

  private CartPanelBinding(@NonNull FrameLayout rootLayout, @NonNull CartPanel cartPanel,
      @NonNull ComposeView composeView) {
    this.rootLayout = rootLayout;
    this.cartPanel = cartPanel;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CartPanelBinding bind(@NonNull View rootLayout) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first child
    // not found; the cart panel is checked before the compose view.
    missingId: {
      id = NavIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootLayout, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = NavIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootLayout, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a FrameLayout fails here with
      // ClassCastException.
      return new CartPanelBinding((FrameLayout) rootLayout, cartPanel, composeView);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
