/*
 * Declares a single suspend call that submits a RegistrationForm and returns its
 * RegistrationResult.
 */
package login.service

import app.auth.model2.RegistrationForm
import app.auth.model2.RegistrationResult

interface LoginRemote {

    suspend fun submit(registrationCommand: RegistrationForm): RegistrationResult
}
