package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class SeltaRiaStrings {
    public static final int amountMiddle = R.string.amountMiddle;
    public static final int amountPrefix = R.string.amountPrefix;
    public static final int amountSuffix = R.string.amountSuffix;
    public static final int countPrefix = R.string.countPrefix;
    public static final int countUnit = R.string.countUnit;
    public static final int freeDelivery = R.string.freeDelivery;

    private SeltaRiaStrings() {
    }
}
