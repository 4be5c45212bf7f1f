/*
 * Gives code in package Tb eleven dimension ids as static final ints, each copied from R.dimen
 * under the identical name.
 */
package Tb;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResIds {
    /**
     * Renaming a dimension resource renames its R.dimen field, so the matching line here must
     * change with it or the class no longer compiles.
     */
    public static final int buttonSizeStandard = R.dimen.buttonSizeStandard;
    public static final int cellVerticalPadding = R.dimen.cellVerticalPadding;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int shimmerCornerRadius = R.dimen.shimmerCornerRadius;
    public static final int spacingMd3 = R.dimen.spacingMd3;
    public static final int spacingSm = R.dimen.spacingSm;
    public static final int textSpacing = R.dimen.textSpacing;
    public static final int textVerticalPadding = R.dimen.textVerticalPadding;
    public static final int timerTextStartPadding = R.dimen.timerTextStartPadding;
    public static final int toolBarSizeSmall = R.dimen.toolBarSizeSmall;
    public static final int toolBarSizeStandard = R.dimen.toolBarSizeStandard;

    private DimenResIds() {
    }
}
