/*
 * Gives the app's R.dimen ids for address, pager, section and spacing sizes short names, so
 * callers write DimenRes.spacingSmall rather than the full generated path. A field holds only the
 * id. The actual size comes from a resource lookup, for example Dimensions.resolve inside a
 * composable, which returns the value as Dp.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int MEDIUM_BORDER_RADIUS = R.dimen.MEDIUM_BORDER_RADIUS;
    public static final int SPACE_5 = R.dimen.SPACE_5;
    public static final int SPACE_8 = R.dimen.SPACE_8;
    public static final int addressCornerRadius = R.dimen.addressCornerRadius;
    public static final int addressPaddingHorizontal = R.dimen.addressPaddingHorizontal;
    public static final int addressPaddingVertical = R.dimen.addressPaddingVertical;
    public static final int addressShadowOffset = R.dimen.addressShadowOffset;
    public static final int addressShadowRadius = R.dimen.addressShadowRadius;
    public static final int addressShadowSpread = R.dimen.addressShadowSpread;
    /**
     * Same R.dimen.cornerRadius as the cornerRadius fields in DimenResIds and Dimens, so all three
     * hold one int and resolve to one size.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int dividerHeight = R.dimen.dividerHeight;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int pagerHorizontalPadding = R.dimen.pagerHorizontalPadding;
    public static final int pagerPageSpacing = R.dimen.pagerPageSpacing;
    public static final int replace_with_start_padding = R.dimen.replace_with_start_padding;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int smallSpacing = R.dimen.smallSpacing;
    public static final int spacingLarge = R.dimen.spacingLarge;
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacingSmall = R.dimen.spacingSmall;

    /**
     * The private constructor keeps other code from creating instances of a class that only
     * carries constants.
     */
    private DimenRes() {
    }
}
