// Stand-in for play-services-wallet (not served here): delivers a payment task's outcome to the
// activity's onActivityResult under the request code (RESULT_OK with PaymentData, RESULT_ERROR with a
// Status, RESULT_CANCELED), on the main thread, as the real helper does after its sheet closes.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

/**
 * Unlike play-services-wallet, this helper shows no UI and starts no resolution: any failed task,
 * including one with a ResolvableApiException, becomes RESULT_ERROR, and the outcome is passed
 * straight to the activity's onActivityResult by reflection, posted on the main looper.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            int resultCode;
            Intent data = new Intent();
            if (done.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            } else if (done.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                Object result = done.getResult();
                if (result instanceof PaymentData) {
                    ((PaymentData) result).putInto(data);
                }
            } else {
                resultCode = RESULT_ERROR;
                Exception e = done.getException();
                Status status = e instanceof ApiException
                        ? new Status(((ApiException) e).getStatusCode(), e.getMessage())
                        : new Status(8, e == null ? null : e.getMessage());
                data.putExtra(EXTRA_STATUS, status.getStatusCode());
                data.putExtra(EXTRA_STATUS + ".message", status.getStatusMessage());
            }
            final int code = resultCode;
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, code, data));
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS, 8), data.getStringExtra(EXTRA_STATUS + ".message"));
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
