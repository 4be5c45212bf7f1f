/*
 * Builds the adapter delegates that render LocationItem rows. Both header delegates inflate a
 * TextItemBinding and put a fixed string into it. Address rows are inflated by AddressItemInflater
 * and bound by AddressAdapterDelegate, which receives the click callback given to createDelegates.
 */
package com.calleria.feature_delivery.presentation.lastAddresses.adapter

import addressitem.AddressItemInflater
import com.calleria.feature_delivery.domain.entity.UsedAddress
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ids2.StringIds
import app.ui.binding4.TextItemBinding

object LocationItemsDelegates {
    /**
     * Both header delegates use the same layout binding and differ only in the string set in bind.
     * Each is chosen by the LocationItem subtype named as its first type argument.
     */
    private fun createHeaderLastLocationDelegate(): AdapterDelegate<List<LocationItem>> =
        adapterDelegateViewBinding<LocationItem.HeaderLastLocation, LocationItem, TextItemBinding>(
            { inflater, parent ->
                TextItemBinding.inflate(inflater, parent, false)
            }
        ) {
            bind {
                binding.text.setText(StringIds.lastLocationsHeader)
            }
        }

    private fun createHeaderMyLocationDelegate(): AdapterDelegate<List<LocationItem>> =
        adapterDelegateViewBinding<LocationItem.HeaderMyLocation, LocationItem, TextItemBinding>(
            { inflater, parent ->
                TextItemBinding.inflate(inflater, parent, false)
            }
        ) {
            bind {
                binding.text.setText(StringIds.myLocationHeader)
            }
        }

    /**
     * The click callback is passed unchanged to AddressAdapterDelegate. The header delegates get
     * no listener, so headers have no click handling here.
     */
    fun createDelegates(onClickListener: (UsedAddress, locationSource: LocationSource) -> Unit): Array<AdapterDelegate<List<LocationItem>>> = arrayOf(
        createHeaderMyLocationDelegate(),
        createHeaderLastLocationDelegate(),
        adapterDelegateViewBinding(
            AddressItemInflater,
            block = AddressAdapterDelegate(onClickListener)
        )
    )
}
