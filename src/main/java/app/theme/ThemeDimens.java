package app.theme;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    public static final int buttonCornerRadius = R.dimen.buttonCornerRadius;
    public static final int buttonHorizontalPadding = R.dimen.buttonHorizontalPadding;
    public static final int buttonMinHeight = R.dimen.buttonMinHeight;
    public static final int iconSize = R.dimen.iconSize;
    public static final int titleHorizontalPadding = R.dimen.titleHorizontalPadding;

    private ThemeDimens() {
    }
}
