/*
 * Keeps MerchantDetails in memory under two keys, integer id and brand id string; each put fills
 * both maps, so a later lookup by either key hits.
 */
package com.calleria.core.merchant.data.detail.storage

import app.fee.MerchantDetails

class MerchantDetailLocalStorage {

    private val detailsById = hashMapOf<Int, MerchantDetails>()
    private val detailsByBrandId = hashMapOf<String, MerchantDetails>()

    fun getByBrandId(brandId: String): MerchantDetails? {
        return detailsByBrandId[brandId]
    }

    fun getById(id: Int): MerchantDetails? {
        return detailsById[id]
    }

    fun putByBrandId(brandId: String, data: MerchantDetails) {
        // The id key is read from the stored details, so getById finds it too.
        detailsById[data.merchant.id] = data
        detailsByBrandId[brandId] = data
    }

    fun putById(id: Int, data: MerchantDetails) {
        detailsById[id] = data
        detailsByBrandId[data.merchant.businessUnitId] = data
    }
}
