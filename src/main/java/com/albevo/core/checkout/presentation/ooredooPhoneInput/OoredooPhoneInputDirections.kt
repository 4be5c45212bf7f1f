/*
 * Builds the navigation action that opens the save-phone input and carries the launcher in the
 * action's arguments. The companion factory is the only way to get an instance, since the outer
 * class's constructor is private.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import resources.R

class OoredooPhoneInputDirections private constructor() {
    private data class ToOoredooSavePhoneInput(private val launcher: OoredooPhoneInputLauncher) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs by reflection on the launcher's declared class each time
                // arguments are read, and Parcelable is tried before Serializable. If the class
                // implements neither, reading arguments throws at navigation time, not when the
                // action is built.
                if (Parcelable::class.java.isAssignableFrom(OoredooPhoneInputLauncher::class.java)) {
                    result.putParcelable("launcher", launcher as Parcelable)
                } else {
                    if (Serializable::class.java.isAssignableFrom(OoredooPhoneInputLauncher::class.java)) {
                        result.putSerializable("launcher", launcher as Serializable)
                    } else {
                        throw UnsupportedOperationException(OoredooPhoneInputLauncher::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }
        /**
         * The Bundle key "launcher" must match the key the fragment args read back.
         */
        override val actionId: Int = R.id.toOoredooSavePhoneInput
    }
    companion object {
        fun toOoredooSavePhoneInput(launcher: OoredooPhoneInputLauncher): NavDirections {
            return OoredooPhoneInputDirections.ToOoredooSavePhoneInput(launcher)
        }
    }
}
