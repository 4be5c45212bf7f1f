package app.navigation.transactionstatus;

import com.calleria.albevo.R;

/**
 * View types of the order information rows; each is the layout the list inflates for the row.
 */
public final class ItemViewType {
    public static final int EMPTY = R.layout.order_info_divider;
    public static final int GROUP_ORDER_USER = R.layout.order_info_text_block;
    public static final int BUNDLE_TITLE = R.layout.order_info_price_row;
    public static final int GROUP_ORDER_PRODUCT = R.layout.order_info_product;

    private ItemViewType() {
    }
}
