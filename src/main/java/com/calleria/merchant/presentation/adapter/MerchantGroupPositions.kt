package com.calleria.merchant.presentation.adapter

import android.os.Parcelable
import com.calleria.merchant.domain.entity.Subcategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantGroupPositions(
    private val data: Map<Int, Int>
) : Parcelable {
    // Key of the last entry whose value is the subcategory's id, plus one; null when none matches.
    fun findPosition(subcategory: Subcategory?): Int? {
        // Every entry is scanned, so when several keys map to the same id, the last one in map
        // order wins.
        var position: Int? = null
        for ((key, value) in data) {
            // A null subcategory never matches, so the result is null.
            if (subcategory != null && subcategory.id == value) {
                position = key + 1
            }
        }
        return position
    }
}
