/*
 * Zero-argument factory that builds a new BrandAdapter on every call.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.adapter.BrandAdapter

object FavouriteBrandsAdapterFactory : Function0<BrandAdapter> {
    /**
     * No instance is cached, so callers never share an adapter.
     */
    override fun invoke() = BrandAdapter()
}
