/*
 * Gathers colour resource ids for list cells in one holder, under names that mix upper case, camel
 * case and snake case, each copied from its resource name. It holds no state and is never
 * instantiated.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellColorIds {
    /**
     * BACKGROUND, background, backgroundColor, cell_color_background and
     * cell_color_background_color are five separate resources. background is the same
     * R.color.background that ColorIds, ColorKey, ColorPalette, ColorRes and Colors expose, so
     * editing it changes all of them.
     */
    public static final int BACKGROUND = R.color.BACKGROUND;
    public static final int COMPACT_ITEM = R.color.COMPACT_ITEM;
    public static final int PRIMARY_TEXT = R.color.PRIMARY_TEXT;
    public static final int SECONDARY_TEXT = R.color.SECONDARY_TEXT;
    public static final int accentColor = R.color.accentColor;
    public static final int background = R.color.background;
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int borderColor = R.color.borderColor;
    public static final int cellIconTint = R.color.cellIconTint;
    public static final int cell_color_background = R.color.cell_color_background;
    public static final int cell_color_background_color = R.color.cell_color_background_color;
    public static final int cell_color_section_title_color = R.color.cell_color_section_title_color;
    /**
     * cell_color_shadow supplies only the shadow colour; its blur, corner radius and vertical
     * offset come from the separate dimension ids in CellDimenIds.
     */
    public static final int cell_color_shadow = R.color.cell_color_shadow;
    public static final int cell_color_title_color = R.color.cell_color_title_color;
    public static final int color_bar_bg = R.color.color_bar_bg;
    /**
     * The leading, trailing, primary, secondary and cell icon tints are five distinct resources
     * and can differ.
     */
    public static final int leadingIconTint = R.color.leadingIconTint;
    public static final int primaryIconTint = R.color.primaryIconTint;
    public static final int secondaryIconTint = R.color.secondaryIconTint;
    public static final int separator = R.color.separator;
    public static final int sheetColor = R.color.sheetColor;
    public static final int successColor = R.color.successColor;
    public static final int textColor = R.color.textColor;
    public static final int trailingIconTint = R.color.trailingIconTint;
    public static final int warningColor = R.color.warningColor;

    private CellColorIds() {
    }
}
