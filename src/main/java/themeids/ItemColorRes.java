/*
 * Each field is a color resource id; the color itself comes from resolving it against a Context,
 * so it can follow night mode or other qualifiers while the id stays fixed. Fields run in
 * character-code order.
 */
package themeids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ItemColorRes {
    public static final int background = R.color.background;
    public static final int cardBackground = R.color.cardBackground;
    public static final int defaultBackground = R.color.defaultBackground;
    public static final int divider = R.color.divider;
    /**
     * Not the same resource as theme.Colors.errorText, which is R.color.info_box_error_text, so
     * the same field name gives a different color depending on which class is imported.
     */
    public static final int errorText = R.color.errorText;
    public static final int highlightedBackground = R.color.highlightedBackground;
    public static final int icon = R.color.icon;
    public static final int iconTint = R.color.iconTint;
    public static final int labelText = R.color.labelText;
    public static final int outOfStock = R.color.outOfStock;
    public static final int overlayColor = R.color.overlayColor;
    public static final int primaryText = R.color.primaryText;
    public static final int quantityInStock = R.color.quantityInStock;
    /**
     * Same id as theme.ThemeColors.screenBackground.
     */
    public static final int screenBackground = R.color.screenBackground;
    public static final int shadow = R.color.shadow;
    public static final int text = R.color.text;
    public static final int textColor = R.color.textColor;
    public static final int textInStock = R.color.textInStock;

    private ItemColorRes() {
    }
}
