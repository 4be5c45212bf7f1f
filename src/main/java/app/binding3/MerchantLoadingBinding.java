/*
 * Binds the merchant loading screen to typed fields. The root is a ConstraintLayout, and its
 * children include an app bar, cart panel, options row, two recycler views, a shimmer layout, a
 * container, a problem view, a zone banner and a toolbar. Callers pass an inflated root to bind.
 * bind looks up eleven children by ID and either returns a populated binding or throws naming the
 * absent ID. Unlike the merchant list binding, coordinatorLayout here is a child found by ID, not
 * the root.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.ProblemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

import res.R;

public final class MerchantLoadingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * list and topGrid are both RecyclerViews under separate IDs, so each must exist on its own.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A child looked up by R.id.coordinatorLayout, and distinct from rootView. A layout lacking that
   * ID fails binding.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView topGrid;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProblemView problemView;

  @NonNull
  public final RestrictedZoneBannerView merchantZoneBanner;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the sole entry point, and each argument is non-null when it gets here.
   */
  private MerchantLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CartPanel cartPanel, @NonNull LinearLayout optionsLayout,
      @NonNull RecyclerView list, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView topGrid, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FrameLayout container, @NonNull ProblemView problemView,
      @NonNull RestrictedZoneBannerView merchantZoneBanner, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cartPanel = cartPanel;
    this.optionsLayout = optionsLayout;
    this.list = list;
    this.coordinatorLayout = coordinatorLayout;
    this.topGrid = topGrid;
    this.shimmerLayout = shimmerLayout;
    this.container = container;
    this.problemView = problemView;
    this.merchantZoneBanner = merchantZoneBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantLoadingBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Looked up by R.id.appBar. The merchant list binding uses R.id.appBarLayout for the same
      // field, so each layout must supply its own ID.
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

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.topGrid;
      RecyclerView topGrid = ViewBindings.findChildViewById(rootView, id);
      if (topGrid == null) {
        break missingId;
      }

      // The shimmer layout is required like every other child. A layout without it fails bind,
      // even though it may only be visible while loading.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.problemView;
      ProblemView problemView = ViewBindings.findChildViewById(rootView, id);
      if (problemView == null) {
        break missingId;
      }

      id = R.id.merchantZoneBanner;
      RestrictedZoneBannerView merchantZoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (merchantZoneBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, after all eleven lookups. A root other than ConstraintLayout throws
      // ClassCastException at this point.
      return new MerchantLoadingBinding((ConstraintLayout) rootView, appBar, cartPanel,
          optionsLayout, list, coordinatorLayout, topGrid, shimmerLayout, container, problemView,
          merchantZoneBanner, toolbar);
    }
    // Suppose appBar, cartPanel and optionsLayout exist but list does not. The break leaves id as
    // R.id.list, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
