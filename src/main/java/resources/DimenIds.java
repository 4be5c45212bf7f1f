/*
 * Holds dimension resource ids for corner radii, padding, spacing and icon sizes. They are ids,
 * not sizes, so each must be resolved through the resource system before use.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenIds {
    /**
     * cardCornerRadius, cornerRadius, sheetCornerRadius and thumbnailCornerRadius are four
     * separate resources, so changing one radius leaves the others unchanged.
     */
    public static final int cardCornerRadius = R.dimen.cardCornerRadius;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int contentSpacing = R.dimen.contentSpacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int counterExtraPadding = R.dimen.counterExtraPadding;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    /**
     * iconSize, icon_button_size and trailingIconSize are distinct resources; icon_button_size
     * keeps the snake case of its resource name.
     */
    public static final int iconSize = R.dimen.iconSize;
    public static final int icon_button_size = R.dimen.icon_button_size;
    public static final int innerSpacing = R.dimen.innerSpacing;
    public static final int listPadding = R.dimen.listPadding;
    public static final int progressSpacing = R.dimen.progressSpacing;
    /**
     * rowSpacing, contentSpacing, innerSpacing, progressSpacing, spacingSmall and spacingMedium
     * are all independent resources, not steps derived from one base value.
     */
    public static final int rowSpacing = R.dimen.rowSpacing;
    public static final int sheetCornerRadius = R.dimen.sheetCornerRadius;
    public static final int spacerLarge = R.dimen.spacerLarge;
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int textPadding = R.dimen.textPadding;
    public static final int thumbnailCornerRadius = R.dimen.thumbnailCornerRadius;
    public static final int titleTopSpace = R.dimen.titleTopSpace;
    public static final int trailingIconSize = R.dimen.trailingIconSize;

    /**
     * Private, so the class is never instantiated.
     */
    private DimenIds() {
    }
}
