/*
 * Gson-mapped header whose "merchant" key holds a nullable MerchantDto2.
 */
package app.block.dto

import app.catalog.dto.MerchantDto2
import com.google.gson.annotations.SerializedName

data class MerchantBlockHeaderDto(
    @SerializedName("merchant")
    val merchant: MerchantDto2?
)
