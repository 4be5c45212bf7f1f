package sizes;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconSizes {
    public static final int regular = R.dimen.regular;

    private IconSizes() {
    }
}
