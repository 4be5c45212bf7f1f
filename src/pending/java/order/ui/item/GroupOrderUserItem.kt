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
    override val key: OrderInformation.OrderGroupUser
        get() = data

    /**
     * typeCode is shown as raw text, while details goes through the price formatter.
     */
    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = TextBlockBinding.bind(view)

        binding.textBody.text = data.typeCode
        binding.textFooter.text = data.details.formatPriceDecimal(binding.root.context)
    }

}
