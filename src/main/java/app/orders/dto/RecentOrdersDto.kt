package app.orders.dto

import app.catalog.dto.MerchantDto2
import com.google.gson.annotations.SerializedName

/**
 * A page of recently ordered merchants; every field may be missing.
 */
class RecentOrdersDto(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("merchants")
    val merchants: List<MerchantDto2>?
)
