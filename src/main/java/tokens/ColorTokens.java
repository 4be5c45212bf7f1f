package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorTokens {
    public static final int cellTitle = R.color.cellTitle;
    public static final int containerBackground = R.color.containerBackground;
    public static final int titleText = R.color.titleText;

    private ColorTokens() {
    }
}
