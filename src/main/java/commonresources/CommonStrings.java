package commonresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CommonStrings {
    public static final int tomorrow = R.string.tomorrow;

    private CommonStrings() {
    }
}
