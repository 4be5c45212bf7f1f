package app.ids.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppDimens {
    public static final int badgeCornerRadius = R.dimen.badgeCornerRadius;
    public static final int badgeHorizontalPadding = R.dimen.badgeHorizontalPadding;
    public static final int capsuleHeight = R.dimen.capsuleHeight;
    public static final int capsuleWidth = R.dimen.capsuleWidth;
    public static final int cardSpacing = R.dimen.cardSpacing;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int imageSize = R.dimen.imageSize;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int smallSpacing = R.dimen.smallSpacing;
    public static final int spacerHeight = R.dimen.spacerHeight;
    public static final int textSpacing = R.dimen.textSpacing;

    private AppDimens() {
    }
}
