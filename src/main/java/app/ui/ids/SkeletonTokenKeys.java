/*
 * Dimension ids read under SkeletonTokenKeys names. Many are shared with AppDimens: cornerRadius,
 * horizontalPadding, lineHeight, lineSpacing, spacingMedium and spacingSmall resolve to the same
 * resources, so changing one in XML moves both.
 */
package app.ui.ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class SkeletonTokenKeys {
    /**
     * cornerLarge, cornerRadius, cornerSmall and imageCornerRadius are four separate resources, so
     * none of these sizes comes from another.
     */
    public static final int cornerLarge = R.dimen.cornerLarge;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int cornerSmall = R.dimen.cornerSmall;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int iconButtonSize = R.dimen.iconButtonSize;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int innerPadding = R.dimen.innerPadding;
    public static final int lineHeight = R.dimen.lineHeight;
    public static final int lineSpacing = R.dimen.lineSpacing;
    public static final int searchFieldSize = R.dimen.searchFieldSize;
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int titleHeight = R.dimen.titleHeight;
    public static final int topSpacing = R.dimen.topSpacing;

    private SkeletonTokenKeys() {
    }
}
