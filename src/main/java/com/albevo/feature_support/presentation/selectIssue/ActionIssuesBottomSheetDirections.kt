/*
 * Builds the navigation action that carries an order id and page data from the issue-actions sheet
 * to the item-selection sheet. The companion factory wraps both values in a private data class
 * implementing NavDirections, whose action id comes from AdditionalMapper and whose argument
 * Bundle is rebuilt on every read.
 */
package com.albevo.feature_support.presentation.selectIssue

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.albevo.feature_support.presentation.DataBetweenPages
import java.io.Serializable
import resources.AdditionalMapper

class ActionIssuesBottomSheetDirections private constructor() {
    private data class ActionIssuesBottomSheetToSelectItemBottomSheet(
        public val orderId: Int,
        public val dataBetweenPages: DataBetweenPages
    ) : NavDirections {
        @IdRes
        override val actionId: Int = AdditionalMapper.actionIssuesBottomSheetToSelectItemBottomSheet

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            @SuppressWarnings("deprecation")
            get() {
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                // The check is made on the DataBetweenPages class, not the instance, and
                // Parcelable wins when both apply; a type implementing neither throws only when
                // arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(DataBetweenPages::class.java)) {
                    result.putParcelable("dataBetweenPages", this.dataBetweenPages as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DataBetweenPages::class.java)) {
                    result.putSerializable("dataBetweenPages", this.dataBetweenPages as Serializable)
                } else {
                    throw UnsupportedOperationException(DataBetweenPages::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The only way to obtain this direction from outside, returned as the plain NavDirections
         * type.
         */
        public fun toSelectItemBottomSheet(orderId: Int, dataBetweenPages: DataBetweenPages):
                NavDirections = ActionIssuesBottomSheetToSelectItemBottomSheet(orderId, dataBetweenPages)
    }
}
