/*
 * Suspending search contract that turns a query plus earlier queries into merchant term item
 * lists.
 */
package multisearch

import search.model.MerchantTermItems

interface MultiSearchDataSource {

    suspend fun search(query: String, previousQuery: List<String>): List<MerchantTermItems>
}
