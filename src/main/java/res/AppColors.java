package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppColors {
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int captionColor = R.color.captionColor;
    public static final int textColor = R.color.textColor;

    private AppColors() {
    }
}
