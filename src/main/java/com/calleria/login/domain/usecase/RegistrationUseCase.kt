/*
 * Submits a registration form through LoginRemote. Once submit returns, it sets the cart flag to
 * enabled, and any failure there goes to Crashlytics and ErrorLogger.
 */
package com.calleria.login.domain.usecase

import app.auth.model2.RegistrationForm
import app.auth.model2.RegistrationResult
import logging.ErrorLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import login.service.LoginRemote

class RegistrationUseCase(
    private val valvabexSyncUseCase: CartFlagUpdater,
    private val repository: LoginRemote
) {

    /**
     * If submit throws, the cart flag is never set and the exception propagates to the caller.
     */
    suspend fun sendOtpAddition(form: RegistrationForm): RegistrationResult {
        return repository.submit(form).also {
                // A failed cart sync is only reported; the registration result is still returned.
                try {
                    valvabexSyncUseCase.setCartEnabled(true)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ErrorLogger.error(ex)
                }

            }
    }
}
