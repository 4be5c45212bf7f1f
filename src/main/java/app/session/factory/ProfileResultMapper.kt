/*
 * Converts login and status responses into one LoginWithPhoneResult shape, passing any customer
 * through the injected ProfileInfoMapper. The Google and phone paths both throw MappingException
 * when success is null. Only the Google path also requires a message. Status results never carry a
 * token or profile.
 */
package app.session.factory

import app.auth.model.LoginWithGoogleResponse
import app.auth.model.LoginWithPhoneResponse
import app.auth.model2.LoginWithPhoneResult
import app.mapper.ProfileInfoMapper
import app.response.StatusResponse
import com.calleria.utils.exceptions.MappingException

class ProfileResultMapper(private val profileMapper: ProfileInfoMapper) {
    fun toProfileInfoResult(model: LoginWithGoogleResponse): LoginWithPhoneResult {
        return LoginWithPhoneResult(
            success = model.success ?: throw MappingException(model.toString(), "success"),
            message = model.message ?: throw MappingException(model.toString(), "message"),
            token = model.token,
            profileInfo = model.customer?.let(profileMapper::toProfileInfo)
        )
    }

    /**
     * With showMessage false, a successful response gets an empty message while a failed one keeps
     * its own; a null message always becomes empty.
     */
    fun toProfileResult(model: LoginWithPhoneResponse, showMessage: Boolean = true): LoginWithPhoneResult {
        return LoginWithPhoneResult(
            success = model.success ?: throw MappingException(model.toString(), "success"),
            message = model.message.takeIf { showMessage || model.success != true } ?: "",
            token = model.token,
            profileInfo = model.customer?.let(profileMapper::toProfileInfo)
        )
    }

    fun toStatusResult(model: StatusResponse<Any>): LoginWithPhoneResult {
        // Only the exact string SUCCESS counts as success, and the message is kept only on
        // failure.
        val success = model.status == "SUCCESS"
        return LoginWithPhoneResult(
            success= success,
            message = (model.message ?: "").takeUnless { success } ?: "",
            token = null,
            profileInfo = null

        )
    }
}
