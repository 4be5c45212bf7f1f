package app.res;

import com.calleria.albevo.R;

/**
 * View ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    /** The container of a single-host screen is its navigation host. */
    public static final int fragmentContainer = R.id.navHostFragment;

    private ActionIds() {
    }
}
