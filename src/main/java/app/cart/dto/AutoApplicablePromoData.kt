/*
 * Holds Gson-mapped promo banner text, failure text and rejection flag, each possibly absent.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class AutoApplicablePromoData(
    @SerializedName("banner_text") val bannerText: String?,
    @SerializedName("failure_text") val failureText: String?,
    @SerializedName("is_rejected") val isRejected: Boolean?

)
