/*
 * Pairs a merchant store's load state with the group type that selects its row layout.
 */
package app.merchant.grid

import app.result2.Result2
import app.result2.getOrNull
import com.calleria.merchant.presentation.category.grid.state.MerchantGroupType
import merchant.MerchantStoreData

data class MerchantGroupItem(
    val state: Result2<MerchantStoreData>,
    val type: MerchantGroupType
) {
    /**
     * Returns -1 when getOrNull yields null or the store has no subcategoryId.
     */
    fun getStateId(): Int = state.getOrNull()?.subcategoryId ?: -1
}
