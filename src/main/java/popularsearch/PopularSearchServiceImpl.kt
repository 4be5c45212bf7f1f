/*
 * Implements the search-term service by passing each call, with its arguments unchanged, to the
 * injected repository. The terms are returned exactly as the repository gives them, and any of its
 * exceptions reach the caller.
 */
package popularsearch

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.repository.PopularSearchRepository

class PopularSearchServiceImpl(
    private val repository: PopularSearchRepository
) : PopularSearchService {


    override suspend fun addPopularSearchTerm(
        term: String?,
        location: String?,
        id: Int?
    ) {
        repository.addPopularSearchTerm(term, location, id)
    }

    override suspend fun getPopularSearchTerms(
        query: String?,
        limit: Int?
    ): List<String> {
        return repository.getPopularSearchTerms(query, limit)
    }
}
