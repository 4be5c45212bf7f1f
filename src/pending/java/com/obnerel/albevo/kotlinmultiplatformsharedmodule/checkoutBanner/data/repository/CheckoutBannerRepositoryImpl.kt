package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.network.CheckoutBannerApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import fetch.FetchResultSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapping.TitleDescriptionMapper

class CheckoutBannerRepositoryImpl(
    private val api: CheckoutBannerApi,
    private val mapper: TitleDescriptionMapper,
) : FetchResultSource {
    /**
     * Runs the request on the IO dispatcher.
     */
    override suspend fun load() = withContext(Dispatchers.IO) {
        val response = api.getCheckoutBanner()
        // Null data with success returns null instead of throwing; only a success flag that is
        // false or null raises BackendException.
        if (response.success == true) response.data?.let { mapper.map(it) }
        else throw BackendException(response.message)
    }
}
