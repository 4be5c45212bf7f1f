/*
 * Holds colour resource ids for the home feed and short-video screens, read from this package's R.
 * Each must be resolved through Android resources to become a colour value.
 */
package com.calleria.forefront;

/**
 * Colours of the home feed and short video screens, taken from the app's R.
 */
public final class Colors {
    public static final int cardBackground = R.color.forefront_cardBackground;
    public static final int categoryBackground = R.color.categoryBackground;
    public static final int categorySelectedText = R.color.categorySelectedText;
    public static final int categoryText = R.color.categoryText;
    public static final int contentBackground = R.color.contentBackground;
    public static final int discountBadge = R.color.forefront_discountBadge;
    public static final int Gray50 = R.color.Gray50;
    /**
     * A colour id reading forefront_imagePlaceholder. AppIcons.imagePlaceholder is a drawable id,
     * so passing one where the other is expected compiles but names a different resource type.
     */
    public static final int imagePlaceholder = R.color.forefront_imagePlaceholder;
    public static final int onSurfaceTranslucent = R.color.onSurfaceTranslucent;
    public static final int shareText = R.color.shareText;
    public static final int textPrimary = R.color.forefront_textPrimary;
    public static final int textSecondary = R.color.forefront_textSecondary;
    public static final int unavailableOverlay = R.color.unavailableOverlay;
    public static final int videoFeedBackground = R.color.videoFeedBackground;

    private Colors() {
    }
}
