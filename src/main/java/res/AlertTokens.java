package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AlertTokens {
    public static final int textPrimary = R.color.textPrimary;

    private AlertTokens() {
    }
}
