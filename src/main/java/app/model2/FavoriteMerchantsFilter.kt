package app.model2

/**
 * One page of a paged list request: at most [limit] items from position [offset]; sent as the
 * page_size and page_offset query parameters.
 */
data class FavoriteMerchantsFilter(
    val limit: Int,
    val offset: Int
) {
    fun getPageSize(): Int = limit

    fun getPageOffset(): Int = offset
}
