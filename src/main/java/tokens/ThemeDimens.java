/*
 * Dimension resource ids for cells, chips, toasts and a thumb shadow, as the names group them.
 * Each is an id that yields a size only when resolved against a Resources, for example with
 * getDimensionPixelSize or getDimension. Many names repeat fields of DimenResIds and
 * themeids.Dimens with the same R.dimen id, so editing one resource changes every holder that
 * points at it.
 */
package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    /**
     * CellPaddingHorizontal, CellSpacing and ContentGap start with a capital and are their own
     * resources: CellSpacing is not DimenResIds.cellSpacing, which is R.dimen.cellSpacing.
     */
    public static final int CellPaddingHorizontal = R.dimen.CellPaddingHorizontal;
    public static final int CellSpacing = R.dimen.CellSpacing;
    public static final int ContentGap = R.dimen.ContentGap;
    public static final int cellBottomSpace = R.dimen.cellBottomSpace;
    public static final int cellContentPadding = R.dimen.cellContentPadding;
    public static final int cellVerticalMargin = R.dimen.cellVerticalMargin;
    public static final int cellContentSpacing = R.dimen.cellContentSpacing;
    /**
     * Same id as DimenResIds.cellHeight and CellTokens.cellHeight.
     */
    public static final int cellHeight = R.dimen.cellHeight;
    /**
     * cellHorizontalPadding, CellPaddingHorizontal and cellMarginHorizontal are three separate
     * R.dimen ids, so changing one leaves the other two as they are.
     */
    public static final int cellHorizontalPadding = R.dimen.cellHorizontalPadding;
    public static final int cellHorizontalSpacing = R.dimen.cellHorizontalSpacing;
    public static final int cellMarginHorizontal = R.dimen.cellMarginHorizontal;
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int centerContentPadding = R.dimen.centerContentPadding;
    /**
     * Chip sizes come in two naming orders: chipHeightMedium and chipHeightSmall here, and
     * mediumChipHeight and smallChipHeight below, are distinct resources, as are chipMinWidthSmall
     * and smallChipMinWidth.
     */
    public static final int chipHeightMedium = R.dimen.chipHeightMedium;
    public static final int chipHeightSmall = R.dimen.chipHeightSmall;
    public static final int chipHeightSuggestion = R.dimen.chipHeightSuggestion;
    public static final int chipLabelHorizontalPadding = R.dimen.chipLabelHorizontalPadding;
    public static final int chipMinWidthSmall = R.dimen.chipMinWidthSmall;
    public static final int chipMinWidthSuggestion = R.dimen.chipMinWidthSuggestion;
    public static final int chipPaddingBottomMedium = R.dimen.chipPaddingBottomMedium;
    public static final int chipPaddingBottomSmall = R.dimen.chipPaddingBottomSmall;
    /**
     * Same id as the cornerRadius fields of themeids.Dimens, DimenResIds and DimenTokens.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int dividerStartPadding = R.dimen.dividerStartPadding;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int iconContainerSize = R.dimen.iconContainerSize;
    public static final int iconGap = R.dimen.iconGap;
    public static final int iconSize = R.dimen.iconSize;
    public static final int inputChipHeight = R.dimen.inputChipHeight;
    public static final int inputChipSpacing = R.dimen.inputChipSpacing;
    public static final int inputChipStartPadding = R.dimen.inputChipStartPadding;
    public static final int labelHeight = R.dimen.labelHeight;
    public static final int mediumChipHeight = R.dimen.mediumChipHeight;
    public static final int mediumChipStartPadding = R.dimen.mediumChipStartPadding;
    public static final int rowSpacing = R.dimen.rowSpacing;
    public static final int smallChipHeight = R.dimen.smallChipHeight;
    public static final int smallChipMinWidth = R.dimen.smallChipMinWidth;
    public static final int smallChipStartPadding = R.dimen.smallChipStartPadding;
    public static final int spacing = R.dimen.spacing;
    public static final int spacingExtraSmall = R.dimen.spacingExtraSmall;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int subtitleTopPadding = R.dimen.subtitleTopPadding;
    public static final int textSpacing = R.dimen.textSpacing;
    /**
     * Blur, vertical offset and spread are three separate ids; ChipColorTokens.thumbShadow is a
     * color id under the same stem.
     */
    public static final int thumbShadowBlur = R.dimen.thumbShadowBlur;
    public static final int thumbShadowOffsetY = R.dimen.thumbShadowOffsetY;
    public static final int thumbShadowSpread = R.dimen.thumbShadowSpread;
    public static final int titleCaptionSpacing = R.dimen.titleCaptionSpacing;
    /**
     * toastCornerRadius is separate from cornerRadius, and the toast group keeps its own padding,
     * icon size, minimum height and spacings, so toast sizes change apart from the cell and chip
     * ones.
     */
    public static final int toastCornerRadius = R.dimen.toastCornerRadius;
    public static final int toastHorizontalPadding = R.dimen.toastHorizontalPadding;
    public static final int toastIconSize = R.dimen.toastIconSize;
    public static final int toastMinHeight = R.dimen.toastMinHeight;
    public static final int toastSpacing = R.dimen.toastSpacing;
    public static final int toastTextSpacing = R.dimen.toastTextSpacing;
    public static final int verticalPadding = R.dimen.verticalPadding;

    private ThemeDimens() {
    }
}
