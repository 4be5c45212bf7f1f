/*
 * Adapter item for the EMPTY view type. Its bind leaves the view untouched, and as an object it is
 * its own single key.
 */
package order.ui.item

import android.view.View
import app.carousel.AdapterItem
import app.navigation.transactionstatus.ItemViewType

object EmptyItem : AdapterItem(ItemViewType.EMPTY) {

    override fun getKey(): EmptyItem = this

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
    }
}
