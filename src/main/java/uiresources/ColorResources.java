package uiresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorResources {
    public static final int backButtonBackground = R.color.backButtonBackground;
    public static final int contentBackground = R.color.contentBackground;
    public static final int screenBackground = R.color.screenBackground;
    public static final int subtitleText = R.color.subtitleText;
    public static final int titleText = R.color.titleText;

    private ColorResources() {
    }
}
