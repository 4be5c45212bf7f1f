package app.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int edge_spacing = R.dimen.edge_spacing;
    public static final int item_spacing = R.dimen.item_spacing;

    private DimenRes() {
    }
}
