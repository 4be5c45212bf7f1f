/*
 * Works out which additions are selected in each addition group of a product, running on the
 * default dispatcher. For each group, the checked ids come first, then the group's default
 * selection, then the cheapest items needed to reach its minimum. The result is keyed by each
 * group's hash code, in group order.
 */
package com.calleria.feature_product.presentation.mapper

import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.AdditionalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.fee.MenuDataWithAddons

class CheckedAdditionalDataMapper {

    /**
     * Orders by price ascending, and because sortedWith is stable, items with equal prices keep
     * their list order.
     */
    private class AdditionalDataComparator : Comparator<AdditionalData> {
        override fun compare(o1: AdditionalData, o2: AdditionalData): Int =
            compareValues(o1.price, o2.price)
    }

    private fun filterAdditionalData(
        additions: Additions,
        checkedIds: Set<Int>?,
    ): List<AdditionalData>? {
        val list =
            if (checkedIds.isNullOrEmpty()) {
                null
            } else {
                additions.data
            }

        // An empty match also becomes null, so checked ids that match none of a group's items fall
        // back the same way as having no ids.
        return list?.filterTo(ArrayList()) { data: AdditionalData ->
            (checkedIds ?: emptySet()).contains(data.id)
        }?.takeIf { it.isNotEmpty() }
    }

    // Picks the cheapest additions, as many as the minimum requires, when the minimum is valid
    private fun takeTopAdditions(additions: Additions): List<AdditionalData> {
        val min = additions.min
        val max = additions.max
        // For example, min 2, max 3 and prices 5, 1, 3 give the items priced 1 and 3, while min 0,
        // or min 4 with max 3, gives no items.
        return if (min < 1 || min > max) {
            emptyList()
        } else {
            val minList: MutableList<AdditionalData> = ArrayList()
            val sortedAdditionalData: List<AdditionalData> = additions.data.sortedWith(AdditionalDataComparator())
            for (i in 0 until additions.min) {
                minList.add(sortedAdditionalData[i])
            }
            minList
        }
    }


    // This does not modify any state
    suspend fun mapTo(
        productData: MenuDataWithAddons,
        checkedIds: Set<Int>?,
    ): Map<Int, List<AdditionalData>> = withContext(Dispatchers.Default) {
        // The LinkedHashMap keeps groups in the product's order, and a null group list leaves the
        // map empty.
        val additionalDataMap: MutableMap<Int, List<AdditionalData>> =
            LinkedHashMap()

        productData.additionalData?.forEach { additionalData ->

            var mappedData: List<AdditionalData>? =
                filterAdditionalData(additionalData, checkedIds)

            if (mappedData == null) {
                mappedData = additionalData.defaultSelectedData
            }

            if (mappedData.isEmpty()) {
                mappedData = takeTopAdditions(additionalData)
            }

            additionalDataMap[additionalData.hashCode()] = mappedData
        }

        additionalDataMap
    }
}
