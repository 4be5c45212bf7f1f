/*
 * Implements SearchHistoryService by passing every call unchanged to SearchHistoryRepository, with
 * no caching, checks or mapping.
 */
package app.searchhistory

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.repository.SearchHistoryRepository
import history.model.HistoryItem

class SearchHistoryServiceImpl(
    private val repository: SearchHistoryRepository
) : SearchHistoryService {
    /**
     * Callers that omit keyword get the interface's null default, forwarded as is.
     */
    override suspend fun deleteSearchHistory(userId: String, keyword: String?) {
        repository.deleteSearchHistory(userId, keyword)
    }

    override suspend fun getSearchHistory(userId: String): List<HistoryItem> {
        return repository.getSearchHistory(userId)
    }
}
