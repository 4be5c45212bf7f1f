/*
 * Turns a prime category's merchant list into a flat list of menu rows, one products row per
 * merchant, with an optional BrimeDex row spliced in. buildItems walks the merchants in order and
 * appends rows, and the wrapper's position decides where the extra row lands.
 */
package app.brimedex

import menu.items.MenuItem2
import menu.items.ProductEntry
import app.fee.PrimeCategory
import app.fee.BrimeDex

class PrimeCategoryMapper {

    /**
     * Pairs the BrimeDex with the merchant index it should appear before.
     */
    data class BrimeDexWrapper(
        val position: Int,
        val brimeDex: BrimeDex
    )

    fun buildItems(
        primeCategory: PrimeCategory,
        brimeDexWrapper: BrimeDexWrapper?,
    ): List<MenuItem2> {
        val items = mutableListOf<MenuItem2>()
        primeCategory.data.forEachIndexed { pos, merchantData ->
            val merchantInfo = merchantData.merchantInfo

            // The row goes before the merchant at that index, so position 0 puts it first.
            if (brimeDexWrapper != null && pos == brimeDexWrapper.position) {
                items.add(MenuItem2.BrimeDexItem(brimeDexWrapper.brimeDex))
            }

            // With 12 total products and 10 loaded, hasMore is true and an Empty entry is appended
            // after the products as a trailing marker.
            val hasMore = merchantData.totalProducts > merchantData.products.size
            val productEntries = mutableListOf<ProductEntry>()
            productEntries += merchantData.products.map { product ->
                ProductEntry.Product(product)
            }

            if (hasMore) productEntries += ProductEntry.Empty

            items += MenuItem2.MerchantProductsItem(merchantInfo = merchantInfo, index = pos, items = productEntries)
        }

        // A position past the last category places the secret menu at the end.
        if (brimeDexWrapper != null && brimeDexWrapper.position >= primeCategory.data.size) {
            items.add(MenuItem2.BrimeDexItem(brimeDexWrapper.brimeDex))
        }

        return items
    }
}
