/*
 * Declares the Retrofit suspend endpoints behind the account profile screens: profile read and
 * update, countries, logout, an HTTP DELETE on customers, notification subscriptions and language.
 * Endpoints returning a bare DTO throw on a non-2xx reply. Those returning Response hand the
 * status back to the caller.
 */
package com.calleria.forefront.account.data.profile

import app.account.model.CountriesResponse
import app.account.model.NotificationSettingsResponse
import app.account.model.SubscribeRequest
import app.profile.ProfileInfoDto
import app.profile.DeleteAccountResultDto
import app.profile.LanguageDto
import app.profile.UpdateProfileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.response.StatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ProfileApi {

    @POST("api/v3/customer_data")
    suspend fun getCustomerData(): ProfileInfoDto

    /**
     * Retrofit leaves a null part out of the body, so only phone is always sent. The image part
     * has no name because MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("api/v3/update_profile")
    suspend fun updateProfileV3(
        @Part("name") name: RequestBody?,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody?,
        @Part image: MultipartBody.Part?,
    ): UpdateProfileResponse

    /**
     * Same form as the v3 call plus countryId, gender and birthdate. ProfileRepositoryImpl uses it
     * only when DualBooleanValue is enabled.
     */
    @Multipart
    @POST("api/v5/update_profile")
    suspend fun updateProfileV5(
        @Part("name") name: RequestBody?,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody?,
        @Part("countryId") countryId: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("birthdate") birthdate: RequestBody?,
        @Part image: MultipartBody.Part?,
    ): UpdateProfileResponse

    @GET("api/v1/countries")
    suspend fun getCountries(): StatusResponse<CountriesResponse>

    @POST("api/v3/logout")
    suspend fun logout(): Response<Unit>

    @DELETE("api/v5/customers")
    suspend fun fetchCustomer(): DeleteAccountResultDto

    @GET("api/v5/subscription")
    suspend fun getSubscription(): NotificationSettingsResponse

    /**
     * code is substituted into the path and selects which subscription's status the body sets.
     */
    @POST("api/v5/subscription/{code}/status")
    suspend fun updateSubscriptionStatus(
        @Path("code") code: String,
        @Body requestObject: SubscribeRequest,
    ): Response<Any>

    @POST("api/v5/subscription/whatsapp/status")
    suspend fun updateWhatsappStatus(
        @Body requestObject: SubscribeRequest,
    ): Response<Any>

    /**
     * The leading slash makes Retrofit resolve this from the host root, not under the base URL's
     * path.
     */
    @PUT("/api/v3/update_language")
    suspend fun updateLanguage(
        @Body requestObject: LanguageDto,
    ): Response<Any>
}
