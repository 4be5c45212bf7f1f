/*
 * Body holding MerchantProduct entries, used as ItemsOnlySection's only content.
 */
package app.catalog.model

import app.catalog2.MerchantProduct

class ProductBody(
    val items: List<MerchantProduct>
)
