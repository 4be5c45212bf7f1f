/*
 * Rebuilds a destination's arguments from a Bundle that must hold one AddSpecialRequestData under
 * the key "data". fromBundle is the only entry point. It throws instead of returning a partial
 * result when the key is absent, when the stored value is null, or when the type is neither
 * Parcelable nor Serializable.
 */
package com.calleria.cart.presentation.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BottomAddSpecialRequestFragmentArgs(
    val data: AddSpecialRequestData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomAddSpecialRequestFragmentArgs {
            // Sets the bundle's class loader to this class's loader so get can unmarshal
            // app-defined Parcelable values.
            bundle.classLoader = BottomAddSpecialRequestFragmentArgs::class.java.classLoader
            val __data : AddSpecialRequestData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(AddSpecialRequestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddSpecialRequestData::class.java)) {
                    // The nullable cast lets a stored null through to the check below. A value of
                    // another type makes the cast throw ClassCastException.
                    __data = bundle.get("data") as AddSpecialRequestData?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddSpecialRequestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BottomAddSpecialRequestFragmentArgs(__data)
        }
    }
}
