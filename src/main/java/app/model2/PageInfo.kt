package app.model2

/**
 * Where a paged list stands: the page just loaded and the last page the server has.
 */
data class PageInfo(
    val lastPage: Int,
    val currentPage: Int,
)
