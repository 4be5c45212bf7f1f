package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeColors {
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int iconSecondary = R.color.iconSecondary;
    public static final int onBadge = R.color.onBadge;
    public static final int overlay = R.color.overlay;
    public static final int strikeLine = R.color.strikeLine;
    public static final int surface = R.color.surface;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;

    private ThemeColors() {
    }
}
