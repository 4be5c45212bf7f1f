/*
 * Maps flash-sale and order summary data to and from JSON through kotlinx.serialization, with each
 * property bound to a snake_case key by its @SerialName.
 */
package garrino.seltaria

import app.product.entity.ProductDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default value. Under the default Json configuration, a
 * missing key therefore fails decoding, while an explicit null is accepted. Readers must handle
 * null for each field.
 */
@Serializable
data class GarrinoOrderFlashSaleDetailsDTO(
    @SerialName("show_flash_sale_banner")
    val showFlashSaleBanner:Boolean?,
    @SerialName("unix_time_stamp")
    val unixTimestamp:Long?,
    @SerialName("garrino_id")
    val garrinoId:Int?,
    @SerialName("brand_id")
    val brandId:String?,
    @SerialName("total_price")
    val totalPrice:Int?,
    @SerialName("garrino_delivery_fee")
    val garrinoDeliveryFee:Int?,
    @SerialName("products")
    val products:List<ProductDataDto>?,
    @SerialName("merchant_name")
    val merchantName:String?,
    @SerialName("merchant_english_name")
    val merchantEnglishName:String?,
    @SerialName("main_category_id")
    val mainCategoryId:String?,
    @SerialName("merchant_id")
    val merchantId:Int?,
    @SerialName("free_delivery_time")
    val freeDeliveryTime:Int?,
)
