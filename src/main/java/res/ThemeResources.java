package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeResources {
    public static final int bottomSheet = R.string.bottomSheet;

    private ThemeResources() {
    }
}
