package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AdditionalMapper {
    public static final int badgeHorizontalPadding = R.dimen.badgeHorizontalPadding;
    public static final int badgeVerticalPadding = R.dimen.badgeVerticalPadding;

    private AdditionalMapper() {
    }
}
