/*
 * Implements OrderTrackingService over OrderTrackingApi: it fetches timed banners for the cached
 * location, triggers a notification for an order, and cancels orders. The banner and notification
 * calls run on Dispatchers.IO and let failures propagate. cancelOrder turns every failure except
 * cancellation into Result2.Failure. Gson only reads the error body of a 403 cancel response.
 */
package com.calleria.feature_order.orderTracking.data

import app.banner.Banner
import app.response.ErrorBody
import app.result2.Result2
import com.google.gson.Gson
import com.obnerel.albevo.core.banner.data.mapper.BannerMapper
import dto.OrderCancelDto
import dto.OrderTaldeTecNotifyDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import order2.OrderId
import ordertracking.OrderTrackingService
import retrofit2.HttpException

class OrderDetailRepositoryImpl(
    private val gson: Gson,
    private val api: OrderTrackingApi,
    private val locationRepository: LocationRepository,
    private val bannerMapper: BannerMapper
) : OrderTrackingService {

    override suspend fun getTimedBanners(): List<Banner> {
        return withContext(Dispatchers.IO) {
            // The coordinates go to the API as their toString text in request headers.
            val location = locationRepository.getCachedLocation()

            bannerMapper.mapBanners(
                api.getTimedBanners(location.latitude.toString(), location.longitude.toString())
                    .data
            )
        }
    }

    override suspend fun notifyTaldeTec(orderId: Int): Boolean {
        return withContext(Dispatchers.IO) {
            val response: OrderTaldeTecNotifyDto = api.notifyTaldeTec(orderId)

            // Any status other than the exact string SUCCESS, null included, becomes an exception
            // that carries the server message.
            if (response.status == "SUCCESS") {
                true
            } else {
                throw Exception(response.message)
            }
        }
    }

    override suspend fun cancelOrder(orderId: Int): Result2<String> {
        return try {
            val data: OrderCancelDto = api.cancelOrder(OrderId(orderId))
            Result2.Success(data.message)
        } catch (exception: HttpException) {
            // A 403 response carries its message in a JSON error body
            if (exception.code() == 403) {
                val response: String? = exception.response()?.errorBody()?.string()
                // Malformed or empty JSON yields null instead of throwing, so the HTTP exception
                // message is used as the fallback.
                val errorBody = runCatching { gson.fromJson(response, ErrorBody::class.java) }.getOrNull()

                Result2.Failure(errorBody?.result?.error ?: exception.message)
            } else {
                Result2.Failure(exception.message)
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the Throwable catch
            // below.
            throw exception
        } catch (exception: Throwable) {
            Result2.Failure(exception.message)
        }
    }
}
