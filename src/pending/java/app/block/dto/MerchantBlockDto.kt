package app.block.dto

import serialization.SerializedName

/**
 * Pairs a merchant header with its product body; both are nullable.
 */
data class MerchantBlockDto(
    @SerializedName("header")
    val header: MerchantBlockHeaderDto?,
    @SerializedName("body")
    val body: MerchantBlockBodyDto?
)
