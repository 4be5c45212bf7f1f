/*
 * Mostly color resource ids mixed with some string ids, so each field has to be resolved with the
 * lookup for its own R type: a color lookup on a string id such as button throws
 * Resources.NotFoundException. Fields run in character-code order, capitalised names first.
 */
package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AlertTokens {
    public static final int AlertPaletteTwoUtilityPrimaryLevel950 = R.color.AlertPaletteTwoUtilityPrimaryLevel950;
    public static final int ICON_BACKGROUND = R.color.ICON_BACKGROUND;
    public static final int RadioActive = R.color.RadioActive;
    public static final int RadioBackground = R.color.RadioBackground;
    public static final int RadioDisabledBorder = R.color.RadioDisabledBorder;
    public static final int RadioInactive = R.color.RadioInactive;
    /**
     * TEXT, TEXT_SECONDARY and TextColor are separate colors from the lower-case textPrimary and
     * textSecondary further down, because R field names are case-sensitive.
     */
    public static final int TEXT = R.color.TEXT;
    public static final int TEXT_SECONDARY = R.color.TEXT_SECONDARY;
    public static final int TextColor = R.color.TextColor;
    public static final int White = R.color.White;
    public static final int actionIcon = R.color.actionIcon;
    /**
     * button and buttonsCount are string ids, not colors, and need getString or another string
     * lookup.
     */
    public static final int button = R.string.button;
    public static final int buttonsCount = R.string.buttonsCount;
    public static final int cardBackground = R.color.cardBackground;
    public static final int cellText = R.color.cellText;
    public static final int chipBackground = R.color.chipBackground;
    public static final int chipText = R.color.chipText;
    public static final int contentColor = R.color.contentColor;
    /**
     * descriptionTextStyle, secondaryDescriptionTextStyle, secondaryTitleTextStyle and
     * titleTextStyle are string ids too, whatever their names suggest: resolving them yields text,
     * not a style.
     */
    public static final int descriptionTextStyle = R.string.descriptionTextStyle;
    public static final int iconBackground = R.color.iconBackground;
    public static final int loadingColor = R.color.loadingColor;
    public static final int ripple = R.color.ripple;
    public static final int secondaryContentColor = R.color.secondaryContentColor;
    public static final int secondaryDescriptionTextStyle = R.string.secondaryDescriptionTextStyle;
    public static final int secondaryTitleTextStyle = R.string.secondaryTitleTextStyle;
    public static final int selectedChipBackground = R.color.selectedChipBackground;
    public static final int selectedChipText = R.color.selectedChipText;
    public static final int subtitleColor = R.color.subtitleColor;
    public static final int subtitleText = R.color.subtitleText;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int titleColor = R.color.titleColor;
    public static final int titleText = R.color.titleText;
    public static final int titleTextStyle = R.string.titleTextStyle;

    private AlertTokens() {
    }
}
