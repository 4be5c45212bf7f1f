package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int tooltipMargin = R.dimen.tooltipMargin;
    public static final int wheelHighlightHeight = R.dimen.wheelHighlightHeight;

    private DimenRes() {
    }
}
