/*
 * Holds tip refund data for kotlinx.serialization, with every property nullable and keyed by its
 * serial name.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Although nullable, no property has a default, so each key must still be present under default
 * Json settings.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.RefundTipsResultDataDto")
data class RefundTipsResultDataDto(

    @SerialName("was_refunded")
    val wasRefunded: Boolean?,

    @SerialName("tips_amount")
    val tipsAmount: Double?,

    @SerialName("date")
    val date: String?,

    @SerialName("title")
    val title: String?,

    @SerialName("description")
    val description: String?
)
