/*
 * Binds one refund amount to a four-label row, with its name and a leading icon in the first label
 * and its value in the second.
 */
package order.ui.item

import android.view.View
import app.carousel.AdapterItem
import app.order.databinding.FourLabelBinding
import com.albevo.order.domain.entity.OrderInformation
import res.Drawables
import res.ItemViewType

data class RefundInfoItem(
    val data: OrderInformation.RefundInfoAmount
) : AdapterItem(ItemViewType.i) {
    override fun getKey(): Any = data
    override fun bind(view: View, position: Int, list: List<Any>?) {
        val binding = FourLabelBinding.bind(view)
        binding.labelFirst.text = data.name
        binding.labelFirst.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawables.e,0,0,0)
        binding.labelSecond.text = data.value

    }
}
