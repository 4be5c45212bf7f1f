package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    public static final int actionButton = R.string.actionButton;
    public static final int action_gift_details_to_delivery_location_checkout_v1_fragment = R.string.action_gift_details_to_delivery_location_checkout_v1_fragment;
    public static final int allBundles = R.string.allBundles;
    public static final int appBar = R.string.appBar;
    public static final int backButton = R.string.backButton;
    public static final int barrier = R.string.barrier;
    public static final int bottomDivider = R.string.bottomDivider;
    public static final int bottomSpacer = R.string.bottomSpacer;
    public static final int bundleDetails = R.string.bundleDetails;
    public static final int caption_text = R.color.caption_text;
    public static final int cardContentLayout = R.string.cardContentLayout;
    public static final int cartPanel = R.string.cartPanel;
    public static final int categoryItemsList = R.string.categoryItemsList;
    public static final int categoryPage = R.string.categoryPage;
    public static final int checkoutButton = R.string.checkoutButton;
    public static final int collapsingToolbar = R.string.collapsingToolbar;
    public static final int commerceProductSearch = R.string.commerceProductSearch;
    public static final int containerLayout = R.string.containerLayout;
    public static final int contentLayout = R.string.contentLayout;
    public static final int coordinatorLayout = R.string.coordinatorLayout;
    public static final int countText = R.color.countText;
    public static final int counterViewId = R.string.counterViewId;
    public static final int customersLikedTitle = R.string.customersLikedTitle;
    public static final int customersLikedView = R.string.customersLikedView;
    public static final int deliveryFeeInfo = R.string.deliveryFeeInfo;
    public static final int deliveryLocation = R.string.deliveryLocation;
    public static final int deliveryOption = R.string.deliveryOption;
    public static final int descriptionText = R.color.descriptionText;
    public static final int favoriteProduct = R.string.favoriteProduct;
    public static final int footerLayout = R.string.footerLayout;
    public static final int fragmentContainer = R.string.fragmentContainer;
    public static final int headerContainer = R.string.headerContainer;
    public static final int headerDivider = R.string.headerDivider;
    public static final int headerImage = R.drawable.header_image;
    public static final int headerLayout = R.string.headerLayout;
    public static final int headerSection = R.string.headerSection;
    public static final int header_text = R.color.header_text;
    public static final int imageView = R.drawable.image_view;
    public static final int img_second = R.string.img_second;
    public static final int img_thirst = R.string.img_thirst;
    public static final int includedView = R.string.includedView;
    public static final int infoButton = R.string.infoButton;
    public static final int infoSection = R.string.infoSection;
    public static final int login = R.string.login;
    public static final int menuImage = R.id.menuImage;
    public static final int merchantPromo = R.string.merchantPromo;
    public static final int merchantReviews = R.string.merchantReviews;
    public static final int nameText = R.color.nameText;
    public static final int navHostFragment = R.string.navHostFragment;
    public static final int noArgs = R.string.noArgs;
    public static final int product = R.string.product;
    public static final int progressBar = R.string.progressBar;
    public static final int promotionBannerList = R.string.promotionBannerList;
    public static final int promotionBannerRecyclerView = R.id.promotionBannerRecyclerView;
    public static final int recyclerView = R.string.recyclerView;
    public static final int recycler_items = R.string.recycler_items;
    public static final int searchButton = R.string.searchButton;
    public static final int sectionsLayout = R.string.sectionsLayout;
    public static final int shadowView = R.color.shadowView;
    public static final int shopListBuilder = R.string.shopListBuilder;
    public static final int simpleTextDialog = R.string.simpleTextDialog;
    public static final int spotlightItemsList = R.string.spotlightItemsList;
    public static final int start_icon = R.drawable.start_icon;
    public static final int statusBarSpacer = R.string.statusBarSpacer;
    public static final int statusSection = R.string.statusSection;
    public static final int subcategory_name = R.id.subcategory_name;
    public static final int subtitleText = R.string.subtitleText;
    public static final int subtitle_label = R.string.subtitle_label;
    public static final int subtitle_text = R.string.subtitle_text;
    public static final int tiler_shimmer = R.string.tiler_shimmer;
    public static final int titleText = R.string.titleText;
    public static final int title_label = R.string.title_label;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.string.toolbar;
    public static final int tooltipClose = R.string.tooltipClose;
    public static final int topDivider = R.string.topDivider;
    public static final int v_merchant_id_details_container = R.string.v_merchant_id_details_container;

    private ActionIds() {
    }
}
