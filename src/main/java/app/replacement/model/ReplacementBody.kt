/*
 * Serializable body holding the chosen replacement option for one order line item, plus an
 * optional product id.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only selectedProductId is nullable.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.entity.ReplacementBody")
class ReplacementBody(
    @SerialName("selected_option")val selectedOption: Int,
    @SerialName("order_line_item_id")val orderLineItemId: Int,
    @SerialName("selected_product_id")val selectedProductId: String?
)
