package app.ui.colors;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StatusColors {
    public static final int active = R.color.active;
    public static final int inactive = R.color.inactive;

    private StatusColors() {
    }
}
