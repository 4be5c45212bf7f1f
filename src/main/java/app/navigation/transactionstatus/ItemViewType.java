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
    public static final int PAYMENT_INFO = R.layout.order_info_payment_row;
    public static final int ORDER_STATUS_DETAILS = R.layout.order_info_payment_row;
    public static final int layout = R.layout.fragment_refund_result_bottom_sheet;

    private ItemViewType() {
    }
}
