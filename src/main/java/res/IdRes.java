package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IdRes {
    public static final int apartment_hotel_label = R.id.apartment_hotel_label;
    public static final int house_label = R.id.house_label;
    public static final int office_label = R.id.office_label;
    public static final int others_label = R.id.others_label;

    private IdRes() {
    }
}
