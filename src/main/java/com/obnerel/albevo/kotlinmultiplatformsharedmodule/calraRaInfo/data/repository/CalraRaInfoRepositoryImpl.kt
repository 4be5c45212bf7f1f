package com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.repository

import app.delivery.mapping.DeliveryResultMapper
import app.item.fetch.ItemFetcher
import app.item.model.UiNotice
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.network.CalraRaInfoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalraRaInfoRepositoryImpl(
    private val api: CalraRaInfoApi,
    private val mapper: DeliveryResultMapper
) : ItemFetcher {

    /**
     * The parameters string is passed on unchanged as the business unit id; the call and the
     * mapping run on the dispatcher from Dispatchers.IO.
     */
    override suspend fun fetchItem(parameters: String): UiNotice? = withContext(Dispatchers.IO) {
        api.getDeliveryInfo(parameters)
            .let {
                // What is returned, possibly null, is whatever the mapper gives for the whole
                // BaseResponse.
                mapper.map(it)
            }
    }
}
