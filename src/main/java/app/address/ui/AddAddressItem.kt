/*
 * A carousel row for adding a new address; binding it attaches a click handler to the row's root
 * view, which calls the no-argument listener supplied at construction.
 */
package app.address.ui

import android.view.View
import app.carousel.AdapterItem
import app.ui.binding10.AddAddressBinding
import app.ui.resources.LayoutIds

class AddAddressItem(
    private val addAddressClickListener: () -> Unit
) : AdapterItem(LayoutIds.ADD_ADDRESS) {

    override fun getKey() = notifyAddAddressClick()

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = AddAddressBinding.bind(view)
        binding.root.setOnClickListener(::onAddAddressClick)
    }

    fun notifyAddAddressClick() {
        // NO-OP

    }

    private fun onAddAddressClick(view: View) {
        addAddressClickListener.invoke()
    }

}
