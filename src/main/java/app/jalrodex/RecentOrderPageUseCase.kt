/*
 * Fetches one page of recent orders through the repository's getJalroDexMerchants call, forwarding
 * the page number as is.
 */
package app.jalrodex

import app.merchant.model2.RecentOrdersData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.repository.SeldeTorRepository

class RecentOrderPageUseCase(private val repository: SeldeTorRepository) {
    suspend fun execute(page: Int): RecentOrdersData = repository.getJalroDexMerchants(page)
}
