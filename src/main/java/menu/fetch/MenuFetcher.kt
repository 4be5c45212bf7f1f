/*
 * Forwards paged menu requests unchanged to the aliased data-layer MenuFetcher and adds no logic
 * of its own.
 */
package menu.fetch

import com.calleria.store.cart.MenuData
import menu.data.MenuFetcher as MenuRepository

class MenuFetcher(private val repository: MenuRepository) {
    suspend fun fetchMenu(page: Int, pageSize: Int): List<MenuData> = repository.fetchMenu(page, pageSize)
}
