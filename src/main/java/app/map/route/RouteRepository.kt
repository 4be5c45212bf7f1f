/*
 * Declares the suspend data operations for delivery ordering: initial info, paged used addresses,
 * voucher validation, a tariff between two coordinates, and order creation.
 */
package app.map.route

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import ordering.CreateOrderData
import ordering.DeliveryOrderData
import ordering.InitialInfo
import ordering.TariffInfo
import ordering.UsedAddress

interface RouteRepository {
  suspend fun getInitialInfo(): InitialInfo

  @Throws(BackendException::class)
  suspend fun getUsedAddresses(page: Int): List<UsedAddress>
  suspend fun validateVoucher(
    promoCode: String,
    tariffId: Int,
    pickupLocation: Coordinates,
    dropOffLocation: Coordinates,
  ): Boolean

  suspend fun getTariffInfo(pickup: Coordinates, dropOff: Coordinates): TariffInfo

  /**
   * Can throw BackendException, and the returned order may be null.
   */
  @Throws(BackendException::class)
  suspend fun createOrder(data: CreateOrderData): DeliveryOrderData?
}
