package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * The courier (snoosend) orders of an order list, under the courier service's merchant info.
 */
class SnoosendInfoDto(
    @SerializedName("merchant_info")
    val merchantInfo: MerchantInfoDto?,
    @SerializedName("snoosend_order_data")
    val snoosendOrderData: List<SnoosendOrderDto>?
) {
    class MerchantInfoDto(
        @SerializedName("merchant_id")
        val merchantId: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    )
}
