/*
 * Collects colour ids and three drawable ids that one part of the app reads, each as a static int
 * with no other state.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppResources {
    public static final int appliedBackgroundColor = R.color.appliedBackgroundColor;
    public static final int appliedContentColor = R.color.appliedContentColor;
    /**
     * Unlike the colour fields, circleButtonIcon and its disabled variant are drawable ids, so
     * they must be loaded as images, not passed to a colour lookup such as ColorScheme.resolve.
     */
    public static final int circleButtonIcon = R.drawable.circle_button_icon;
    public static final int circleButtonIconDisabled = R.drawable.circle_button_icon_disabled;
    public static final int defaultBackgroundColor = R.color.defaultBackgroundColor;
    public static final int defaultContentColor = R.color.defaultContentColor;
    /**
     * The dimmed_ fields keep their snake-case resource names while the rest are camel case;
     * search the resources under the exact spelling shown.
     */
    public static final int dimmed_card_background = R.color.dimmed_card_background;
    public static final int dimmed_secondary_text = R.color.dimmed_secondary_text;
    public static final int dimmed_text = R.color.dimmed_text;
    public static final int fieldBackground = R.color.fieldBackground;
    public static final int headerLabelText = R.color.headerLabelText;
    public static final int hintText = R.color.hintText;
    public static final int iconTint = R.color.iconTint;
    /**
     * imagePlaceholder is a colour and placeholderImage is a drawable, so the near-identical names
     * refer to different resource types.
     */
    public static final int imagePlaceholder = R.color.imagePlaceholder;
    public static final int inputText = R.color.inputText;
    public static final int placeholderImage = R.drawable.placeholder_image;
    public static final int sectionBackground = R.color.sectionBackground;
    public static final int statusBarColor = R.color.statusBarColor;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;

    private AppResources() {
    }
}
