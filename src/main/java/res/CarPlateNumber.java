package res;

import com.calleria.albevo.R;

/**
 * Layout ids under the names the order-tracking info banner uses; each is the app R value of the same resource
 * (a banner product is a product card).
 */
public final class CarPlateNumber {
    public static final int view_info_banner = R.layout.view_info_banner;
    public static final int item_info_banner_product = R.layout.product_card;
    public static final int view_snoosend_tracking_order_status = R.layout.view_snoosend_tracking_order_status;

    private CarPlateNumber() {
    }
}
