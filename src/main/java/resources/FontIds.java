package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FontIds {
    public static final int altBlack = R.font.alt_black;
    public static final int altBold = R.font.alt_bold;
    public static final int altDisplay = R.font.alt_display;
    public static final int altHeavy = R.font.alt_heavy;
    public static final int altMedium = R.font.alt_medium;
    public static final int altRegular = R.font.alt_regular;
    public static final int brandBlack = R.font.brand_black;
    public static final int brandBold = R.font.brand_bold;
    public static final int brandDisplay = R.font.brand_display;
    public static final int brandHeavy = R.font.brand_heavy;
    public static final int brandMedium = R.font.brand_medium;
    public static final int brandRegular = R.font.brand_regular;
    public static final int tooltip = R.font.tooltip;

    private FontIds() {
    }
}
