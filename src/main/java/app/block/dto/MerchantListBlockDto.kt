/*
 * Gson-mapped merchant list block that combines a nullable header with a nullable body of merchant
 * entries.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class MerchantListBlockDto(
    @SerializedName("header")
    val header: MerchantListHeaderDto?,
    @SerializedName("body")
    val body: MerchantListBlockBodyDto?
)
