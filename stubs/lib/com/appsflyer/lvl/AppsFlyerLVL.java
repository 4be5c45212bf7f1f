// Stand-in for com.appsflyer:lvl (AppsFlyer's Google Play licence check, not served here). The AppsFlyer SDK
// links against it; a JVM verifier needs the types where a device would not. With no Play Store the check
// reports a failure, as the real library does without licensing service.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Google Play licensing service is not available"));
    }
}
