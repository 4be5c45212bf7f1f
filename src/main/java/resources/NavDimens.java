package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavDimens {
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int contentTopPadding = R.dimen.contentTopPadding;

    private NavDimens() {
    }
}
