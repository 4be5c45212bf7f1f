/*
 * Rebuilds the start screen's arguments from a Bundle and requires a non-null
 * StartGroupOrderLauncher under the key "launcher". A missing key or a null value ends in
 * IllegalArgumentException instead of a default.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_group_order_contract.StartGroupOrderLauncher
import java.io.Serializable

data class StartGroupOrderFragmentArgs(
    val launcher: StartGroupOrderLauncher
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StartGroupOrderFragmentArgs {
            // Setting the class loader lets the Bundle resolve the launcher's class when it reads
            // the stored value back.
            bundle.classLoader = StartGroupOrderFragmentArgs::class.java.classLoader
            val launcher: StartGroupOrderLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(StartGroupOrderLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(StartGroupOrderLauncher::class.java)
                ) {
                    // The launcher is Serializable, so this branch runs. The nullable cast lets a
                    // stored null reach the check below instead of failing here.
                    launcher = bundle.get("launcher") as StartGroupOrderLauncher?
                } else {
                    throw UnsupportedOperationException(
                        StartGroupOrderLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return StartGroupOrderFragmentArgs(launcher)
        }
    }

}
