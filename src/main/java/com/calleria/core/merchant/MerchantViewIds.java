/*
 * Re-exports view ids from the app R class under the same names, for code that looks views up in
 * merchant layouts. Each field is an int id to pass to findViewById. An id finds a view only
 * inside a layout that declares it. Otherwise findViewById returns null and requireViewById
 * throws.
 */
package com.calleria.core.merchant;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MerchantViewIds {
    /**
     * Many ids here, such as icon, title, image and label, are generic and can sit in several
     * layouts. findViewById returns the first match in the tree it searches, so search from the
     * row or card root rather than the whole screen.
     */
    public static final int arrowIcon = R.id.arrowIcon;
    public static final int averagePriceIndicator = R.id.averagePriceIndicator;
    public static final int badgeIcon = R.id.badgeIcon;
    public static final int badgeText = R.id.badgeText;
    public static final int barrier = R.id.barrier;
    public static final int bottomSheet = R.id.bottomSheet;
    public static final int brandText = R.id.brandText;
    public static final int caption = R.id.caption;
    public static final int card = R.id.card;
    public static final int composeView = R.id.composeView;
    public static final int confirmButton = R.id.confirmButton;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailsGroup = R.id.detailsGroup;
    public static final int discountChipList = R.id.discountChipList;
    public static final int discountChips = R.id.discountChips;
    public static final int divider = R.id.divider;
    public static final int favouriteButton = R.id.favouriteButton;
    /**
     * The five ordinal delivery item ids and thirdSmallItem are separate ids, one per slot. Code
     * that fills slots by position must keep that order itself, since this class does not group
     * them.
     */
    public static final int fifthDeliveryItem = R.id.fifthDeliveryItem;
    public static final int firstDeliveryItem = R.id.firstDeliveryItem;
    public static final int firstIcon = R.id.firstIcon;
    public static final int flavorMap = R.id.flavorMap;
    public static final int footer = R.id.footer;
    public static final int footerGroup = R.id.footerGroup;
    public static final int fourthDeliveryItem = R.id.fourthDeliveryItem;
    public static final int frame = R.id.frame;
    public static final int giftItem = R.id.giftItem;
    public static final int headerText = R.id.headerText;
    public static final int heartIcon = R.id.heartIcon;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int imageCard = R.id.imageCard;
    public static final int infoIcon = R.id.infoIcon;
    public static final int infoLayout = R.id.infoLayout;
    public static final int infoText = R.id.infoText;
    public static final int itemSubtitleText = R.id.itemSubtitleText;
    public static final int itemTitleText = R.id.itemTitleText;
    public static final int label = R.id.label;
    public static final int labelText = R.id.labelText;
    public static final int layout = R.id.layout;
    public static final int nameLabel = R.id.nameLabel;
    public static final int nameText = R.id.nameText;
    public static final int optionsTabs = R.id.optionsTabs;
    public static final int originalPriceText = R.id.originalPriceText;
    public static final int priceBlock = R.id.priceBlock;
    public static final int priceGroup = R.id.priceGroup;
    public static final int priceIndicator = R.id.priceIndicator;
    public static final int priceText = R.id.priceText;
    public static final int primaryImage = R.id.primaryImage;
    public static final int primaryText = R.id.primaryText;
    public static final int ratingText = R.id.ratingText;
    public static final int reviewText = R.id.reviewText;
    public static final int roundedImage = R.id.roundedImage;
    public static final int secondDeliveryItem = R.id.secondDeliveryItem;
    public static final int secondIcon = R.id.secondIcon;
    public static final int secondTabs = R.id.secondTabs;
    public static final int secondaryImage = R.id.secondaryImage;
    /**
     * secondaryText is a view id here but a colour id in ColorRes. Both are ints, so mixing them
     * up compiles and fails only at runtime.
     */
    public static final int secondaryText = R.id.secondaryText;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tabs = R.id.tabs;
    public static final int thirdDeliveryItem = R.id.thirdDeliveryItem;
    public static final int thirdSmallItem = R.id.thirdSmallItem;
    public static final int thumbnail = R.id.thumbnail;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int wheelPicker = R.id.wheelPicker;

    /**
     * The private constructor keeps this holder of constants from being instantiated outside
     * itself.
     */
    private MerchantViewIds() {
    }
}
