/*
 * Binds the cart screen layout: bind looks up the app bar, header, cart panel, problem view, list
 * and toolbar by ID inside the given view, in that order. Only when all six are found does it
 * build the binding, whose root is the view itself cast to ConstraintLayout. Callers then reach
 * each child through the public final fields.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calleria.ui.components.ProblemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obnerel.albevo.cart_panel.ui.CartPanel;

import cartres.PanelIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View headerView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final ProblemView problemView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private CartScreenBinding(@NonNull final ConstraintLayout root, @NonNull final AppBarLayout appBar,
      @NonNull final View headerView, @NonNull final CartPanel cartPanel,
      @NonNull final ProblemView problemView, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.headerView = headerView;
    this.cartPanel = cartPanel;
    this.problemView = problemView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CartScreenBinding bind(@NonNull final View view) {
    // id tracks the current lookup, so the first null result stops the chain and the exception
    // names that ID; for example, a missing cart panel skips the problem view, list and toolbar
    // lookups.
    int id;
    id = PanelIds.appBarId;
    final AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
    if (appBar != null) {
      id = PanelIds.headerViewId;
      final View headerView = ViewBindings.findChildViewById(view, id);
      if (headerView != null) {
        id = PanelIds.cartPanelId;
        final CartPanel cartPanel = ViewBindings.findChildViewById(view, id);
        if (cartPanel != null) {
          id = PanelIds.problemViewId;
          final ProblemView problemView = ViewBindings.findChildViewById(view, id);
          if (problemView != null) {
            id = PanelIds.recyclerViewId;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
              id = PanelIds.toolbarId;
              final MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
              if (toolbar != null) {
                // Unlike the card bindings, the cast to ConstraintLayout happens only after every
                // child is found, so a wrong root type surfaces here as ClassCastException.
                return new CartScreenBinding((ConstraintLayout) view, appBar, headerView, cartPanel, problemView, recyclerView, toolbar);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
