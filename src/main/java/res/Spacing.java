package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Spacing {
    public static final int medium = R.dimen.medium;
    public static final int small = R.dimen.small;

    private Spacing() {
    }
}
