/*
 * ProductItem whose only content is a ProductBody of MerchantProduct entries.
 */
package app.catalog.model

class ItemsOnlySection(val body: ProductBody) : ProductItem
