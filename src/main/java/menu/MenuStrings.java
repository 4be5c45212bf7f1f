package menu;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MenuStrings {
    public static final int buyOneGetOne = R.string.buyOneGetOne;
    public static final int discountOff = R.string.discountOff;
    public static final int free = R.string.free;
    public static final int remainingCount = R.string.remainingCount;

    private MenuStrings() {
    }
}
