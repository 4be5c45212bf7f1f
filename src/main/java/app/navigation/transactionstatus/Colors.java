package app.navigation.transactionstatus;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int DEFAULT_TEXT = R.color.DEFAULT_TEXT;
    public static final int DISCOUNT = R.color.DISCOUNT;
    public static final int DISCOUNT_ALT = R.color.DISCOUNT_ALT;

    private Colors() {
    }
}
