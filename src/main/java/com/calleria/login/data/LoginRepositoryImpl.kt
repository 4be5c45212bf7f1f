/*
 * Implements the login API by sending OTP, phone-change and token sign-in requests through
 * RegistrationApi on Dispatchers.IO and turning each response into a domain result with
 * ProfileResultMapper. Request methods only map the response. Verify methods and token login also
 * write the session into UserStore and push the user's identity to AnalyticsSender. The phone
 * flows expect a request call first and then the matching verify call, whose EnterCodeForm carries
 * the code the user received.
 */
package com.calleria.login.data

import com.calleria.login.domain.model.LoginForm
import com.calleria.store.UserStore
import com.albevo.analytics.AnalyticsSender
import app.auth.model2.EnterCodeForm
import app.auth.model2.LoginWithPhoneResult
import app.auth.model2.TokenLoginForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.factory.ProfileResultMapper
import login.service.LoginApi
import app.auth.model.OtpRequestBody
import app.auth.model.OtpRequestBodyInternational
import app.auth.model.OtpRequestBodyV2
import app.auth.model.OtpRequestChangePhoneBody
import app.auth.model.OtpVerifyBodyInternational
import app.auth.model.OtpVerifyChangePhoneBody
import app.auth.model.TokenRequestBody

class LoginRepositoryImpl(
    private val api: RegistrationApi,
    private val loginWithPhoneMapper: ProfileResultMapper,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
) : LoginApi {

    /**
     * Nothing is stored here; the session is saved only once the matching verify call returns a
     * profile.
     */
    override suspend fun getLoginWithPhone(loginForm: LoginForm) = withContext(Dispatchers.IO) {
        val response = api.requestOtp(
            OtpRequestBody(
                countryCode = loginForm.countryCode,
                phone = loginForm.phone,
            )
        )
        loginWithPhoneMapper.toProfileResult(response)
    }

    /**
     * Unlike the domestic request, this sends countryId plus the captcha token and maps the reply
     * with toStatusResult rather than toProfileResult.
     */
    override suspend fun getLoginWithPhoneRecaptchaInternational(loginForm: LoginForm) = withContext(Dispatchers.IO) {
        val response = api.requestOtpV4Captcha(
            OtpRequestBodyInternational(
                countryId = loginForm.countryId,
                phone = loginForm.phone,
                token = loginForm.token,
            )
        )
        loginWithPhoneMapper.toStatusResult(response)
    }

    /**
     * The same OtpRequestBody used for requesting is reused here with otp filled in from the
     * entered code.
     */
    override suspend fun getPhoneVerify(enterCodeForm: EnterCodeForm) = withContext(Dispatchers.IO) {
        val response = api.verifyOtp(
            OtpRequestBody(
                countryCode = enterCodeForm.countryCode,
                phone = enterCodeForm.phone,
                otp = enterCodeForm.code,
            )
        )
        val result = loginWithPhoneMapper.toProfileResult(response)
        // saveLoginResult returns early when the result has no profile, but the result is still
        // returned to the caller.
        saveLoginResult(result, enterCodeForm)
        result
    }

    /**
     * Same call shape as the captcha variant, only without the token field.
     */
    override suspend fun getLoginWithPhoneInternational(loginForm: LoginForm) = withContext(Dispatchers.IO) {
        val response = api.requestOtpV4(
            OtpRequestBodyInternational(
                countryId = loginForm.countryId,
                phone = loginForm.phone,
            )
        )
        loginWithPhoneMapper.toStatusResult(response)
    }

    override suspend fun getPhoneVerifyInternational(enterCodeForm: EnterCodeForm) =
        withContext(Dispatchers.IO) {
            val response = api.verifyOtpV4(
                OtpVerifyBodyInternational(
                    countryId = enterCodeForm.countryId,
                    phone = enterCodeForm.phone,
                    otp = enterCodeForm.code,
                )
            )
            // Passes false as a second mapper argument, which the domestic verify path leaves out.
            val result = loginWithPhoneMapper.toProfileResult(response, false)
            saveLoginResult(result, enterCodeForm)
            result
        }

    /**
     * The country code goes into the body field named code, not countryCode.
     */
    override suspend fun changePhoneNumber(loginForm: LoginForm) = withContext(Dispatchers.IO) {
        val response = api.requestOtpChangePhone(
            OtpRequestChangePhoneBody(
                code = loginForm.countryCode,
                phone = loginForm.phone,
            )
        )
        loginWithPhoneMapper.toProfileResult(response)
    }

    override suspend fun getPhoneVerifyChangePhone(enterCodeForm: EnterCodeForm) =
        withContext(Dispatchers.IO) {
            val response = api.changeCustomerPhone(
                OtpVerifyChangePhoneBody(
                    code = enterCodeForm.countryCode,
                    phone = enterCodeForm.phone,
                    otp = enterCodeForm.code,
                )
            )
            val result = loginWithPhoneMapper.toProfileResult(response, false)
            // On success this overwrites the stored phone and countryCode with the new number from
            // this form.
            saveLoginResult(result, enterCodeForm)
            result
        }

    /**
     * Like the first request method, but the body also carries loginForm.token.
     */
    override suspend fun getLoginWithPhoneV2(loginForm: LoginForm) = withContext(Dispatchers.IO) {
        val response = api.requestOtpV2(
            OtpRequestBodyV2(
                countryCode = loginForm.countryCode,
                phone = loginForm.phone,
                token = loginForm.token,
            )
        )
        loginWithPhoneMapper.toProfileResult(response)
    }

    override suspend fun getLoginWithToken(tokenLoginForm: TokenLoginForm) =
        withContext(Dispatchers.IO) {
            val response = api.googleLogin(
                TokenRequestBody(
                    token = tokenLoginForm.token,
                    fullName = tokenLoginForm.fullName,
                )
            )
            val result = loginWithPhoneMapper.toProfileInfoResult(response)
            // A null token stores nothing, and a token without profileInfo stores only the token.
            // Unlike saveLoginResult, this path never stores a phone or country code and never
            // sets a phone number in analytics.
            result.token?.let { token ->
                userStore.token = token
                result.profileInfo?.let { profileInfo ->
                    userStore.profileInfo = profileInfo
                    val userId = profileInfo.id.toString()
                    userStore.userId = userId
                    analyticsSender.setUserId(userId)
                    val lang = userStore.language
                    // A missing language is reported as an empty string.
                    analyticsSender.setLanguage(lang?.name ?: "")
                    analyticsSender.setCustomerId(userId)
                    analyticsSender.setEmail(profileInfo.email)
                    analyticsSender.setFirstName(profileInfo.name)
                    analyticsSender.flush()
                }
            }
            result
        }

    // Stores the verified session and reports the signed-in user to analytics.
    private fun saveLoginResult(result: LoginWithPhoneResult, enterCodeForm: EnterCodeForm) {
        // With no profile, even a present token is dropped, so the session is never half saved
        // from a verify response.
        val profileInfo = result.profileInfo ?: return
        val userId = profileInfo.id.toString()
        val lang = userStore.language?.name ?: ""
        // A null token leaves any previously stored token unchanged.
        result.token?.let {
            userStore.token = it
        }
        userStore.profileInfo = profileInfo
        userStore.userId = userId
        userStore.phone = enterCodeForm.phone
        userStore.countryCode = enterCodeForm.countryCode
        analyticsSender.setUserId(userId)
        analyticsSender.setLanguage(lang)
        analyticsSender.setCustomerId(userId)
        // Joined with no separator, so countryCode "+1" and phone "5550100" are reported as
        // "+15550100".
        analyticsSender.setPhoneNumber(enterCodeForm.countryCode + enterCodeForm.phone)
        analyticsSender.setEmail(profileInfo.email)
        analyticsSender.setFirstName(profileInfo.name)
        // Flush is called only after every user attribute above has been set.
        analyticsSender.flush()
    }
}
