package app.store.factory

import app.catalog.MerchantsFilterResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter

/**
 * The global search as the search screen's paging asks for it (StoreFactory builds it on the repository).
 */
class GeneralSearchUseCase(private val repository: GeneralSearchRepository) {

    suspend fun search(term: String, categoryId: Int?, page: Int, perPage: Int, sort: Int, filter: FastFilter, tagIds: List<Int>): MerchantsFilterResult =
        repository.search(term, categoryId, page, perPage, sort, filter, tagIds)
}
