/*
 * Exposes colour resource ids, including filled and empty variants for an average-price display,
 * as static ints copied from R.color.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorResources {
    public static final int averagePriceEmpty = R.color.averagePriceEmpty;
    public static final int averagePriceFilled = R.color.averagePriceFilled;
    public static final int cardBackground = R.color.cardBackground;
    /**
     * color, colorResource, colors and get are the names of colour resources, not helpers; they
     * are plain ids and are resolved like every other field, for example through
     * ColorScheme.resolve.
     */
    public static final int color = R.color.color;
    public static final int colorPrimaryText = R.color.colorPrimaryText;
    public static final int colorResource = R.color.colorResource;
    public static final int colors = R.color.colors;
    public static final int dividerLight = R.color.dividerLight;
    public static final int get = R.color.get;
    public static final int gray100 = R.color.gray100;
    public static final int messageBackground = R.color.messageBackground;
    public static final int messageText = R.color.messageText;
    public static final int neutralWhite = R.color.neutralWhite;
    public static final int titleTextColor = R.color.titleTextColor;

    private ColorResources() {
    }
}
