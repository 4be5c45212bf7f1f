/*
 * Holds a LinearLayout root and twenty-three public view references. Twenty-two of them are found
 * by id beneath the root, and innerHeaderLayout is the root itself. bind resolves them in a fixed
 * order, stops at the first missing id and throws an exception naming it, so the layout must
 * define all twenty-two ids for binding to succeed. There is no inflate method: callers pass an
 * already inflated root to bind. The holder only stores references, so it reflects whatever state
 * those views take later.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.core.merchant.ui.filter.widgets.FastFiltersCategoryComposeView;
import com.calleria.ui.components.RamadanTimerView;
import com.calleria.ui.components.ScrollableBanners;
import com.calleria.ui.components.SearchAndFilter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

import res.ViewIds;

public final class MerchantScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RestrictedZoneBannerView banner;

  /**
   * Looked up under ViewIds.bannersRv, the same id AchievementListState.bind resolves as its
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView bannersRv;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FastFiltersCategoryComposeView fastFiltersCategory;

  @NonNull
  public final ConstraintLayout headerFilterLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Not looked up by id: bind stores the root LinearLayout here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout innerHeaderLayout;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final RamadanTimerView ramadanTimer;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SearchAndFilter searchAndFilter;

  @NonNull
  public final AppCompatImageButton searchButton;

  /**
   * ViewIds.shimmerLayout is also the id AchievementListState.bind reads for its
   * shimmerViewContainer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView storesRecyclerView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as a plain View, so any view class under ViewIds.vPlaceHolderSearchBar satisfies the
   * lookup.
   */
  @NonNull
  public final View vPlaceHolderSearchBar;

  @NonNull
  public final ScrollableBanners vpBanners;

  @NonNull
  public final TextView vpTitle;

  /**
   * Filled from ViewIds.toolbar, the same id CheckoutBinding uses for its toolbar field, rather
   * than from an id named after this field.
   */
  @NonNull
  public final MaterialToolbar vsToolbar;

  private MerchantScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull RestrictedZoneBannerView banner,
      @NonNull RecyclerView bannersRv, @NonNull CartPanel cartPanel,
      @NonNull CollapsingToolbarLayout collapsingToolBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FastFiltersCategoryComposeView fastFiltersCategory,
      @NonNull ConstraintLayout headerFilterLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout innerHeaderLayout, @NonNull TextView merchantNameTextView,
      @NonNull RamadanTimerView ramadanTimer, @NonNull RecyclerView rvCategories,
      @NonNull SearchAndFilter searchAndFilter, @NonNull AppCompatImageButton searchButton,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView storesRecyclerView,
      @NonNull TextView tvStatus, @NonNull View vPlaceHolderSearchBar,
      @NonNull ScrollableBanners vpBanners, @NonNull TextView vpTitle,
      @NonNull MaterialToolbar vsToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.banner = banner;
    this.bannersRv = bannersRv;
    this.cartPanel = cartPanel;
    this.collapsingToolBar = collapsingToolBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fastFiltersCategory = fastFiltersCategory;
    this.headerFilterLayout = headerFilterLayout;
    this.headerLayout = headerLayout;
    this.innerHeaderLayout = innerHeaderLayout;
    this.merchantNameTextView = merchantNameTextView;
    this.ramadanTimer = ramadanTimer;
    this.rvCategories = rvCategories;
    this.searchAndFilter = searchAndFilter;
    this.searchButton = searchButton;
    this.shimmerLayout = shimmerLayout;
    this.storesRecyclerView = storesRecyclerView;
    this.tvStatus = tvStatus;
    this.vPlaceHolderSearchBar = vPlaceHolderSearchBar;
    this.vpBanners = vpBanners;
    this.vpTitle = vpTitle;
    this.vsToolbar = vsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must already be inflated, must be a LinearLayout, and must contain every id below
   * somewhere beneath it. With twenty-two checks, only the first missing id is ever reported, so
   * fixing one can reveal the next on the following run.
   */
  @NonNull
  public static MerchantScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order only affects which id an error names: with none of the ids present, the exception
      // names ViewIds.appBarLayout. Each typed assignment from the generic lookup also casts the
      // found view, so a view of the wrong class under an id throws ClassCastException instead of
      // being treated as missing.
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.banner;
      RestrictedZoneBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.bannersRv;
      RecyclerView bannersRv = ViewBindings.findChildViewById(rootView, id);
      if (bannersRv == null) {
        break missingId;
      }

      id = ViewIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolBar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      // Here the CoordinatorLayout is a descendant found by id, whereas in CheckoutBinding it is
      // the root itself.
      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.fastFiltersCategory;
      FastFiltersCategoryComposeView fastFiltersCategory = ViewBindings.findChildViewById(rootView, id);
      if (fastFiltersCategory == null) {
        break missingId;
      }

      id = ViewIds.headerFilterLayout;
      ConstraintLayout headerFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast sits between the headerLayout and merchantNameTextView lookups. A root that is
      // not a LinearLayout throws ClassCastException once the first ten lookups pass, before the
      // remaining twelve run. The cast value becomes innerHeaderLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = ViewIds.merchantNameTextView;
      TextView merchantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextView == null) {
        break missingId;
      }

      id = ViewIds.ramadanTimer;
      RamadanTimerView ramadanTimer = ViewBindings.findChildViewById(rootView, id);
      if (ramadanTimer == null) {
        break missingId;
      }

      id = ViewIds.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = ViewIds.searchAndFilter;
      SearchAndFilter searchAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFilter == null) {
        break missingId;
      }

      id = ViewIds.searchButton;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.storesRecyclerView;
      RecyclerView storesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storesRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.vPlaceHolderSearchBar;
      View vPlaceHolderSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceHolderSearchBar == null) {
        break missingId;
      }

      id = ViewIds.vpBanners;
      ScrollableBanners vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      id = ViewIds.vpTitle;
      TextView vpTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpTitle == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all twenty-two ids were found.
      id = ViewIds.toolbar;
      MaterialToolbar vsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vsToolbar == null) {
        break missingId;
      }

      // rootView_ fills the innerHeaderLayout slot, between headerLayout and merchantNameTextView.
      // The constructor assigns purely by position, so reordering these arguments would compile
      // yet swap same-typed fields, such as the three TextViews, the three RecyclerViews or the
      // two image buttons.
      return new MerchantScreenBinding((LinearLayout) rootView, appBarLayout, backButton, banner,
          bannersRv, cartPanel, collapsingToolBar, coordinatorLayout, fastFiltersCategory,
          headerFilterLayout, headerLayout, rootView_, merchantNameTextView, ramadanTimer,
          rvCategories, searchAndFilter, searchButton, shimmerLayout, storesRecyclerView, tvStatus,
          vPlaceHolderSearchBar, vpBanners, vpTitle, vsToolbar);
    }
    // Example: if only ViewIds.ramadanTimer is absent, the eleven lookups before it and the root
    // cast succeed. id holds ViewIds.ramadanTimer at the break, and the ten lookups after it are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
