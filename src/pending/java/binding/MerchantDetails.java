/*
 * Gives typed access to the views of the merchant details screen so callers never repeat id
 * lookups or casts. inflate builds the view tree from LayoutRes.merchantDetails, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required child by its
 * NavIds id in a fixed order, wraps included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. The first view that cannot be found ends the lookups and
 * becomes a NullPointerException naming that view's resource, so an instance exists only when
 * every view was found. The root must be a VerticalSwipeRefresh, which getRoot returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.EmptyResultsBinding;
import app.databinding.StatePlaceholderBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.core.merchant.ui.DeliveryOptionsTabsView;
import com.calleria.core.merchant.ui.filter.widgets.FastFiltersCategoryComposeView;
import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;
import com.calleria.ui.components.CashbackTextView;
import com.calleria.ui.components.RamadanTimerView;
import com.calleria.ui.components.ScrollableBanners;
import com.calleria.ui.components.VerticalSwipeRefresh;
import com.calleria.ui.components.expandable_grid.ExpandableGridViewV1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

/**
 * Every field is final and assigned exactly once by the private constructor, so a binding keeps
 * pointing at the same view objects for its whole life; a freshly inflated layout needs a new
 * binding from inflate or bind.
 */
public final class MerchantDetails implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding contract expects; bind
     * passes the same root object here and to the public refreshLayout field.
     */
    @NonNull
    private final VerticalSwipeRefresh swipeRefresh;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView subtitle;

    /**
     * Holds a nested binding rather than a view: bind finds the included view by NavIds.topSection
     * and wraps it with RowActionsBinding.bind, so its children are reached through that binding's
     * own fields.
     */
    @NonNull
    public final RowActionsBinding topSection;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final ShimmerFrameLayout shimmerPrimary;

    @NonNull
    public final ShimmerFrameLayout shimmerSecondary;

    /**
     * Despite the field name, the type is TrackingDetailBinding, bound from the view found under
     * NavIds.searchSection; use it as that binding type.
     */
    @NonNull
    public final TrackingDetailBinding searchSection;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RestrictedZoneBannerView restrictedZoneBanner;

    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final Barrier footerBarrier;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CartPanel cartPanel;

    @NonNull
    public final CashbackTextView cashbackText;

    @NonNull
    public final RecyclerView bannerList;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final DeliveryOptionsTabsView deliveryTabs;

    @NonNull
    public final FastFiltersCategoryComposeView fastFilters;

    @NonNull
    public final TextView locationText;

    /**
     * A ConstraintLayout Group only drives the visibility and elevation of the views it
     * references, so toggling locationGroup, emptyGroup, loadingGroup, retryGroup or contentGroup
     * shows or hides several views at once instead of one.
     */
    @NonNull
    public final Group locationGroup;

    @NonNull
    public final MaterialCardView promoCard;

    @NonNull
    public final ImageView promoImage;

    /**
     * Another nested binding, built by PromoLayoutBinding.bind from the view with id
     * NavIds.promoLayout, separate from the promoCard and promoImage views held directly above.
     */
    @NonNull
    public final PromoLayoutBinding promoLayout;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView productList;

    /**
     * errorState and offlineState share the StatePlaceholderBinding type but come from two
     * different views, so they are separate instances and changing one leaves the other untouched.
     */
    @NonNull
    public final StatePlaceholderBinding errorState;

    @NonNull
    public final AppCompatTextView sortLabel;

    @NonNull
    public final RecyclerView subcategoryList;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final Group retryGroup;

    @NonNull
    public final Barrier retryBarrier;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Barrier bottomSheetBarrier;

    @NonNull
    public final RecyclerView recommendedList;

    @NonNull
    public final RamadanTimerView ramadanTimer;

    @NonNull
    public final FrameLayout topBannerFrame;

    @NonNull
    public final FrameLayout sideFrame;

    /**
     * Nested binding built by LoadingStateBinding.bind from the view found under
     * NavIds.loadingState; it is separate from loadingGroup, which is a Group inside this layout.
     */
    @NonNull
    public final LoadingStateBinding loadingState;

    @NonNull
    public final ShimmerFrameLayout shimmerBanner;

    @NonNull
    public final ShimmerFrameLayout shimmerCategory;

    @NonNull
    public final ShimmerFrameLayout shimmerProduct;

    @NonNull
    public final ShimmerFrameLayout shimmerStore;

    @NonNull
    public final ShimmerFrameLayout shimmerOffer;

    @NonNull
    public final ShimmerFrameLayout shimmerFilter;

    @NonNull
    public final ShimmerFrameLayout shimmerFooter;

    /**
     * Built by EmptyResultsBinding.bind from the view found under NavIds.emptyState; emptyGroup is
     * a separate Group in this layout.
     */
    @NonNull
    public final EmptyResultsBinding emptyState;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final ScrollableBanners scrollableBanners;

    @NonNull
    public final StatePlaceholderBinding offlineState;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ExpandableGridViewV1 gridView;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so refreshLayout and
     * getRoot() return the same object.
     */
    @NonNull
    public final VerticalSwipeRefresh refreshLayout;

    @NonNull
    public final Barrier mainBarrier;

    @NonNull
    public final ConstraintLayout rootContent;

    @NonNull
    public final Group contentGroup;

    /**
     * noResultsState and errorBanner share the ShimmerListBinding2 type but are bound from the
     * views under NavIds.noResultsState and NavIds.errorBanner, so they are independent instances.
     */
    @NonNull
    public final ShimmerListBinding2 noResultsState;

    @NonNull
    public final ShimmerListBinding2 errorBanner;

    /**
     * Nested ExpandableListBinding built from the view found under NavIds.notificationsState.
     */
    @NonNull
    public final ExpandableListBinding notificationsState;

    /**
     * Private so that bind is the only way to create an instance, which is where every argument is
     * checked for null; the constructor itself checks nothing. Many neighbouring parameters share
     * a type, such as the seven ShimmerFrameLayout arguments in a row, so swapping two of them in
     * the call in bind would still compile and bind the wrong view to a field.
     */
    private MerchantDetails(@NonNull VerticalSwipeRefresh swipeRefresh, @NonNull TextView headerTitle,
            @NonNull ConstraintLayout headerLayout, @NonNull TextView subtitle,
            @NonNull RowActionsBinding topSection, @NonNull Barrier topBarrier,
            @NonNull Barrier bottomBarrier, @NonNull ShimmerFrameLayout shimmerPrimary,
            @NonNull ShimmerFrameLayout shimmerSecondary,
            @NonNull TrackingDetailBinding searchSection, @NonNull AppBarLayout appBar,
            @NonNull RestrictedZoneBannerView restrictedZoneBanner,
            @NonNull Barrier contentBarrier, @NonNull Barrier footerBarrier,
            @NonNull RecyclerView categoryList, @NonNull TextView statusText,
            @NonNull CartPanel cartPanel, @NonNull CashbackTextView cashbackText,
            @NonNull RecyclerView bannerList,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull DeliveryOptionsTabsView deliveryTabs,
            @NonNull FastFiltersCategoryComposeView fastFilters, @NonNull TextView locationText,
            @NonNull Group locationGroup, @NonNull MaterialCardView promoCard,
            @NonNull ImageView promoImage, @NonNull PromoLayoutBinding promoLayout,
            @NonNull FrameLayout bannerContainer, @NonNull Group emptyGroup,
            @NonNull Group loadingGroup, @NonNull CoordinatorLayout coordinator,
            @NonNull RecyclerView productList, @NonNull StatePlaceholderBinding errorState,
            @NonNull AppCompatTextView sortLabel, @NonNull RecyclerView subcategoryList,
            @NonNull MaterialButton retryButton, @NonNull Group retryGroup,
            @NonNull Barrier retryBarrier, @NonNull TextView footerText,
            @NonNull Barrier bottomSheetBarrier, @NonNull RecyclerView recommendedList,
            @NonNull RamadanTimerView ramadanTimer, @NonNull FrameLayout topBannerFrame,
            @NonNull FrameLayout sideFrame, @NonNull LoadingStateBinding loadingState,
            @NonNull ShimmerFrameLayout shimmerBanner,
            @NonNull ShimmerFrameLayout shimmerCategory,
            @NonNull ShimmerFrameLayout shimmerProduct,
            @NonNull ShimmerFrameLayout shimmerStore,
            @NonNull ShimmerFrameLayout shimmerOffer,
            @NonNull ShimmerFrameLayout shimmerFilter,
            @NonNull ShimmerFrameLayout shimmerFooter,
            @NonNull EmptyResultsBinding emptyState,
            @NonNull FrameLayout overlayFrame,
            @NonNull View divider, @NonNull ScrollableBanners scrollableBanners,
            @NonNull StatePlaceholderBinding offlineState, @NonNull LinearLayout contentLayout,
            @NonNull ExpandableGridViewV1 gridView,
            @NonNull VerticalSwipeRefresh refreshLayout, @NonNull Barrier mainBarrier,
            @NonNull ConstraintLayout rootContent, @NonNull Group contentGroup,
            @NonNull ShimmerListBinding2 noResultsState, @NonNull ShimmerListBinding2 errorBanner,
            @NonNull ExpandableListBinding notificationsState) {
        // Fills the private root field; bind passes the same rootView here and as refreshLayout
        // below, so the two fields always hold the same view.
        this.swipeRefresh = swipeRefresh;
        this.headerTitle = headerTitle;
        this.headerLayout = headerLayout;
        this.subtitle = subtitle;
        this.topSection = topSection;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.shimmerPrimary = shimmerPrimary;
        this.shimmerSecondary = shimmerSecondary;
        this.searchSection = searchSection;
        this.appBar = appBar;
        this.restrictedZoneBanner = restrictedZoneBanner;
        this.contentBarrier = contentBarrier;
        this.footerBarrier = footerBarrier;
        this.categoryList = categoryList;
        this.statusText = statusText;
        this.cartPanel = cartPanel;
        this.cashbackText = cashbackText;
        this.bannerList = bannerList;
        this.collapsingToolbar = collapsingToolbar;
        this.deliveryTabs = deliveryTabs;
        this.fastFilters = fastFilters;
        this.locationText = locationText;
        this.locationGroup = locationGroup;
        this.promoCard = promoCard;
        this.promoImage = promoImage;
        this.promoLayout = promoLayout;
        this.bannerContainer = bannerContainer;
        this.emptyGroup = emptyGroup;
        this.loadingGroup = loadingGroup;
        this.coordinator = coordinator;
        this.productList = productList;
        this.errorState = errorState;
        this.sortLabel = sortLabel;
        this.subcategoryList = subcategoryList;
        this.retryButton = retryButton;
        this.retryGroup = retryGroup;
        this.retryBarrier = retryBarrier;
        this.footerText = footerText;
        this.bottomSheetBarrier = bottomSheetBarrier;
        this.recommendedList = recommendedList;
        this.ramadanTimer = ramadanTimer;
        this.topBannerFrame = topBannerFrame;
        this.sideFrame = sideFrame;
        this.loadingState = loadingState;
        this.shimmerBanner = shimmerBanner;
        this.shimmerCategory = shimmerCategory;
        this.shimmerProduct = shimmerProduct;
        this.shimmerStore = shimmerStore;
        this.shimmerOffer = shimmerOffer;
        this.shimmerFilter = shimmerFilter;
        this.shimmerFooter = shimmerFooter;
        this.emptyState = emptyState;
        this.overlayFrame = overlayFrame;
        this.divider = divider;
        this.scrollableBanners = scrollableBanners;
        this.offlineState = offlineState;
        this.contentLayout = contentLayout;
        this.gridView = gridView;
        this.refreshLayout = refreshLayout;
        this.mainBarrier = mainBarrier;
        this.rootContent = rootContent;
        this.contentGroup = contentGroup;
        this.noResultsState = noResultsState;
        this.errorBanner = errorBanner;
        this.notificationsState = notificationsState;
    }

    /**
     * Satisfies ViewBinding by returning the view handed to bind, which is the freshly inflated
     * tree when the binding came from inflate.
     */
    @Override
    @NonNull
    public VerticalSwipeRefresh getRoot() {
        return swipeRefresh;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView directly and a null parent would throw a NullPointerException there.
     */
    @NonNull
    public static MerchantDetails inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // root from the parent's type without adding it yet; attaching is left to the branch below
        // so both paths share one inflate call.
        View root = inflater.inflate(LayoutRes.merchantDetails, parent, false);
        // When attaching, the root is added before bind runs, so if bind then throws for a missing
        // view the half-bound tree is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates all lookups to bind, so inflate and a direct bind call behave the same once a
        // view tree exists; any exception from bind propagates to the caller.
        return bind(root);
    }

    /**
     * Binds an already inflated tree, for example one inflated elsewhere with the same layout.
     * rootView must be a VerticalSwipeRefresh, or the cast further down throws a
     * ClassCastException. ViewBindings.findChildViewById only searches the children of rootView
     * and their descendants, never rootView itself, which is why the root is taken by cast instead
     * of by id.
     */
    @NonNull
    public static MerchantDetails bind(@NonNull View rootView) {
        // Every lookup leaves the block with the id of the first missing view.
        int id;
        // A labeled block instead of nested ifs: each failed lookup breaks straight out to the
        // error code after the block, and the only way to finish the block normally is the return
        // at its end.
        missingId: {
            // id is assigned before each lookup so that, at any break, it still holds the id that
            // just failed; for example, if headerTitle is present but headerLayout is not, id
            // equals NavIds.headerLayout when the block exits.
            id = NavIds.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = NavIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = NavIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Included sub-layouts are first found as plain Views and checked for null like any
            // other view, and only then passed to their binding's bind method.
            id = NavIds.topSection;
            View topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so topSectionBinding exists as soon as its view
            // has been found, even if a later required view turns out to be missing and the whole
            // bind fails.
            RowActionsBinding topSectionBinding = RowActionsBinding.bind(topSection);

            id = NavIds.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = NavIds.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            // The shimmer views are looked up one by one like every other view; any one missing
            // fails the whole bind, even though the same type repeats many times.
            id = NavIds.shimmerPrimary;
            ShimmerFrameLayout shimmerPrimary = ViewBindings.findChildViewById(rootView, id);
            if (shimmerPrimary == null) {
                break missingId;
            }

            id = NavIds.shimmerSecondary;
            ShimmerFrameLayout shimmerSecondary = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSecondary == null) {
                break missingId;
            }

            id = NavIds.searchSection;
            View searchSection = ViewBindings.findChildViewById(rootView, id);
            if (searchSection == null) {
                break missingId;
            }
            // Wraps the view under NavIds.searchSection in a TrackingDetailBinding; the field name
            // and the binding type differ, and callers rely on the type.
            TrackingDetailBinding searchSectionBinding = TrackingDetailBinding.bind(searchSection);

            id = NavIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = NavIds.restrictedZoneBanner;
            RestrictedZoneBannerView restrictedZoneBanner = ViewBindings.findChildViewById(rootView, id);
            if (restrictedZoneBanner == null) {
                break missingId;
            }

            id = NavIds.contentBarrier;
            Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = NavIds.footerBarrier;
            Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
            if (footerBarrier == null) {
                break missingId;
            }

            // Lookup order decides which view an error names: if both categoryList and cartPanel
            // are missing, the exception reports categoryList, because its check comes first and
            // breaks out before cartPanel is tried.
            id = NavIds.categoryList;
            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = NavIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = NavIds.cartPanel;
            CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
            if (cartPanel == null) {
                break missingId;
            }

            id = NavIds.cashbackText;
            CashbackTextView cashbackText = ViewBindings.findChildViewById(rootView, id);
            if (cashbackText == null) {
                break missingId;
            }

            id = NavIds.bannerList;
            RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
            if (bannerList == null) {
                break missingId;
            }

            id = NavIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = NavIds.deliveryTabs;
            DeliveryOptionsTabsView deliveryTabs = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTabs == null) {
                break missingId;
            }

            id = NavIds.fastFilters;
            FastFiltersCategoryComposeView fastFilters = ViewBindings.findChildViewById(rootView, id);
            if (fastFilters == null) {
                break missingId;
            }

            id = NavIds.locationText;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            // Groups must be found like regular views; a layout that drops a Group element fails
            // bind just as if a visible view were missing.
            id = NavIds.locationGroup;
            Group locationGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationGroup == null) {
                break missingId;
            }

            id = NavIds.promoCard;
            MaterialCardView promoCard = ViewBindings.findChildViewById(rootView, id);
            if (promoCard == null) {
                break missingId;
            }

            id = NavIds.promoImage;
            ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
            if (promoImage == null) {
                break missingId;
            }

            // promoLayout is checked as a View and then wrapped; the returned binding, not the raw
            // view, is what the constructor receives.
            id = NavIds.promoLayout;
            View promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }
            PromoLayoutBinding promoLayoutBinding = PromoLayoutBinding.bind(promoLayout);

            id = NavIds.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = NavIds.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = NavIds.loadingGroup;
            Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = NavIds.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = NavIds.productList;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            // errorState and offlineState both go through StatePlaceholderBinding.bind, each with
            // its own view, yielding two unrelated binding objects.
            id = NavIds.errorState;
            View errorState = ViewBindings.findChildViewById(rootView, id);
            if (errorState == null) {
                break missingId;
            }
            StatePlaceholderBinding errorStateBinding = StatePlaceholderBinding.bind(errorState);

            id = NavIds.sortLabel;
            AppCompatTextView sortLabel = ViewBindings.findChildViewById(rootView, id);
            if (sortLabel == null) {
                break missingId;
            }

            id = NavIds.subcategoryList;
            RecyclerView subcategoryList = ViewBindings.findChildViewById(rootView, id);
            if (subcategoryList == null) {
                break missingId;
            }

            id = NavIds.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = NavIds.retryGroup;
            Group retryGroup = ViewBindings.findChildViewById(rootView, id);
            if (retryGroup == null) {
                break missingId;
            }

            id = NavIds.retryBarrier;
            Barrier retryBarrier = ViewBindings.findChildViewById(rootView, id);
            if (retryBarrier == null) {
                break missingId;
            }

            id = NavIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = NavIds.bottomSheetBarrier;
            Barrier bottomSheetBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetBarrier == null) {
                break missingId;
            }

            id = NavIds.recommendedList;
            RecyclerView recommendedList = ViewBindings.findChildViewById(rootView, id);
            if (recommendedList == null) {
                break missingId;
            }

            id = NavIds.ramadanTimer;
            RamadanTimerView ramadanTimer = ViewBindings.findChildViewById(rootView, id);
            if (ramadanTimer == null) {
                break missingId;
            }

            id = NavIds.topBannerFrame;
            FrameLayout topBannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (topBannerFrame == null) {
                break missingId;
            }

            id = NavIds.sideFrame;
            FrameLayout sideFrame = ViewBindings.findChildViewById(rootView, id);
            if (sideFrame == null) {
                break missingId;
            }

            // The included loading layout is found by NavIds.loadingState and wrapped in
            // LoadingStateBinding before the shimmer views that follow are checked.
            id = NavIds.loadingState;
            View loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }
            LoadingStateBinding loadingStateBinding = LoadingStateBinding.bind(loadingState);

            id = NavIds.shimmerBanner;
            ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBanner == null) {
                break missingId;
            }

            id = NavIds.shimmerCategory;
            ShimmerFrameLayout shimmerCategory = ViewBindings.findChildViewById(rootView, id);
            if (shimmerCategory == null) {
                break missingId;
            }

            id = NavIds.shimmerProduct;
            ShimmerFrameLayout shimmerProduct = ViewBindings.findChildViewById(rootView, id);
            if (shimmerProduct == null) {
                break missingId;
            }

            id = NavIds.shimmerStore;
            ShimmerFrameLayout shimmerStore = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStore == null) {
                break missingId;
            }

            id = NavIds.shimmerOffer;
            ShimmerFrameLayout shimmerOffer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOffer == null) {
                break missingId;
            }

            id = NavIds.shimmerFilter;
            ShimmerFrameLayout shimmerFilter = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFilter == null) {
                break missingId;
            }

            id = NavIds.shimmerFooter;
            ShimmerFrameLayout shimmerFooter = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFooter == null) {
                break missingId;
            }

            // Same include pattern: the view is checked for null and then wrapped with
            // EmptyResultsBinding.bind.
            id = NavIds.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyResultsBinding emptyStateBinding = EmptyResultsBinding.bind(emptyState);

            id = NavIds.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            // divider is kept as a plain View because nothing more specific is needed from it; a
            // missing divider still fails the bind.
            id = NavIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = NavIds.scrollableBanners;
            ScrollableBanners scrollableBanners = ViewBindings.findChildViewById(rootView, id);
            if (scrollableBanners == null) {
                break missingId;
            }

            id = NavIds.offlineState;
            View offlineState = ViewBindings.findChildViewById(rootView, id);
            if (offlineState == null) {
                break missingId;
            }
            StatePlaceholderBinding offlineStateBinding = StatePlaceholderBinding.bind(offlineState);

            id = NavIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = NavIds.gridView;
            ExpandableGridViewV1 gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // No id is assigned and no null check is made here: rootView was non-null for all
            // earlier lookups, and the cast throws a ClassCastException instead of breaking out.
            // Since it comes after the gridView check, a missing view earlier in the list is
            // reported as a NullPointerException before any cast failure.
            VerticalSwipeRefresh refreshLayout = (VerticalSwipeRefresh) rootView;

            // id is assigned again after the cast so a failure from here on reports mainBarrier
            // rather than the stale gridView id.
            id = NavIds.mainBarrier;
            Barrier mainBarrier = ViewBindings.findChildViewById(rootView, id);
            if (mainBarrier == null) {
                break missingId;
            }

            id = NavIds.rootContent;
            ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
            if (rootContent == null) {
                break missingId;
            }

            id = NavIds.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            // noResultsState and errorBanner are both wrapped with ShimmerListBinding2.bind, each
            // from its own view, so they end up as independent bindings.
            id = NavIds.noResultsState;
            View noResultsState = ViewBindings.findChildViewById(rootView, id);
            if (noResultsState == null) {
                break missingId;
            }
            ShimmerListBinding2 noResultsStateBinding = ShimmerListBinding2.bind(noResultsState);

            id = NavIds.errorBanner;
            View errorBanner = ViewBindings.findChildViewById(rootView, id);
            if (errorBanner == null) {
                break missingId;
            }
            ShimmerListBinding2 errorBannerBinding = ShimmerListBinding2.bind(errorBanner);

            // Last lookup: once the view under NavIds.notificationsState is found and wrapped,
            // every required view is known to be non-null.
            id = NavIds.notificationsState;
            View notificationsState = ViewBindings.findChildViewById(rootView, id);
            if (notificationsState == null) {
                break missingId;
            }
            ExpandableListBinding notificationsStateBinding = ExpandableListBinding.bind(notificationsState);

            // The root is cast again for the private root field and also passed as refreshLayout,
            // so both fields reference the same object; argument order must match the
            // constructor's parameter list exactly.
            return new MerchantDetails((VerticalSwipeRefresh) rootView, headerTitle, headerLayout,
                    subtitle, topSectionBinding, topBarrier, bottomBarrier, shimmerPrimary,
                    shimmerSecondary, searchSectionBinding, appBar, restrictedZoneBanner,
                    contentBarrier, footerBarrier, categoryList, statusText, cartPanel,
                    cashbackText, bannerList, collapsingToolbar, deliveryTabs, fastFilters,
                    locationText, locationGroup, promoCard, promoImage, promoLayoutBinding,
                    bannerContainer, emptyGroup, loadingGroup, coordinator, productList,
                    errorStateBinding, sortLabel, subcategoryList, retryButton, retryGroup,
                    retryBarrier, footerText, bottomSheetBarrier, recommendedList, ramadanTimer,
                    topBannerFrame, sideFrame, loadingStateBinding, shimmerBanner, shimmerCategory,
                    shimmerProduct, shimmerStore, shimmerOffer, shimmerFilter, shimmerFooter,
                    emptyStateBinding, overlayFrame, divider, scrollableBanners, offlineStateBinding,
                    contentLayout, gridView, refreshLayout, mainBarrier, rootContent, contentGroup,
                    noResultsStateBinding, errorBannerBinding, notificationsStateBinding);
        }
        // Only reached through a break, with id holding the id that failed. getResourceName turns
        // the numeric id into a readable name of the form package:type/entry, and throws
        // Resources.NotFoundException instead if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException whose message is the fixed prefix
        // followed by the resource name, so a layout missing headerTitle yields a message ending
        // in the resource name of NavIds.headerTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
