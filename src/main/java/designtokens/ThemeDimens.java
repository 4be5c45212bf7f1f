package designtokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    public static final int cellTextSpacing = R.dimen.cellTextSpacing;
    public static final int contentSpacing = R.dimen.contentSpacing;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int tailBackgroundHeight = R.dimen.tailBackgroundHeight;

    private ThemeDimens() {
    }
}
