package app.theme;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipColorTokens {
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int titleText = R.color.titleText;

    private ChipColorTokens() {
    }
}
