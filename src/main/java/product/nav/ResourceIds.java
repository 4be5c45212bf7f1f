/*
 * Gathers ids of several resource kinds under the names the product code uses: view and action
 * ids, strings, drawables and colours. Each constant's kind comes from the R class it reads, not
 * from its name. For example, recyclerView, titleText and scrollView are string ids here, so
 * passing one where a view id is expected matches no view id.
 */
package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResourceIds {
    /**
     * The four ACTION_ constants are R.id values with unchanged names. actionCard, just below
     * them, is a string id even though it sits among them.
     */
    public static final int ACTION_ADD_NOTE_MODAL = R.id.ACTION_ADD_NOTE_MODAL;
    public static final int ACTION_FAVORITE_PRODUCT = R.id.ACTION_FAVORITE_PRODUCT;
    public static final int ACTION_LOGIN_NAV = R.id.ACTION_LOGIN_NAV;
    public static final int ACTION_REPLACEMENT_SUGGESTION = R.id.ACTION_REPLACEMENT_SUGGESTION;
    public static final int actionCard = R.string.actionCard;
    public static final int actionProductFragmentToProductFragment = R.id.actionProductFragmentToProductFragment;
    public static final int actionProductFragmentToProductImagesFragment = R.id.actionProductFragmentToProductImagesFragment;
    public static final int actionToProductPage = R.id.actionToProductPage;
    public static final int additionalCheckbox = R.id.additionalCheckbox;
    public static final int additionalName = R.id.additionalName;
    public static final int additionalPrice = R.id.additionalPrice;
    /**
     * These three do not keep their resource's name: additionsRecycler is R.id.recyclerView,
     * additionsSelected is R.id.subtitle and additionsTitle is R.id.title. A search of the layouts
     * by the constant's name will not find them.
     */
    public static final int additionsRecycler = R.id.recyclerView;
    public static final int additionsSelected = R.id.subtitle;
    public static final int additionsTitle = R.id.title;
    public static final int bannerContainer = R.string.bannerContainer;
    public static final int barrier = R.string.barrier;
    public static final int bottomLayout = R.string.bottomLayout;
    public static final int button = R.string.button;
    public static final int cardContainer = R.string.cardContainer;
    /**
     * closeIcon, iconImage, imageView and shareIcon are drawable ids, while expandableText,
     * noteText and priceText are colour ids.
     */
    public static final int closeIcon = R.drawable.close_icon;
    public static final int contentGroup = R.string.contentGroup;
    public static final int contentLayout = R.string.contentLayout;
    public static final int discountChips = R.string.discountChips;
    public static final int emptyContainer = R.string.emptyContainer;
    public static final int expandableText = R.color.expandableText;
    public static final int footerLayout = R.string.footerLayout;
    public static final int footerSection = R.string.footerSection;
    public static final int headerContainer = R.string.headerContainer;
    public static final int headerSection = R.string.headerSection;
    public static final int iconImage = R.drawable.icon_image;
    public static final int imageView = R.drawable.image_view;
    public static final int merchantButton = R.string.merchantButton;
    public static final int noteText = R.color.noteText;
    public static final int pageIndicator = R.string.pageIndicator;
    public static final int pageTitleText = R.string.pageTitleText;
    public static final int priceText = R.color.priceText;
    public static final int problemView = R.string.problemView;
    public static final int promoCard = R.string.promoCard;
    public static final int recommendationsList = R.string.recommendationsList;
    /**
     * This recyclerView is a string id, a different int from the R.id.recyclerView that
     * additionsRecycler holds, so the two cannot stand in for each other.
     */
    public static final int recyclerView = R.string.recyclerView;
    public static final int relatedList = R.string.relatedList;
    public static final int relatedRecycler = R.string.relatedRecycler;
    public static final int scrollView = R.string.scrollView;
    public static final int searchInput = R.string.searchInput;
    public static final int shareIcon = R.drawable.share_icon;
    /**
     * snackbar_action and snackbar_text are the only R.id values among the constants from
     * bannerContainer down.
     */
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int specialRequestView = R.string.specialRequestView;
    public static final int subtitleText = R.string.subtitleText;
    public static final int summarySection = R.string.summarySection;
    public static final int titleText = R.string.titleText;
    public static final int viewPager = R.string.viewPager;

    private ResourceIds() {
    }
}
