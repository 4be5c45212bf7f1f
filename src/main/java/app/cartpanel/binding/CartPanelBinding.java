/*
 * Binds a FrameLayout root's three required children (a CartPanel, an inner FrameLayout and a
 * ComposeView) into typed final fields. The static bind method looks up each child by id in a
 * fixed order. On the first child not found, it leaves the labeled block and throws with that id's
 * resource name. The root itself is cast to FrameLayout, so bind expects a FrameLayout-rooted
 * view.
 */
package app.cartpanel.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cartpanel.ViewIds;

import com.obnerel.albevo.cart_panel.ui.CartPanel;

public final class CartPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComposeView composeView;

  private CartPanelBinding(@NonNull FrameLayout rootView, @NonNull CartPanel cartPanel,
      @NonNull FrameLayout container, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.cartPanel = cartPanel;
    this.container = container;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPanelBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the error message resolves to a name.
    int id;
    missingId: {
      id = ViewIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new CartPanelBinding((FrameLayout) rootView, cartPanel, container, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
