/*
 * Tells DiffUtil which LocationItem rows are the same entry, so a list update can animate moves
 * and changes instead of rebuilding every row.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem

/** Headers match by kind, address rows by their address's position and text. */
class LocationDiffCallback : DiffUtil.ItemCallback<LocationItem>() {
    /**
     * A LocationType row keeps its identity while its coordinates and address text match, even if
     * other fields differ; every other pairing falls back to equals.
     */
    override fun areItemsTheSame(oldItem: LocationItem, newItem: LocationItem): Boolean = when {
        oldItem is LocationItem.LocationType && newItem is LocationItem.LocationType ->
            oldItem.usedAddress.lat == newItem.usedAddress.lat && oldItem.usedAddress.lng == newItem.usedAddress.lng &&
                oldItem.usedAddress.address == newItem.usedAddress.address
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LocationItem, newItem: LocationItem): Boolean = oldItem == newItem
}
