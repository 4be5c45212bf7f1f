// Stand-in for play-services-wallet (not served here): readiness and the payment sheet, as Tasks.
package com.google.android.gms.wallet;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Not ready (a failed task, as on a device without Google Pay) unless a test set it ready. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        if (!WalletTestControl.readyToPay) {
            return Tasks.forException(new ApiException(new Status(16, "Google Pay is not available")));
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    /** The payment sheet: the test's PaymentData, its error, or (by default) cancelled. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        Integer error = WalletTestControl.errorStatusCode;
        if (error != null) {
            return Tasks.forException(new ApiException(new Status(error, "Payment failed")));
        }
        String json = WalletTestControl.paymentDataJson;
        if (json == null || !WalletTestControl.readyToPay) {
            return Tasks.forCanceled();
        }
        return Tasks.forResult(PaymentData.fromJson(json));
    }
}
