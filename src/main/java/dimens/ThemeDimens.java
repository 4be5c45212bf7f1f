package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    public static final int bannerPaddingHorizontal = R.dimen.bannerPaddingHorizontal;
    public static final int bannerPaddingVertical = R.dimen.bannerPaddingVertical;
    public static final int spacing = R.dimen.spacing;

    private ThemeDimens() {
    }
}
