/*
 * Runs Google sign-in through the Identity sign-in client for a fragment and hands back a
 * TokenLoginForm built from the returned ID token and the user's name. The constructor reads the
 * feature flag and, when a fragment is given, builds the client, the sign-in request and the
 * activity-result launcher. startSignIn asks the client for a pending intent, launchSignIntent
 * starts it through the launcher, and handleSignInResult turns the returned intent into
 * credentials. Results reach whichever callbacks are stored when they arrive, so callers should
 * set them before starting sign-in.
 */
package loginWithToken

import android.app.Activity.RESULT_OK
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import app.auth.model2.TokenLoginForm
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.featuretoggle.FeatureManager
import androidx.activity.result.contract.ActivityResultContracts
import app.featureflags3.SignInWithGoogleValue
import generated.GoogleClientIds
import kotlinx.coroutines.runBlocking
import logging.ErrorLogger

class LoginWithGoogleHelper(
    private var fragment: Fragment?,
    private val featureManager: FeatureManager
) {

    private var signInClient: SignInClient? = null
    private var signInRequest: BeginSignInRequest? = null
    private val signInLauncher: ActivityResultLauncher<IntentSenderRequest>?

    private var successCallback: ((TokenLoginForm) -> Unit)? = null

    private var errorCallback: ((Throwable) -> Unit)? = null

    private val featureEnabled: Boolean

    init {
        // runBlocking holds the constructing thread until the feature lookup finishes, so the flag
        // is read once and isFeatureEnabled only returns this stored value.
        featureEnabled = runBlocking {
            featureManager.getFeature(SignInWithGoogleValue::class.java)
        }.isEnabled()

        // With a null fragment no client or request is built, so startSignIn later does nothing.
        fragment?.let {
            signInClient = Identity.getSignInClient(it.requireContext())
            signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(it.requireContext().getString(GoogleClientIds.webClientId))
                    .setFilterByAuthorizedAccounts(false)
                    .build())
                .setAutoSelectEnabled(true)
                .build()
        }

        // AndroidX requires result launchers to be registered before the fragment is started, so
        // registration happens once here in the constructor; every result is routed to
        // handleSignInResult.
        signInLauncher = fragment?.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handleSignInResult(result)
        }
    }

    private fun launchSignIntent(result: BeginSignInResult) {
        try {
            signInLauncher?.launch(
                IntentSenderRequest
                    .Builder(result.pendingIntent.intentSender).build()
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun handleSignInResult(activityResult: ActivityResult) {
        // Any other result code, such as a dismissed prompt, is ignored and neither callback runs.
        if (activityResult.resultCode == RESULT_OK) {
            try {
                val googleCredentials = signInClient?.getSignInCredentialFromIntent(activityResult.data)

                // A given name "A" with no family name yields "A " with a trailing space; without
                // a given name the display name is used, or an empty string.
                val fullName = if (!googleCredentials?.givenName.isNullOrEmpty()) {
                    "${googleCredentials?.givenName ?: ""} ${googleCredentials?.familyName ?: ""}"
                } else {
                    googleCredentials?.displayName ?: ""
                }

                // If no ID token is present, neither callback is invoked.
                googleCredentials?.googleIdToken?.let { token ->
                    successCallback?.invoke(TokenLoginForm(token, fullName))
                }
            } catch (e: ApiException) {
                // Only an ApiException thrown while reading the credential reaches the error
                // callback, and unlike the failure path in startSignIn it is not logged.
                errorCallback?.invoke(e)
            }
        }
    }

    fun startSignIn() {
        val source: (BeginSignInResult) -> Unit = ::launchSignIntent

        // Each ?: return stops silently when the request is missing or the fragment has been
        // detached. The listeners are tied to the activity, so the Tasks API removes them when
        // that activity stops.
        signInClient?.beginSignIn(signInRequest ?: return)
            ?.addOnSuccessListener(fragment?.requireActivity() ?: return, source::invoke)
            ?.addOnFailureListener(fragment?.requireActivity() ?: return) { e ->
                ErrorLogger.log(e.localizedMessage)
                FirebaseCrashlytics.getInstance().recordException(e)
                errorCallback?.invoke(e)
            }
    }

    fun isFeatureEnabled(): Boolean {
        return featureEnabled
    }

    /**
     * The client, request and launcher are kept, but startSignIn now returns at the
     * requireActivity check.
     */
    fun detach() {
        fragment = null
    }

    fun setErrorCallback(errorCallback: ((Throwable) -> Unit)?) {
        this.errorCallback = errorCallback
    }

    fun setSuccessCallback(successCallback: ((TokenLoginForm) -> Unit)?) {
        this.successCallback = successCallback
    }
}
