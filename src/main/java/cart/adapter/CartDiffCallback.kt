/*
 * DiffUtil callback for a cart list holding MerchantProduct and BlockEntry items; any other pair,
 * including one item of each type, counts as a different item with different content.
 */
package cart.adapter

import androidx.recyclerview.widget.DiffUtil
import app.catalog2.MerchantProduct
import app.home.shortcut.BlockEntry
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations

internal class CartDiffCallback(private val combinedCartUseCase: CartOperations) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Besides equal products, the old product's position must equal the quantity
            // CartOperations now reports for the new product, so position 2 against a current
            // quantity of 3 rebinds the row.
            oldItem is MerchantProduct && newItem is MerchantProduct ->
                oldItem.product == newItem.product && oldItem.product.position == combinedCartUseCase.getQuantity(
                    newItem.product
                )

            oldItem is BlockEntry && newItem is BlockEntry ->
                oldItem.label == newItem.label

            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is MerchantProduct && newItem is MerchantProduct ->
                oldItem.product.id == newItem.product.id

            oldItem is BlockEntry && newItem is BlockEntry ->
                oldItem.block == newItem.block

            else -> false
        }
    }

}
