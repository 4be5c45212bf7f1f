package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipTypeTokens {
    public static final int checkIcon = R.drawable.check_icon;

    private ChipTypeTokens() {
    }
}
