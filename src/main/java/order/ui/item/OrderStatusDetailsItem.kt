/*
 * Binds a two-label status row showing a name and a value. Rows styled COPYABLE also get a copy
 * icon, a background, padding and a text style, and a click shows a tooltip that copies the value.
 * The padding values are computed once in the companion and shared by every row.
 */
package order.ui.item

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.carousel.AdapterItem
import app.navigation.transactionstatus.Drawables
import app.navigation.transactionstatus.ItemViewType
import app.navigation.transactionstatus.Strings
import res.Styles
import app.order.databinding.TwoLabelBinding
import com.calleria.showCopyTooltip
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.albevo.order.domain.entity.OrderInformation

data class OrderStatusDetailsItem(
    val data: OrderInformation.StatusDetails
) : AdapterItem(ItemViewType.ORDER_STATUS_DETAILS) {

    override fun getKey(): OrderInformation.StatusDetails = data

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = TwoLabelBinding.bind(view)
        binding.labelLeft.text = data.name
        binding.labelRight.text = data.value
        // Only COPYABLE rows get the icon, background, padding, text style and copy-on-click.
        // Other styles clear the icon, background, padding and click.
        if (data.style == OrderInformation.StatusDetails.Style.COPYABLE) {
            // Relative placement puts the icon on the end side: right in left-to-right layouts,
            // left in right-to-left ones.
            binding.labelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, Drawables.COPY_ICON, 0
            )
            binding.labelRight.setBackgroundResource(Drawables.COPYABLE_BACKGROUND)
            binding.labelRight.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            binding.labelRight.setTextAppearance(Styles.COPYABLE_TEXT)

            // At click time the listener reads binding.root.context and passes the view tree's
            // lifecycle owner. That owner can be null when the view has none.
            binding.root.setOnSafeClickListener {
                binding.labelRight.showCopyTooltip(
                    tooltipText = binding.root.context.getString(Strings.COPY_LABEL),
                    copyValue = data.value,
                    context = binding.root.context,
                    lifecycleOwner = binding.root.findViewTreeLifecycleOwner()
                )
            }
        } else {
            binding.labelRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.labelRight.background = null
            binding.labelRight.setPadding(0, 0, 0, 0)
            // Setting a null listener leaves the view clickable, so isClickable is cleared as
            // well. Without both steps, a recycled row that was COPYABLE would still react to
            // taps.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
    }

    private companion object {
        /**
         * Computed once when the companion is first used, from fixed sizes of 11 dp horizontal and
         * 4 dp vertical.
         */
        private val horizontalPadding = dpToPxInt(11)
        private val verticalPadding = dpToPxInt(4)
    }
}
