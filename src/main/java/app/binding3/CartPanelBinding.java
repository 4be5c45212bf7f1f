/*
 * Gives typed access to the three named children of an inflated cart panel layout, so callers need
 * no ID lookups of their own. The static bind method is the only way to build an instance. It
 * either returns a binding holding every child or throws naming the first absent ID. The root is
 * kept privately and returned by getRoot.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnerel.albevo.cart_panel.ui.CartPanel;

import res.R;

public final class CartPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ComposeView orderProcessingOverlay;

  /**
   * Private, so every instance comes from bind and all four references are non-null once built.
   */
  private CartPanelBinding(@NonNull FrameLayout rootView, @NonNull CartPanel cartPanel,
      @NonNull FrameLayout contentFrame, @NonNull ComposeView orderProcessingOverlay) {
    this.rootView = rootView;
    this.cartPanel = cartPanel;
    this.contentFrame = contentFrame;
    this.orderProcessingOverlay = orderProcessingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPanelBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.orderProcessingOverlay;
      ComposeView orderProcessingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessingOverlay == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new CartPanelBinding((FrameLayout) rootView, cartPanel, contentFrame,
          orderProcessingOverlay);
    }
    // Reached only through a break, so id still holds the ID that failed. If contentFrame is
    // absent, id is R.id.contentFrame and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
