/*
 * Sends a registration form to the backend. It copies the name and email into a request body,
 * calls the OTP-additional endpoint on the IO dispatcher, and returns the backend's
 * RegistrationResult.
 */
package com.calleria.login.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.model.RegistrationRequestBody
import app.auth.model2.RegistrationForm
import app.auth.model2.RegistrationResult
import login.service.LoginRemote

class RegistrationRepositoryImpl(
    private val registrationApi: RegistrationApi
) : LoginRemote {

    override suspend fun submit(form: RegistrationForm): RegistrationResult {
        // withContext moves the network call onto the IO dispatcher, and the API's result is
        // returned to the caller as the suspend result.
        return withContext(Dispatchers.IO) {
            registrationApi.sendOtpAdditional(
                RegistrationRequestBody(
                    name = form.name,
                    email = form.email
                )
            )
        }
    }
}
