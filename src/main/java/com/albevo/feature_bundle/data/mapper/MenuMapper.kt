/*
 * Maps a paged bundle list response into BundlesData for a menu screen. mapMenu reads the total
 * count and merchant info, then mapCategory converts each bundle into a BundleProduct with its
 * images sorted so paid-item images precede free ones.
 */
package com.albevo.feature_bundle.data.mapper

import bundle4.BundleDto
import bundle4.BundlesResponse
import bundle2.BundleProduct
import bundle2.BundlesData
import bundle2.BundlesMerchantInfo
import com.calleria.utils.exceptions.MappingException

class MenuMapper {
    private fun mapCategory(it: BundleDto): BundleProduct {
        val name = it.name ?: throw MappingException(it.toString(), "name")
        val bundleId = it.bundleId ?: throw MappingException(it.toString(), "bundle_id")
        val description = it.description ?: ""
        // The displayed price is the discounted price; its absence is reported under the field
        // name price.
        val price = it.priceAfterDiscount?.toDouble() ?: throw MappingException(it.toString(), "price")
        // oldPrice falls back to the discounted price, then to 0.0; with price null and
        // priceAfterDiscount 8, both prices are 8.0.
        val discount = it.price ?: it.priceAfterDiscount?.toDouble() ?: 0.0
        val imageUrls = it.bundleItems
            ?.map { BundleProduct.MenuImage(it.imageUrl ?: "", it.isFree ?: false) }
            ?.sortedWith(BooleanFlagComparator()) ?: emptyList()

        return BundleProduct(
            bundleId = bundleId,
            name = name,
            description = description,
            oldPrice = discount,
            price = price,
            menuImages = imageUrls
        )
    }

    fun mapMenu(from: BundlesResponse): BundlesData {
        // Total count is required, while missing merchant fields default to -1 or an empty string.
        val count = from.data?.pagination?.total?.toInt() ?: throw MappingException(from.toString(), "count")
        return BundlesData(
            totalCount = count,
            merchantInfo = BundlesMerchantInfo(
                merchantId = from.data?.merchantId ?: -1,
                merchantEnglishName = from.data?.merchantEnglishName ?: "",
                brandId = from.data?.brandId ?: "",
            ),
            items = from.data?.bundles?.map { mapCategory(it) } ?: emptyList()
        )
    }

    /**
     * compareValues orders false before true, and sortedWith is stable, so non-free images keep
     * their order ahead of free ones.
     */
    private class BooleanFlagComparator : Comparator<BundleProduct.MenuImage> {
        override fun compare(first: BundleProduct.MenuImage, second: BundleProduct.MenuImage): Int {
            return compareValues(first.isFree, second.isFree)
        }
    }
}
