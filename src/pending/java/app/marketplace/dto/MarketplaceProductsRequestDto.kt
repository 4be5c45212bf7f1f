package app.marketplace.dto

import p6.c_2

/**
 * Only the category id, offset and page size are required; every filter, sort and paging token may
 * be null. Price bounds are Int and fields are private, so they are set only through the
 * constructor.
 */
class MarketplaceProductsRequestDto(
    @c_2("market_place_category_id") private val marketplaceCategoryId: String,
    @c_2("search_term") private val searchTerm: String?,
    @c_2("fast_filters") private val fastFilters: Set<Int>?,
    @c_2("filter_tags") private val filterTags: Set<Int>?,
    @c_2("min_price") private val minPrice: Int?,
    @c_2("max_price") private val maxPrice: Int?,
    @c_2("pagination_token") private val paginationToken: String?,
    @c_2("sorting_parameters") private val sortingParameters: List<SortDirectionDto>?,
    @c_2("endless_product_block_size") private val endlessProductBlockSize: Int?,
    @c_2("offset") private val offset: Int,
    @c_2("page_size") private val pageSize: Int,
)
