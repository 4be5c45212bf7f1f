package sizes;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellSizes {
    public static final int cellHeight = R.dimen.cellHeight;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int endIconSize = R.dimen.endIconSize;
    public static final int iconBackgroundSize = R.dimen.iconBackgroundSize;
    public static final int iconContainerSize = R.dimen.iconContainerSize;
    public static final int iconSize = R.dimen.iconSize;
    public static final int minHeight = R.dimen.minHeight;

    private CellSizes() {
    }
}
