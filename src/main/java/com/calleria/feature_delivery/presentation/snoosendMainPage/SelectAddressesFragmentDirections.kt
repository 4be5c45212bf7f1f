/*
 * Builds navigation actions away from the address selection screen. One action goes to the
 * used-addresses list and carries an AddressType; the other goes to a story screen and carries a
 * StoryScreenSpec. The class constructor and both action classes are private, so the companion
 * factories are the only way to get them. Each action keeps its argument and packs it into a fresh
 * Bundle on every read of arguments, trying Parcelable before Serializable.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_stories.presentation.StoryScreenSpec
import java.io.Serializable
import app.ids2.LayoutIds

class SelectAddressesFragmentDirections private constructor() {



    private data class ActionSelectAddressesFragmentToSelectUsedAddressesFragment(
        private val addressType: AddressType
    ) : NavDirections {
        override val actionId = LayoutIds.action_selectAddressesFragment_to_selectUsedAddressesFragment

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is on the declared class, so the branch taken is fixed for the type; a
                // type that is both Parcelable and Serializable is stored as Parcelable under the
                // key addressType.
                if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
                    bundle.putParcelable("addressType", this.addressType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
                    bundle.putSerializable("addressType", this.addressType as Serializable)
                } else {
                    // With neither interface no Bundle can be built, so reading arguments throws
                    // rather than navigating.
                    throw UnsupportedOperationException(AddressType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    private data class ActionSelectAddressesFragmentToStoryFragment(
        private val spec: StoryScreenSpec
    ) : NavDirections {
        override val actionId = LayoutIds.action_selectAddressesFragment_to_storyFragment

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override val arguments: Bundle
            get() {
                // The same packing as the address action, here under the key spec.
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                    bundle.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                    bundle.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(StoryScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    companion object {
        fun actionSelectUsedAddresses(addressType: AddressType): NavDirections = ActionSelectAddressesFragmentToSelectUsedAddressesFragment(addressType)
        fun actionToStory(spec: StoryScreenSpec): NavDirections = ActionSelectAddressesFragmentToStoryFragment(spec)
    }
}
