/*
 * Supplies the product images adapter, a delegation adapter over lists of strings, by calling the
 * fragment's createProductImagesAdapter each time it is invoked.
 */
package com.calleria.feature_product.presentation

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ProductImagesAdapterProvider(private val fragment : ProductFragment): ()-> ListDelegationAdapter<List<String>> {
    override fun invoke(): ListDelegationAdapter<List<String>> {
        return createImagesAdapter()
    }
    private fun createImagesAdapter(): ListDelegationAdapter<List<String>> {
        return fragment.createProductImagesAdapter()
    }
}
