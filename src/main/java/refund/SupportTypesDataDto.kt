/*
 * Holds a decoded support-types response: the category list plus the automatic-refund eligibility
 * flags and limits, all nullable.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the descriptor's serial name, which polymorphic encoding writes
 * as the type discriminator.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.SupportTypesDataDto")
data class SupportTypesDataDto(
    @SerialName("customer_support_types") val customerSupportTypes: List<SupportItemDto>?,

    @SerialName("is_order_eligible_for_automatic_refund") val isEligibleForAutomaticRefund:Boolean?,
    @SerialName("is_customer_eligible_for_automatic_refund") val isCustomerEligibleForAutomaticRefund:Boolean?,
    @SerialName("maximum_automatic_refund_allowed") val maxAutomaticRefundAllowed: Double?,
    @SerialName("maximum_automatic_refund_allowed_per_item") val maximumAutomaticRefundAllowedPerItem: Double?
)
