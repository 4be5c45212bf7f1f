/*
 * Binds the merchant product list screen, rooted in a CoordinatorLayout, to typed fields for its
 * app bar, toolbar pieces, images, cart panel, filter rows, lists and problem views. bind is the
 * only factory. It resolves each child by ID, in a fixed order, through one shared id variable.
 * When a lookup returns null, it breaks out of the labeled block and throws with that ID's
 * resource name. contentLayout is not a looked-up child: it is the root itself, cast partway
 * through bind. As a result, contentLayout and getRoot return the same object.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.core.merchant.ui.filter.widgets.FastFiltersCategoryComposeView;
import com.calleria.ui.components.ProblemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.obnerel.albevo.cart_panel.ui.CartPanel;

import res.R;

public final class MerchantListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This is the same object that bind casts and stores in
   * contentLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from R.id.appBarLayout, so the field name and the layout ID differ. Changing that ID
   * in the layout needs a matching change in bind.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView backImage;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the root view itself, not a separate child, so nothing can be missing for it.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ProblemView contentErrorView;

  /**
   * This field and fastFiltersSubcategory share a type but come from two separate IDs, so both
   * must be present for bind to succeed.
   */
  @NonNull
  public final FastFiltersCategoryComposeView fastFilters;

  @NonNull
  public final FastFiltersCategoryComposeView fastFiltersSubcategory;

  /**
   * Shares its type with contentErrorView, but it is looked up under its own ID. The two are
   * distinct views only if the layout gives them separate IDs.
   */
  @NonNull
  public final ProblemView noResultsView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final RecyclerView subcategoryList;

  @NonNull
  public final ShapeableImageView searchImage;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView toolbarSubtitle;

  /**
   * Private, so instances come only from bind, and every parameter has passed a null check or is
   * the root cast.
   */
  private MerchantListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView backImage,
      @NonNull CartPanel cartPanel, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout contentLayout, @NonNull ProblemView contentErrorView,
      @NonNull FastFiltersCategoryComposeView fastFilters,
      @NonNull FastFiltersCategoryComposeView fastFiltersSubcategory,
      @NonNull ProblemView noResultsView, @NonNull RecyclerView productsList,
      @NonNull RecyclerView subcategoryList, @NonNull ShapeableImageView searchImage,
      @NonNull ShapeableImageView shareImage, @NonNull ConstraintLayout searchBarLayout,
      @NonNull ConstraintLayout toolbarContent, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView toolbarSubtitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.cartPanel = cartPanel;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.contentErrorView = contentErrorView;
    this.fastFilters = fastFilters;
    this.fastFiltersSubcategory = fastFiltersSubcategory;
    this.noResultsView = noResultsView;
    this.productsList = productsList;
    this.subcategoryList = subcategoryList;
    this.searchImage = searchImage;
    this.shareImage = shareImage;
    this.searchBarLayout = searchBarLayout;
    this.toolbarContent = toolbarContent;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantListBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters only for reporting: when more than one child is missing, the earliest lookup
      // in this sequence names the error.
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backImage;
      ShapeableImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast runs before the remaining eleven lookups. A root that is not a CoordinatorLayout
      // throws ClassCastException here, even if later children are also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.contentErrorView;
      ProblemView contentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (contentErrorView == null) {
        break missingId;
      }

      id = R.id.fastFilters;
      FastFiltersCategoryComposeView fastFilters = ViewBindings.findChildViewById(rootView, id);
      if (fastFilters == null) {
        break missingId;
      }

      id = R.id.fastFiltersSubcategory;
      FastFiltersCategoryComposeView fastFiltersSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (fastFiltersSubcategory == null) {
        break missingId;
      }

      id = R.id.noResultsView;
      ProblemView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.subcategoryList;
      RecyclerView subcategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryList == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ShapeableImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ShapeableImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      AppCompatTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView and passed alongside coordinatorLayout, so
      // both constructor arguments are the same instance.
      return new MerchantListBinding((CoordinatorLayout) rootView, appBar, avatarImage, backImage,
          cartPanel, collapsingToolbar, coordinatorLayout, contentErrorView, fastFilters,
          fastFiltersSubcategory, noResultsView, productsList, subcategoryList, searchImage,
          shareImage, searchBarLayout, toolbarContent, toolbarTitle, toolbarSubtitle);
    }
    // Suppose the layout lacks subcategoryList. All ten lookups before it succeed, id is left at
    // R.id.subcategoryList, and getResourceName turns it into the package:id/name string shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
