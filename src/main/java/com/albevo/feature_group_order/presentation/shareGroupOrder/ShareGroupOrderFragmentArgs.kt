/*
 * Rebuilds the screen's single launcher argument from a navigation Bundle, following the NavArgs
 * pattern. fromBundle sets the class loader first, then checks in order that the key exists, that
 * the launcher type is Parcelable or Serializable, and that the stored value is non-null. It
 * throws on the first check that fails.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import java.io.Serializable

data class ShareGroupOrderFragmentArgs(
    val launcher: ShareGroupOrderLauncher
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareGroupOrderFragmentArgs {
            // Set before reading so that a Parcelable launcher can be unmarshalled with this
            // module's classes.
            bundle.classLoader =
                ShareGroupOrderFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ShareGroupOrderLauncher::class.java) && !Serializable::class.java.isAssignableFrom(
                    ShareGroupOrderLauncher::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    ShareGroupOrderLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A key that is present but holds null passes containsKey, so it is rejected here
                // instead.
                val launcher =
                    bundle["launcher"] as ShareGroupOrderLauncher?
                        ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                return ShareGroupOrderFragmentArgs(launcher)
            }
        }
    }
}
