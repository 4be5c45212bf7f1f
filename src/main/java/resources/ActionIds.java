/*
 * Gives short names to a large set of R.id values. Most read as view ids, such as toolbar or
 * recyclerView, and a few as navigation entries. Each field just copies its R value, and the int
 * carries no mark of which kind it is, so each id must be paired with the right lookup, such as
 * findViewById on the layout that declares it. The class is final, has a private constructor and
 * holds no state.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    public static final int actionButton = R.id.actionButton;
    /**
     * The one field named as an action. It is an R.id like its neighbours, so nothing at compile
     * time stops it from being passed where a view id is expected.
     */
    public static final int action_gift_details_to_delivery_location_checkout_v1_fragment = R.id.action_gift_details_to_delivery_location_checkout_v1_fragment;
    public static final int allBundles = R.id.allBundles;
    public static final int appBar = R.id.appBar;
    public static final int backButton = R.id.backButton;
    public static final int barrier = R.id.barrier;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int bottomSpacer = R.id.bottomSpacer;
    public static final int bundleDetails = R.id.bundleDetails;
    public static final int caption_text = R.id.caption_text;
    public static final int cardContentLayout = R.id.cardContentLayout;
    public static final int cartPanel = R.id.cartPanel;
    public static final int categoryItemsList = R.id.categoryItemsList;
    public static final int categoryPage = R.id.categoryPage;
    public static final int checkoutButton = R.id.checkoutButton;
    public static final int collapsingToolbar = R.id.collapsingToolbar;
    public static final int commerceProductSearch = R.id.commerceProductSearch;
    public static final int containerLayout = R.id.containerLayout;
    public static final int contentLayout = R.id.contentLayout;
    public static final int coordinatorLayout = R.id.coordinatorLayout;
    public static final int countText = R.id.countText;
    public static final int counterViewId = R.id.counterViewId;
    public static final int customersLikedTitle = R.id.customersLikedTitle;
    public static final int customersLikedView = R.id.customersLikedView;
    public static final int deliveryFeeInfo = R.id.deliveryFeeInfo;
    public static final int deliveryLocation = R.id.deliveryLocation;
    public static final int deliveryOption = R.id.deliveryOption;
    public static final int descriptionText = R.id.descriptionText;
    public static final int favoriteProduct = R.id.favoriteProduct;
    public static final int footerLayout = R.id.footerLayout;
    /**
     * This is R.id.fragmentContainer, not the R.layout.fragment_container held by
     * LayoutIds.fragmentContainer. The two are different resource types with different values.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headerContainer = R.id.headerContainer;
    public static final int headerDivider = R.id.headerDivider;
    public static final int headerImage = R.id.headerImage;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headerSection = R.id.headerSection;
    public static final int header_text = R.id.header_text;
    public static final int imageView = R.id.imageView;
    /**
     * img_second and img_thirst keep the spelling of their R entries. A renamed field must still
     * point at the unchanged R name on the right, which comes from the resource XML.
     */
    public static final int img_second = R.id.img_second;
    public static final int img_thirst = R.id.img_thirst;
    public static final int includedView = R.id.includedView;
    public static final int infoButton = R.id.infoButton;
    public static final int infoSection = R.id.infoSection;
    /**
     * This is R.id.login; the login text is R.string.login in StringIds, a separate value.
     */
    public static final int login = R.id.login;
    public static final int menuImage = R.id.menuImage;
    public static final int merchantPromo = R.id.merchantPromo;
    public static final int merchantReviews = R.id.merchantReviews;
    public static final int nameText = R.id.nameText;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int noArgs = R.id.noArgs;
    public static final int product = R.id.product;
    /**
     * Holds the same R.id.progressBar value as ToastViewIds.progressBar, so either name matches
     * the same view id.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int promotionBannerList = R.id.promotionBannerList;
    public static final int promotionBannerRecyclerView = R.id.promotionBannerRecyclerView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_items = R.id.recycler_items;
    public static final int searchButton = R.id.searchButton;
    public static final int sectionsLayout = R.id.sectionsLayout;
    public static final int shadowView = R.id.shadowView;
    public static final int shopListBuilder = R.id.shopListBuilder;
    public static final int simpleTextDialog = R.id.simpleTextDialog;
    public static final int spotlightItemsList = R.id.spotlightItemsList;
    /**
     * start_icon and title_text repeat the values of the same-named fields in ResourceIds.
     */
    public static final int start_icon = R.id.start_icon;
    public static final int statusBarSpacer = R.id.statusBarSpacer;
    public static final int statusSection = R.id.statusSection;
    public static final int subcategory_name = R.id.subcategory_name;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * subtitle_label, subtitle_text and subtitleText are three separate ids, as are title_label,
     * title_text and titleText. Each matches only a view declared with that exact id.
     */
    public static final int subtitle_label = R.id.subtitle_label;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int tiler_shimmer = R.id.tiler_shimmer;
    public static final int titleText = R.id.titleText;
    public static final int title_label = R.id.title_label;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int tooltipClose = R.id.tooltipClose;
    public static final int topDivider = R.id.topDivider;
    public static final int v_merchant_id_details_container = R.id.v_merchant_id_details_container;

    /**
     * The only constructor is private, so no instance is ever made and every member is read
     * statically.
     */
    private ActionIds() {
    }
}
