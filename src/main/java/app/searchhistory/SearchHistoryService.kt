/*
 * Suspending contract for reading and deleting a user's search history.
 */
package app.searchhistory

import history.model.HistoryItem

interface SearchHistoryService {

    suspend fun deleteSearchHistory(userId: String, keyword: String? = null)

    suspend fun getSearchHistory(userId: String): List<HistoryItem>
}
