package app.ui.constants;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppColors {
    public static final int Surface = R.color.Surface;
    public static final int backgroundPrimary = R.color.backgroundPrimary;
    public static final int cardBackgroundDark = R.color.cardBackgroundDark;
    public static final int cardBackgroundLight = R.color.cardBackgroundLight;
    public static final int descriptionColor = R.color.descriptionColor;
    public static final int placeholder = R.color.placeholder;
    public static final int screenBackground = R.color.screenBackground;
    public static final int skeletonBackground = R.color.skeletonBackground;
    public static final int titleColor = R.color.titleColor;

    private AppColors() {
    }
}
