package wh;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutResources {
    public static final int orderAgainProductCounter = R.layout.order_again_product_counter;

    private LayoutResources() {
    }
}
