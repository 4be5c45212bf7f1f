/*
 * Carries one sub-cart order as decoded by kotlinx.serialization: branch identity and names,
 * delivery-now availability, estimated time in raw and text forms, and total price.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are nullable, so a JSON null decodes without error and each value needs a null
 * check before use.
 */
@Serializable
data class ValvabexSubCartOrderInfoDto(
    @SerialName("order_id")                      val orderId:                  Int?,
    @SerialName("branch_id")                     val branchId:                 String?,
    @SerialName("branch_name")                   val branchName:               String?,
    @SerialName("branch_english_name")           val branchEnglishName:        String?,
    @SerialName("is_available_for_delivery_now") val isAvailableForDeliveryNow: Boolean?,
    @SerialName("estimation_time_raw")           val estimationTimeRaw:        Int?,
    @SerialName("estimation_time")               val estimationTime:           String?,
    @SerialName("total_price")                   val totalPrice:               Double?,
)
