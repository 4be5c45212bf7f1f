/*
 * Holds a refund-tips response for kotlinx serialization: a status, a message and nested data,
 * each of which may be null.
 */
package order.information

import kotlinx.serialization.Serializable

@Serializable
data class RefundTipsResultDto(
    val status: String?,
    val message: String?,
    val data: RefundTipsResultDataDto?,
)
