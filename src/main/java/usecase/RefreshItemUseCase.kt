/*
 * Forwards an item id to the repository's loadSummary, not loadDetails, returning its data.
 */
package usecase

import app.productdetail.ItemRepository
import app.orders.recent.RecentOrdersData

class RefreshItemUseCase(
    private val repository: ItemRepository,
) {
    suspend operator fun invoke(itemId: Int): RecentOrdersData {
        return repository.loadSummary(itemId)
    }
}
