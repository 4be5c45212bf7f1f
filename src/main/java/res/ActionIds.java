/*
 * Gives the view ids that the screens use from the app's R.id table, with one public static final
 * int per id. Each field is set straight from the R.id entry of exactly the same name, so a field
 * and its XML id always share a spelling. The fields share no state and need no call order; they
 * are fixed values read statically. Because each one names its R entry directly, deleting or
 * renaming the id in a layout breaks the build here, so update both places together.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    public static final int actionToAddCard = R.id.actionToAddCard;
    public static final int addressText = R.id.addressText;
    public static final int arrowImage = R.id.arrowImage;
    public static final int backIcon = R.id.backIcon;
    public static final int bannerImage = R.id.bannerImage;
    public static final int bannerView = R.id.bannerView;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int callPharmacistView = R.id.callPharmacistView;
    public static final int closeIcon = R.id.closeIcon;
    public static final int commentText = R.id.commentText;
    public static final int composeView = R.id.composeView;
    public static final int countText = R.id.countText;
    /**
     * counter_view and v_counter, at the end of the list, are two separate R.id entries with two
     * different values, so choose the one the target layout actually declares.
     */
    public static final int counter_view = R.id.counter_view;
    public static final int coverImage = R.id.coverImage;
    public static final int dateText = R.id.dateText;
    public static final int deliveryLabel = R.id.deliveryLabel;
    public static final int deliveryOptions = R.id.deliveryOptions;
    public static final int discountChips = R.id.discountChips;
    /**
     * divider and dividerView are likewise distinct ids; a layout that declares only one of them
     * will not match a lookup by the other.
     */
    public static final int divider = R.id.divider;
    public static final int dividerView = R.id.dividerView;
    public static final int extraLayout = R.id.extraLayout;
    /**
     * favoriteButton and favouriteButton differ only in spelling but hold two distinct R.id
     * values; swapping them still compiles, so a mix-up shows only at run time.
     */
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int favouriteButton = R.id.favouriteButton;
    public static final int group = R.id.group;
    public static final int headerRatingText = R.id.headerRatingText;
    public static final int headerSubtitleText = R.id.headerSubtitleText;
    public static final int headerTitleText = R.id.headerTitleText;
    public static final int heartImage = R.id.heartImage;
    public static final int iconImage = R.id.iconImage;
    public static final int imageView = R.id.imageView;
    public static final int infoButton = R.id.infoButton;
    public static final int infoLayout = R.id.infoLayout;
    public static final int infoText = R.id.infoText;
    public static final int listTitleText = R.id.listTitleText;
    public static final int logoImage = R.id.logoImage;
    public static final int priceIndicator = R.id.priceIndicator;
    public static final int priceText = R.id.priceText;
    /**
     * product_image, product_name and promo_icon keep the snake_case of their XML ids, because
     * every field here copies its R.id name verbatim.
     */
    public static final int product_image = R.id.product_image;
    public static final int product_name = R.id.product_name;
    public static final int promo_icon = R.id.promo_icon;
    public static final int ramadanTimerView = R.id.ramadanTimerView;
    public static final int viewDeliveryBackground = R.id.viewDeliveryBackground;
    public static final int labelMerchantDeliveryStatus = R.id.labelMerchantDeliveryStatus;
    public static final int timerMarginBottom = R.id.timerMarginBottom;
    public static final int ratingBar = R.id.ratingBar;
    public static final int ratingCountView = R.id.ratingCountView;
    public static final int ratingSummarySubtitleText = R.id.ratingSummarySubtitleText;
    public static final int ratingSummaryTitleText = R.id.ratingSummaryTitleText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int reviewRatingText = R.id.reviewRatingText;
    public static final int reviewTitleText = R.id.reviewTitleText;
    public static final int searchBar = R.id.searchBar;
    public static final int secondGroup = R.id.secondGroup;
    public static final int seeAllLabel = R.id.seeAllLabel;
    public static final int separatorView = R.id.separatorView;
    public static final int shareButton = R.id.shareButton;
    public static final int shareImage = R.id.shareImage;
    public static final int shimmerLayout = R.id.shimmerLayout;
    public static final int stock_limit = R.id.stock_limit;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tagsView = R.id.tagsView;
    /**
     * textOne to textFive are five independent ids listed alphabetically; their order here sets no
     * numbering or sequence.
     */
    public static final int textFive = R.id.textFive;
    public static final int textFour = R.id.textFour;
    public static final int textOne = R.id.textOne;
    public static final int textThree = R.id.textThree;
    public static final int textTwo = R.id.textTwo;
    public static final int toolbar = R.id.toolbar;
    /**
     * v_counter is separate from counter_view, as noted above.
     */
    public static final int v_counter = R.id.v_counter;

    /**
     * The private constructor, in this final class, blocks instantiation, so the ids are reached
     * only as static fields.
     */
    private ActionIds() {
    }
}
