package order.ui.item

import android.view.View
import app.carousel.AdapterItem
import app.navigation.transactionstatus.ItemViewType
import app.order.databinding.TextBlockBinding
import com.calleria.formatPriceDecimal
import com.albevo.order.domain.entity.OrderInformation

data class GroupOrderUserItem(
    val data: OrderInformation.OrderGroupUser
) : AdapterItem(ItemViewType.GROUP_ORDER_USER) {
    override fun getKey(): OrderInformation.OrderGroupUser = data

    /**
     * The member's name is shown as raw text, while the price goes through the price formatter.
     */
    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = TextBlockBinding.bind(view)

        binding.labelMain.text = data.userName
        binding.labelFooter.text = data.price.formatPriceDecimal(binding.root.context)
    }

}
