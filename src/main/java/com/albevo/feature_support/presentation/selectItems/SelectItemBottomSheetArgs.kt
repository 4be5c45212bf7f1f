/*
 * Rebuilds the arguments of the item-selection bottom sheet from a navigation Bundle, requiring
 * both an order id and a DataBetweenPages object. fromBundle reads the keys in order and throws
 * IllegalArgumentException at the first missing or null value, so a partly filled bundle never
 * produces an instance.
 */
package com.albevo.feature_support.presentation.selectItems

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_support.presentation.DataBetweenPages
import java.io.Serializable

data class SelectItemBottomSheetArgs(
  val orderId: Int,
  val dataBetweenPages: DataBetweenPages
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectItemBottomSheetArgs {
      // Sets the class loader before any read so that a stored DataBetweenPages value can be
      // unmarshalled using the app's own classes.
      bundle.classLoader = SelectItemBottomSheetArgs::class.java.classLoader
      val __orderId : Int
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getInt("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __dataBetweenPages : DataBetweenPages?
      if (bundle.containsKey("dataBetweenPages")) {
        // This checks the declared class rather than the stored value, so the
        // UnsupportedOperationException branch depends only on the type DataBetweenPages.
        if (Parcelable::class.java.isAssignableFrom(DataBetweenPages::class.java) ||
            Serializable::class.java.isAssignableFrom(DataBetweenPages::class.java)) {
          __dataBetweenPages = bundle.get("dataBetweenPages") as DataBetweenPages?
        } else {
          throw UnsupportedOperationException(DataBetweenPages::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is also rejected, because the constructor takes a
        // non-null DataBetweenPages.
        if (__dataBetweenPages == null) {
          throw IllegalArgumentException("Argument \"dataBetweenPages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataBetweenPages\" is missing and does not have an android:defaultValue")
      }
      return SelectItemBottomSheetArgs(__orderId, __dataBetweenPages)
    }
  }
}
