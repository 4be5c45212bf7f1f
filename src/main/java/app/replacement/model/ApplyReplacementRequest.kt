/*
 * Request body naming one order and the replacements to apply to it, serialized with
 * kotlinx.serialization.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderId is written as order_id, and the class SerialName sets the serial name of the type.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.entity.ApplyReplacementRequest")
class ApplyReplacementRequest(
    @SerialName("order_id")
    val orderId: Int,
    val replacements: List<ReplacementBody>,
)
