/*
 * Runs a suspending call, reporting any ApiException to Crashlytics and returning null instead;
 * other exceptions still propagate.
 */
package com.calleria.utils

import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun <T> safeApiCall(function: suspend () -> T): T? {
    return try {
        function()
    } catch (e: ApiException) {
        FirebaseCrashlytics.getInstance().recordException(e)

        null
    }
}
