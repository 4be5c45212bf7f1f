/*
 * SameAddress diffs each submitted list, AddressItemInflater inflates the rows, and each Holder
 * keeps the resulting ContentBinding so bind can fill it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import addressitem.AddressItemInflater
import app.ui.binding4.ContentBinding
import com.calleria.feature_delivery.domain.entity.UsedAddress

/**
 * The older used-address list: one row per address (the row of the location list), titled by its
 * label, else its name, with the address below; a tap reports the address.
 */
class UsedAddressAdapter(private val onClick: (UsedAddress) -> Unit) :
    ListAdapter<UsedAddress, UsedAddressAdapter.Holder>(SameAddress) {

    class Holder(val binding: ContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * AddressItemInflater is an object with invoke, so this call inflates content_item detached
     * from the parent and leaves RecyclerView to attach the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AddressItemInflater(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        /**
         * A null or empty label falls back to the name, and a null name falls back to an empty
         * string: label "" with name "Home" gives "Home", and with both missing the title is
         * hidden.
         */
        val title = item.label?.takeIf { it.isNotEmpty() } ?: item.name.orEmpty()
        holder.binding.titleText.text = title
        holder.binding.titleText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.subtitleText.text = item.address
        /**
         * The listener is set again on every bind, so a recycled row reports the address it now
         * shows.
         */
        holder.itemView.setOnClickListener { onClick(item) }
    }

    private object SameAddress : DiffUtil.ItemCallback<UsedAddress>() {
        /**
         * A changed label with the same coordinates and address keeps the row and only rebinds it.
         */
        override fun areItemsTheSame(oldItem: UsedAddress, newItem: UsedAddress) =
            oldItem.lat == newItem.lat && oldItem.lng == newItem.lng && oldItem.address == newItem.address
        override fun areContentsTheSame(oldItem: UsedAddress, newItem: UsedAddress) = oldItem == newItem
    }
}
