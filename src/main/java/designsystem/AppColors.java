package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppColors {
    public static final int cardBackground = R.color.cardBackground;
    public static final int handle = R.color.handle;
    public static final int imageOverlay = R.color.imageOverlay;
    public static final int placeholder = R.color.placeholder;
    public static final int surface = R.color.surface;
    public static final int text = R.color.text;

    private AppColors() {
    }
}
