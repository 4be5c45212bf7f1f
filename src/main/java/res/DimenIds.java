/*
 * Holds dimension ids from R.dimen for category names, images, lines and pricing, each field named
 * exactly as its resource.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenIds {
    public static final int categoryNameBottomPadding = R.dimen.categoryNameBottomPadding;
    public static final int categoryNameBottomPaddingWithGrid = R.dimen.categoryNameBottomPaddingWithGrid;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    /**
     * imageCornerRadius, lineCornerRadius and lineSpacing read the same R fields as the like-named
     * fields in Dimens, so their values are identical.
     */
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int imageSpacing = R.dimen.imageSpacing;
    public static final int innerPadding = R.dimen.innerPadding;
    public static final int lineCornerRadius = R.dimen.lineCornerRadius;
    public static final int lineSpacing = R.dimen.lineSpacing;
    /**
     * pricingMarginLoaded and pricingMarginLoading are two separate margins, one for each of the
     * two named states.
     */
    public static final int pricingMarginLoaded = R.dimen.pricingMarginLoaded;
    public static final int pricingMarginLoading = R.dimen.pricingMarginLoading;
    public static final int verticalPadding = R.dimen.verticalPadding;

    private DimenIds() {
    }
}
