/*
 * Colour ids that screens pass to Resources or colorResource to get actual colours. Each id names
 * a resource of type color, so a view or string with the same name is a different id. Several
 * names overlap with other holders: iconTint matches ChipColorTokens and SkeletonColorKey,
 * titleText matches ChipColorTokens, and each pair resolves to the same colour.
 */
package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    public static final int appleIphoneBackground = R.color.appleIphoneBackground;
    public static final int availableLabelBackground = R.color.availableLabelBackground;
    public static final int availableLabelText = R.color.availableLabelText;
    public static final int b = R.color.b;
    public static final int card = R.color.card;
    public static final int cardBackground = R.color.cardBackground;
    public static final int cellBorder = R.color.cellBorder;
    public static final int choiceIconSelectedTint = R.color.choiceIconSelectedTint;
    public static final int choiceIconTint = R.color.choiceIconTint;
    public static final int d = R.color.d;
    public static final int dialogBackground = R.color.dialogBackground;
    /**
     * divider and dividerColor are two separate colours, and label, labelColor and labelText are
     * three, so changing one leaves its lookalikes untouched.
     */
    public static final int divider = R.color.divider;
    public static final int dividerColor = R.color.dividerColor;
    public static final int elevationColor = R.color.elevationColor;
    public static final int endIconTint = R.color.endIconTint;
    public static final int highlightedValueColor = R.color.highlightedValueColor;
    public static final int iconTint = R.color.iconTint;
    public static final int indicator = R.color.indicator;
    public static final int indicatorAccent = R.color.indicatorAccent;
    public static final int itemTitle = R.color.itemTitle;
    public static final int j = R.color.j;
    public static final int label = R.color.label;
    public static final int labelColor = R.color.labelColor;
    public static final int labelText = R.color.labelText;
    /**
     * primaryText and secondaryText here are colours, while the ActionIds fields with the same
     * names are view ids, and the two cannot stand in for each other.
     */
    public static final int primaryText = R.color.primaryText;
    public static final int promoLabelBackground = R.color.promoLabelBackground;
    public static final int promoLabelText = R.color.promoLabelText;
    public static final int secondaryText = R.color.secondaryText;
    public static final int sectionSeparatorColor = R.color.sectionSeparatorColor;
    public static final int spacerBackground = R.color.spacerBackground;
    public static final int textColor = R.color.textColor;
    public static final int titleText = R.color.titleText;
    public static final int trailingIconTint = R.color.trailingIconTint;

    private ColorRes() {
    }
}
