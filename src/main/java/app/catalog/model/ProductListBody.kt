/*
 * Body of MerchantProduct entries, used as ItemsHeaderSection's body.
 */
package app.catalog.model

import app.catalog2.MerchantProduct

class ProductListBody(val items: List<MerchantProduct>)
