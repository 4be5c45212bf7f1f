/*
 * Collects colour resource ids for backgrounds, sheets, progress bars, subcategories and tooltips
 * under one class. Names copy the resource names and mix camel case with snake case, so several
 * near-duplicate pairs point at different resources.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorIds {
    public static final int background = R.color.background;
    public static final int backgroundDark = R.color.backgroundDark;
    public static final int backgroundLight = R.color.backgroundLight;
    public static final int bannerBackground = R.color.bannerBackground;
    /**
     * button_text is a different resource from the buttonText exposed by AlertTokens and ColorKey.
     */
    public static final int button_text = R.color.button_text;
    public static final int categoryLabel = R.color.categoryLabel;
    public static final int content = R.color.content;
    public static final int descriptionText = R.color.descriptionText;
    public static final int divider = R.color.divider;
    public static final int handle = R.color.handle;
    /**
     * iconTint and icon_tint are two different resources. iconTint is the same R.color.iconTint
     * that AlertTokens, AppResources, ColorKey, ColorRes, ColorTokens and Colors expose.
     */
    public static final int iconTint = R.color.iconTint;
    public static final int icon_tint = R.color.icon_tint;
    public static final int label_text = R.color.label_text;
    public static final int listBackground = R.color.listBackground;
    public static final int onContent = R.color.onContent;
    /**
     * placeholder and placeholderColor are separate resources despite the shared stem.
     */
    public static final int placeholder = R.color.placeholder;
    public static final int placeholderColor = R.color.placeholderColor;
    public static final int primeContent = R.color.primeContent;
    public static final int primeSurface = R.color.primeSurface;
    public static final int progressIndicator = R.color.progressIndicator;
    /**
     * progressTrack and progressTrackWhite are distinct resources, and progressIndicator is a
     * third.
     */
    public static final int progressTrack = R.color.progressTrack;
    public static final int progressTrackWhite = R.color.progressTrackWhite;
    /**
     * sheetBackground and sheet_background differ. sheetBackground is the same resource that
     * Colors exposes under that name.
     */
    public static final int sheetBackground = R.color.sheetBackground;
    public static final int sheet_background = R.color.sheet_background;
    public static final int statusBar = R.color.statusBar;
    public static final int subcategory_background = R.color.subcategory_background;
    public static final int subcategory_text = R.color.subcategory_text;
    public static final int surface = R.color.surface;
    public static final int textColor = R.color.textColor;
    public static final int textDefault = R.color.textDefault;
    public static final int textPrimary = R.color.textPrimary;
    public static final int thumbnailOverlay = R.color.thumbnailOverlay;
    public static final int titleHighlight = R.color.titleHighlight;
    public static final int titleText = R.color.titleText;
    public static final int tooltip = R.color.tooltip;

    /**
     * Private, so no instance of this holder exists.
     */
    private ColorIds() {
    }
}
