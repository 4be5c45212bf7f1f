package l2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CarPlateNumber {
    public static final int viewStatusIcon = R.layout.view_status_icon;
    public static final int viewTrackingOrderStatus = R.layout.view_tracking_order_status;

    private CarPlateNumber() {
    }
}
