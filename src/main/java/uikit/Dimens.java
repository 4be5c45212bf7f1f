package uikit;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int cardCornerRadius = R.dimen.cardCornerRadius;
    public static final int cardHorizontalPadding = R.dimen.cardHorizontalPadding;
    public static final int contentTopPadding = R.dimen.contentTopPadding;
    public static final int sheetCornerRadius = R.dimen.sheetCornerRadius;

    private Dimens() {
    }
}
