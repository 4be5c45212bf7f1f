/*
 * Each field is an int id, not a size: the pixel value comes from resolving the id against a
 * Resources, for example with getDimensionPixelSize, and it can change with the device
 * configuration while the id stays the same. The private constructor leaves the class with no
 * instances.
 */
package themeids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int bottomPadding = R.dimen.bottomPadding;
    public static final int cardPadding = R.dimen.cardPadding;
    /**
     * R.dimen.cornerRadius also backs the cornerRadius fields of tokens.DimenResIds,
     * tokens.DimenTokens and tokens.ThemeDimens, so changing that one resource changes all four.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int nameHorizontalPadding = R.dimen.nameHorizontalPadding;
    public static final int padding = R.dimen.padding;
    public static final int quantityStartPadding = R.dimen.quantityStartPadding;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int sheetCornerRadius = R.dimen.sheetCornerRadius;
    public static final int spacerSize = R.dimen.spacerSize;
    /**
     * spacing and spacingSmall share their R.dimen ids with the same-named fields of
     * tokens.ThemeDimens, and spacing also with tokens.DimenResIds.
     */
    public static final int spacing = R.dimen.spacing;
    public static final int spacingLarge = R.dimen.spacingLarge;
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int textPadding = R.dimen.textPadding;
    public static final int spacingTiny = R.dimen.spacingTiny;
    public static final int spacingXSmall = R.dimen.spacingXSmall;
    public static final int textBottomPadding = R.dimen.textBottomPadding;
    public static final int toolbarHorizontalPadding = R.dimen.toolbarHorizontalPadding;
    public static final int toolbarVerticalPadding = R.dimen.toolbarVerticalPadding;

    private Dimens() {
    }
}
