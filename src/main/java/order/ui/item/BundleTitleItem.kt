/*
 * Binds a bundle's title row in a price list: name, current price and item count. When the base
 * price is higher than the current price, it also shows the base price crossed out and colours the
 * current price with a discount colour.
 */
package order.ui.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.carousel.AdapterItem
import app.navigation.transactionstatus.Colors
import app.navigation.transactionstatus.ItemViewType
import app.navigation.transactionstatus.Strings
import app.order.databinding.PriceRowBinding
import com.calleria.formatPriceDecimal

data class BundleTitleItem(
    val name: String,
    val basePrice: Double?,
    val price: Double,
    val count: Int,
) : AdapterItem(ItemViewType.BUNDLE_TITLE) {

    /**
     * The whole data class is the key, so two items with equal name, prices and count count as the
     * same item.
     */
    override fun getKey(): BundleTitleItem = this

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = PriceRowBinding.bind(view)

        binding.labelAmount.text = name
        binding.labelDelta.text = price.formatPriceDecimal(view.context)

        val context = view.context
        // Null when there is no base price. The text is set either way, and the branch below
        // decides whether it is visible.
        val crossedPrice = basePrice?.formatPriceDecimal(client = context)
        binding.labelOldPrice.text = crossedPrice

        binding.labelUnit.text = context.getString(Strings.ITEMS_COUNT_FORMAT, count)


        // The base price is shown crossed out only when it is higher than the current price.
        if (basePrice != null && basePrice > price) {
            binding.labelOldPrice.isVisible = true
            binding.labelDelta.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    Colors.DISCOUNT_ALT
                )
            )
        } else {
            // Both branches set visibility and colour, so a recycled view keeps nothing from an
            // earlier bind. For example, basePrice 10.0 and price 10.0 land here.
            binding.labelOldPrice.isVisible = false
            binding.labelDelta.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    Colors.DEFAULT_TEXT
                )
            )
        }
    }
}
