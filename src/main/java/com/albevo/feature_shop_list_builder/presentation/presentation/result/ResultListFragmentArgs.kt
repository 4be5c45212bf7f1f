/*
 * Reads the results screen's search strings, branch id and merchant id out of a navigation Bundle,
 * throwing IllegalArgumentException if a key is missing or holds null. It is a plain class with
 * hand-written equals, hashCode and toString, so the array is compared, hashed and printed by its
 * contents.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import android.os.Bundle
import androidx.navigation.NavArgs

class ResultListFragmentArgs(
    val searchItems: Array<String>,
    val branchId: String,
    val merchantId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultListFragmentArgs {
            bundle.classLoader = ResultListFragmentArgs::class.java.classLoader
            // Declared without a value so that each branch either assigns it or throws. The null
            // check inside the branch then smart-casts it to non-null for the constructor.
            val searchItems: Array<String>?
            if (bundle.containsKey("search_items")) {
                searchItems = bundle.getStringArray("search_items")
                if (searchItems == null) {
                    throw IllegalArgumentException("Argument \"search_items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"search_items\" is missing and does not have an android:defaultValue")
            }
            val branchId: String? = if (bundle.containsKey("branch_id")) {
                bundle.getString("branch_id")
            } else {
                throw IllegalArgumentException("Required argument \"branch_id\" is missing and does not have an android:defaultValue")
            }
            if (branchId == null) {
                throw IllegalArgumentException("Argument \"branch_id\" is marked as non-null but was passed a null value.")
            }
            // merchant_id is a primitive, so only its presence is checked. A value of another type
            // would read as 0.
            val merchantId: Int = if (bundle.containsKey("merchant_id")) {
                bundle.getInt("merchant_id")
            } else {
                throw IllegalArgumentException("Required argument \"merchant_id\" is missing and does not have an android:defaultValue")
            }
            return ResultListFragmentArgs(searchItems, branchId, merchantId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects null, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as ResultListFragmentArgs

        // contentEquals makes separate arrays holding the same strings count as equal.
        if (!searchItems.contentEquals(other.searchItems)) return false
        if (branchId != other.branchId) return false
        if (merchantId != other.merchantId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-based mixing over contentHashCode, so two args built from separate
        // arrayOf("a") arrays with the same ids get the same hash.
        var result = 31 * searchItems.contentHashCode() + branchId.hashCode()
        result = 31 * result + merchantId
        return result
    }

    override fun toString(): String {
        return "ResultListFragmentArgs(searchItems=${searchItems.contentToString()}, branchId=$branchId, merchantId=$merchantId)"
    }
}
