package theme;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeColors {
    public static final int screenBackground = R.color.screenBackground;

    private ThemeColors() {
    }
}
