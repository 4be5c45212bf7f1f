/*
 * Converts a list of product alerts into a ValvabexChangesSpec for display. mapChanges sends each
 * alert through toUiBlock, which picks a builder by the alert's subtype. Each builder keeps the
 * alert header and turns every affected product into a UI item. The item takes the product's image
 * URL and name, its selected names joined as the description, and the value from formatPrice.
 * Builders differ only in which changed values they add: ETAs, old and new price, old and new
 * quantity, or an unavailability reason.
 */
package app.valvabex.changes

import app.cart6.formatPrice
import app.cart6.joinSelectedNames
import app.productalert.EtaChangedAlert
import app.productalert.PriceChangedAlert
import app.productalert.ProductAlert
import app.productalert.QuantityChangedAlert
import app.productalert.UnavailableProductsAlert
import com.obnerel.albevo.valvabex_changes.presentation.model.ChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.EtaChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.ProductUiItem
import com.obnerel.albevo.valvabex_changes.presentation.model.ProductsAvailabilityChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.ProductsChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.UnavailableProductUiItem
import com.obnerel.albevo.valvabex_changes.presentation.spec.ValvabexChangesSpec

/**
 * Turns the product alerts of a valvabex into UI blocks, one block per alert and in the same
 * order.
 */
class ValvabexChangesMapper {

    /**
     * The when is used as a value with no else branch, so the compiler requires every ProductAlert
     * subtype to be listed. A new subtype will not compile until it gets a branch here.
     */
    private fun toUiBlock(changes: ProductAlert): ChangesUiBlock = when (changes) {
        is EtaChangedAlert -> toEtaChangesBlock(changes)
        is PriceChangedAlert -> toPriceChangesBlock(changes)
        is QuantityChangedAlert -> toQuantityChangesBlock(changes)
        is UnavailableProductsAlert -> toProductsAvailabilityBlock(changes)
    }

    /**
     * Both the new and old formatted ETA go on the block. Each product keeps its current price
     * because only the timing changed.
     */
    private fun toEtaChangesBlock(changes: EtaChangedAlert) = EtaChangesUiBlock(
        header = changes.header,
        newFormattedEta = changes.newFormattedEta,
        oldFormattedEta = changes.oldFormattedEta,
        affectedProducts = changes.affectedProducts.map { product ->
            ProductUiItem(
                productImageUrl = product.productInfo.imageUrl,
                title = product.productInfo.name,
                description = product.joinSelectedNames(),
                price = product.price,
                specialRequest = product.formatPrice(),
            )
        }
    )

    private fun toPriceChangesBlock(changes: PriceChangedAlert) = ProductsChangesUiBlock(
        header = changes.header,
        affectedProducts = changes.affectedProducts.map { changedProduct ->
            val product = changedProduct.product
            // The new price fills price and the previous one fills priceOld, so the item can show
            // both.
            ProductUiItem(
                productImageUrl = product.productInfo.imageUrl,
                title = product.productInfo.name,
                description = product.joinSelectedNames(),
                price = changedProduct.newPrice,
                priceOld = changedProduct.oldPrice,
                specialRequest = product.formatPrice(),
            )
        }
    )

    private fun toQuantityChangesBlock(changes: QuantityChangedAlert) = ProductsChangesUiBlock(
        header = changes.header,
        affectedProducts = changes.affectedProducts.map { changedProduct ->
            val product = changedProduct.product
            // The price stays the product's own. The new and old quantities go into stock and
            // stockOld.
            ProductUiItem(
                productImageUrl = product.productInfo.imageUrl,
                title = product.productInfo.name,
                description = product.joinSelectedNames(),
                price = product.price,
                stock = changedProduct.newQuantity,
                stockOld = changedProduct.oldQuantity,
                specialRequest = product.formatPrice(),
            )
        }
    )

    private fun toProductsAvailabilityBlock(changes: UnavailableProductsAlert) = ProductsAvailabilityChangesUiBlock(
        header = changes.header,
        affectedProducts = changes.affectedProducts.map { changedProduct ->
            val product = changedProduct.product
            // Unavailable products use their own item type, which carries the reason text from the
            // alert.
            UnavailableProductUiItem(
                productImageUrl = product.productInfo.imageUrl,
                unavailableReasonText = changedProduct.unavailabilityReason,
                title = product.productInfo.name,
                description = product.joinSelectedNames(),
                price = product.price,
                specialRequest = product.formatPrice(),
            )
        }
    )

    /**
     * The blocks keep the order of the alerts, and an empty alert list gives a spec with no
     * blocks.
     */
    fun mapChanges(changes: List<ProductAlert>): ValvabexChangesSpec =
        ValvabexChangesSpec(
            changesBlocks = changes.map { changesCartChanges -> toUiBlock(changesCartChanges) },
        )

}
