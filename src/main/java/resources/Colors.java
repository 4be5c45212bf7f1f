/*
 * Holds the largest set of colour resource ids in this package, covering alerts, badges, bottom
 * sheets, buttons, delivery labels, option lists, progress tracks, toolbars and top bars. Each
 * field is an int copied from R.color under the resource's own name, and none is a colour value
 * until it is resolved, for example through ColorScheme.resolve inside a composable. Many names
 * also appear in other holders, and where the names match they alias the same resource, so one
 * edit to that resource reaches every holder.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    /**
     * Shimmer is the only capitalised name here; it is copied as-is from its resource.
     */
    public static final int Shimmer = R.color.Shimmer;
    public static final int alertBackground = R.color.alertBackground;
    public static final int alertText = R.color.alertText;
    public static final int alertTrailingIcon = R.color.alertTrailingIcon;
    public static final int background = R.color.background;
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int badgeText = R.color.badgeText;
    public static final int blackStyleAccent = R.color.blackStyleAccent;
    public static final int blackStyleSubtitle = R.color.blackStyleSubtitle;
    public static final int blackStyleTitle = R.color.blackStyleTitle;
    /**
     * bottomSheetBackground, bottomSheetPlaceholderBackground and sheetBackground are three
     * separate resources.
     */
    public static final int bottomSheetBackground = R.color.bottomSheetBackground;
    public static final int bottomSheetPlaceholderBackground = R.color.bottomSheetPlaceholderBackground;
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int captionText = R.color.captionText;
    public static final int cellText = R.color.cellText;
    public static final int closeButtonBackground = R.color.closeButtonBackground;
    /**
     * defaultButton, defaultDescription, defaultIcon and defaultTitle are independent resources;
     * none is derived from another.
     */
    public static final int defaultButton = R.color.defaultButton;
    public static final int defaultDescription = R.color.defaultDescription;
    public static final int defaultIcon = R.color.defaultIcon;
    public static final int defaultTitle = R.color.defaultTitle;
    /**
     * deliveryTime and fastDeliveryTime are separate, so the two delivery labels can have
     * different colours.
     */
    public static final int deliveryTime = R.color.deliveryTime;
    public static final int divider = R.color.divider;
    public static final int fastDeliveryTime = R.color.fastDeliveryTime;
    /**
     * fcMalachite, oliveGreen and orange are named after hues rather than roles, unlike most
     * fields, but are still ids that must be resolved.
     */
    public static final int fcMalachite = R.color.fcMalachite;
    public static final int foreground = R.color.foreground;
    public static final int freeDeliveryText = R.color.freeDeliveryText;
    public static final int headerBackground = R.color.headerBackground;
    public static final int headingText = R.color.headingText;
    public static final int hintText = R.color.hintText;
    public static final int iconBackground = R.color.iconBackground;
    public static final int iconButtonBackground = R.color.iconButtonBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int imageOverlay = R.color.imageOverlay;
    public static final int imagePlaceholder = R.color.imagePlaceholder;
    /**
     * invalidText and validText are separate resources, so each validation result has its own
     * colour.
     */
    public static final int invalidText = R.color.invalidText;
    public static final int oliveGreen = R.color.oliveGreen;
    public static final int optionBackground = R.color.optionBackground;
    public static final int orange = R.color.orange;
    public static final int placeholderText = R.color.placeholderText;
    public static final int plainBackground = R.color.plainBackground;
    public static final int primaryText = R.color.primaryText;
    public static final int progress = R.color.progress;
    public static final int progressWithLabel = R.color.progressWithLabel;
    /**
     * requiredOptionBackground and requiredOptionText are distinct from optionBackground, so
     * required options can be styled apart from ordinary ones.
     */
    public static final int requiredOptionBackground = R.color.requiredOptionBackground;
    public static final int requiredOptionText = R.color.requiredOptionText;
    public static final int screenBackground = R.color.screenBackground;
    public static final int secondaryText = R.color.secondaryText;
    /**
     * shadow is the same R.color.shadow that ColorRes exposes.
     */
    public static final int shadow = R.color.shadow;
    public static final int sheetBackground = R.color.sheetBackground;
    public static final int storyIconBackground = R.color.storyIconBackground;
    public static final int surfaceBackground = R.color.surfaceBackground;
    public static final int textDefault = R.color.textDefault;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int titleText = R.color.titleText;
    /**
     * The toolbar fields and the topBar fields point at different resources, so the two bars are
     * coloured independently.
     */
    public static final int toolbarIconBackground = R.color.toolbarIconBackground;
    public static final int toolbarIconTint = R.color.toolbarIconTint;
    public static final int toolbarTitle = R.color.toolbarTitle;
    public static final int topBarBackground = R.color.topBarBackground;
    public static final int topBarTitle = R.color.topBarTitle;
    /**
     * track and trackHighlighted are separate resources for the plain and highlighted track.
     */
    public static final int track = R.color.track;
    public static final int trackHighlighted = R.color.trackHighlighted;
    public static final int unavailableReason = R.color.unavailableReason;
    public static final int validText = R.color.validText;

    /**
     * Private, so this class only serves its static fields.
     */
    private Colors() {
    }
}
