package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDrawables {
    public static final int ic_back_button = R.drawable.ic_back_button;

    private ThemeDrawables() {
    }
}
