package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    public static final int backgroundBlack = R.color.backgroundBlack;
    public static final int backgroundDefault = R.color.backgroundDefault;

    private ColorRes() {
    }
}
