/*
 * Maps snake_case JSON keys onto a delivery-option switcher; the class serial name is the type
 * name used in polymorphic output.
 */
package app.valvabex.deliveryoption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.deliveryOptions.SwitcherDeliveryOptionDto")
data class SwitcherDeliveryOptionDto(
    @SerialName("checked_delivery_option_id")
    val checkedDeliveryOptionId: Int?,
    @SerialName("unchecked_delivery_option_id")
    val uncheckedDeliveryOptionId: Int?,
    @SerialName("title")
    val title: String?,
    @SerialName("estimation_time")
    val estimationTime: String?,
    @SerialName("delivery_fee")
    val deliveryFee: Double?,
    @SerialName("delivery_fee_before_discount")
    val deliveryFeeBeforeDiscount: Double?,
)
