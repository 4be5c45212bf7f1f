/*
 * Declares a narrower cart use case with wrapped sync-event and cart-state streams and a current
 * snapshot. It has add and remove operations returning a ValvabexShortInfo, an item check, and a
 * suspending sync that hands back a wrapped stream.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.state5.ShortDataState
import app.state5.SyncState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface ValvabexUseCase {
    val summaryFlow: FlowWrapper<SyncState>
    val valvabex: ValvabexShortInfo
    fun removeProduct(productIdentity: ProductIdentity, quantity: Int): ValvabexShortInfo
    val valvabexFlow: FlowWrapper<ValvabexShortInfo>
    fun addProduct(productIdentity: ProductIdentity, quantity: Int = 1): ValvabexShortInfo
    fun hasItems(): Boolean
    suspend fun syncAwait(): FlowWrapper<ShortDataState>
    fun removeProductById(productId: String, quantity: Int): ValvabexShortInfo
}
