/*
 * Dimension resource ids in character-code order, capitalised constants first. Each gives a size
 * only when resolved against a Resources, so the value can vary by configuration while the id
 * stays the same.
 */
package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResIds {
    /**
     * CELL_CORNER_RADIUS, CONTENT_PADDING and TEXT_SPACING are separate resources from
     * cornerRadius and textSpacing below, since the R names themselves differ.
     */
    public static final int CELL_CORNER_RADIUS = R.dimen.CELL_CORNER_RADIUS;
    public static final int CONTENT_PADDING = R.dimen.CONTENT_PADDING;
    public static final int TEXT_SPACING = R.dimen.TEXT_SPACING;
    public static final int borderWidth = R.dimen.borderWidth;
    public static final int cellContentPadding = R.dimen.cellContentPadding;
    public static final int cellElevation = R.dimen.cellElevation;
    /**
     * cellHeight, cellPadding, cellContentPadding, cornerRadius, horizontalPadding, labelHeight,
     * rowSpacing, spacing and textSpacing have the same ids as the matching fields of
     * tokens.ThemeDimens, so one resource edit changes both classes.
     */
    public static final int cellHeight = R.dimen.cellHeight;
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int cellSpacing = R.dimen.cellSpacing;
    public static final int chipTextPadding = R.dimen.chipTextPadding;
    public static final int contentSpacing = R.dimen.contentSpacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int elevation = R.dimen.elevation;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int labelCornerRadius = R.dimen.labelCornerRadius;
    public static final int labelHeight = R.dimen.labelHeight;
    public static final int labelSpacing = R.dimen.labelSpacing;
    public static final int rowSpacing = R.dimen.rowSpacing;
    public static final int spacing = R.dimen.spacing;
    public static final int textSpacing = R.dimen.textSpacing;
    public static final int titleSpacing = R.dimen.titleSpacing;
    public static final int v2_x = R.dimen.v2_x;

    private DimenResIds() {
    }
}
