package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellDimens {
    public static final int actionIconSize = R.dimen.actionIconSize;
    public static final int cellHeight = R.dimen.cellHeight;
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int elevation = R.dimen.elevation;
    public static final int endIconSize = R.dimen.endIconSize;
    public static final int height = R.dimen.height;
    public static final int iconContainerSize = R.dimen.iconContainerSize;
    public static final int iconSize = R.dimen.iconSize;
    public static final int imageSize = R.dimen.imageSize;
    public static final int minHeight = R.dimen.minHeight;
    public static final int startIconSize = R.dimen.startIconSize;
    public static final int startPadding = R.dimen.startPadding;

    private CellDimens() {
    }
}
