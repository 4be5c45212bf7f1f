package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LottieRes {
    public static final int delivering = R.string.delivering;
    public static final int newOrder = R.string.newOrder;
    public static final int orderReady = R.string.orderReady;
    public static final int preparing = R.string.preparing;
    public static final int preparingFood = R.string.preparingFood;

    private LottieRes() {
    }
}
