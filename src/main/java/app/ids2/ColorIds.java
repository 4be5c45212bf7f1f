/*
 * Maps colour names to R.color ids of the app module; each field shares its name with its
 * resource, and the list runs in plain character order, which puts icon_button_* after iconTint.
 * The values are resource ids, not ARGB colours, so they must be resolved through a Context before
 * painting.
 */
package app.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorIds {
    /**
     * app.generated also declares a ColorIds, holding only dividerColor; which one a file imports
     * decides the fields it can reach.
     */
    public static final int addressText = R.color.addressText;
    public static final int addressTextInactive = R.color.addressTextInactive;
    public static final int backgroundColor = R.color.backgroundColor;
    /**
     * Same field name and same R.color.badgeBackground as AppColors.badgeBackground, since both
     * classes import one R; the two are equal ints.
     */
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int badgeText = R.color.badgeText;
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int buttonContent = R.color.buttonContent;
    public static final int cardBackground = R.color.cardBackground;
    public static final int discountPrice = R.color.discountPrice;
    public static final int divider = R.color.divider;
    public static final int etaText = R.color.etaText;
    public static final int iconTint = R.color.iconTint;
    public static final int icon_button_background = R.color.icon_button_background;
    public static final int icon_button_tint = R.color.icon_button_tint;
    public static final int messageText = R.color.messageText;
    public static final int placeholderText = R.color.placeholderText;
    public static final int primaryColor = R.color.primaryColor;
    public static final int progressColor = R.color.progressColor;
    public static final int regularPrice = R.color.regularPrice;
    public static final int reloadingColor = R.color.reloadingColor;
    public static final int routeColor = R.color.routeColor;
    public static final int routeStrokeColor = R.color.routeStrokeColor;
    public static final int secondaryText = R.color.secondaryText;
    public static final int selectedTextColor = R.color.selectedTextColor;
    public static final int shimmer = R.color.shimmer;
    public static final int storyPlaceholder = R.color.storyPlaceholder;
    /**
     * Tariff title and description each come as a selected and an unselected colour.
     */
    public static final int tariffDescriptionSelected = R.color.tariffDescriptionSelected;
    public static final int tariffDescriptionUnselected = R.color.tariffDescriptionUnselected;
    public static final int tariffTitleSelected = R.color.tariffTitleSelected;
    public static final int tariffTitleUnselected = R.color.tariffTitleUnselected;
    public static final int textColor = R.color.textColor;
    public static final int titleText = R.color.titleText;

    private ColorIds() {
    }
}
