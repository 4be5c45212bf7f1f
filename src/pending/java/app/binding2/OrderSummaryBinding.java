/*
 * Binds the order summary layout's views into an implementation of D0.a_2: four required views and
 * one optional footer. inflate inflates the layout into the given parent and hands that parent to
 * bind. bind looks the views up by id in a fixed order and throws a NullPointerException that
 * names the first required id it cannot find.
 */
package app.binding2;

import app.cartpanel.CartPanelIds;
import app.cartpanel.CartPanelLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerel.albevo.cart_panel.ui.CartButtonsView;
import com.obnerel.albevo.delivery_fee.ui.DeliveryFeePanel;
import com.albevo.core.ui_kit.delivery_fee.OrderProgressView;

public final class OrderSummaryBinding implements D0.a_2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final CartButtonsView cartButtons;

  @NonNull
  public final DeliveryFeePanel deliveryFeePanel;

  @NonNull
  public final OrderProgressView orderProgress;

  @NonNull
  public final ConstraintLayout summaryLayout;

  public final View footerView;

  private OrderSummaryBinding(@NonNull View rootView, @NonNull ConstraintLayout summaryLayout,
      @NonNull CartButtonsView cartButtons, @NonNull DeliveryFeePanel deliveryFeePanel,
      @NonNull OrderProgressView orderProgress, View footerView) {
    this.rootView = rootView;
    this.summaryLayout = summaryLayout;
    this.cartButtons = cartButtons;
    this.deliveryFeePanel = deliveryFeePanel;
    this.orderProgress = orderProgress;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order summaryLayout, cartButtons, deliveryFeePanel, orderProgress, and
    // only the first missing one is reported. For example, a layout lacking both cartButtons and
    // orderProgress reports cartButtons.
    missingId: {
      id = CartPanelIds.summaryLayout;
      ConstraintLayout summaryLayout = D0.b_2.a(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = CartPanelIds.cartButtons;
      CartButtonsView cartButtons = D0.b_2.a(rootView, id);
      if (cartButtons == null) {
        break missingId;
      }

      id = CartPanelIds.deliveryFeePanel;
      DeliveryFeePanel deliveryFeePanel = D0.b_2.a(rootView, id);
      if (deliveryFeePanel == null) {
        break missingId;
      }

      id = CartPanelIds.orderProgress;
      OrderProgressView orderProgress = D0.b_2.a(rootView, id);
      if (orderProgress == null) {
        break missingId;
      }

      // The footer is optional, so a missing view is not an error
      View footer = D0.b_2.a(rootView, CartPanelIds.footer);
      return new OrderSummaryBinding((View) rootView, summaryLayout, cartButtons, deliveryFeePanel,
          orderProgress, footer);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the resources. In
    // that case, that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, hence the explicit null test before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the binding's root is parent, not a new child view. A parent that
    // already holds other children is searched as a whole by bind.
    inflater.inflate(CartPanelLayouts.orderSummary, parent);
    return bind(parent);
  }
}
