/*
 * Builds navigation actions from the splash fragment. The companion factory returns a private
 * NavDirections that holds the arguments, and the navigation component reads actionId and
 * arguments from it. The Bundle is rebuilt on every access to arguments.
 */
package com.calleria.albevo.presentation.splash.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.albevo.R
import com.calleria.store.Address
import java.io.Serializable

/**
 * Never instantiated; the companion factory is the entry point.
 */
class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToCheckAddressBottomSheet(
    private val keyDeliveryAddress: Address?,
    private val keyUseStyledMap: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_dest_to_checkAddressBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Address goes in as a Parcelable when it implements Parcelable, otherwise as a
        // Serializable. A null address is stored under the same key either way.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("key_delivery_address", this.keyDeliveryAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("key_delivery_address", this.keyDeliveryAddress as Serializable?)
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("key_use_styled_map", this.keyUseStyledMap)
        return result
      }
  }

  companion object {
    public fun actionSplashDestToCheckAddressBottomSheet(
      keyDeliveryAddress: Address?,
      keyUseStyledMap: Boolean = false
    ): NavDirections = ActionSplashFragmentToCheckAddressBottomSheet(keyDeliveryAddress, keyUseStyledMap)
  }
}
