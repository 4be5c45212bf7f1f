package res;

import com.calleria.albevo.R;

/**
 * Dimension ids of the search field under the names the code uses; each is the app R value.
 */
public final class CornerStyle {
    public static final int searchHeight = R.dimen.searchHeight;
    public static final int searchPadding = R.dimen.searchPadding;
    public static final int searchPaddingEnd = R.dimen.searchPaddingEnd;

    private CornerStyle() {
    }
}
