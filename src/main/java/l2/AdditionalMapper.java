package l2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AdditionalMapper {
    public static final int bgStatusDefault = R.drawable.bg_status_default;
    public static final int bgStatusInactive = R.drawable.bg_status_inactive;
    public static final int icDelivering = R.drawable.ic_delivering;
    public static final int icFinished = R.drawable.ic_finished;
    public static final int icNewOrder = R.drawable.ic_new_order;
    public static final int icPickup = R.drawable.ic_pickup;
    public static final int icPreparing = R.drawable.ic_preparing;
    public static final int icPreparingFood = R.drawable.ic_preparing_food;
    public static final int icTaldeTec = R.drawable.ic_talde_tec;

    private AdditionalMapper() {
    }
}
