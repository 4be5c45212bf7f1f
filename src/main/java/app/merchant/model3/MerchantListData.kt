/*
 * Gson model of the data payload holding merchants and their tag filters, both nullable.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

class MerchantListData(
    @SerializedName("merchants")
    val merchants: List<Merchant2>?,
    @SerializedName("tag_filters")
    val tagFilters: List<TagFilter>?
)
