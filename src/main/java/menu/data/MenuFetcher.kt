/*
 * Abstracts loading a merchant's menu entries for one city as a suspending call.
 */
package menu.data

import com.calleria.store.cart.MenuData

interface MenuFetcher {
    suspend fun fetchMenu(merchantId: Int, cityId: Int): List<MenuData>
}
