package app.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int icFastDelivery = R.drawable.ic_fast_delivery;
    public static final int icRegularDelivery = R.drawable.ic_regular_delivery;
    public static final int icTakeAway = R.drawable.ic_take_away;

    private DrawableRes() {
    }
}
