// Stand-in for play-services-wallet (not served here): what the stand-in answers. By default Google Pay
// is not ready and a payment sheet ends cancelled; only a test's own call changes that.
package com.google.android.gms.wallet;

public final class WalletTestControl {
    static volatile boolean readyToPay = false;
    static volatile String paymentDataJson = null;
    static volatile Integer errorStatusCode = null;

    private WalletTestControl() {
    }

    /** Makes isReadyToPay answer true (or false again). */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** The PaymentData JSON the payment sheet returns (null: the sheet is cancelled). */
    public static void setPaymentResult(String paymentDataJsonOrNull) {
        paymentDataJson = paymentDataJsonOrNull;
        errorStatusCode = null;
    }

    /** Makes the payment sheet end with an error status (e.g. 8, internal error). */
    public static void setPaymentError(int statusCode) {
        errorStatusCode = statusCode;
        paymentDataJson = null;
    }

    public static void reset() {
        readyToPay = false;
        paymentDataJson = null;
        errorStatusCode = null;
    }
}
