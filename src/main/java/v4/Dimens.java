package v4;

import com.calleria.albevo.R;

/**
 * Dimensions of the in-merchant search's popular terms under the names the code uses (app R values).
 */
public final class Dimens {
    public static final int spacing = R.dimen.dimen12;
    public static final int padding = R.dimen.dimen16;
    public static final int radius = R.dimen.dimen10;
    public static final int smallRadius = R.dimen.shimmer_chip_radius;

    private Dimens() {
    }
}
