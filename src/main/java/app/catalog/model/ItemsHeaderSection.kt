/*
 * ProductItem pairing a MerchantHeader with a MerchantProduct list body.
 */
package app.catalog.model

class ItemsHeaderSection(val header: MerchantHeader, val body: ProductListBody) :
    ProductItem
