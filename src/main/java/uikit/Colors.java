package uikit;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int background = R.color.background;

    private Colors() {
    }
}
