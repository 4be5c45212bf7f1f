/*
 * Carries a feed product query for Gson to write as JSON: filters, a price range, sorting and
 * paging values. Its fields are private and have no getters, so Kotlin code can only construct it.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

/**
 * Feed id, offset and page size are required, and every other field may be null. Filter ids are
 * Sets, so a repeated id is sent once.
 */
class FeedProductsRequestDto(
    @SerializedName("feed_id") private val feedId: Int,
    @SerializedName("search_term") private val searchTerm: String?,
    @SerializedName("fast_filters") private val fastFilters: Set<Int>?,
    @SerializedName("filter_tags") private val filterTags: Set<Int>?,
    @SerializedName("min_price") private val minPrice: Int?,
    @SerializedName("max_price") private val maxPrice: Int?,
    @SerializedName("pagination_token") private val paginationToken: String?,
    @SerializedName("sorting_parameters") private val sortingParameters: List<SortDirectionDto>?,
    @SerializedName("endless_product_block_size") private val endlessProductBlockSize: Int?,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("page_size") private val pageSize: Int,
)
