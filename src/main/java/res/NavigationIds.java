/*
 * Collects R.id values for the valvabex checkout flow. The outer class lists ids named as actions
 * from the valvabex fragment, plus one destination id, and the nested class lists more ids for the
 * checkout sheet. Each field only copies its R value, and the int does not record whether it names
 * an action, a destination or a view. Pairing each id with the right kind of lookup is left to the
 * caller.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavigationIds {
    /**
     * Outer fields keep the R names exactly, so a text search for a name finds both the Java
     * constant and its XML entry.
     */
    public static final int action_valvabexFragment_to_calraRaLocationCheckoutV1Fragment = R.id.action_valvabexFragment_to_calraRaLocationCheckoutV1Fragment;
    public static final int action_valvabexFragment_to_cartHome = R.id.action_valvabexFragment_to_cartHome;
    public static final int action_valvabexFragment_to_cartSummary = R.id.action_valvabexFragment_to_cartSummary;
    public static final int action_valvabexFragment_to_deliveryFeeInfoDialog = R.id.action_valvabexFragment_to_deliveryFeeInfoDialog;
    public static final int action_valvabexFragment_to_productFragment = R.id.action_valvabexFragment_to_productFragment;
    public static final int action_valvabexFragment_to_specialRequestDialog = R.id.action_valvabexFragment_to_specialRequestDialog;
    public static final int action_valvabexFragment_to_subCartMenuDialog = R.id.action_valvabexFragment_to_subCartMenuDialog;
    public static final int action_valvabexFragment_to_valvabexChangesDialog = R.id.action_valvabexFragment_to_valvabexChangesDialog;
    public static final int action_valvabexFragment_to_valvabexCheckoutFragment = R.id.action_valvabexFragment_to_valvabexCheckoutFragment;
    public static final int action_valvabexFragment_to_valvabexScheduleDialog = R.id.action_valvabexFragment_to_valvabexScheduleDialog;
    public static final int action_valvabexFragment_to_voucherFragment = R.id.action_valvabexFragment_to_voucherFragment;
    public static final int action_valvabexFragment_to_voucherInfoDialog = R.id.action_valvabexFragment_to_voucherInfoDialog;
    /**
     * Holds a plain R.id value like the fields above; only its name sets it apart from the action
     * ids.
     */
    public static final int paymentSuccessDestination = R.id.paymentSuccessDestination;

    private NavigationIds() {
    }

    /** The checkout sheet's actions (valvabex_nav). */
    public static final class ViewIds {
        /**
         * Nested fields are camel-case renames of their R entries. To find one in XML, search for
         * the R name on the right, not the field name.
         */
        public static final int navigationAction = R.id.navigationAction;
        public static final int actionCheckoutValvabexFragmentToValvabexChangesDialog = R.id.action_checkoutValvabexFragment_to_valvabexChangesDialog;
        public static final int actionCheckoutValvabexFragmentToPaymentVerificationNav = R.id.action_checkoutValvabexFragment_to_paymentVerificationNav;
        public static final int actionCheckoutValvabexFragmentToPaymentWebPageNav = R.id.action_checkoutValvabexFragment_to_paymentWebPageNav;
        public static final int actionCheckoutValvabexFragmentToSelectPaymentTypeNavV1 = R.id.action_checkoutValvabexFragment_to_selectPaymentTypeNavV1;
        /**
         * This id and the two ValvabexFragment ids after it use the same valvabexFragment prefix
         * as the outer class, though they are grouped with the checkout sheet's ids.
         */
        public static final int actionValvabexFragmentToCustomTipBottomSheet = R.id.action_valvabexFragment_to_customTipBottomSheet;
        public static final int actionValvabexFragmentToTrackingOrder = R.id.action_valvabexFragment_to_trackingOrder;
        public static final int toTransactionStatus = R.id.toTransactionStatus;
        public static final int actionValvabexFragmentToTransactionStatusDialog = R.id.action_valvabexFragment_to_transactionStatusDialog;
        public static final int actionCheckoutValvabexFragmentToOoredooPhoneInputDialog = R.id.action_checkoutValvabexFragment_to_ooredooPhoneInputDialog;

        /**
         * The private constructor keeps the nested holder from being instantiated; its fields are
         * read statically as NavigationIds.ViewIds.name.
         */
        private ViewIds() {
        }
    }
}
