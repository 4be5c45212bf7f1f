/*
 * Every lookup returns a non-null ValvabexShortInfo, and results are split into four separate
 * streams by type, so callers subscribe only to the kind of update they need.
 */
package app.product.source

import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexProductItemChanges
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.state5.CalculationState
import app.state5.ValvabexLoadState
import app.state5.ShortDataState
import app.state5.SyncState
import kotlinx.coroutines.flow.Flow

/**
 * Holds the current ValvabexShortInfo, exposes it as a flow, and serves lookups by
 * ProductIdentity.
 */
interface ProductSource {

    val state: ValvabexShortInfo

    fun setState(
        shortInfo: ValvabexShortInfo
    )

    fun setListener(
        infoInfoWrapper: ValvabexInfoWrapper
    )

    /**
     * The four observe methods each return a different type: whole state snapshots,
     * CalculationState, per-item ValvabexProductItemChanges and SyncState events.
     */
    fun observeStates(): Flow<ValvabexShortInfo>

    fun observeChanges(): Flow<CalculationState>

    fun observeUpdates(): Flow<ValvabexProductItemChanges>

    fun observeEvents(): Flow<SyncState>

    fun refresh()

    /**
     * Both load methods suspend and then return a Flow, so work may run at the call before any
     * collection starts.
     */
    suspend fun loadItems(
        params: FullSyncParams,
    ): Flow<ValvabexLoadState>

    fun getItemAt(
        usageKey: ProductIdentity,
        index: Int
    ): ValvabexShortInfo

    fun getAdditionalAt(
        usageKey: ProductIdentity,
        addingIndex: Int
    ): ValvabexShortInfo

    fun getStateByKey(
        usageKey: ProductIdentity,
        usageKeyParam: String,
    ): ValvabexShortInfo

    /**
     * Combines the entries for the given keys into a single ValvabexShortInfo.
     */
    fun getStateForItems(
        itemKeys: List<ProductIdentity>
    ): ValvabexShortInfo

    suspend fun loadAdditions(): Flow<ShortDataState>

    fun isLoaded(): Boolean
}
