package app.catalog.model

import app.catalog2.MerchantProduct

/**
 * Holds merchant products without a count field.
 */
internal class ProductBody(
    val items: List<MerchantProduct>
)
