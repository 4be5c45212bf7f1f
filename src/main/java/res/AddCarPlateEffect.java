package res;

import com.calleria.albevo.R;

/**
 * Labels of the two action chips of the merchant page's subcategory row, and the texts of its
 * order-receiving options (courier, pickup, schedule), as app R values.
 */
public final class AddCarPlateEffect {
    public static final int firstActionLabel = R.string.first_action_label;
    public static final int secondActionLabel = R.string.second_action_label;
    public static final int platformCourier = R.string.platform_courier;
    public static final int ownerWithName = R.string.owner_with_name;
    public static final int pickupEta = R.string.pickup_eta;
    public static final int pickupEstimation = R.string.pickup_estimation;
    public static final int scheduleLabel = R.string.schedule_label;

    private AddCarPlateEffect() {
    }
}
