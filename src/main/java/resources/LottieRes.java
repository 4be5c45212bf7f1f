package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LottieRes {
    public static final int delivering = R.raw.delivering;
    public static final int newOrder = R.raw.new_order;
    public static final int orderReady = R.raw.order_ready;
    public static final int preparing = R.raw.preparing;
    public static final int preparingFood = R.raw.preparing_food;

    private LottieRes() {
    }
}
