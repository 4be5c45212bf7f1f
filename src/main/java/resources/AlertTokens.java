/*
 * Holds the colour resource ids that badges, banners, buttons, chips, timers and verification
 * labels read, so callers reach them through one class. Every field is an int id, not a colour
 * value, and must be resolved against the app resources before drawing, for example with
 * ColorScheme.resolve inside a composable. The class carries no state beyond these constants and
 * cannot be instantiated.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AlertTokens {
    /**
     * Field names match their resource names exactly, so renaming either side means editing this
     * line; if the R.color entry is removed, this line stops compiling.
     */
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int badgeText = R.color.badgeText;
    public static final int bannerBackground = R.color.bannerBackground;
    public static final int bannerIconBackground = R.color.bannerIconBackground;
    public static final int bannerPreviewBackground = R.color.bannerPreviewBackground;
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int buttonText = R.color.buttonText;
    public static final int cellDescriptionTextColor = R.color.cellDescriptionTextColor;
    public static final int cellTitleTextColor = R.color.cellTitleTextColor;
    public static final int chipDisabledBorder = R.color.chipDisabledBorder;
    public static final int chipMuted = R.color.chipMuted;
    public static final int chipSelected = R.color.chipSelected;
    public static final int iconBackground = R.color.iconBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int imageChipBorder = R.color.imageChipBorder;
    public static final int imageOverlay = R.color.imageOverlay;
    public static final int labelChipBackground = R.color.labelChipBackground;
    /**
     * The four labelChip fields point at four separate resources, so the plain, disabled and
     * selected text can each be given its own colour in the resource files.
     */
    public static final int labelChipText = R.color.labelChipText;
    public static final int labelChipTextDisabled = R.color.labelChipTextDisabled;
    public static final int labelChipTextSelected = R.color.labelChipTextSelected;
    /**
     * primaryText and textPrimary are two distinct resources despite the similar names; swapping
     * them still compiles, so check which resource holds the intended colour.
     */
    public static final int primaryText = R.color.primaryText;
    public static final int radioBackground = R.color.radioBackground;
    public static final int ratingIconTint = R.color.ratingIconTint;
    public static final int secondaryText = R.color.secondaryText;
    public static final int strikeThroughLine = R.color.strikeThroughLine;
    public static final int subtitleColor = R.color.subtitleColor;
    /**
     * textColor is the same R.color.textColor that CellColorIds and ColorIds expose, so changing
     * that resource changes all three aliases at once.
     */
    public static final int textColor = R.color.textColor;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int timerBackground = R.color.timerBackground;
    public static final int timerContent = R.color.timerContent;
    public static final int titleColor = R.color.titleColor;
    public static final int titleText = R.color.titleText;
    public static final int verificationBackground = R.color.verificationBackground;
    public static final int verificationText = R.color.verificationText;

    /**
     * The private constructor stops instantiation; only the static fields are meant to be read.
     */
    private AlertTokens() {
    }
}
