/*
 * Binds one payment line of an order to a four-label row, with the name in the first label and the
 * value in the second. Cashback lines get a gradient and a leading icon on the value. Tips lines
 * are handled further only when a refund callback was supplied: the refund tip state then decides
 * whether the fourth label acts as a button or the third label is shown. A click on that button
 * reaches the caller's callback through handleRefundTipsClick.
 */
package order.ui.item

import android.view.View
import app.carousel.AdapterItem
import app.order.databinding.FourLabelBinding
import com.calleria.applyDefaultGradient
import com.albevo.order.domain.entity.OrderInformation
import res.Drawables
import res.ItemViewType

data class PaymentInfoItemV1(
    val data:OrderInformation.Payment,
    private val driverTipsRefundState: OrderInformation.TipsRefundState? = null,
    private val clickRefundTips: (() -> Unit)? = null
) : AdapterItem(ItemViewType.i) {

    /**
     * The item is keyed by the payment entity itself.
     */
    override fun getKey(): Any = data
    override fun bind(view: View, position: Int, list: List<Any>?) {
        val binding = FourLabelBinding.bind(view)
        binding.labelFirst.text = data.name
        binding.labelSecond.text = data.value
        // Gradient and leading icon are set for cashback and cleared for any other line.
        if (data.style == OrderInformation.Payment.Style.CASHBACK) {
            binding.labelSecond.applyDefaultGradient()
            binding.labelSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawables.f,0,0,0)
        } else {
            // Clearing the shader and redrawing removes any gradient that a reused view still
            // carries from an earlier cashback line.
            binding.labelSecond.paint.shader = null
            binding.labelSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            binding.labelSecond.invalidate()
        }
        // The button is hidden and its listener dropped on every bind, so a reused row never keeps
        // a tips button from an earlier item.
        binding.labelFourth.visibility = View.GONE
        binding.labelFourth.setOnClickListener(null)
        if (clickRefundTips != null && data.style == OrderInformation.Payment.Style.TIPS) {
            // AVAILABLE and UNAVAILABLE both show the button; a null state keeps the button
            // hidden.
            when (driverTipsRefundState) {
                OrderInformation.TipsRefundState.AVAILABLE, OrderInformation.TipsRefundState.UNAVAILABLE -> {
                    binding.labelThird.visibility = View.GONE
                    binding.labelFourth.visibility = View.VISIBLE
                    binding.labelFourth.setOnClickListener {
                        handleRefundTipsClick(
                            this, it
                        )
                    }
                }

                OrderInformation.TipsRefundState.REFUNDED -> {
                    binding.labelFourth.visibility = View.GONE
                    binding.labelThird.visibility = View.VISIBLE
                }

                null -> {}
            }

        }

    }

    private fun handleRefundTipsClick(item: PaymentInfoItemV1, view: View) {
        item.clickRefundTips?.invoke()
    }
}
