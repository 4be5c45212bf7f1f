package res;

import com.calleria.albevo.R;

/**
 * View types under the names the code uses; each is the layout the list inflates for the row.
 */
public final class ItemViewType {
    public static final int h = R.layout.order_info_product;
    public static final int i = R.layout.order_info_payment_row;

    private ItemViewType() {
    }
}
