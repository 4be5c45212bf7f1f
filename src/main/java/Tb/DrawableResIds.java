package Tb;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableResIds {
    public static final int info = R.drawable.info;

    private DrawableResIds() {
    }
}
