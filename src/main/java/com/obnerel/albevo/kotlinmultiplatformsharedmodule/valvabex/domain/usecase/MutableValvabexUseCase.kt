/*
 * Declares the contract for a cart use case that both reads and edits. It offers wrapped streams
 * of sync, cart and product state and a current cart snapshot. It also has operations that add,
 * remove, select, annotate or clear items, several of which return a ValvabexShortInfo.
 * loadValvabex replaces contents from a full payload, and release is declared for ending the use
 * case.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.state5.ValvabexState
import app.state5.SyncState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface MutableValvabexUseCase {
    val summaryFlow: FlowWrapper<SyncState>
    val valvabex: ValvabexShortInfo
    fun removeProduct(productIdentity: ProductIdentity, quantity: Int = 1): ValvabexShortInfo
    fun clear()
    /**
     * Replaces local cart contents from a full valvabex payload.
     */
    fun loadValvabex(valvabexInfo: ValvabexInfoWrapper)
    val valvabexFlow: FlowWrapper<ValvabexShortInfo>
    fun addProduct(productIdentity: ProductIdentity, quantity: Int = 1): ValvabexShortInfo
    fun setProductSelected(params: FullSyncParams, selected: Boolean)
    fun selectProducts(productIdentities: List<ProductIdentity>): ValvabexShortInfo
    /**
     * Unlike removeProduct, quantity has no default here, so callers must always pass it.
     */
    fun removeProductById(productId: String, quantity: Int): ValvabexShortInfo
    fun updateProductNote(productIdentity: ProductIdentity, note: String): ValvabexShortInfo
    val productFlow: FlowWrapper<ValvabexState>
    fun release()
}
