/*
 * Passes each request through unchanged; when proceeding throws, it logs the exception class and
 * full request URL to Crashlytics.
 */
package com.calleria.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("${e::class.java.simpleName}: ${request.url}")
            // Rethrown so callers still see the failure.
            throw e
        }
    }
}
