package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int medium = R.dimen.medium;
    public static final int small = R.dimen.small;
    public static final int extraSmall = R.dimen.extra_small;
    public static final int space = R.dimen.space;

    private Dimens() {
    }
}
