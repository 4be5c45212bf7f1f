/*
 * Holds the typed arguments of the merchants map fragment and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. categoryId and filters are required and throw
 * IllegalArgumentException when missing. The other five fields fall back to the same defaults as
 * the constructor when their key is absent. equals, hashCode and toString cover all seven fields
 * in declaration order.
 */
package com.albevo.feature_merchants_map.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.ui.components.FastFilterStatuses
import java.io.Serializable

class EvviNoFragmentArgs(
    public val categoryId: Int,
    public val filters: FastFilterStatuses,
    public val searchTerm: String = "",
    public val sourceType: String? = null,
    public val useTaldeTec: Boolean = false,
    public val tags: FilterTagItems? = null,
    public val targetFoodCourtId: String? = null
) : NavArgs {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is EvviNoFragmentArgs) return false

        if (categoryId != other.categoryId) return false
        if (filters != other.filters) return false
        if (searchTerm != other.searchTerm) return false
        if (sourceType != other.sourceType) return false
        if (useTaldeTec != other.useTaldeTec) return false
        if (tags != other.tags) return false
        if (targetFoodCourtId != other.targetFoodCourtId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = categoryId
        // Uses a 31-multiplier fold: with categoryId 5 this step gives 155 plus
        // filters.hashCode(). Nullable fields use Kotlin's null-safe hashCode, which yields 0 for
        // null.
        result = 31 * result + filters.hashCode()
        result = 31 * result + searchTerm.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + useTaldeTec.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + targetFoodCourtId.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "EvviNoFragmentArgs(" +
                "categoryId=$categoryId, " +
                "filters=$filters, " +
                "searchTerm=$searchTerm, " +
                "sourceType=$sourceType, " +
                "useTaldeTec=$useTaldeTec, " +
                "tags=$tags, " +
                "targetFoodCourtId=$targetFoodCourtId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EvviNoFragmentArgs {
            // Set before any read so that Parcelable and Serializable values in the bundle are
            // rebuilt with this class's loader.
            bundle.setClassLoader(EvviNoFragmentArgs::class.java.classLoader)
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __filters : FastFilterStatuses?
            if (bundle.containsKey("filters")) {
                // This type-level check gives the same result on every call. If it fails, a
                // present filters key raises UnsupportedOperationException instead of being read.
                if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java) ||
            			Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __filters = bundle.get("filters") as FastFilterStatuses?
                } else {
                    throw UnsupportedOperationException(FastFilterStatuses::class.java.name
            				+" must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, even though the key itself was
                // supplied.
                if (__filters == null){
                    throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            val __searchTerm : String?
            if (bundle.containsKey("searchTerm")) {
                __searchTerm = bundle.getString("searchTerm")
                // searchTerm defaults to an empty string only when its key is absent; a present
                // but null value is an error.
                if (__searchTerm == null){
                    throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.")
                }
            } else {
                __searchTerm = ""
            }
            val __sourceType : String?
            if (bundle.containsKey("sourceType")) {
                // Unlike searchTerm, a present but null sourceType is accepted as null.
                __sourceType = bundle.getString("sourceType")
            } else {
                __sourceType = null
            }
            val __useTaldeTec : Boolean
            if (bundle.containsKey("useTaldeTec")) {
                __useTaldeTec = bundle.getBoolean("useTaldeTec")
            } else {
                __useTaldeTec = false
            }
            val __tags : FilterTagItems?
            if (bundle.containsKey("tags")) {
                // No null check follows, so tags may be null even when its key is present.
                if (Parcelable::class.java.isAssignableFrom(FilterTagItems::class.java) ||
            			Serializable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
                    __tags = bundle.get("tags") as FilterTagItems?
                } else {
                    throw UnsupportedOperationException(FilterTagItems::class.java.name
            				+" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tags = null
            }
            val __targetFoodCourtId : String?
            if (bundle.containsKey("targetFoodCourtId")) {
                __targetFoodCourtId = bundle.getString("targetFoodCourtId")
            } else {
                __targetFoodCourtId = null
            }
            // Values are passed by position, so their order must match the constructor's parameter
            // order.
            return EvviNoFragmentArgs(__categoryId,__filters,__searchTerm,__sourceType,__useTaldeTec,__tags,__targetFoodCourtId)
        }
    }
}
