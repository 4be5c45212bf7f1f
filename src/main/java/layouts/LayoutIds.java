package layouts;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    public static final int merchantItem = R.layout.merchant_item;
    public static final int productListItemStub = R.layout.product_list_item_stub;

    private LayoutIds() {
    }
}
