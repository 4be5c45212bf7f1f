package merchantresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableIds {
    public static final int icDelivery = R.drawable.ic_delivery;
    public static final int icTakeaway = R.drawable.ic_takeaway;

    private DrawableIds() {
    }
}
