package ordertracking

import app.banner.Banner
import app.result2.Result2

/**
 * The order-tracking screen's calls to the backend: the timed banners for the customer's
 * location, the "I have arrived" notice to the store, and cancelling the order
 * (com.calleria.feature_order.orderTracking.data.OrderDetailRepositoryImpl).
 */
interface OrderTrackingService {
    suspend fun getTimedBanners(): List<Banner>

    suspend fun notifyTaldeTec(orderId: Int): Boolean

    suspend fun cancelOrder(orderId: Int): Result2<String>
}
