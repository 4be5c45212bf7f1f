package checkoutresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CheckoutColors {
    public static final int backIconTint = R.color.backIconTint;

    private CheckoutColors() {
    }
}
