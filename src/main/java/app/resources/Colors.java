package app.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int fastDelivery = R.color.fastDelivery;
    public static final int merchantPlaceholder = R.color.merchantPlaceholder;
    public static final int regularDelivery = R.color.regularDelivery;

    private Colors() {
    }
}
