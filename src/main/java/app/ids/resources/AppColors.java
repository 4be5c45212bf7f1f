package app.ids.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppColors {
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int capsuleEndColor = R.color.capsuleEndColor;
    public static final int capsuleStartColor = R.color.capsuleStartColor;
    public static final int imageOverlay = R.color.imageOverlay;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int unavailableReason = R.color.unavailableReason;

    private AppColors() {
    }
}
