/*
 * Models a product slot as one PrimeProduct or the Empty placeholder.
 */
package menu.items

import app.fee.PrimeProduct

interface ProductEntry {

    data class Product(
        val product: PrimeProduct
    ) : ProductEntry

    object Empty : ProductEntry
}
