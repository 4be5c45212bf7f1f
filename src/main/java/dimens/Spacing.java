package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Spacing {
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int leadingIconSize = R.dimen.leadingIconSize;
    public static final int trailingIconSize = R.dimen.trailingIconSize;

    private Spacing() {
    }
}
