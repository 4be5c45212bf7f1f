package uires;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int icClear = R.drawable.ic_clear;
    public static final int icSearch = R.drawable.ic_search;

    private Drawables() {
    }
}
