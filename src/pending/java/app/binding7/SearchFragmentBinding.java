/*
 * Collects typed references to every required view of a search screen under a CoordinatorLayout
 * root, including frames, error and empty views, lists, a search bar and a progress indicator.
 * bind looks up sixteen ids in a fixed order and returns the holder only if all are found. Two
 * entries, resultsHeader and loadingShimmer, are nested bindings rather than views. They are built
 * by passing the found child to ListWithMaterialTextBinding.bind and ShimmerOverlayBinding.bind,
 * so those methods' rules on root type and required children apply as well.
 */
package app.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.search.presentation.productSearch.nonfood.view.ProductSearchBarView;
import com.calleria.search.presentation.view.PopularSearchView;
import com.calleria.ui.components.ProblemView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obnerel.albevo.cart_panel.ui.CartPanel;

import v4.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ProblemView errorView;

  /**
   * A nested binding, not a view. Its getRoot is the ConstraintLayout found under results_header,
   * and that layout's list and text views are reached through it.
   */
  @NonNull
  public final ListWithMaterialTextBinding resultsHeader;

  @NonNull
  public final ProblemView emptyView;

  @NonNull
  public final PopularSearchView popularSearches;

  /**
   * Bound from the view with id search_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ProductSearchBarView productSearchBar;

  /**
   * A nested binding whose getRoot is the ShimmerFrameLayout found under loading_shimmer; it
   * exposes no other views.
   */
  @NonNull
  public final ShimmerOverlayBinding loadingShimmer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView suggestionList;

  private SearchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull CartPanel cartPanel,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull ProblemView errorView,
      @NonNull ListWithMaterialTextBinding resultsHeader, @NonNull ProblemView emptyView,
      @NonNull PopularSearchView popularSearches, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView productList, @NonNull ProductSearchBarView productSearchBar,
      @NonNull ShimmerOverlayBinding loadingShimmer, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView suggestionList) {
    this.rootView = rootView;
    this.cartPanel = cartPanel;
    this.contentLayout = contentLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.errorView = errorView;
    this.resultsHeader = resultsHeader;
    this.emptyView = emptyView;
    this.popularSearches = popularSearches;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.progressIndicator = progressIndicator;
    this.productList = productList;
    this.productSearchBar = productSearchBar;
    this.loadingShimmer = loadingShimmer;
    this.footerLayout = footerLayout;
    this.suggestionList = suggestionList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After any break, the code below reports that id, so
    // the earliest absent view in lookup order is named even when several are missing.
    int id;
    missingId: {
      id = R.id.cart_panel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.error_view;
      ProblemView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.results_header;
      // Kept as a plain View because the nested bind casts it to ConstraintLayout itself.
      View resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }
      // The nested bind searches inside resultsHeader for item_list, header_text and
      // subtitle_text. If one is missing, it throws its own NPE naming that child. The exception
      // propagates directly, skipping this method's message and every later lookup, such as
      // empty_view.
      ListWithMaterialTextBinding binding_resultsHeader = ListWithMaterialTextBinding.bind(resultsHeader);

      id = R.id.empty_view;
      ProblemView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.popular_searches;
      PopularSearchView popularSearches = ViewBindings.findChildViewById(rootView, id);
      if (popularSearches == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_search_bar;
      ProductSearchBarView productSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (productSearchBar == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      // Same pattern as resultsHeader: the view is kept untyped and handed to the nested bind,
      // which rejects null and casts it to ShimmerFrameLayout.
      View loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }
      // A loading_shimmer view that is not a ShimmerFrameLayout fails here with
      // ClassCastException, before footer_layout and suggestion_list are looked up.
      ShimmerOverlayBinding binding_loadingShimmer = ShimmerOverlayBinding.bind(loadingShimmer);

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.suggestion_list;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. This cast runs only after all sixteen lookups
      // succeed, so a wrong root type surfaces as ClassCastException and never as a missing-id
      // error.
      return new SearchFragmentBinding((CoordinatorLayout) rootView, cartPanel, contentLayout,
          topFrame, bottomFrame, errorView, binding_resultsHeader, emptyView, popularSearches,
          titleText, iconImage, progressIndicator, productList, productSearchBar,
          binding_loadingShimmer, footerLayout, suggestionList);
    }
    // Reached only through a break. For example, when only footer_layout is absent, the fourteen
    // lookups before it succeed, the break leaves id at footer_layout, and getResourceName expands
    // it into the full name carried by the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
