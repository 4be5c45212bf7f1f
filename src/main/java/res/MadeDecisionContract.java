package res;

import com.calleria.albevo.R;

/**
 * String ids of the compact product card (discount label, low-stock texts) under the names the
 * code uses; each is the app R value.
 */
public final class MadeDecisionContract {
    public static final int discountPercent = R.string.discount_percent;
    public static final int stockLimitSingular = R.string.stock_limit_single;
    public static final int stockLimitPlural = R.string.stock_limit_multiple;
    public static final int countBadge = R.string.countBadge;

    private MadeDecisionContract() {
    }
}
