/*
 * Holds R.dimen ids for block, card, circle button, field, section and shimmer sizes. Each
 * constant is only an id, so reading the size needs a lookup such as Dimensions.resolve, which
 * turns the id into Dp during composition. Names shared with Dimens, such as circleButtonSize and
 * itemSpacing, copy the same R entry. Because both holders read that entry, they always agree, and
 * edits belong in the resource rather than here.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResources {
    public static final int blockBottomPadding = R.dimen.blockBottomPadding;
    public static final int blockCornerRadius = R.dimen.blockCornerRadius;
    public static final int blockPadding = R.dimen.blockPadding;
    public static final int cardCornerRadius = R.dimen.cardCornerRadius;
    public static final int cardPadding = R.dimen.cardPadding;
    public static final int categoryBlockSpacing = R.dimen.categoryBlockSpacing;
    public static final int circleButtonBadgeLineHeight = R.dimen.circleButtonBadgeLineHeight;
    public static final int circleButtonBadgeTextOffset = R.dimen.circleButtonBadgeTextOffset;
    public static final int circleButtonBadgeTextSize = R.dimen.circleButtonBadgeTextSize;
    public static final int circleButtonIconPadding = R.dimen.circleButtonIconPadding;
    public static final int circleButtonSize = R.dimen.circleButtonSize;
    public static final int contentHorizontalPadding = R.dimen.contentHorizontalPadding;
    /**
     * dimen, dimenResource, dimens, dimension and dimensionResource are ids of resources carrying
     * those names. They are plain ints and not the Compose dimensionResource function that
     * Dimensions.resolve calls.
     */
    public static final int dimen = R.dimen.dimen;
    public static final int dimenResource = R.dimen.dimenResource;
    public static final int dimens = R.dimen.dimens;
    public static final int dimensOffset12 = R.dimen.dimensOffset12;
    public static final int dimensPrimaryDaynamic = R.dimen.dimensPrimaryDaynamic;
    public static final int dimensPrimaryHalfDaynamic = R.dimen.dimensPrimaryHalfDaynamic;
    public static final int dimensSecondary = R.dimen.dimensSecondary;
    public static final int dimension = R.dimen.dimension;
    public static final int dimensionResource = R.dimen.dimensionResource;
    public static final int fieldCornerRadius = R.dimen.fieldCornerRadius;
    public static final int fieldHorizontalPadding = R.dimen.fieldHorizontalPadding;
    public static final int fieldSpacing = R.dimen.fieldSpacing;
    public static final int headerLabelVerticalPadding = R.dimen.headerLabelVerticalPadding;
    /**
     * Same id as DimenResIds.imageCornerRadius and Dimens.imageCornerRadius.
     */
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int imageHeight = R.dimen.imageHeight;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int sectionBottomPadding = R.dimen.sectionBottomPadding;
    public static final int sectionPadding = R.dimen.sectionPadding;
    public static final int shapeMedium = R.dimen.shapeMedium;
    public static final int shimmerCornerRadius = R.dimen.shimmerCornerRadius;
    public static final int subtitleTopPadding = R.dimen.subtitleTopPadding;
    public static final int titleTopPadding = R.dimen.titleTopPadding;

    /**
     * The private constructor stops this constants holder from being instantiated.
     */
    private DimenResources() {
    }
}
