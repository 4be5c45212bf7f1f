package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class SpacingTokens {
    public static final int cellItemSpacing = R.dimen.cellItemSpacing;
    public static final int leadingIconSize = R.dimen.leadingIconSize;
    public static final int sM = R.dimen.sM;
    public static final int trailingIconSize = R.dimen.trailingIconSize;

    private SpacingTokens() {
    }
}
