package uires;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int searchCornerRadius = R.dimen.searchCornerRadius;
    public static final int searchHorizontalPadding = R.dimen.searchHorizontalPadding;
    public static final int searchInputHeight = R.dimen.searchInputHeight;
    public static final int searchTextPadding = R.dimen.searchTextPadding;

    private Dimens() {
    }
}
