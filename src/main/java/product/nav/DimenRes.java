package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int bottomSheetBottomOffset = R.dimen.bottomSheetBottomOffset;

    private DimenRes() {
    }
}
