package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int pendingStatusHorizontalPadding = R.dimen.pendingStatusHorizontalPadding;
    public static final int pendingStatusRadius = R.dimen.pendingStatusRadius;
    public static final int statusHorizontalPadding = R.dimen.statusHorizontalPadding;
    public static final int statusRadius = R.dimen.statusRadius;
    public static final int statusVerticalPadding = R.dimen.statusVerticalPadding;

    private DimenRes() {
    }
}
