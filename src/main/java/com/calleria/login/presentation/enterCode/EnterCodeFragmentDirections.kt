/*
 * Builds the navigation actions that leave the enter-code screen: one to a location editor with an
 * optional Address, and one to registration with required parameters. The private constructor
 * blocks instances, so callers use the companion factories, which return the private data classes
 * typed as plain NavDirections. Each action pairs a fixed action id with an arguments Bundle that
 * is built each time it is read.
 */
package com.calleria.login.presentation.enterCode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.generated.ViewIdHolder
import com.calleria.login.presentation.registration.RegistrationNavigationParams
import com.calleria.store.Address
import java.io.Serializable

class EnterCodeFragmentDirections private constructor() {
    private data class ActionEnterCodeFragmentToLocationEditNavV1(
        val address: Address? = null
    ) : NavDirections {
        override val actionId: Int = ViewIdHolder.actionEnterCodeFragmentToLocationEditNavV1

        override val arguments: Bundle
            /**
             * The suppression covers casts the compiler cannot prove. The isAssignableFrom check
             * runs before each cast.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Address is optional, so a null value is still stored under address. If Address
                // is neither Parcelable nor Serializable, the bundle comes back empty instead of
                // throwing.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", this.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                }
                return result
            }
    }

    private data class ActionEnterCodeFragmentToRegistrationFragment(
        val params: RegistrationNavigationParams
    ) : NavDirections {
        override val actionId: Int = ViewIdHolder.actionEnterCodeFragmentToRegistrationFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Unlike address, params is required, so an unsupported type throws
                // UnsupportedOperationException whenever the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(RegistrationNavigationParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationNavigationParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(RegistrationNavigationParams::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToLocationEditNavV1(address: Address? = null): NavDirections = ActionEnterCodeFragmentToLocationEditNavV1(address)

        fun actionToRegistrationFragment(params: RegistrationNavigationParams): NavDirections = ActionEnterCodeFragmentToRegistrationFragment(params)
    }
}
