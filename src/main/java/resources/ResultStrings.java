package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResultStrings {
    public static final int findProductsLabel = R.string.shop_list_find_products;

    private ResultStrings() {
    }
}
