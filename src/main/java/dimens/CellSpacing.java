package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellSpacing {
    public static final int cellMinHeight = R.dimen.cellMinHeight;
    public static final int endIconSize = R.dimen.endIconSize;
    public static final int iconContainerSize = R.dimen.iconContainerSize;
    public static final int iconSize = R.dimen.iconSize;

    private CellSpacing() {
    }
}
