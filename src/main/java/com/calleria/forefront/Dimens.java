/*
 * Holds dimension resource ids for the home feed and short-video screens, read from this package's
 * R and turned into sizes through Android resources. Several fields repeat AppDimens entries on
 * the same R field, such as cardCornerRadius, cardPadding and imageCornerRadius, so either class
 * yields the same id for them. Names follow the resources, including scale-style ones like
 * Margin200 and Radius350.
 */
package com.calleria.forefront;

/**
 * Dimensions of the home feed and short video screens, taken from the app's R.
 */
public final class Dimens {
    public static final int actionButtonSize = R.dimen.actionButtonSize;
    public static final int badgeSpacing = R.dimen.badgeSpacing;
    public static final int borderRadiusS = R.dimen.borderRadiusS;
    public static final int Button400 = R.dimen.Button400;
    public static final int ButtonSmall400 = R.dimen.ButtonSmall400;
    /**
     * cardContentSpace and cardContentSpacing on the next line are two different resources despite
     * their close names.
     */
    public static final int cardContentSpace = R.dimen.cardContentSpace;
    public static final int cardContentSpacing = R.dimen.cardContentSpacing;
    /**
     * Same R field as AppDimens.cardCornerRadius, since both read forefront_cardCornerRadius.
     */
    public static final int cardCornerRadius = R.dimen.forefront_cardCornerRadius;
    public static final int cardImageSize = R.dimen.cardImageSize;
    public static final int cardPadding = R.dimen.forefront_cardPadding;
    public static final int ContainerHeight3 = R.dimen.ContainerHeight3;
    public static final int iconSizeMedium = R.dimen.iconSizeMedium;
    public static final int iconSpriteMedium = R.dimen.iconSpriteMedium;
    public static final int imageCornerRadius = R.dimen.forefront_imageCornerRadius;
    /**
     * The Margin, Radius and spaceL, spaceM and spaceXS families each map one to one onto
     * resources of the same name. Nothing in this class relates their sizes.
     */
    public static final int Margin1200 = R.dimen.Margin1200;
    public static final int Margin200 = R.dimen.Margin200;
    public static final int Margin300 = R.dimen.Margin300;
    public static final int Margin400 = R.dimen.Margin400;
    public static final int Margin500 = R.dimen.Margin500;
    public static final int merchantCardBottomSpacing = R.dimen.merchantCardBottomSpacing;
    public static final int merchantCardCornerRadius = R.dimen.merchantCardCornerRadius;
    public static final int overlayHorizontalPadding = R.dimen.overlayHorizontalPadding;
    public static final int productCardBottomSpacing = R.dimen.productCardBottomSpacing;
    public static final int productCardCornerRadius = R.dimen.productCardCornerRadius;
    public static final int productImageSize = R.dimen.productImageSize;
    public static final int Radius200 = R.dimen.Radius200;
    public static final int Radius350 = R.dimen.Radius350;
    public static final int Radius400 = R.dimen.Radius400;
    public static final int refreshIndicatorTopPadding = R.dimen.refreshIndicatorTopPadding;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int shareButtonBottomSpacing = R.dimen.shareButtonBottomSpacing;
    public static final int shareButtonCornerRadius = R.dimen.shareButtonCornerRadius;
    public static final int shareIconTextSpacing = R.dimen.shareIconTextSpacing;
    public static final int spaceL = R.dimen.spaceL;
    public static final int spaceM = R.dimen.spaceM;
    public static final int spaceXS = R.dimen.spaceXS;
    /**
     * Reads forefront_textSpacing. It is one of four forefront_-prefixed fields here, with
     * cardCornerRadius, cardPadding and imageCornerRadius.
     */
    public static final int textSpacing = R.dimen.forefront_textSpacing;
    public static final int ToolbarPaddingTop = R.dimen.ToolbarPaddingTop;
    public static final int ToolbarTitlePaddingEnd = R.dimen.ToolbarTitlePaddingEnd;
    public static final int videoBottomPadding = R.dimen.videoBottomPadding;
    public static final int videoCornerRadius = R.dimen.videoCornerRadius;
    public static final int VideoHeightAndWidthShimmer1 = R.dimen.VideoHeightAndWidthShimmer1;
    public static final int VideoHeightAndWidthShimmer2 = R.dimen.VideoHeightAndWidthShimmer2;

    private Dimens() {
    }
}
