/*
 * Holds a CoordinatorLayout root and six required descendants, among them an app bar, a toolbar, a
 * button, a RecyclerView and a CartPanel. bind fetches each one by id in declaration order, stops
 * at the first one missing and throws an exception naming it. Otherwise it builds the holder, with
 * coorLayout pointing at the root itself.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obnerel.albevo.cart_panel.ui.CartPanel;

import res.ViewIds;

public final class CheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnClearOrUpdateCart;

  @NonNull
  public final CartPanel cartPanel;

  /**
   * The root view again, not a separate child; it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final LinearLayoutCompat layoutBasket;

  @NonNull
  public final RecyclerView rvBasket;

  @NonNull
  public final MaterialToolbar toolbar;

  private CheckoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnClearOrUpdateCart, @NonNull CartPanel cartPanel,
      @NonNull CoordinatorLayout coorLayout, @NonNull LinearLayoutCompat layoutBasket,
      @NonNull RecyclerView rvBasket, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClearOrUpdateCart = btnClearOrUpdateCart;
    this.cartPanel = cartPanel;
    this.coorLayout = coorLayout;
    this.layoutBasket = layoutBasket;
    this.rvBasket = rvBasket;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The appBarLayout field is filled from ViewIds.basketAppBarLayout, so the layout must keep
      // that id for this first lookup to pass.
      id = ViewIds.basketAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.btnClearOrUpdateCart;
      MaterialButton btnClearOrUpdateCart = ViewBindings.findChildViewById(rootView, id);
      if (btnClearOrUpdateCart == null) {
        break missingId;
      }

      id = ViewIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      // The cast sits between the cartPanel and layoutBasket lookups. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException once the first three children are
      // found, before the remaining ones are checked.
      CoordinatorLayout coorLayout = (CoordinatorLayout) rootView;
      id = ViewIds.layoutBasket;
      LinearLayoutCompat layoutBasket = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasket == null) {
        break missingId;
      }

      id = ViewIds.rvBasket;
      RecyclerView rvBasket = ViewBindings.findChildViewById(rootView, id);
      if (rvBasket == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CheckoutBinding((CoordinatorLayout) rootView, appBarLayout, btnClearOrUpdateCart,
          cartPanel, coorLayout, layoutBasket, rvBasket, toolbar);
    }
    // Example: with rvBasket absent, the first four lookups succeed and id still holds
    // ViewIds.rvBasket at the break. toolbar is never searched, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
