/*
 * Follows the same rules as CartDiffCallback for CatalogItem lists: a matching product id means
 * the same item, and same content needs equal products plus a position equal to the current
 * quantity.
 */
package cart.adapter

import androidx.recyclerview.widget.DiffUtil
import app.catalog2.MerchantProduct
import app.catalog2.CatalogItem as ProductItem
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations

internal class CartItemDiffCallback(private val combinedCartUseCase: CartOperations) :
    DiffUtil.ItemCallback<ProductItem>() {

    override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
        return when {
            // Only a pair of MerchantProduct items can match; any other CatalogItem pair is
            // treated as changed.
            oldItem is MerchantProduct && newItem is MerchantProduct ->
                oldItem.product == newItem.product && oldItem.product.position == combinedCartUseCase.getQuantity(
                    newItem.product
                )

            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
        return when {
            oldItem is MerchantProduct && newItem is MerchantProduct ->
                oldItem.product.id == newItem.product.id

            else -> false
        }
    }

}
