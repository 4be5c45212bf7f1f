package orderinfores;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Layouts {
    public static final int orderStatusDetailsItem = R.layout.order_status_details_item;

    private Layouts() {
    }
}
