/*
 * Names the string resources for the cart, group order, checkout, onboarding, verification and
 * error texts, each field copying one R.string value. A caller turns an id into text through a
 * getString-style call. Changing a field here changes which resource is shown, while the words
 * themselves live in the string XML for each locale.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    /**
     * Fields are in ASCII order of their names: capitals sort before lower case and before
     * underscores, so errorTitle precedes error_generic. Keeping that order makes a name easy to
     * find.
     */
    public static final int attention = R.string.attention;
    public static final int browse_stores = R.string.browse_stores;
    public static final int cancelVerificationQuestion = R.string.cancelVerificationQuestion;
    public static final int cart_updated = R.string.cart_updated;
    public static final int change_address = R.string.change_address;
    public static final int checkout = R.string.checkout;
    public static final int confirm = R.string.confirm;
    /**
     * The delete_cart and delete_group_order groups each have four ids: title, message, confirm
     * and cancel.
     */
    public static final int delete_cart_cancel = R.string.delete_cart_cancel;
    public static final int delete_cart_confirm = R.string.delete_cart_confirm;
    public static final int delete_cart_message = R.string.delete_cart_message;
    public static final int delete_cart_title = R.string.delete_cart_title;
    public static final int delete_group_order_cancel = R.string.delete_group_order_cancel;
    public static final int delete_group_order_confirm = R.string.delete_group_order_confirm;
    public static final int delete_group_order_message = R.string.delete_group_order_message;
    public static final int delete_group_order_title = R.string.delete_group_order_title;
    /**
     * delivery_not_possible_format, minimum_order_format and promotions_count_format are format
     * strings. A caller's arguments must match their placeholders in every translation, and
     * nothing here checks the count or types.
     */
    public static final int delivery_not_possible_format = R.string.delivery_not_possible_format;
    /**
     * errorAction, errorDescription and errorTitle repeat the values in StringIds; errorAction and
     * errorTitle also match StringRes. Whichever holder a caller uses yields the same text.
     */
    public static final int errorAction = R.string.errorAction;
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorTitle = R.string.errorTitle;
    public static final int error_generic = R.string.error_generic;
    public static final int f = R.string.f;
    public static final int free_delivery_message = R.string.free_delivery_message;
    public static final int free_delivery_title = R.string.free_delivery_title;
    public static final int group_order = R.string.group_order;
    public static final int group_order_no_members = R.string.group_order_no_members;
    public static final int help = R.string.help;
    public static final int info_banner_time = R.string.info_banner_time;
    public static final int minimum_order_format = R.string.minimum_order_format;
    public static final int ok = R.string.ok;
    public static final int onboarding_message = R.string.onboarding_message;
    public static final int onboarding_title = R.string.onboarding_title;
    public static final int orderConditionOpenRange = R.string.orderConditionOpenRange;
    public static final int payment_failed = R.string.payment_failed;
    public static final int phoneNumberHint = R.string.phoneNumberHint;
    public static final int problemAction = R.string.problemAction;
    public static final int problemDescription = R.string.problemDescription;
    public static final int problemTitle = R.string.problemTitle;
    public static final int promotions_count_format = R.string.promotions_count_format;
    public static final int promotions_none = R.string.promotions_none;
    public static final int recommendations_title = R.string.recommendations_title;
    public static final int something_went_wrong = R.string.something_went_wrong;
    public static final int supportTitle = R.string.supportTitle;
    public static final int toolbarTitle = R.string.toolbarTitle;
    public static final int unconfirmed_users_message = R.string.unconfirmed_users_message;
    public static final int unconfirmed_users_title = R.string.unconfirmed_users_title;
    public static final int verificationError = R.string.verificationError;
    public static final int wait_for_users = R.string.wait_for_users;

    /**
     * The only constructor is private, so the class is never instantiated and its fields are read
     * statically.
     */
    private Strings() {
    }
}
