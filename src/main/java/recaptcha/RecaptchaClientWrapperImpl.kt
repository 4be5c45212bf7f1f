/*
 * Adapts the reCAPTCHA SDK to the OtpListener contract, with its behaviour controlled by the
 * ReCaptchaState feature flag. initializeRecaptchaClient must run first, because it stores the
 * client that getTokens later executes with the LOGIN action. When initSdkEnabled is off, neither
 * method touches the SDK: initialization reports readiness at once, and token requests get a
 * locally generated random string.
 */
package recaptcha

import android.app.Application
import android.content.Context
import com.calleria.SecretsHolder
import com.calleria.login.data.OtpListener
import com.calleria.utils.lazyNone
import com.calleria.utils.randomString
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ReCaptchaState
import kotlinx.coroutines.runBlocking

class RecaptchaClientWrapperImpl(
    private val context: Context,
    private val featureManager: FeatureManager,
) : OtpListener {

    companion object {}

    private var client: RecaptchaClient? = null
    private val reCaptchaFeature by lazyNone {
        runBlocking {
            featureManager.getFeature(ReCaptchaState::class.java)
        }
    }
    /**
     * Captured once when the object is built, so isReady keeps returning this value even if the
     * flag changes later.
     */
    private val featureEnabled = reCaptchaFeature.isEnabled

    override suspend fun initializeRecaptchaClient(
        onReady: () -> Unit,
        onError: ((Throwable) -> Unit)?,
        onStart: () -> Unit
    ) {
        // With the SDK disabled, onStart is never called and client stays null, so isListening
        // reports false.
        if (reCaptchaFeature.initSdkEnabled.not()) {
            onReady()
            return
        }

        onStart()

        val res = Recaptcha.getClient(
            application = context.applicationContext as Application,
            siteKey = SecretsHolder.getBuildTypeToken(),
        )

        if (res.isSuccess) {
            client = res.getOrThrow()
            onReady()
        }
        // On failure, client keeps its previous value, and the error is dropped if onError is
        // null.
        res.onFailure {
            onError?.invoke(it)
        }
    }

    override fun isListening(): Boolean = client != null

    override suspend fun getTokens(
        onReceived: (String) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        if (reCaptchaFeature.initSdkEnabled.not()) {
            // SDK disabled: hand back a random token of 2425 URL-safe characters instead
            val random = randomString(
                2425,
                ('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('_', '-')
            )
            onReceived(random)
            return
        }

        // If initialization never stored a client, res is null and neither callback runs.
        val res = client?.execute(RecaptchaAction.LOGIN)
        if (res?.isSuccess == true) {
            onReceived(res.getOrThrow())
        }
        res?.onFailure {
            onError?.invoke(it)
            // The exception is recorded whether or not an onError callback was supplied.
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    override fun isReady(): Boolean = featureEnabled
}
