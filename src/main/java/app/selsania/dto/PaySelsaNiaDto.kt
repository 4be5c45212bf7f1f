/*
 * Describes the serialized pay response: a status and message, an optional error, and optional
 * payment data. The explicit serial names fix each class's serialized name, whatever its Kotlin
 * package.
 */
package app.selsania.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.entity.PaySelsaNiaDto")
class PaySelsaNiaDto(
    val status: String?,
    val message: String?,
    val error: PayTipsErrorDto?,
    val data: PayTipsDataDto?,
) {

    /**
     * Code and message are non-null with no defaults, so decoding fails for an error object that
     * lacks either one.
     */
    @Serializable
    @SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.entity.PaySelsaNiaDto.Error")
    class PayTipsErrorDto(
        val code: String,
        @SerialName("message")
        val errorMessage: String,
    )

    /**
     * Transaction id and 3-DS verification are read from snake_case keys.
     */
    @Serializable
    @SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.entity.PaySelsaNiaDto.Data")
    class PayTipsDataDto(
        val success: Boolean?,
        val message: String?,
        @SerialName("transaction_id")
        val transactionId: String?,
        val url: String?,
        @SerialName("three_ds_verification")
        val threeDsVerification: ThreeDSVerificationDto?,
    )
}
