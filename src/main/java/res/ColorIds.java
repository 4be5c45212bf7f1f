/*
 * Holds color ids from R.color for chips, prices, content text and the status bar, each field
 * named exactly like its resource. Several names also appear in other holders, and only an
 * identical R field means an identical resource.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorIds {
    /**
     * This is the same R.color.chipBackground as Colors.chipBackground, so the two fields are
     * equal.
     */
    public static final int chipBackground = R.color.chipBackground;
    public static final int chipText = R.color.chipText;
    public static final int discountedPrice = R.color.discountedPrice;
    public static final int groupOrderTooltipColor = R.color.groupOrderTooltipColor;
    /**
     * highlight_text and image_placeholder keep snake_case because they mirror their resource
     * names; they are not the camelCase colors in AppResources.
     */
    public static final int highlight_text = R.color.highlight_text;
    public static final int iconBackground = R.color.iconBackground;
    public static final int image_placeholder = R.color.image_placeholder;
    public static final int main_color = R.color.main_color;
    public static final int primaryContent = R.color.primaryContent;
    public static final int regularPrice = R.color.regularPrice;
    public static final int secondaryContent = R.color.secondaryContent;
    public static final int seeAllText = R.color.seeAllText;
    /**
     * statusBar is a different resource from Colors.status_bar.
     */
    public static final int statusBar = R.color.statusBar;
    public static final int textColorDefault = R.color.textColorDefault;
    public static final int textColorHighlighted = R.color.textColorHighlighted;
    public static final int themeText = R.color.themeText;

    private ColorIds() {
    }
}
