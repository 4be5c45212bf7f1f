package Tb;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AlertTokens {
    public static final int actionIconTint = R.color.actionIconTint;
    public static final int primaryText = R.color.primaryText;
    public static final int secondaryText = R.color.secondaryText;

    private AlertTokens() {
    }
}
