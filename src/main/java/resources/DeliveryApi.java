package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the guest onboarding sheet uses; each is the app R value of the same resource.
 */
public final class DeliveryApi {
    public static final int groupOrderSuccessMessage = R.string.group_order_success_message;
    public static final int confirmationDialogTitle = R.string.group_order_banner_title;
    public static final int confirmationDialogMessage = R.string.group_order_cart_replace_message;
    public static final int defaultErrorMessage = R.string.group_order_error;
    public static final int dialogYes = R.string.dialog_yes;
    public static final int dialogNo = R.string.dialog_no;

    private DeliveryApi() {
    }
}
