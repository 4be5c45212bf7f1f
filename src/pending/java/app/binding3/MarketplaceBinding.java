/*
 * Binds the marketplace screen, rooted in a ConstraintLayout, to typed fields for its app bar,
 * cart panel, filters, search bar, grids, lists, progress bar, zone banner and two problem views.
 * bind is the only factory. It walks the required children in a fixed order through one id
 * variable. On the first null, it breaks out of the labeled block and throws with that ID's
 * resource name. contentLayout is the root itself, cast midway through bind, so it and getRoot
 * refer to the same object. Some fields use IDs that do not match their names: fastFilters comes
 * from marketplaceFastFilters and noResultsView from problemView.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.merchant.presentation.ui.MarketplaceFastFiltersView;
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView;
import com.calleria.ui.components.ProblemView;
import com.calleria.ui.components.expandable_grid.ExpandableGridView;
import com.calleria.ui.components.searchbar.SearchBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

import res.R;

public final class MarketplaceBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same instance that bind stores in contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final TextView categoriesTitle;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView gridList;

  /**
   * errorView and noResultsView share the ProblemView type but are resolved from R.id.errorView
   * and R.id.problemView respectively.
   */
  @NonNull
  public final ProblemView errorView;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final MarketplaceGaldaDorView galdaDor;

  /**
   * Looked up under R.id.marketplaceFastFilters, not an ID matching the field name.
   */
  @NonNull
  public final MarketplaceFastFiltersView fastFilters;

  @NonNull
  public final FrameLayout searchLayout;

  /**
   * Not a child lookup but the root cast, so the layout needs no separate contentLayout ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Resolved from R.id.problemView, so renaming that ID in the layout affects this field.
   */
  @NonNull
  public final ProblemView noResultsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RestrictedZoneBannerView merchantZoneBanner;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final ExpandableGridView expandableGrid;

  @NonNull
  public final RecyclerView storesList;

  /**
   * Private, so every instance comes from bind, and all twenty arguments are non-null or the root
   * itself.
   */
  private MarketplaceBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CartPanel cartPanel, @NonNull TextView categoriesTitle,
      @NonNull LinearLayout optionsLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView gridList, @NonNull ProblemView errorView,
      @NonNull NestedScrollView nestedScrollLayout,
      @NonNull MarketplaceGaldaDorView galdaDor,
      @NonNull MarketplaceFastFiltersView fastFilters, @NonNull FrameLayout searchLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container,
      @NonNull ProblemView noResultsView, @NonNull ProgressBar progressBar,
      @NonNull RestrictedZoneBannerView merchantZoneBanner, @NonNull SearchBarView searchBar,
      @NonNull ExpandableGridView expandableGrid, @NonNull RecyclerView storesList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cartPanel = cartPanel;
    this.categoriesTitle = categoriesTitle;
    this.optionsLayout = optionsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.gridList = gridList;
    this.errorView = errorView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.galdaDor = galdaDor;
    this.fastFilters = fastFilters;
    this.searchLayout = searchLayout;
    this.contentLayout = contentLayout;
    this.container = container;
    this.noResultsView = noResultsView;
    this.progressBar = progressBar;
    this.merchantZoneBanner = merchantZoneBanner;
    this.searchBar = searchBar;
    this.expandableGrid = expandableGrid;
    this.storesList = storesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = R.id.categoriesTitle;
      TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gridList;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.errorView;
      ProblemView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.galdaDor;
      MarketplaceGaldaDorView galdaDor = ViewBindings.findChildViewById(rootView, id);
      if (galdaDor == null) {
        break missingId;
      }

      // The ID here differs from the field name fastFilters, and a missing view is reported under
      // the marketplaceFastFilters name.
      id = R.id.marketplaceFastFilters;
      MarketplaceFastFiltersView fastFilters = ViewBindings.findChildViewById(rootView, id);
      if (fastFilters == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast happens after ten lookups but before the remaining seven. A root that is not a
      // ConstraintLayout throws ClassCastException here, even if later children are absent too.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The problemView ID fills the noResultsView slot. The message names problemView if it is
      // missing.
      id = R.id.problemView;
      ProblemView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.merchantZoneBanner;
      RestrictedZoneBannerView merchantZoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (merchantZoneBanner == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.expandableGrid;
      ExpandableGridView expandableGrid = ViewBindings.findChildViewById(rootView, id);
      if (expandableGrid == null) {
        break missingId;
      }

      id = R.id.storesList;
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first argument and contentLayout are the same
      // object.
      return new MarketplaceBinding((ConstraintLayout) rootView, appBar, cartPanel, categoriesTitle,
          optionsLayout, coordinatorLayout, gridList, errorView, nestedScrollLayout, galdaDor,
          fastFilters, searchLayout, contentLayout, container, noResultsView, progressBar,
          merchantZoneBanner, searchBar, expandableGrid, storesList);
    }
    // Suppose searchBar is absent. Every earlier lookup and the cast succeed, id stays
    // R.id.searchBar, and its package:id/name string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
