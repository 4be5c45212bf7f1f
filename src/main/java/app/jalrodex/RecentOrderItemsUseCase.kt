/*
 * Fetches one page of recent orders by passing the page number to the repository's V2 call and
 * returning its result unchanged.
 */
package app.jalrodex

import app.merchant.model2.RecentOrdersData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.repository.SeldeTorRepository

class RecentOrderItemsUseCase(
    private val repository: SeldeTorRepository
) {
    suspend fun execute(page: Int): RecentOrdersData {
            return repository.getJalroDexMerchantsV2(page = page)

    }
}
