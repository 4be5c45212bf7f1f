package app.order.dto

import p6.c_2

/**
 * Price and several ids arrive as strings while other ids are integers; callers must parse before
 * arithmetic.
 */
data class AdditionalDto(
    @c_2("id") val id: Int?,
    @c_2("ordered_product_id") val orderedProductId: Int?,
    @c_2("name") val name: String?,
    @c_2("price") val price: String?,
    @c_2("additional_id") val additionalId: Int?,
    @c_2("branch_id") val branchId: String?,
    @c_2("entity_id") val entityId: String?,
    @c_2("additional_option_id") val additionalOptionId: String?
)
