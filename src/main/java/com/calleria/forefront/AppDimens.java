/*
 * Gives the forefront layout code named int handles for dimension resources, each read from the R
 * class of this same package, since the file imports no other R. A field holds a resource id, not
 * a size, so code turns it into pixels through the Android Resources of a Context before use. Most
 * fields repeat their resource name, but some point at a forefront_-prefixed resource:
 * cardCornerRadius, for example, reads R.dimen.forefront_cardCornerRadius. Several fields name the
 * same R fields as entries in Dimens, so one resource edit changes what both classes point at.
 */
package com.calleria.forefront;

/**
 * Dimensions of the forefront screens, taken from the app's R.
 */
public final class AppDimens {
    public static final int achievementCornerRadius = R.dimen.achievementCornerRadius;
    /**
     * bottom_sheet_offset and bottomSheetMarginOffset two lines down are two separate resources,
     * so swapping them changes which offset a sheet gets.
     */
    public static final int bottom_sheet_offset = R.dimen.bottom_sheet_offset;
    public static final int bottomSheetBottomMargin = R.dimen.bottomSheetBottomMargin;
    public static final int bottomSheetMarginOffset = R.dimen.bottomSheetMarginOffset;
    /**
     * Same R field as Dimens.cardCornerRadius, and cardPadding on the next line matches
     * Dimens.cardPadding the same way.
     */
    public static final int cardCornerRadius = R.dimen.forefront_cardCornerRadius;
    public static final int cardPadding = R.dimen.forefront_cardPadding;
    public static final int contentEndPadding = R.dimen.contentEndPadding;
    public static final int corner_radius_sheet = R.dimen.corner_radius_sheet;
    public static final int corner_radius_small = R.dimen.corner_radius_small;
    /**
     * Reads forefront_cornerRadius from this package's R. DimenIds.cornerRadius reads cornerRadius
     * from an imported R class, so the two names do not share a resource.
     */
    public static final int cornerRadius = R.dimen.forefront_cornerRadius;
    public static final int defaultSpacing = R.dimen.defaultSpacing;
    public static final int deliveryTimeSpacing = R.dimen.deliveryTimeSpacing;
    public static final int headerVerticalPadding = R.dimen.headerVerticalPadding;
    public static final int iconSize = R.dimen.forefront_iconSize;
    public static final int imageCornerRadius = R.dimen.forefront_imageCornerRadius;
    public static final int imageSize = R.dimen.forefront_imageSize;
    public static final int itemSpacing = R.dimen.forefront_itemSpacing;
    /**
     * merchantCardCornerRadius, productCardCornerRadius and shareButtonCornerRadius also appear in
     * Dimens on the same R fields.
     */
    public static final int merchantCardCornerRadius = R.dimen.merchantCardCornerRadius;
    public static final int merchantLogoCornerRadius = R.dimen.merchantLogoCornerRadius;
    public static final int merchantLogoSize = R.dimen.merchantLogoSize;
    public static final int merchantLogoSpacing = R.dimen.merchantLogoSpacing;
    public static final int merchantNameSpacing = R.dimen.merchantNameSpacing;
    public static final int openIndicatorSize = R.dimen.openIndicatorSize;
    public static final int padding1 = R.dimen.padding1;
    public static final int padding2 = R.dimen.padding2;
    public static final int padding3 = R.dimen.padding3;
    public static final int productCardCornerRadius = R.dimen.productCardCornerRadius;
    public static final int promotionIconSize = R.dimen.promotionIconSize;
    public static final int screenPadding = R.dimen.forefront_screenPadding;
    public static final int sectionBottomPadding = R.dimen.forefront_sectionBottomPadding;
    public static final int shareButtonCornerRadius = R.dimen.shareButtonCornerRadius;
    /**
     * The shimmer fields from here to shimmerTitleWidth each point at their own resource. None is
     * shared with Dimens, whose shimmer entries are VideoHeightAndWidthShimmer1 and 2.
     */
    public static final int shimmerAvatarCorner = R.dimen.shimmerAvatarCorner;
    public static final int shimmerAvatarSize = R.dimen.shimmerAvatarSize;
    public static final int shimmerAvatarSpacing = R.dimen.shimmerAvatarSpacing;
    public static final int shimmerContentCorner = R.dimen.shimmerContentCorner;
    public static final int shimmerContentHeight = R.dimen.shimmerContentHeight;
    public static final int shimmerContentSpacing = R.dimen.shimmerContentSpacing;
    public static final int shimmerLineSpacing = R.dimen.shimmerLineSpacing;
    public static final int shimmerSubtitleWidth = R.dimen.shimmerSubtitleWidth;
    public static final int shimmerTitleCorner = R.dimen.shimmerTitleCorner;
    public static final int shimmerTitleWidth = R.dimen.shimmerTitleWidth;
    public static final int smallCornerRadius = R.dimen.smallCornerRadius;
    public static final int smallSpacing = R.dimen.forefront_smallSpacing;
    public static final int spaceExtraSmall = R.dimen.spaceExtraSmall;
    public static final int spaceMedium = R.dimen.spaceMedium;
    public static final int spaceSmall = R.dimen.spaceSmall;
    /**
     * spacing reads forefront_spacing. spacing_default to spacing_xlarge below read resources
     * under their own names, so they are not aliases of it.
     */
    public static final int spacing = R.dimen.forefront_spacing;
    public static final int spacing_default = R.dimen.spacing_default;
    public static final int spacing_large = R.dimen.spacing_large;
    public static final int spacing_medium = R.dimen.spacing_medium;
    public static final int spacing_small = R.dimen.spacing_small;
    public static final int spacing_xlarge = R.dimen.spacing_xlarge;
    public static final int topBarBackgroundHeight = R.dimen.topBarBackgroundHeight;
    public static final int topBarBackSpacing = R.dimen.topBarBackSpacing;
    public static final int topBarTitleEndPadding = R.dimen.topBarTitleEndPadding;
    public static final int topBarTopPadding = R.dimen.topBarTopPadding;

    /**
     * Private and empty, so no instance exists and the fields can only be read statically.
     */
    private AppDimens() {
    }
}
