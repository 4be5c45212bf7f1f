// Stand-in for play-services-wallet (not served here): the sheet's result, carried in the result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /**
     * This stub reads only the JSON string that putInto stores, where play-services-wallet stores
     * a Parcelable.
     */
    public static PaymentData getFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String json = intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    void putInto(Intent intent) {
        intent.putExtra(EXTRA, json);
    }
}
