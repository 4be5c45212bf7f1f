package wh;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableResources {
    public static final int counterMinus = R.drawable.counter_minus;
    public static final int counterPlus = R.drawable.counter_plus;
    public static final int counterPlusDeactivated = R.drawable.counter_plus_deactivated;
    public static final int counterTrash = R.drawable.counter_trash;

    private DrawableResources() {
    }
}
