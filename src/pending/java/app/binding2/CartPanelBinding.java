/*
 * Binds the cart panel layout's two child views, a CartButtonsListView and a CircleIndicator2,
 * into an implementation of D0.a_2. inflate inflates the layout into a parent and passes that
 * parent to bind. bind finds each view by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package app.binding2;

import app.cartpanel.CartPanelIds;
import app.cartpanel.CartPanelLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obnerel.albevo.cart_panel.ui.CartButtonsListView;

import me.relex.circleindicator.CircleIndicator2;

public final class CartPanelBinding implements D0.a_2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final CartButtonsListView cartButtons;

  @NonNull
  public final CircleIndicator2 circleIndicator;

  private CartPanelBinding(@NonNull View rootView, @NonNull CartButtonsListView cartButtons,
      @NonNull CircleIndicator2 circleIndicator) {
    this.rootView = rootView;
    this.cartButtons = cartButtons;
    this.circleIndicator = circleIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the failing id, so
    // one message path serves both views. cartButtonsList is checked first, so if both are
    // missing, its name is the one reported.
    missingId: {
      id = CartPanelIds.cartButtonsList;
      CartButtonsListView cartButtons = D0.b_2.a(rootView, id);
      if (cartButtons == null) {
        break missingId;
      }

      id = CartPanelIds.circleIndicator;
      CircleIndicator2 circleIndicator = D0.b_2.a(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      return new CartPanelBinding((View) rootView, cartButtons, circleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent and returns
    // parent. bind therefore searches parent, and getRoot later returns parent itself.
    inflater.inflate(CartPanelLayouts.cartPanel, parent);
    return bind(parent);
  }
}
