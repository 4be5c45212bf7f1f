package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int divider = R.color.divider;
    public static final int textPrimary = R.color.textPrimary;

    private Colors() {
    }
}
