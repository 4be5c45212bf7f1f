/*
 * Converts order-history DTOs into Order summaries and a paged OrderHistory. toOrderList sends
 * every tracking order and every order in each history group through toOrder. toOrder resolves the
 * status once, derives an active flag from it, and passes that flag down to each order line and
 * bundle line, including lines nested inside bundles. Vertical and per-line additional data go to
 * the injected mappers. Created time, id and address coordinates are required and throw
 * MappingException when absent, while most other fields fall back to empty or default values.
 */
package app.mapper4

import app.mapper.merchant.AdditionalDataMapper
import app.mapper.merchant.VerticalMapper
import checkout.order.AddressLocation
import checkout.order.BundleOrderLine
import checkout.order.History
import checkout.order.Order
import checkout.order.OrderHistory
import checkout.order.OrderHistoryItem
import checkout.order.OrderLine
import checkout.order.OrderStatusInfo2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.calleria.domain.entity.OrderStatus
import kotlinx.datetime.Instant
import merchant.data.entity.AdditionalDto
import order.history.AddressDto
import order.history.BundleOrderLineDto
import order.history.OrderDto
import order.history.OrderHistoryDto
import order.history.OrderLineDto

class OrderSummaryMapper(
    private val verticalMapper: VerticalMapper,
    private val additionalDataMapper: AdditionalDataMapper
) {

    private companion object

    fun toOrder(from: OrderDto): Order {
        // A null createdAt throws MappingException, while a malformed string is not caught, so the
        // exception from Instant.parse propagates.
        val createdInstant = from.createdAt?.let { Instant.parse(it) } ?: throw MappingException(from.toString(), "created_at")

        // Null when the status block, its id, or a matching OrderStatus is missing; that null is
        // kept in the result rather than rejected.
        val orderStatus = from.status
            ?.orderStatusId
            ?.let {
                OrderStatus.values().firstOrNull { status ->
                    status.id == it.toInt()
                }
            }

        // Only the three cancel statuses and DECLINED count as inactive; every other status, a
        // null one included, gives true.
        val isActive = when(orderStatus) {
            OrderStatus.CANCELED,
            OrderStatus.CANCELED_BY_MERCHANT,
            OrderStatus.CANCELED_BY_CUSTOMER,
            OrderStatus.DECLINED -> false
            else -> true
        }

        // The id is the only required top-level field in this constructor; isTaldeTec is true only
        // when deliveryType equals the DRIVE_THRU value, and absent booleans default to false.
        return Order(
            id = from.id?.toInt() ?: throw MappingException(from.toString(), "id"),
            orderHash = from.orderHash,
            merchantId = from.merchantId,
            merchantName = from.merchantName ?: "",
            merchantImageUrl = from.merchantImageUrl,
            merchantEnglishName = from.merchantEnglishName,
            merchantVertical = verticalMapper.toMerchantVertical(from.merchantVertical),
            branchId = from.branchId,
            businessUnitId = from.businessUnitId,
            title = from.title ?: "",
            cashbackAmount = from.cashbackAmount,
            total = from.total ?: "",
            totalBeforeDiscount = from.totalBeforeDiscount,
            status = OrderStatusInfo2(
                orderStatus = orderStatus,
                statusText = from.status?.status,
                orderTrackingStatus = from.status?.orderTrackingStatus,
                additionalText = from.status?.additionalText,
                eta = from.status?.eta,
                etaDate = from.status?.etaDate
            ),
            pickupAddress = from.pickupAddress?.let(::mapLocation),
            dropOffAddress = from.dropOffAddress?.let(::mapLocation),
            orderLines = from.orderLines?.map { mapItem(it, isActive) } ?: emptyList(),
            bundleOrderLines = from.bundleOrderLines?.map { mapBundle(it, isActive) } ?: emptyList(),
            isSnoosend = from.isSnoosend ?: false,
            isFood = from.isFood ?: false,
            isSelfPickup = from.isSelfPickup ?: false,
            isTaldeTec = from.deliveryType == DeliveryType.DRIVE_THRU.value,
            isTaldeTecNotified = from.isTaldeTecNotified ?: false,
            mainCategoryId = from.mainCategoryId,
            createdAt = createdInstant,
            isActive = isActive,
        )
    }

    /**
     * Every order goes through toOrder, so one failing order fails the whole history. Missing
     * paging defaults to page 1 of 1, and the success flag is true only when status is exactly
     * "SUCCESS".
     */
    fun toOrderList(from: OrderHistoryDto): OrderHistory = OrderHistory(
        from.data?.orderTracking?.map(::toOrder) ?: emptyList(),
        History(
            historyItems = from.data?.history?.historyItems?.map {
                OrderHistoryItem(
                    date = it.date,
                    orders = it.orders?.map(::toOrder) ?: emptyList()
                )
            } ?: emptyList(),
            currentPage = from.data?.history?.currentPage ?: 1,
            lastPage = from.data?.history?.lastPage ?: 1
        ),
        from.status == "SUCCESS",
        from.message
    )

    /**
     * Coordinates are required: a missing lat or lng throws MappingException, whereas missing
     * address text becomes an empty string.
     */
    private fun mapLocation(dto: AddressDto): AddressLocation {
        return AddressLocation(
            address = dto.address ?: "" ,
            lat = dto.lat?.toDouble() ?: throw MappingException(dto.toString(), "lat"),
            lng = dto.lng?.toDouble() ?: throw MappingException(dto.toString(), "lng"),
        )
    }

    /**
     * Bundle items reuse mapItem with the order's active flag; a missing unit count defaults to 1
     * and a missing total price to 0.0.
     */
    private fun mapBundle(bundle: BundleOrderLineDto, isActive: Boolean): BundleOrderLine = BundleOrderLine(
        bundleId = bundle.bundleId.orEmpty(),
        productName = bundle.name.orEmpty(),
        bundleItems = bundle.bundleItems?.map { mapItem(it, isActive) } ?: emptyList(),
        marketplaceMainCategories = bundle.marketplaceMainCategories ?: emptyList(),
        marketplaceSubCategories = bundle.marketplaceSubCategories ?: emptyList(),
        totalPrice = bundle.totalPrice ?: .0,
        unitsCount = bundle.unitsCount ?: 1,
        basePrice = bundle.basePrice,
        isActive = isActive
    )

    /**
     * A missing line id becomes -1 and a missing unit count becomes 1; basePrice and
     * isFreeBundleItem are passed through as they are.
     */
    private fun mapItem(line: OrderLineDto, isActive: Boolean): OrderLine = OrderLine(
        id = line.id ?: -1,
        productId = line.productId ?: "",
        productImageUrl = line.productImageUrl,
        productName = line.name ?: "",
        productEnglishName = line.englishName ?: "",
        totalPrice = line.totalPrice ?: .0,
        unitsCount = line.unitsCount ?: 1,
        basePrice = line.basePrice,
        marketplaceMainCategories = line.marketplaceMainCategories ?: emptyList(),
        marketplaceSubCategories = line.marketplaceSubCategories ?: emptyList(),
        additionalData = mapAdditionalData(line.additionalData),
        isFreeBundleItem = line.isFreeBundleItem,
        isActive = isActive,
    )

    /**
     * Null options give an empty list; each entry goes through the injected additional-data
     * mapper.
     */
    private fun mapAdditionalData(options: List<AdditionalDto>?): List<AdditionalData> = options?.map {
        additionalDataMapper.toAdditionalData(it)
    } ?: emptyList()

}
