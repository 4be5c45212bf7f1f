package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    public static final int seltaRiaBottomMargin = R.dimen.seltaRiaBottomMargin;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int timerCornerRadius = R.dimen.timerCornerRadius;
    public static final int timerHeight = R.dimen.timerHeight;
    public static final int timerIconSize = R.dimen.timerIconSize;
    public static final int timerIconSpacing = R.dimen.timerIconSpacing;

    private ThemeDimens() {
    }
}
