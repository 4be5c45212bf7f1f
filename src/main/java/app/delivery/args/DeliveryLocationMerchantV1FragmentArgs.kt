/*
 * Rebuilds the navigation arguments for the delivery-location screen, an optional address and a
 * prime flag, from a Bundle.
 */
package app.delivery.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.store.Address
import java.io.Serializable

data class DeliveryLocationMerchantV1FragmentArgs(
    val address: Address? = null,
    val isPrime: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryLocationMerchantV1FragmentArgs {
            // The class loader is set first so a parcelled Address can be rebuilt from the bundle.
            bundle.classLoader = DeliveryLocationMerchantV1FragmentArgs::class.java.classLoader
            val __address : Address?
            if (bundle.containsKey("address")) {
                // Address is cast from the bundle only when it is Parcelable or Serializable;
                // otherwise reading throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) || Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    __address = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException(Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __address = null
            }
            val __isPrime : Boolean
            // A missing key yields false, and a missing address yields null, matching the
            // constructor defaults.
            if (bundle.containsKey("isPrime")) {
                __isPrime = bundle.getBoolean("isPrime")
            } else {
                __isPrime = false
            }
            return DeliveryLocationMerchantV1FragmentArgs(__address, __isPrime)
        }
    }
}
