package app.map.route

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import ordering.CreateOrderData
import ordering.DeliveryOrderData
import ordering.InitialInfo
import ordering.TariffInfo
import ordering.UsedAddress

/**
 * Backend access for the delivery route screen: configuration, previous stops, route checks,
 * tariffs and delivery quotes.
 */
interface RouteRepository {
  suspend fun getConfig(): InitialInfo

  @Throws(BackendException::class)
  suspend fun getStops(delta: Int): List<UsedAddress>
  suspend fun isRouteAllowed(
    deliverType: String,
    serviceProvider: Int,
    start: Coordinates,
    end: Coordinates,
  ): Boolean

  /**
   * Null means no tariff for this start and end.
   */
  suspend fun getTariffInfo(start: Coordinates, end: Coordinates): TariffInfo?

  @Throws(BackendException::class)
  suspend fun quoteDelivery(createData: CreateOrderData): DeliveryOrderData?
}
