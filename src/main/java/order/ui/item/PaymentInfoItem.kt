/*
 * Binds a payment row's name and value into a four-label layout. CASHBACK rows paint the value
 * with the default gradient and put a cashback icon at its start.
 */
package order.ui.item

import android.view.View
import app.carousel.AdapterItem
import app.navigation.transactionstatus.Drawables
import app.navigation.transactionstatus.ItemViewType
import app.order.databinding.FourLabelBinding
import com.calleria.applyDefaultGradient
import com.albevo.order.domain.entity.OrderInformation

data class PaymentInfoItem(
    val data: OrderInformation.Payment
) : AdapterItem(ItemViewType.PAYMENT_INFO) {

    override fun getKey(): OrderInformation.Payment = data

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = FourLabelBinding.bind(view)
        binding.labelFirst.text = data.name
        binding.labelSecond.text = data.value
        // Only CASHBACK rows get the gradient and the icon. Other styles clear both.
        if (data.style == OrderInformation.Payment.Style.CASHBACK) {
            binding.labelSecond.applyDefaultGradient()
            binding.labelSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(
                Drawables.CASHBACK_ICON, 0, 0, 0
            )
        } else {
            // Clearing the paint shader removes any gradient that a previous CASHBACK bind left on
            // this recycled view. invalidate() then redraws the text without it.
            binding.labelSecond.paint.shader = null
            binding.labelSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.labelSecond.invalidate()
        }
    }
}
