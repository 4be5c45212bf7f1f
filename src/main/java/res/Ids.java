package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Ids {
    public static final int action_delete = R.id.action_delete;
    public static final int addressConfirmationFragment = R.id.addressConfirmationFragment;
    public static final int cartFragment = R.id.cartFragment;
    public static final int loginFragment = R.id.loginFragment;
    public static final int onboarding_banner = R.id.onboarding_banner;
    public static final int orderCondition = R.id.orderCondition;
    public static final int orderConditionTitle = R.id.orderConditionTitle;
    public static final int savedAddressesFragment = R.id.deliveryLocationCheckoutV1;

    private Ids() {
    }
}
