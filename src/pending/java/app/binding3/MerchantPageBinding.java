/*
 * Gives typed access to the views of a merchant page layout whose root is a LinearLayout. bind
 * walks a fixed list of MerchantViewIds, casting each found view to its expected type, and only
 * when every lookup succeeds passes them all to the private constructor, which stores them in
 * public final fields. The first id that finds nothing is turned into its resource name and thrown
 * as a NullPointerException. The binding holds no other state, and getRoot returns the root
 * layout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.merchant.res.MerchantViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.core.merchant.ui.filter.widgets.TagsComponentView;
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreView;
import com.calleria.ui.components.ProblemView;
import com.calleria.ui.components.RamadanTimerView;
import com.calleria.ui.components.ScrollableBanners;
import com.calleria.ui.components.expandable_grid.ExpandableGridViewV1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MerchantPageBinding implements ViewBinding {
  /**
   * The root of the bound tree, also exposed as bannerLayout; bind casts the incoming view to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field below holds the view bind found under the MerchantViewIds entry of the same
   * name, except where noted, and none is null once construction succeeds.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final RestrictedZoneBannerView restrictedZoneBanner;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final TagsComponentView tagsView;

  /**
   * divider, spacer and separator are bound as plain View, so their layout elements may be of any
   * view type and no cast can fail for them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The CoordinatorLayout is found as a descendant of the root rather than being the root, so the
   * root stays the outer LinearLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProblemView problemView;

  /**
   * merchantStoreHeader and merchantStoreCard share the MerchantStoreView type but come from two
   * separate ids.
   */
  @NonNull
  public final MerchantStoreView merchantStoreHeader;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Not a looked-up child: bind passes the root layout here, so bannerLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final MerchantStoreView merchantStoreCard;

  @NonNull
  public final RamadanTimerView ramadanTimerView;

  /**
   * The RecyclerView is only held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View spacer;

  /**
   * topShimmer and bottomShimmer come from their own ids; this class only holds them and starts no
   * shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout topShimmer;

  @NonNull
  public final ShimmerFrameLayout bottomShimmer;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final View separator;

  @NonNull
  public final ExpandableGridViewV1 expandableGrid;

  /**
   * Filled from the gridTitle id, the same id ExpandableGridBinding binds as its titleText.
   */
  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final TextView infoText;

  /**
   * The cast to this component type fails with ClassCastException if the layout declares a
   * different class under this id.
   */
  @NonNull
  public final ScrollableBanners scrollableBanners;

  @NonNull
  public final TextView emptyText;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; the
   * parameter order must match the argument list in bind exactly, since adjacent parameters often
   * share a type and a swap would still compile.
   */
  private MerchantPageBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton favoriteButton,
      @NonNull RestrictedZoneBannerView restrictedZoneBanner, @NonNull CartPanel cartPanel,
      @NonNull TagsComponentView tagsView, @NonNull View divider,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ProblemView problemView, @NonNull MerchantStoreView merchantStoreHeader,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView logoImage,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout bannerLayout,
      @NonNull MerchantStoreView merchantStoreCard, @NonNull RamadanTimerView ramadanTimerView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View spacer,
      @NonNull ShimmerFrameLayout topShimmer, @NonNull ShimmerFrameLayout bottomShimmer,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout footerLayout,
      @NonNull MaterialTextView headerText, @NonNull View separator,
      @NonNull ExpandableGridViewV1 expandableGrid, @NonNull MaterialTextView footerText,
      @NonNull TextView infoText, @NonNull ScrollableBanners scrollableBanners,
      @NonNull TextView emptyText) {
    // Plain assignment of each argument to its field, with no checks; all validation has already
    // happened in bind.
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.backButton = backButton;
    this.favoriteButton = favoriteButton;
    this.restrictedZoneBanner = restrictedZoneBanner;
    this.cartPanel = cartPanel;
    this.tagsView = tagsView;
    this.divider = divider;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.problemView = problemView;
    this.merchantStoreHeader = merchantStoreHeader;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.infoLayout = infoLayout;
    this.bannerLayout = bannerLayout;
    this.merchantStoreCard = merchantStoreCard;
    this.ramadanTimerView = ramadanTimerView;
    this.recyclerView = recyclerView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
    this.topShimmer = topShimmer;
    this.bottomShimmer = bottomShimmer;
    this.sectionLayout = sectionLayout;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.separator = separator;
    this.expandableGrid = expandableGrid;
    this.footerText = footerText;
    this.infoText = infoText;
    this.scrollableBanners = scrollableBanners;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind received, typed narrower than the View that
    // ViewBinding declares.
    return rootLayout;
  }

  @NonNull
  public static MerchantPageBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted id, so after a break it names exactly the
    // missing view; if several are missing, only the first in this lookup order is reported.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches; a found view of the wrong type throws
      // ClassCastException at the cast instead of reaching the missing-id path.
      id = MerchantViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = MerchantViewIds.backButton;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = MerchantViewIds.favoriteButton;
      AppCompatImageButton favoriteButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = MerchantViewIds.restrictedZoneBanner;
      RestrictedZoneBannerView restrictedZoneBanner = (RestrictedZoneBannerView) ViewBindings.findChildViewById(rootView, id);
      if (restrictedZoneBanner == null) {
        break missingId;
      }

      id = MerchantViewIds.cartPanel;
      CartPanel cartPanel = (CartPanel) ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = MerchantViewIds.tagsView;
      TagsComponentView tagsView = (TagsComponentView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = MerchantViewIds.divider;
      // No cast here, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MerchantViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = MerchantViewIds.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = MerchantViewIds.problemView;
      ProblemView problemView = (ProblemView) ViewBindings.findChildViewById(rootView, id);
      if (problemView == null) {
        break missingId;
      }

      id = MerchantViewIds.merchantStoreHeader;
      MerchantStoreView merchantStoreHeader = (MerchantStoreView) ViewBindings.findChildViewById(rootView, id);
      if (merchantStoreHeader == null) {
        break missingId;
      }

      // contentLayout must be a ConstraintLayout, and logoImage below a ShapeableImageView, for
      // their casts to succeed.
      id = MerchantViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = MerchantViewIds.logoImage;
      ShapeableImageView logoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = MerchantViewIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups: a root that is not a LinearLayout
      // throws ClassCastException only after the first fourteen views have all been found, and a
      // missing later view still takes the NullPointerException path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = MerchantViewIds.merchantStoreCard;
      MerchantStoreView merchantStoreCard = (MerchantStoreView) ViewBindings.findChildViewById(rootView, id);
      if (merchantStoreCard == null) {
        break missingId;
      }

      // RamadanTimerView is required like every other view, so a layout without it cannot be
      // bound.
      id = MerchantViewIds.ramadanTimerView;
      RamadanTimerView ramadanTimerView = (RamadanTimerView) ViewBindings.findChildViewById(rootView, id);
      if (ramadanTimerView == null) {
        break missingId;
      }

      id = MerchantViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = MerchantViewIds.topFrame;
      FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = MerchantViewIds.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // titleText and subtitleText must be AppCompatTextView, while infoText and emptyText further
      // down accept any TextView.
      id = MerchantViewIds.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = MerchantViewIds.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = MerchantViewIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Both shimmer containers are required; finding only one still ends in the
      // NullPointerException path.
      id = MerchantViewIds.topShimmer;
      ShimmerFrameLayout topShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topShimmer == null) {
        break missingId;
      }

      id = MerchantViewIds.bottomShimmer;
      ShimmerFrameLayout bottomShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmer == null) {
        break missingId;
      }

      id = MerchantViewIds.sectionLayout;
      LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = MerchantViewIds.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = MerchantViewIds.headerText;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = MerchantViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = MerchantViewIds.expandableGrid;
      ExpandableGridViewV1 expandableGrid = (ExpandableGridViewV1) ViewBindings.findChildViewById(rootView, id);
      if (expandableGrid == null) {
        break missingId;
      }

      // The field name footerText differs from the gridTitle id that supplies it, so renaming
      // either side must keep this pairing.
      id = MerchantViewIds.gridTitle;
      MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = MerchantViewIds.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = MerchantViewIds.scrollableBanners;
      ScrollableBanners scrollableBanners = (ScrollableBanners) ViewBindings.findChildViewById(rootView, id);
      if (scrollableBanners == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every required view was found and cast.
      id = MerchantViewIds.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Passes rootLayout twice, first as the root and again in the bannerLayout slot; the other
      // arguments follow the constructor's parameter order one to one.
      return new MerchantPageBinding(rootLayout, appBar, backButton, favoriteButton,
          restrictedZoneBanner, cartPanel, tagsView, divider, collapsingToolbar, coordinator,
          problemView, merchantStoreHeader, contentLayout, logoImage, infoLayout, rootLayout,
          merchantStoreCard, ramadanTimerView, recyclerView, topFrame, bottomFrame, titleText,
          subtitleText, spacer, topShimmer, bottomShimmer, sectionLayout, footerLayout, headerText,
          separator, expandableGrid, footerText, infoText, scrollableBanners, emptyText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view fails at bind time rather
    // than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
