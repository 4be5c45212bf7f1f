/*
 * Collects the colour resource ids used by the forefront screens as int constants, one per colour.
 * The class only holds constants, and its private constructor keeps it from being created.
 */
package com.calleria.forefront;

/**
 * Colours of the forefront screens, taken from the app's R.
 */
public final class AppColors {
    /**
     * Most fields point at colours of the same name; the ones below marked forefront_ point at
     * names with that prefix.
     */
    public static final int alternateStatusBar = R.color.alternateStatusBar;
    public static final int appTheme = R.color.appTheme;
    public static final int back_button_background = R.color.back_button_background;
    /**
     * One of the 15 of the 48 fields whose resource name has the forefront_ prefix, while the
     * field name leaves it out.
     */
    public static final int badgeBackground = R.color.forefront_badgeBackground;
    public static final int black = R.color.black;
    public static final int bottomBarBackground = R.color.forefront_bottomBarBackground;
    public static final int cardBackground = R.color.forefront_cardBackground;
    public static final int chevronTint = R.color.chevronTint;
    public static final int closedText = R.color.closedText;
    public static final int dark = R.color.dark;
    public static final int date_badge_background = R.color.date_badge_background;
    public static final int date_badge_text = R.color.date_badge_text;
    public static final int defaultBackground = R.color.defaultBackground;
    public static final int defaultText = R.color.defaultText;
    public static final int divider = R.color.forefront_divider;
    public static final int expenseAmount = R.color.expenseAmount;
    public static final int expiringBackground = R.color.expiringBackground;
    public static final int expiringText = R.color.expiringText;
    public static final int incomeAmount = R.color.incomeAmount;
    public static final int loading_indicator = R.color.loading_indicator;
    public static final int overlay = R.color.overlay;
    public static final int placeholder = R.color.forefront_placeholder;
    public static final int pointsActive = R.color.pointsActive;
    public static final int pointsInactive = R.color.pointsInactive;
    public static final int primary = R.color.forefront_primary;
    public static final int primaryText = R.color.forefront_primaryText;
    /**
     * Named in capitals, and distinct from progress_indicator and progressIndicator below.
     */
    public static final int PROGRESS = R.color.PROGRESS;
    /**
     * progress_indicator and progressIndicator are two separate fields: this one uses
     * progress_indicator, the other forefront_progressIndicator.
     */
    public static final int progress_indicator = R.color.progress_indicator;
    public static final int progress_track = R.color.progress_track;
    public static final int progressIndicator = R.color.forefront_progressIndicator;
    public static final int questClosedBackground = R.color.questClosedBackground;
    public static final int questClosedText = R.color.questClosedText;
    public static final int questOpenText = R.color.questOpenText;
    public static final int secondaryText = R.color.forefront_secondaryText;
    public static final int selectedText = R.color.selectedText;
    public static final int sheet_background = R.color.sheet_background;
    public static final int shimmer = R.color.forefront_shimmer;
    public static final int shimmerBackground = R.color.shimmerBackground;
    public static final int subtitle_text = R.color.forefront_subtitle_text;
    public static final int textActive = R.color.textActive;
    public static final int textPrimary = R.color.forefront_textPrimary;
    public static final int textSecondary = R.color.forefront_textSecondary;
    public static final int textTertiary = R.color.textTertiary;
    public static final int title_text = R.color.forefront_title_text;
    public static final int topBarTitle = R.color.forefront_topBarTitle;
    public static final int unselectedBackground = R.color.unselectedBackground;
    public static final int unselectedText = R.color.unselectedText;
    public static final int white = R.color.white;

    /**
     * Private, so AppColors is only read through its static fields.
     */
    private AppColors() {
    }
}
