/*
 * Serializable refund response holding a text status and message, plus nested error details and a
 * numeric data status.
 */
package refund

import kotlinx.serialization.Serializable

@Serializable
data class RefundDto(
    val status: String?,
    val message: String?,
    val error: Error?,
    val data: Data?
) {
    @Serializable
    data class Error(
        val code: String?,
        val message: String?
    )

    @Serializable
    data class Data(
        val status: Int?
    )
}
