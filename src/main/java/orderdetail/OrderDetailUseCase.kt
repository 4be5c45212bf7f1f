package orderdetail

import app.banner.Banner
import app.result2.Result2
import com.calleria.utils.model.Resource
import ordertracking.OrderTrackingService

/**
 * The order-tracking screen's backend calls (timed banners, "I'm here", cancel) through
 * [OrderTrackingService], the cancel result in the screen's load-state form.
 */
class OrderDetailUseCase(private val service: OrderTrackingService) {

    suspend fun getTimedBanners(): List<Banner> = service.getTimedBanners()

    suspend fun notifyTaldeTec(orderId: Int): Boolean = service.notifyTaldeTec(orderId)

    suspend fun cancelOrder(orderId: Int): Resource<String> = when (val result = service.cancelOrder(orderId)) {
        is Result2.Success -> Resource.Success(result.data)
        is Result2.Failure -> Resource.Failure(result.message)
        Result2.Loading -> Resource.Loading
    }
}
