/*
 * Collects color ids from R.color for sheets, timers, indicators, error states, toolbars and text,
 * each field named exactly as its resource. Some fields repeat an id held elsewhere, because they
 * read the same R field, while near-identical names with different spelling point at different
 * colors.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int a = R.color.a;
    public static final int backIconTint = R.color.backIconTint;
    /**
     * This is the same R.color.background as ColorRes.background.
     */
    public static final int background = R.color.background;
    public static final int cardBackground = R.color.cardBackground;
    /**
     * This is equal to ColorIds.chipBackground because both read R.color.chipBackground.
     */
    public static final int chipBackground = R.color.chipBackground;
    public static final int contactMethodSelected = R.color.contactMethodSelected;
    public static final int contactMethodUnselected = R.color.contactMethodUnselected;
    /**
     * errorAccent and errorContainerBackground are two separate colors, one for the accent and one
     * for the container.
     */
    public static final int errorAccent = R.color.errorAccent;
    public static final int errorContainerBackground = R.color.errorContainerBackground;
    public static final int f = R.color.f;
    public static final int freeDeliveryText = R.color.freeDeliveryText;
    public static final int hintText = R.color.hintText;
    public static final int iconTint = R.color.iconTint;
    /**
     * indicatorActive and indicatorInactive form a pair, one color for each of the two states.
     */
    public static final int indicatorActive = R.color.indicatorActive;
    public static final int indicatorInactive = R.color.indicatorInactive;
    public static final int progress = R.color.progress;
    public static final int progressIndicator = R.color.progressIndicator;
    public static final int sampleBackground = R.color.sampleBackground;
    public static final int sampleTint = R.color.sampleTint;
    public static final int shadow = R.color.shadow;
    public static final int sheetBackground = R.color.sheetBackground;
    public static final int sheetHandle = R.color.sheetHandle;
    public static final int shimmer = R.color.shimmer;
    /**
     * status_bar is a different resource from ColorIds.statusBar despite the similar name.
     */
    public static final int status_bar = R.color.status_bar;
    /**
     * textPrimary matches AlertTokens.textPrimary, but it is a different resource from
     * text_primary three lines below.
     */
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int text_discount = R.color.text_discount;
    public static final int text_primary = R.color.text_primary;
    public static final int timerBackground = R.color.timerBackground;
    /**
     * timerBackground and timerBackgroundHighlighted form a pair, and timerContent colors what
     * sits on either one.
     */
    public static final int timerBackgroundHighlighted = R.color.timerBackgroundHighlighted;
    public static final int timerContent = R.color.timerContent;
    public static final int toolbarButtonBackground = R.color.toolbarButtonBackground;
    public static final int toolbarText = R.color.toolbarText;

    /**
     * The private constructor blocks instantiation.
     */
    private Colors() {
    }
}
