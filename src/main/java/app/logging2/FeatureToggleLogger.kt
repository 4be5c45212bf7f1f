/*
 * Adapts the feature-toggle Logger interface to Crashlytics. Warnings and errors are wrapped as
 * exceptions and recorded as non-fatal reports, and every other level is dropped.
 */
package app.logging2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuretoggle.logger.FeatureToggleError
import com.albevo.featuretoggle.logger.FeatureToggleWarning

/** FeatureToggle Logger Implementation.
 * Will send wanings and errors to Firebase.
 */
class FeatureToggleLogger : Logger {
    override fun log(level: Logger.Level, tag: String, message: String, details: Map<String, String>, e: Throwable?) {
        if (level == Logger.Level.WARN || level == Logger.Level.ERROR) {
            val exception = buildException(level, tag, message, details, e)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private fun buildException(level: Logger.Level, tag: String, message: String, details: Map<String, String>, e: Throwable?): Exception {
        // Tag and details are folded into the message text so they show up in the report, and e is
        // passed along to the wrapper.
        val formattedMessage = "$message (tag=$tag, details=$details)"
        return if (level == Logger.Level.WARN) {
            FeatureToggleWarning(formattedMessage, e)
        } else {
            FeatureToggleError(formattedMessage, e)
        }
    }
}
