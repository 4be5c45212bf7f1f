package com.albevo.order_rate.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mh.TipsDetailMapper
import nh.TipsDetailRepository
import oh.TipsDetail

class TipsDetailRepositoryImpl(private val api: TipsDetailApi, private val tipsDetailMapper: TipsDetailMapper) : TipsDetailRepository {
    override suspend fun getTipsDetail(orderId: Int): TipsDetail {
        return withContext(Dispatchers.IO){
            // The whole call runs on the IO dispatcher; a failed request propagates to the caller.
            val tipsDetailsDto = api.getTipsDetails(orderId);
            return@withContext tipsDetailMapper.mapTipsDetail(tipsDetailsDto.result);
        }
    }

}
