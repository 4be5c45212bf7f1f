/*
 * Routes login, sign-up and phone-verification requests to LoginApi, choosing international or
 * standard endpoints from one feature flag. The flag is read lazily on first use by
 * signInWithForm, signUpWithForm or getPhoneVerify. After a token login or a phone-code
 * verification returns, the cart flag is set to enabled.
 */
package com.calleria.login.domain.usecase

import app.auth.model2.EnterCodeForm
import app.auth.model2.LoginWithPhoneResult
import app.auth.model2.TokenLoginForm
import app.featureflags3.InternationalSignUpState
import logging.ErrorLogger
import com.calleria.login.domain.model.LoginForm
import com.calleria.utils.LazyUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.runBlocking
import login.service.LoginApi

class LoginUseCase(
    private val valvabexSyncUseCase: CartFlagUpdater,
    private val repository: LoginApi,
    private val featureManager: FeatureManager
) {

    /**
     * The flag is fetched inside runBlocking, so the first caller's thread blocks until getFeature
     * returns, even when that caller is a suspend function.
     */
    private val isInternationalSignUpEnabled by LazyUtils.lazyNone {
        runBlocking {
            featureManager.getFeature(InternationalSignUpState::class.java).isEnabled
        }
    }

    /**
     * Passes straight through to changePhoneNumber with no flag check and no cart update.
     */
    suspend fun submitLoginForm(form: LoginForm) = repository.changePhoneNumber(form)

    suspend fun verifyPhoneCredential(form: EnterCodeForm) = repository.getPhoneVerifyChangePhone(form)

    /**
     * The cart update runs only after getLoginWithToken returns; if that call throws, the cart
     * flag is not touched and the exception reaches the caller.
     */
    suspend fun getLoginWithGoogle(form: TokenLoginForm): LoginWithPhoneResult {
        return repository.getLoginWithToken(form).also {
            // A failed cart sync is only reported; the login result is still returned.
            try {
                valvabexSyncUseCase.setCartEnabled(true)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                ErrorLogger.error(ex)
            }

        }
    }

    /**
     * Flag on uses the recaptcha international endpoint; flag off uses the V2 endpoint.
     */
    suspend fun signInWithForm(form: LoginForm): LoginWithPhoneResult {
        return if (isInternationalSignUpEnabled) repository.getLoginWithPhoneRecaptchaInternational(form) else repository.getLoginWithPhoneV2(form)
    }

    /**
     * Flag on uses getLoginWithPhoneInternational; flag off uses getLoginWithPhone.
     */
    suspend fun signUpWithForm(form: LoginForm): LoginWithPhoneResult {
        return if (isInternationalSignUpEnabled) repository.getLoginWithPhoneInternational(form) else repository.getLoginWithPhone(form)
    }


    suspend fun getPhoneVerify(form: EnterCodeForm): LoginWithPhoneResult {

        // The condition is negated here, so flag off picks getPhoneVerify and flag on picks
        // getPhoneVerifyInternational.
        return (if (!isInternationalSignUpEnabled) repository.getPhoneVerify(form) else repository.getPhoneVerifyInternational(form))
            .also {
                // A failed cart sync is only reported; the login result is still returned.
                try {
                    valvabexSyncUseCase.setCartEnabled(true)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ErrorLogger.error(ex)
                }

            }
    }


}
