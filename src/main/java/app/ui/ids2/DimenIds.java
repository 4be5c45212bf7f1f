package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenIds {
    public static final int borderEndPadding = R.dimen.borderEndPadding;
    public static final int borderStartPadding = R.dimen.borderStartPadding;
    public static final int borderWidth = R.dimen.borderWidth;
    public static final int spacingSmall = R.dimen.spacingSmall;

    private DimenIds() {
    }
}
