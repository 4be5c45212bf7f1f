/*
 * Forwards an item id to the repository's loadDetails and returns its data unchanged.
 */
package usecase

import app.productdetail.ItemRepository
import app.orders.recent.RecentOrdersData

class FetchItemUseCase(
    private val repository: ItemRepository,
) {
    suspend operator fun invoke(itemId: Int): RecentOrdersData {
        return repository.loadDetails(itemId)
    }
}
