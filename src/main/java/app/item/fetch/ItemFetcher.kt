/*
 * Contract for loading one item by id, suspending and yielding an optional UiNotice.
 */
package app.item.fetch

import app.item.model.UiNotice

interface ItemFetcher {
    suspend fun fetchItem(itemId: String): UiNotice?
}
