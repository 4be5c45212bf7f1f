/*
 * Gson-mapped merchant block that pairs a merchant header with a product body, both nullable.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class MerchantBlockDto(
    @SerializedName("header")
    val header: MerchantBlockHeaderDto?,
    @SerializedName("body")
    val body: MerchantBlockBodyDto?
)
