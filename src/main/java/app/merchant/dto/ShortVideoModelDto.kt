/*
 * One short video as Gson reads it, pairing its video and thumbnail URLs with the linked product
 * and merchant, all nullable.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class ShortVideoModelDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("thumb_url") val thumbUrl: String?,
    @SerializedName("product") val product: ProductFeedDto?,
    @SerializedName("merchant") val merchant: MerchantFeedDto?
)
