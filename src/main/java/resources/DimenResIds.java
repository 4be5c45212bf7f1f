/*
 * Holds R.dimen ids for badge, cell, chip, image, timer and spacing sizes, each field copying the
 * generated id it names. Several names repeat fields in Dimens with the same R target, such as
 * cellPadding, contentPadding and verticalPadding. Those pairs hold equal ints, so a change to the
 * dimen resource reaches both. Any of these ids can be passed to Dimensions.resolve during
 * composition to get the size in Dp.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResIds {
    public static final int badgeCornerRadius = R.dimen.badgeCornerRadius;
    public static final int badgePaddingHorizontal = R.dimen.badgePaddingHorizontal;
    public static final int badgePaddingVertical = R.dimen.badgePaddingVertical;
    public static final int banner_text_spacing = R.dimen.banner_text_spacing;
    public static final int cardSpacing = R.dimen.cardSpacing;
    public static final int cellHorizontalPadding = R.dimen.cellHorizontalPadding;
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int cellTextSpacing = R.dimen.cellTextSpacing;
    public static final int chipContentPadding = R.dimen.chipContentPadding;
    public static final int compactPadding = R.dimen.compactPadding;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int contentSpacing = R.dimen.contentSpacing;
    /**
     * Points at the shared R.dimen.cornerRadius, not at a badge, chip or timer radius; those each
     * have their own field.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int imageChipCornerRadius = R.dimen.imageChipCornerRadius;
    public static final int imageChipSize = R.dimen.imageChipSize;
    /**
     * Equal to DimenResources.imageCornerRadius and Dimens.imageCornerRadius.
     * imageChipCornerRadius above is a separate resource and can differ.
     */
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int labelChipCornerRadius = R.dimen.labelChipCornerRadius;
    public static final int labelChipPadding = R.dimen.labelChipPadding;
    public static final int labelChipSize = R.dimen.labelChipSize;
    public static final int spacerWidth = R.dimen.spacerWidth;
    public static final int spacing = R.dimen.spacing;
    public static final int startPadding = R.dimen.startPadding;
    public static final int textSpacing = R.dimen.textSpacing;
    public static final int timerCornerRadius = R.dimen.timerCornerRadius;
    public static final int timerHeight = R.dimen.timerHeight;
    public static final int timerIconSpacing = R.dimen.timerIconSpacing;
    public static final int timerSidePadding = R.dimen.timerSidePadding;
    public static final int verticalPadding = R.dimen.verticalPadding;

    private DimenResIds() {
    }
}
