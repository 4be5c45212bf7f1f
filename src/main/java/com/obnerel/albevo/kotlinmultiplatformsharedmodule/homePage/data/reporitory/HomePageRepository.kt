/*
 * Fetches each home page envelope from HomePageApi, unwraps it with dataOrThrow and maps the
 * payload through HomePageBannerMapper; the wallet goes through mapDeliveryInfo and the banners
 * through mapBanners.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.reporitory

import app.homepage.mapping.HomePageBannerMapper
import app.homepage.model.HomePageBannerData
import app.homepage.model.HomePageWalletData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.network.HomePageApi
import app.model2.BaseResponse

/**
 * Turns the home page envelopes into models: "SUCCESS" gives the mapped data, "ERROR" a
 * BackendException with the server's message, anything else a MappingException.
 */
class HomePageRepository(
    private val api: HomePageApi,
    private val mapper: HomePageBannerMapper,
) {
    suspend fun getWalletData(): HomePageWalletData =
        mapper.mapDeliveryInfo(api.getWallet().dataOrThrow())

    suspend fun getBanners(): List<HomePageBannerData> =
        mapper.mapBanners(api.getBanners().dataOrThrow())

    /**
     * Status is compared exactly, so a lower-case "success" falls to the MappingException branch;
     * a SUCCESS envelope with null data also throws, naming the field "data".
     */
    private fun <T> BaseResponse<T>.dataOrThrow(): T = when (status) {
        "SUCCESS" -> data ?: throw MappingException(toString(), "data")
        "ERROR" -> throw BackendException(message, error?.code)
        else -> throw MappingException(toString(), "status")
    }
}
