package uiresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int freeDeliveryIcon = R.drawable.free_delivery_icon;

    private Drawables() {
    }
}
