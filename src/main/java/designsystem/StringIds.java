package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int badgeTypeOne = R.string.badgeTypeOne;
    public static final int discountBadge = R.string.discountBadge;
    public static final int specialBadge = R.string.specialBadge;

    private StringIds() {
    }
}
