package com.calleria.login.data

import app.auth.model.LoginWithGoogleResponse
import app.auth.model.LoginWithPhoneResponse
import app.auth.model.OtpRequestBody
import app.auth.model.OtpRequestBodyInternational
import app.auth.model.OtpRequestBodyV2
import app.auth.model.OtpRequestChangePhoneBody
import app.auth.model.OtpVerifyBodyInternational
import app.auth.model.OtpVerifyChangePhoneBody
import app.auth.model.RegistrationRequestBody
import app.auth.model.TokenRequestBody
import app.auth.model2.RegistrationResult
import app.response.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API for the login and registration flow.
 */
interface RegistrationApi {
    /** Send otp request for a phone number change */
    @POST("api/v3/otp_request/change_phone")
    suspend fun requestOtpChangePhone(@Body body: OtpRequestChangePhoneBody): LoginWithPhoneResponse

    /** Send otp request */
    @POST("api/v3/otp_request")
    suspend fun requestOtp(@Body body: OtpRequestBody): LoginWithPhoneResponse

    /** Send otp request (International) */
    @POST("api/v4/otp_request")
    suspend fun requestOtpV4(@Body body: OtpRequestBodyInternational): StatusResponse<Any>

    /** Send otp request with captcha (International) */
    @POST("api/v4/otp_request/captcha")
    suspend fun requestOtpV4Captcha(@Body body: OtpRequestBodyInternational): StatusResponse<Any>

    /** Verify otp request */
    @POST("api/v3/otp_verify")
    suspend fun verifyOtp(@Body body: OtpRequestBody): LoginWithPhoneResponse

    /**
     * Sends the v2 body to a path under v3 and returns the same response type as requestOtp.
     */
    @POST("api/v3/otp_request/otp_request_v2")
    suspend fun requestOtpV2(@Body body: OtpRequestBodyV2): LoginWithPhoneResponse

    /** Verify otp request (International) */
    @POST("api/v4/otp_verify")
    suspend fun verifyOtpV4(@Body body: OtpVerifyBodyInternational): LoginWithPhoneResponse

    /**
     * Send additional OTP data during registration.
     *
     * @param body [RegistrationRequestBody] with the registration details.
     * @return [RegistrationResult] response from the backend.
     */
    @POST("api/v3/otp_additional")
    suspend fun sendOtpAdditional(@Body body: RegistrationRequestBody): RegistrationResult


    /**
     * Exchanges a token body for a login response; this path is under v5, like
     * changeCustomerPhone.
     */
    @POST(value = "api/v5/google_login")
    suspend fun googleLogin(@Body body: TokenRequestBody): LoginWithGoogleResponse


    /**
     * Change phone number.
     *
     * @param body [OtpVerifyChangePhoneBody] for the phone number change.
     * @return [LoginWithPhoneResponse] response from the backend.
     */
    @POST(value = "api/v5/customers/change_phone")
    suspend fun changeCustomerPhone(@Body body: OtpVerifyChangePhoneBody): LoginWithPhoneResponse
}
