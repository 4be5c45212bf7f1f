package checkoutresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CheckoutDrawables {
    public static final int icBack = R.drawable.ic_back;

    private CheckoutDrawables() {
    }
}
