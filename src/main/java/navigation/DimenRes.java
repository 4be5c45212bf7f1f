package navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int chipHorizontalPadding = R.dimen.chipHorizontalPadding;
    public static final int chipItemSpacing = R.dimen.chipItemSpacing;
    public static final int contentBottomSpacing = R.dimen.contentBottomSpacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int spacingLarge = R.dimen.spacingLarge;
    public static final int spacingMedium = R.dimen.spacingMedium;

    private DimenRes() {
    }
}
