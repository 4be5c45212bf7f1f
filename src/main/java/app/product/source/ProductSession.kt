/*
 * Declares a session contract: load items for FullSyncParams as a flow of load states, mark items
 * selected, attach a listener and release.
 */
package app.product.source

import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexShortInfo
import app.state5.ValvabexLoadState
import kotlinx.coroutines.flow.Flow

interface ProductSession {

    val state: ValvabexShortInfo

    fun observeItems(): Flow<ValvabexLoadState>

    fun setListener(listener: ValvabexInfoWrapper)

    /**
     * Suspends and then returns a Flow, so work may start before collection.
     */
    suspend fun loadItems(
        params: FullSyncParams,
    ): Flow<ValvabexLoadState>

    fun setItemSelected(
        params: FullSyncParams,
        value: Boolean
    )

    fun release()
}
