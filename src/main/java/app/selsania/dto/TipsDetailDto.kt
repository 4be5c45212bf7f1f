/*
 * Describes a tips response for kotlinx.serialization: status, message, an optional error, and a
 * required data block.
 */
package app.selsania.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TipsDetailDto(
    val status: String,
    val message: String,
    val error: Error?,
    val data: Data,
) {
    /**
     * Both members are nullable, so either may arrive as null.
     */
    @Serializable
    class Data(
        val tips: TipsDto?,
        @SerialName("payments_list")
        val payments: PaymentList?,
    )

    @Serializable
    class Error(
        val code: String?,
        val message: String?,
    )
}
