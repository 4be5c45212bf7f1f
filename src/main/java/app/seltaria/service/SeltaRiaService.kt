/*
 * Declares suspending lookups of flash-sale status and details by id, plus category listing.
 */
package app.seltaria.service

import app.product.model.FlashSaleOrderDetails
import app.product.model.SeltaRiaCategory

interface SeltaRiaService {
    suspend fun isInFlashSale(id: Int): Boolean
    suspend fun getFlashSaleDetails(id: Int): FlashSaleOrderDetails?
    suspend fun getSeltaRia(): List<SeltaRiaCategory>
}
