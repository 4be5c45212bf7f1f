/*
 * Ties a home-screen layout's views to typed fields: the static bind(View) looks up each child by
 * its R.id in a fixed order, wraps included layouts in their own binding objects, and passes
 * everything to the private constructor, which only stores references. Lookup stops at the first
 * null and throws a NullPointerException naming that id, so a returned instance has every field
 * set. The root must be a ConstraintLayout because bind casts it, and getRoot returns that same
 * root. Fields are public and final, so callers read views directly after one bind call.
 */
package app.binding7;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.core.merchant.ui.filter.widgets.TagsComponentView;
import com.calleria.search.presentation.view.PopularSearchView;
import com.calleria.ui.components.ProblemView;
import com.calleria.ui.components.ScrollableBanners;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.fenterix.RestrictedZoneBannerView;
import com.albevo.uicompose.widgets.SearchFilterComponentView;

import app.databinding.IncludedFooterBinding;
import search.R;

/**
 * Implements ViewBinding only through getRoot; nothing is inflated here, so the caller must supply
 * an already inflated view tree to bind.
 */
public final class HomeScreenBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; bind fills it by casting the view passed in, and
   * getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The field name is spelled as it stands and matches the R.id.restrictedZoneBaner lookup in
   * bind; renaming one without the other breaks nothing at compile time only if both are kept in
   * step by hand.
   */
  @NonNull
  public final RestrictedZoneBannerView restrictedZoneBaner;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final TagsComponentView filterContainer;

  /**
   * Holds a CollapsingToolbarLayout found under R.id.title, so this is a toolbar container, not a
   * text view.
   */
  @NonNull
  public final CollapsingToolbarLayout title;

  @NonNull
  public final FrameLayout containerHeader1;

  @NonNull
  public final FrameLayout containerHeader2;

  @NonNull
  public final FrameLayout containerHeader3;

  @NonNull
  public final ProblemView errorView;

  /**
   * Included layouts are held as binding objects rather than views; each is built by that type's
   * own bind on the view found under R.id.header1, header2 or header3.
   */
  @NonNull
  public final ExpandableGridBinding header1;

  @NonNull
  public final ListWithTextViewsBinding header2;

  @NonNull
  public final ListWithTextViewsAltBinding header3;

  /**
   * loadingSection1 and loadingSection2 share the ShimmerLoadingBinding type but are two separate
   * instances bound from two different included views.
   */
  @NonNull
  public final ShimmerLoadingBinding loadingSection1;

  @NonNull
  public final ShimmerLoadingBinding loadingSection2;

  /**
   * Both ViewStub fields are stored exactly as found; bind does not inflate them.
   */
  @NonNull
  public final ViewStub promotionContainer;

  @NonNull
  public final ViewStub promotionSuggestedBannerContainer;

  /**
   * Filled from the lookup of R.id.error, not an id named after this field, so a missing view here
   * is reported under the error id.
   */
  @NonNull
  public final ProblemView suggestedErrorView;

  @NonNull
  public final PopularSearchView popularSearchView;

  /**
   * stateTitle, stateIcon and statesContainer are each found independently by id under the root,
   * not through the container.
   */
  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final CircularProgressIndicator loader;

  /**
   * A ProgressBar, distinct from loadingFooterLayout below, which is a binding for an included
   * layout despite the similar name.
   */
  @NonNull
  public final ProgressBar loadingFooter;

  @NonNull
  public final FrameLayout containerMerchantList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ScrollableBanners scrollableBanners;

  @NonNull
  public final SearchFilterComponentView searchFilter;

  @NonNull
  public final ShimmerPlaceholderBinding loadingSection3;

  @NonNull
  public final ShimmerSkeletonBinding loadingSection4;

  @NonNull
  public final ShimmerSkeletonAltBinding loadingSection5;

  @NonNull
  public final LinearLayout statesContainer;

  /**
   * A second ConstraintLayout found by id under the root; it is not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final IncludedFooterBinding loadingFooterLayout;

  /**
   * Only assigns; the constructor is private and bind is its one caller in this class, so every
   * argument has already passed a null check.
   */
  private HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull RestrictedZoneBannerView restrictedZoneBaner, @NonNull CartPanel cartPanel,
      @NonNull TagsComponentView filterContainer, @NonNull CollapsingToolbarLayout title,
      @NonNull FrameLayout containerHeader1, @NonNull FrameLayout containerHeader2,
      @NonNull FrameLayout containerHeader3, @NonNull ProblemView errorView,
      @NonNull ExpandableGridBinding header1, @NonNull ListWithTextViewsBinding header2,
      @NonNull ListWithTextViewsAltBinding header3, @NonNull ShimmerLoadingBinding loadingSection1,
      @NonNull ShimmerLoadingBinding loadingSection2, @NonNull ViewStub promotionContainer,
      @NonNull ViewStub promotionSuggestedBannerContainer, @NonNull ProblemView suggestedErrorView,
      @NonNull PopularSearchView popularSearchView, @NonNull TextView stateTitle,
      @NonNull ImageView stateIcon, @NonNull CircularProgressIndicator loader,
      @NonNull ProgressBar loadingFooter, @NonNull FrameLayout containerMerchantList,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ScrollableBanners scrollableBanners, @NonNull SearchFilterComponentView searchFilter,
      @NonNull ShimmerPlaceholderBinding loadingSection3,
      @NonNull ShimmerSkeletonBinding loadingSection4,
      @NonNull ShimmerSkeletonAltBinding loadingSection5, @NonNull LinearLayout statesContainer,
      @NonNull ConstraintLayout containerContent,
      @NonNull IncludedFooterBinding loadingFooterLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.restrictedZoneBaner = restrictedZoneBaner;
    this.cartPanel = cartPanel;
    this.filterContainer = filterContainer;
    this.title = title;
    this.containerHeader1 = containerHeader1;
    this.containerHeader2 = containerHeader2;
    this.containerHeader3 = containerHeader3;
    this.errorView = errorView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.loadingSection1 = loadingSection1;
    this.loadingSection2 = loadingSection2;
    this.promotionContainer = promotionContainer;
    this.promotionSuggestedBannerContainer = promotionSuggestedBannerContainer;
    this.suggestedErrorView = suggestedErrorView;
    this.popularSearchView = popularSearchView;
    this.stateTitle = stateTitle;
    this.stateIcon = stateIcon;
    this.loader = loader;
    this.loadingFooter = loadingFooter;
    this.containerMerchantList = containerMerchantList;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.scrollableBanners = scrollableBanners;
    this.searchFilter = searchFilter;
    this.loadingSection3 = loadingSection3;
    this.loadingSection4 = loadingSection4;
    this.loadingSection5 = loadingSection5;
    this.statesContainer = statesContainer;
    this.containerContent = containerContent;
    this.loadingFooterLayout = loadingFooterLayout;
  }

  /**
   * Returns the root given to bind, narrowing ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs each lookup in the order below; id is reassigned right before every lookup so that, when
   * a break leaves the labeled block, it still holds the id that failed. Reordering lookups
   * changes which view is reported when several are absent.
   */
  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block used as a jump target: a full pass returns from inside it, and only a break
    // reaches the code after it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.restrictedZoneBaner;
      RestrictedZoneBannerView restrictedZoneBaner = ViewBindings.findChildViewById(rootView, id);
      if (restrictedZoneBaner == null) {
        break missingId;
      }

      id = R.id.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      TagsComponentView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.title;
      CollapsingToolbarLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.containerHeader1;
      FrameLayout containerHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader1 == null) {
        break missingId;
      }

      id = R.id.containerHeader2;
      FrameLayout containerHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader2 == null) {
        break missingId;
      }

      id = R.id.containerHeader3;
      FrameLayout containerHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader3 == null) {
        break missingId;
      }

      id = R.id.errorView;
      ProblemView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Include tags are found as a plain View and then wrapped by the included layout's bind,
      // which can throw on its own if that layout lacks one of its required children.
      id = R.id.header1;
      View header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      // Binding right after the null check means a missing child inside header1 throws before any
      // later sibling of header1 is looked up.
      ExpandableGridBinding header1Binding = ExpandableGridBinding.bind(header1);

      id = R.id.header2;
      View header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }
      ListWithTextViewsBinding header2Binding = ListWithTextViewsBinding.bind(header2);

      id = R.id.header3;
      View header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }
      ListWithTextViewsAltBinding header3Binding = ListWithTextViewsAltBinding.bind(header3);

      id = R.id.loadingSection1;
      View loadingSection1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSection1 == null) {
        break missingId;
      }
      ShimmerLoadingBinding loadingSection1Binding = ShimmerLoadingBinding.bind(loadingSection1);

      id = R.id.loadingSection2;
      View loadingSection2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSection2 == null) {
        break missingId;
      }
      ShimmerLoadingBinding loadingSection2Binding = ShimmerLoadingBinding.bind(loadingSection2);

      id = R.id.promotionContainer;
      ViewStub promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.promotionSuggestedBannerContainer;
      ViewStub promotionSuggestedBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionSuggestedBannerContainer == null) {
        break missingId;
      }

      // The id searched is R.id.error while the field is suggestedErrorView; a failure here names
      // the error id in the message.
      id = R.id.error;
      ProblemView suggestedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedErrorView == null) {
        break missingId;
      }

      id = R.id.popularSearchView;
      PopularSearchView popularSearchView = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchView == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loadingFooter;
      ProgressBar loadingFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadingFooter == null) {
        break missingId;
      }

      id = R.id.containerMerchantList;
      FrameLayout containerMerchantList = ViewBindings.findChildViewById(rootView, id);
      if (containerMerchantList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollableBanners;
      ScrollableBanners scrollableBanners = ViewBindings.findChildViewById(rootView, id);
      if (scrollableBanners == null) {
        break missingId;
      }

      id = R.id.searchFilter;
      SearchFilterComponentView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      // Sections 3 to 5 are wrapped by three different binding types, each of which expects the
      // structure of its own included layout.
      id = R.id.loadingSection3;
      View loadingSection3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSection3 == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding loadingSection3Binding = ShimmerPlaceholderBinding.bind(loadingSection3);

      id = R.id.loadingSection4;
      View loadingSection4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSection4 == null) {
        break missingId;
      }
      ShimmerSkeletonBinding loadingSection4Binding = ShimmerSkeletonBinding.bind(loadingSection4);

      id = R.id.loadingSection5;
      View loadingSection5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSection5 == null) {
        break missingId;
      }
      ShimmerSkeletonAltBinding loadingSection5Binding = ShimmerSkeletonAltBinding.bind(loadingSection5);

      id = R.id.statesContainer;
      LinearLayout statesContainer = ViewBindings.findChildViewById(rootView, id);
      if (statesContainer == null) {
        break missingId;
      }

      id = R.id.containerContent;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      // Last required lookup; its view is wrapped by IncludedFooterBinding, imported from the
      // app.databinding package rather than this one.
      id = R.id.loadingFooterLayout;
      View loadingFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingFooterLayout == null) {
        break missingId;
      }
      IncludedFooterBinding loadingFooterLayoutBinding = IncludedFooterBinding.bind(loadingFooterLayout);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and it
      // runs only after every child has been found.
      return new HomeScreenBinding((ConstraintLayout) rootView, appBarLayout, restrictedZoneBaner,
          cartPanel, filterContainer, title, containerHeader1, containerHeader2, containerHeader3,
          errorView, header1Binding, header2Binding, header3Binding, loadingSection1Binding,
          loadingSection2Binding, promotionContainer, promotionSuggestedBannerContainer,
          suggestedErrorView, popularSearchView, stateTitle, stateIcon, loader, loadingFooter,
          containerMerchantList, recyclerView, scrollView, scrollableBanners, searchFilter,
          loadingSection3Binding, loadingSection4Binding, loadingSection5Binding, statesContainer,
          containerContent, loadingFooterLayoutBinding);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name. Example: if cartPanel is absent, appBarLayout and restrictedZoneBaner succeed, id then
    // holds R.id.cartPanel, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
