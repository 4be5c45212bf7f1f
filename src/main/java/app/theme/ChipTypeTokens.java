package app.theme;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipTypeTokens {
    public static final int buttonIcon = R.drawable.button_icon;

    private ChipTypeTokens() {
    }
}
