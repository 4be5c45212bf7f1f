/*
 * Binds a search screen's views to typed fields: static bind(View) finds each required child by
 * R.id in a fixed order, wraps the three included layouts in their own binding objects, and hands
 * all of them to a private constructor that just stores them. The first lookup that returns null
 * ends the labeled block and raises a NullPointerException naming that id. The root view is cast
 * to CoordinatorLayout only after every child is found, and getRoot returns it. Several fields are
 * filled from ids whose names differ from the field names.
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
import com.albevo.core.ui_kit.onboarding_banner.view.OnboardingBannerWithButtonView;

import search.R;

public final class SearchScreenBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout; bind fills it by casting the view passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout containerLoader;

  @NonNull
  public final FrameLayout containerFullscreenError;

  @NonNull
  public final FrameLayout containerErrorBanner;

  @NonNull
  public final ProblemView errorView;

  /**
   * Binding for the include found under R.id.headerCategories, not an id named header.
   */
  @NonNull
  public final ListWithMaterialTextBinding header;

  /**
   * Filled from R.id.error; a missing view here is reported under that id name.
   */
  @NonNull
  public final ProblemView errorBanner;

  @NonNull
  public final OnboardingBannerWithButtonView onboardingBanner;

  /**
   * Looked up with R.id.popularSearchView, so the layout id and this field name differ.
   */
  @NonNull
  public final PopularSearchView popularQueriesView;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final ProductSearchBarView searchBar;

  /**
   * A ShimmerLoadingAltBinding wrapping the include at R.id.shimmerFooter, not a progress view.
   */
  @NonNull
  public final ShimmerLoadingAltBinding loadingFooter;

  @NonNull
  public final ShimmerOverlayBinding loadingOverlay;

  @NonNull
  public final LinearLayout statesContainer;

  @NonNull
  public final RecyclerView tags;

  /**
   * Private; bind is its one caller in this class, so every argument has already passed a null
   * check before assignment.
   */
  private SearchScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull CartPanel cartPanel,
      @NonNull LinearLayout content, @NonNull FrameLayout containerLoader,
      @NonNull FrameLayout containerFullscreenError,
      @NonNull FrameLayout containerErrorBanner, @NonNull ProblemView errorView,
      @NonNull ListWithMaterialTextBinding header, @NonNull ProblemView errorBanner,
      @NonNull OnboardingBannerWithButtonView onboardingBanner,
      @NonNull PopularSearchView popularQueriesView, @NonNull TextView stateTitle,
      @NonNull ImageView stateIcon, @NonNull CircularProgressIndicator loader,
      @NonNull RecyclerView categories, @NonNull ProductSearchBarView searchBar,
      @NonNull ShimmerLoadingAltBinding loadingFooter, @NonNull ShimmerOverlayBinding loadingOverlay,
      @NonNull LinearLayout statesContainer, @NonNull RecyclerView tags) {
    this.rootView = rootView;
    this.cartPanel = cartPanel;
    this.content = content;
    this.containerLoader = containerLoader;
    this.containerFullscreenError = containerFullscreenError;
    this.containerErrorBanner = containerErrorBanner;
    this.errorView = errorView;
    this.header = header;
    this.errorBanner = errorBanner;
    this.onboardingBanner = onboardingBanner;
    this.popularQueriesView = popularQueriesView;
    this.stateTitle = stateTitle;
    this.stateIcon = stateIcon;
    this.loader = loader;
    this.categories = categories;
    this.searchBar = searchBar;
    this.loadingFooter = loadingFooter;
    this.loadingOverlay = loadingOverlay;
    this.statesContainer = statesContainer;
    this.tags = tags;
  }

  /**
   * Returns the same root passed to bind, narrowed from View to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup below first stores its id in id, so after a break the variable holds the failing
   * id; the order therefore decides which of several absent views gets reported.
   */
  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A full pass returns from inside this block; only a break reaches the error code after it.
    missingId: {
      id = R.id.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.containerLoader;
      FrameLayout containerLoader = ViewBindings.findChildViewById(rootView, id);
      if (containerLoader == null) {
        break missingId;
      }

      id = R.id.containerFullscreenError;
      FrameLayout containerFullscreenError = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreenError == null) {
        break missingId;
      }

      id = R.id.containerErrorBanner;
      FrameLayout containerErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorBanner == null) {
        break missingId;
      }

      id = R.id.errorView;
      ProblemView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The included header is found as a plain View and wrapped right away, so a missing child
      // inside it throws from ListWithMaterialTextBinding.bind before later lookups run.
      id = R.id.headerCategories;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ListWithMaterialTextBinding headerBinding = ListWithMaterialTextBinding.bind(header);

      id = R.id.error;
      ProblemView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.onboardingBanner;
      OnboardingBannerWithButtonView onboardingBanner = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBanner == null) {
        break missingId;
      }

      id = R.id.popularSearchView;
      PopularSearchView popularQueriesView = ViewBindings.findChildViewById(rootView, id);
      if (popularQueriesView == null) {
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

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ProductSearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Looked up under R.id.shimmerFooter and stored in the loadingFooter field after wrapping.
      id = R.id.shimmerFooter;
      View loadingFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadingFooter == null) {
        break missingId;
      }
      ShimmerLoadingAltBinding loadingFooterBinding = ShimmerLoadingAltBinding.bind(loadingFooter);

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      ShimmerOverlayBinding loadingOverlayBinding = ShimmerOverlayBinding.bind(loadingOverlay);

      id = R.id.statesContainer;
      LinearLayout statesContainer = ViewBindings.findChildViewById(rootView, id);
      if (statesContainer == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, after all
      // twenty lookups have succeeded.
      return new SearchScreenBinding((CoordinatorLayout) rootView, cartPanel, content,
          containerLoader, containerFullscreenError, containerErrorBanner, errorView, headerBinding,
          errorBanner, onboardingBanner, popularQueriesView, stateTitle, stateIcon, loader,
          categories, searchBar, loadingFooterBinding, loadingOverlayBinding, statesContainer,
          tags);
    }
    // Reached only by a break. Example: if content is absent, cartPanel is found, id then holds
    // R.id.content, and getResourceName puts that full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
