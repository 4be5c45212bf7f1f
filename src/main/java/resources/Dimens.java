/*
 * Holds the widest set of R.dimen ids, spanning alerts, badges, buttons, sheets, shimmer bars,
 * shadows, toolbars and general padding. A screen picks a field and resolves it, for instance with
 * Dimensions.resolve in a composable, to get the size in Dp; the field itself is just the
 * generated id. Many names duplicate fields in DimenRes, DimenResIds or DimenResources. Where they
 * name the same R entry they hold equal ints, so sizes are changed in the dimen resource and not
 * in these holders.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    /**
     * CornerRadius and the lowercase cornerRadius further down are distinct R fields with distinct
     * ids. A screen using one does not see a change made to the other.
     */
    public static final int CornerRadius = R.dimen.CornerRadius;
    public static final int CornerRadiusMedium = R.dimen.CornerRadiusMedium;
    public static final int MarginMedium = R.dimen.MarginMedium;
    public static final int MarginSmall = R.dimen.MarginSmall;
    public static final int RegularSize = R.dimen.RegularSize;
    public static final int ReplacementSuggestionCardWidth = R.dimen.ReplacementSuggestionCardWidth;
    public static final int ShimmerBarCornerRadius = R.dimen.ShimmerBarCornerRadius;
    public static final int ShimmerBarHeight = R.dimen.ShimmerBarHeight;
    public static final int ShimmerHeightSmall = R.dimen.ShimmerHeightSmall;
    public static final int ShimmerHeightXSmall = R.dimen.ShimmerHeightXSmall;
    public static final int ShimmerLineHeight = R.dimen.ShimmerLineHeight;
    public static final int alertHorizontalPadding = R.dimen.alertHorizontalPadding;
    public static final int alertIconCircleSize = R.dimen.alertIconCircleSize;
    public static final int alertIconSize = R.dimen.alertIconSize;
    public static final int alertSubtitleTopPadding = R.dimen.alertSubtitleTopPadding;
    public static final int alertVerticalPadding = R.dimen.alertVerticalPadding;
    public static final int badgeCornerRadius = R.dimen.badgeCornerRadius;
    public static final int badgeHorizontalPadding = R.dimen.badgeHorizontalPadding;
    public static final int bottomPadding = R.dimen.bottomPadding;
    public static final int buttonContentSpacing = R.dimen.buttonContentSpacing;
    public static final int buttonCornerRadius = R.dimen.buttonCornerRadius;
    public static final int buttonHeight = R.dimen.buttonHeight;
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int circleButtonSize = R.dimen.circleButtonSize;
    public static final int closeButtonSize = R.dimen.closeButtonSize;
    public static final int columnSpacing = R.dimen.columnSpacing;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int contentSpacing = R.dimen.contentSpacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int defaultPadding = R.dimen.defaultPadding;
    public static final int global_margin_16 = R.dimen.global_margin_16;
    public static final int global_text_margin_8 = R.dimen.global_text_margin_8;
    public static final int gridItemSpacing = R.dimen.gridItemSpacing;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    /**
     * iconSize and icon_size are two separate resources with separate ids, even though their names
     * differ only in style. Editing one leaves the other unchanged.
     */
    public static final int iconSize = R.dimen.iconSize;
    public static final int icon_size = R.dimen.icon_size;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int imageSize = R.dimen.imageSize;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int problemSpacing = R.dimen.problemSpacing;
    public static final int progressSpacing = R.dimen.progressSpacing;
    public static final int rowSpacing = R.dimen.rowSpacing;
    public static final int searchFieldHeight = R.dimen.searchFieldHeight;
    /**
     * The shadow values are all dimen ids, so each resolves to a size. The Y offset gives only a
     * distance; the caller applies it along the vertical axis.
     */
    public static final int shadowBlur = R.dimen.shadowBlur;
    public static final int shadowCornerRadius = R.dimen.shadowCornerRadius;
    public static final int shadowOffsetY = R.dimen.shadowOffsetY;
    public static final int shadowRadius = R.dimen.shadowRadius;
    public static final int sheetCornerRadius = R.dimen.sheetCornerRadius;
    public static final int sheetPadding = R.dimen.sheetPadding;
    public static final int textSpacing = R.dimen.textSpacing;
    public static final int toolbarIconSize = R.dimen.toolbarIconSize;
    public static final int toolbarPadding = R.dimen.toolbarPadding;
    public static final int topPadding = R.dimen.topPadding;
    public static final int verticalPadding = R.dimen.verticalPadding;

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private Dimens() {
    }
}
