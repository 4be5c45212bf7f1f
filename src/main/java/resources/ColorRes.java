/*
 * Keeps colour resource ids for addresses, cards, text tiers, icons, dividers and shadows, each a
 * plain int copy of an R.color id under the resource's own name, with no other state.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    /**
     * The three address fields and the plain shadow field are separate resources, so the address
     * block's background, shadow and text can change independently.
     */
    public static final int addressBackground = R.color.addressBackground;
    public static final int addressShadow = R.color.addressShadow;
    public static final int addressText = R.color.addressText;
    public static final int background = R.color.background;
    public static final int cardBackground = R.color.cardBackground;
    /**
     * cardBackgroundNeedVerification is a separate resource from cardBackground, so the two card
     * looks change independently. cardBackground itself is also exposed by AppColors and
     * ColorResources.
     */
    public static final int cardBackgroundNeedVerification = R.color.cardBackgroundNeedVerification;
    public static final int customer_icon_secondary = R.color.customer_icon_secondary;
    public static final int customer_primary_button_disabled = R.color.customer_primary_button_disabled;
    public static final int customer_text_primary = R.color.customer_text_primary;
    public static final int customer_text_tertiary = R.color.customer_text_tertiary;
    /**
     * dividerColor is a different resource from the divider in ColorIds and Colors and from
     * dividerLight in ColorResources.
     */
    public static final int dividerColor = R.color.dividerColor;
    public static final int iconTint = R.color.iconTint;
    public static final int onSurface = R.color.onSurface;
    public static final int replace_with_icon = R.color.replace_with_icon;
    public static final int replace_with_text = R.color.replace_with_text;
    public static final int screenBackground = R.color.screenBackground;
    public static final int secondaryText = R.color.secondaryText;
    public static final int shadow = R.color.shadow;
    public static final int staticIconTint = R.color.staticIconTint;
    public static final int statusImageTint = R.color.statusImageTint;
    /**
     * tertiaryText and customer_text_tertiary are distinct resources, as are textPrimary and
     * customer_text_primary.
     */
    public static final int tertiaryText = R.color.tertiaryText;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int titleColor = R.color.titleColor;

    private ColorRes() {
    }
}
