package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeColors {
    public static final int chipBackground = R.color.chipBackground;
    public static final int chipContent = R.color.chipContent;
    public static final int chipIconTint = R.color.chipIconTint;
    public static final int chipSelectedBackground = R.color.chipSelectedBackground;
    public static final int chipSelectedContent = R.color.chipSelectedContent;

    private ThemeColors() {
    }
}
