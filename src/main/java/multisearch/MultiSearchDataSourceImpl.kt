/*
 * Implements the search contract by passing the query and earlier queries unchanged to the
 * repository and returning its list as is.
 */
package multisearch

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.repository.MultiSearchRepository
import search.model.MerchantTermItems

class MultiSearchDataSourceImpl(
    private val repository: MultiSearchRepository,
) : MultiSearchDataSource {

    override suspend fun search(query: String, previousQuery: List<String>): List<MerchantTermItems> {
        return repository.getMultiSearch(query, previousQuery)
    }
}
