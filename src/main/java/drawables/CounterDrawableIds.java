package drawables;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CounterDrawableIds {
    public static final int counterMinusDeactivatedV2 = R.drawable.counter_minus_deactivated_v2;
    public static final int counterMinusV2 = R.drawable.counter_minus_v2;
    public static final int counterPlusDeactivatedV2 = R.drawable.counter_plus_deactivated_v2;
    public static final int counterPlusV2 = R.drawable.counter_plus_v2;

    private CounterDrawableIds() {
    }
}
