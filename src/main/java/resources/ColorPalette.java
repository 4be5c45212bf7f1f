package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorPalette {
    public static final int background = R.color.background;
    public static final int errorBackground = R.color.errorBackground;
    public static final int sectionBackground = R.color.sectionBackground;

    private ColorPalette() {
    }
}
