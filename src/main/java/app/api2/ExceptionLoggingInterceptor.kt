package app.api2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that logs the exception type and request URL of failed calls to Firebase Crashlytics,
 * then rethrows the exception.
 */
class ExceptionLoggingInterceptor : Interceptor {
    /**
     * Only exceptions thrown by the rest of the chain are logged; responses with error status
     * codes return normally and are not recorded here.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("${e.javaClass.simpleName}: ${request.url}")
            // Rethrowing keeps the failure visible to the caller, so logging never swallows a
            // network error.
            throw e
        }
    }
}
