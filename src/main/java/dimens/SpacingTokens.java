package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class SpacingTokens {
    public static final int cellMinHeight = R.dimen.cellMinHeight;
    public static final int iconBackgroundSize = R.dimen.iconBackgroundSize;
    public static final int iconSize = R.dimen.iconSize;

    private SpacingTokens() {
    }
}
