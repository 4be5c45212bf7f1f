/*
 * Sends reported throwables to Firebase Crashlytics as recorded non-fatal exceptions through its
 * shared instance.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CrashlyticsErrorReporter : ErrorReporter {
    override fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
