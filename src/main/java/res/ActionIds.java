package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    public static final int actionToAddCard = R.string.actionToAddCard;
    public static final int addressText = R.color.addressText;
    public static final int arrowImage = R.drawable.arrow_image;
    public static final int backIcon = R.drawable.back_icon;
    public static final int bannerImage = R.drawable.banner_image;
    public static final int bannerView = R.string.bannerView;
    public static final int bottomDivider = R.string.bottomDivider;
    public static final int callPharmacistView = R.string.callPharmacistView;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int commentText = R.color.commentText;
    public static final int composeView = R.string.composeView;
    public static final int countText = R.color.countText;
    public static final int counter_view = R.id.counter_view;
    public static final int coverImage = R.drawable.cover_image;
    public static final int dateText = R.color.dateText;
    public static final int deliveryLabel = R.string.deliveryLabel;
    public static final int deliveryOptions = R.string.deliveryOptions;
    public static final int discountChips = R.string.discountChips;
    public static final int divider = R.string.divider;
    public static final int dividerView = R.string.dividerView;
    public static final int extraLayout = R.string.extraLayout;
    public static final int favoriteButton = R.string.favoriteButton;
    public static final int favouriteButton = R.string.favouriteButton;
    public static final int group = R.string.group;
    public static final int headerRatingText = R.color.headerRatingText;
    public static final int headerSubtitleText = R.string.headerSubtitleText;
    public static final int headerTitleText = R.string.headerTitleText;
    public static final int heartImage = R.drawable.heart_image;
    public static final int iconImage = R.drawable.icon_image;
    public static final int imageView = R.drawable.image_view;
    public static final int infoButton = R.string.infoButton;
    public static final int infoLayout = R.string.infoLayout;
    public static final int infoText = R.color.infoText;
    public static final int listTitleText = R.string.listTitleText;
    public static final int logoImage = R.drawable.logo_image;
    public static final int priceIndicator = R.string.priceIndicator;
    public static final int priceText = R.color.priceText;
    public static final int product_image = R.id.product_image;
    public static final int product_name = R.id.product_name;
    public static final int promo_icon = R.id.promo_icon;
    public static final int ramadanTimerView = R.string.ramadanTimerView;
    public static final int ratingBar = R.string.ratingBar;
    public static final int ratingCountView = R.string.ratingCountView;
    public static final int ratingSummarySubtitleText = R.string.ratingSummarySubtitleText;
    public static final int ratingSummaryTitleText = R.string.ratingSummaryTitleText;
    public static final int recyclerView = R.string.recyclerView;
    public static final int reviewRatingText = R.color.reviewRatingText;
    public static final int reviewTitleText = R.string.reviewTitleText;
    public static final int searchBar = R.string.searchBar;
    public static final int secondGroup = R.string.secondGroup;
    public static final int seeAllLabel = R.string.seeAllLabel;
    public static final int separatorView = R.string.separatorView;
    public static final int shareButton = R.string.shareButton;
    public static final int shareImage = R.drawable.share_image;
    public static final int shimmerLayout = R.string.shimmerLayout;
    public static final int stock_limit = R.id.stock_limit;
    public static final int tabLayout = R.string.tabLayout;
    public static final int tagsView = R.string.tagsView;
    public static final int textFive = R.color.textFive;
    public static final int textFour = R.color.textFour;
    public static final int textOne = R.color.textOne;
    public static final int textThree = R.color.textThree;
    public static final int textTwo = R.color.textTwo;
    public static final int toolbar = R.string.toolbar;
    public static final int v_counter = R.id.v_counter;

    private ActionIds() {
    }
}
