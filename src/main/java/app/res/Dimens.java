package app.res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int itemSpacing = R.dimen.itemSpacing;

    private Dimens() {
    }
}
