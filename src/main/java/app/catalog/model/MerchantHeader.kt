/*
 * Header wrapping a single MerchantItem from the merchant entity package.
 */
package app.catalog.model

import com.calleria.core.merchant.entity.MerchantItem

class MerchantHeader(val merchant: MerchantItem)
