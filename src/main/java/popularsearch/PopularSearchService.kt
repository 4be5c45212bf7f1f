/*
 * The contract for recording a search term and for fetching popular terms, given an optional query
 * and limit.
 */
package popularsearch

interface PopularSearchService {

    suspend fun addPopularSearchTerm(
        term: String? = null,
        location: String? = null,
        id: Int? = null
    )

    suspend fun getPopularSearchTerms(
        query: String?,
        limit: Int?
    ): List<String>

}
