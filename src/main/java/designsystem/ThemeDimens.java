/*
 * Maps dimension resource ids to constant fields named for the roles the layout code reads them
 * under, so callers reach each R.dimen value through this holder and never touch R directly. It
 * keeps no state and only static ints.
 */
package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    public static final int bannerItemsSpacing = R.dimen.bannerItemsSpacing;
    public static final int bannerPadding = R.dimen.bannerPadding;
    public static final int bannerPaddingStart = R.dimen.bannerPaddingStart;
    public static final int cellElevation = R.dimen.cellElevation;
    public static final int chipInnerPadding = R.dimen.chipInnerPadding;
    /**
     * Holds the same resource as Spacing.cornerRadius in this package, so both names give one
     * value and a change to that dimension moves both.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int imageChipCornerRadius = R.dimen.imageChipCornerRadius;
    public static final int imageChipSize = R.dimen.imageChipSize;
    public static final int labelChipCornerRadius = R.dimen.labelChipCornerRadius;
    public static final int labelChipIconGap = R.dimen.labelChipIconGap;
    public static final int labelChipMinSize = R.dimen.labelChipMinSize;
    public static final int labelCornerRadius = R.dimen.labelCornerRadius;
    public static final int labelHorizontalPadding = R.dimen.labelHorizontalPadding;
    public static final int labelVerticalPadding = R.dimen.labelVerticalPadding;
    public static final int radiusMedium = R.dimen.radiusMedium;
    public static final int radiusSmall = R.dimen.radiusSmall;
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int spacingXSmall = R.dimen.spacingXSmall;

    /**
     * The private constructor leaves the class as a pure constant holder that cannot be
     * instantiated.
     */
    private ThemeDimens() {
    }
}
