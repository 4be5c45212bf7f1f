/*
 * Builds navigation directions for three destinations: an action with no arguments, the location
 * edit screen with an optional address, and the merchants list with a launcher. Each direction
 * class packs its argument into a Bundle under a fixed key and picks Parcelable or Serializable by
 * checking the argument's class at runtime. The outer class and both direction classes are
 * private, so callers get directions only through the companion factories.
 */
package com.albevo.feature_merchants_map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.store.Address
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher
import java.io.Serializable

public class EvviNoDirections private constructor() {
    private data class ToLocationEditNavV1(
        public val address: Address? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.toLocationEditNavV1

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the Address class, not on the value, so a null address is still
                // stored under "address"; if Address is neither Parcelable nor Serializable, the
                // bundle comes back empty.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", this.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                }
                return result
            }
    }

    private data class ToMerchantsList(
        public val launcher: MerchantsListLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toMerchantsList

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MerchantsListLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MerchantsListLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(MerchantsListLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionWithoutArguments(): NavDirections = ActionOnlyNavDirections(R.id.actionWithoutArguments)

        public fun toLocationEditNavV1(address: Address?): NavDirections = ToLocationEditNavV1(address)

        public fun toMerchantsList(launcher: MerchantsListLauncher): NavDirections = ToMerchantsList(launcher)
    }
}
