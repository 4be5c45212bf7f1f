/*
 * Data class pairing an AlwaysAvailableDto and a SearchTextDto, each null when its JSON key is
 * missing; toString prints both.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class MerchantHeaderDto(
    @SerializedName("is_always_available")
    val isAlwaysAvailable: AlwaysAvailableDto?,
    @SerializedName("search_text")
    val searchText: SearchTextDto?
) {
    override fun toString(): String {
        return "MerchantHeaderDto(isAlwaysAvailable=$isAlwaysAvailable, searchText=$searchText)"
    }
}
