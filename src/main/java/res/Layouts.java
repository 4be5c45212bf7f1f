package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Layouts {
    public static final int fragmentCardVerify = R.layout.fragment_card_verify;
    public static final int fragment_cart = R.layout.fragment_cart;
    public static final int itemLocalizedToggle = R.layout.item_localized_toggle;
    public static final int itemOrderCondition = R.layout.item_order_condition;

    private Layouts() {
    }
}
