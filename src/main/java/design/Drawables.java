package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int PLACEHOLDER = R.drawable.placeholder;
    public static final int step_active_background = R.drawable.step_active_background;
    public static final int step_default_background = R.drawable.step_default_background;
    public static final int step_inactive_background = R.drawable.step_inactive_background;

    private Drawables() {
    }
}
