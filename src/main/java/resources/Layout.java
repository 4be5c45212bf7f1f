package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Layout {
    public static final int loadingItem = R.layout.loading_item;
    public static final int productCard = R.layout.product_card;
    public static final int resultItem = R.layout.result_item;

    private Layout() {
    }
}
