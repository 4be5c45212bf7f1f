package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Spacing {
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int dotSizeLarge = R.dimen.dotSizeLarge;
    public static final int dotSizeSmall = R.dimen.dotSizeSmall;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int padding = R.dimen.padding;
    public static final int paddingBottomInner = R.dimen.paddingBottomInner;
    public static final int paddingBottom = R.dimen.paddingBottom;
    public static final int spacerAfterImage = R.dimen.spacerAfterImage;
    public static final int spacerSmall = R.dimen.spacerSmall;
    public static final int textStartPadding = R.dimen.textStartPadding;

    private Spacing() {
    }
}
