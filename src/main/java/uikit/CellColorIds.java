package uikit;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellColorIds {
    public static final int discountBadge = R.color.discountBadge;
    public static final int dividerBackground = R.color.dividerBackground;

    private CellColorIds() {
    }
}
