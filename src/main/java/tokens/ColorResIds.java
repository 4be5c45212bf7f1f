package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorResIds {
    public static final int subtitleText = R.color.subtitleText;
    public static final int titleText = R.color.titleText;

    private ColorResIds() {
    }
}
