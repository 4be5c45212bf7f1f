package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipTypeTokens {
    public static final int icArrow = R.drawable.ic_arrow;
    public static final int icInfo = R.drawable.ic_info;
    public static final int icTimer = R.drawable.ic_timer;

    private ChipTypeTokens() {
    }
}
