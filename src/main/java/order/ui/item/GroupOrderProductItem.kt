/*
 * Binds one group-order member's line item into a product card. The card shows the image loaded
 * through Glide with a placeholder, the product name, the choices joined by commas, the price and
 * the quantity. It also shows data.discount as an old price when that value exceeds the price.
 */
package order.ui.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.carousel.AdapterItem
import app.navigation.transactionstatus.Colors
import app.navigation.transactionstatus.Drawables
import app.navigation.transactionstatus.ItemViewType
import app.navigation.transactionstatus.Strings
import app.order.databinding.ProductCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

data class GroupOrderProductItem(
    val data: MemberLineItem
) : AdapterItem(ItemViewType.GROUP_ORDER_PRODUCT) {

    /**
     * The key is the wrapped line item, so item identity follows MemberLineItem equality.
     */
    override fun getKey(): MemberLineItem = data

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = ProductCardBinding.bind(view)
        // runCatching discards any exception thrown while starting the Glide request, so the
        // labels below are still bound. Failed loads afterwards show the placeholder through
        // error().
        runCatching {
            Glide.with(binding.root)
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(Drawables.PLACEHOLDER_IMAGE)
                .error(Drawables.PLACEHOLDER_IMAGE)
                .into(binding.imageProduct)
        }
        binding.labelTitle.text = data.productName
        binding.labelSubtitle.text = data.choices.joinToString(", ")
        // An empty choices list gives an empty subtitle and hides it. For example, ["Large", "Oat
        // milk"] shows "Large, Oat milk".
        binding.labelSubtitle.isVisible = data.choices.isNotEmpty()
        binding.labelPrice.text = data.price.formatPriceDecimal(client = view.context)

        // labelDiscount shows the quantity through the item-count format string.
        binding.labelDiscount.text = view.context.getString(
            Strings.ITEMS_COUNT_FORMAT,
            data.quantity
        )

        val discount = data.discount
        // Example: price 8.0 and discount 10.0 show 10.0 in labelOldPrice and colour the price
        // with DISCOUNT. Equal values hide labelOldPrice and restore the default text colour.
        if (discount > data.price) {
            binding.labelOldPrice.setTextOrHide(discount.formatPriceDecimal(view.context))
            binding.labelPrice.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    Colors.DISCOUNT
                )
            )
        } else {
            binding.labelOldPrice.isVisible = false
            binding.labelPrice.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    Colors.DEFAULT_TEXT
                )
            )
        }

    }
}
