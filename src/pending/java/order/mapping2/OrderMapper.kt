package order.mapping2

import app.catalog.dto.ProductOptionDto
import app.vertical.VerticalMapper
import dto.OrderDto
import dto.OrdersResponse
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.doubleOrZero
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import merchant.mapping.AdditionalDataMapper
import orders.Order
import orders.OrderHistory

class OrderMapper(
    private val verticalMapper: VerticalMapper,
    private val additionalDataMapper: AdditionalDataMapper,
) {
    fun mapOrder(from: OrderDto): Order {
        // A missing created_at fails the whole order; a malformed one throws from
        // LocalDateTime.parse rather than MappingException.
        val createdAt =
            from.createdAt?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) } ?: throw MappingException(from.toString(), "created_at")

        // An unknown or missing status id leaves status null, which the check below counts as
        // active.
        val status = from.status?.id?.toInt()?.let { id -> OrderStatus.entries.find { it.id == id } }

        // Only the four cancel or decline states make an order inactive; every other status,
        // including null, is active.
        val isActive = when (status) {
            OrderStatus.CANCELED, OrderStatus.CANCELED_BY_MERCHANT, OrderStatus.CANCELED_BY_CUSTOMER, OrderStatus.DECLINED ->
                false
            else ->
                true
        }

        // Only id, created_at and address coordinates are required; other missing text becomes "",
        // flags false and lists empty.
        return Order(
            id = from.id?.toInt() ?: throw MappingException(from.toString(), "id"),
            hash = from.orderHash,
            merchantId = from.merchantId,
            merchantName = from.merchantName ?: "",
            merchantImageUrl = from.merchantImageUrl,
            merchantEnglishName = from.merchantEnglishName,
            merchantVertical = verticalMapper.merchantVerticalFor(from.merchantVertical),
            branchId = from.branchId,
            businessUnitId = from.businessUnitId,
            title = from.title ?: "",
            cashbackAmount = from.cashbackAmount,
            total = from.total ?: "",
            totalBeforeDiscount = from.totalBeforeDiscount,
            status = Order.Status2(
                status = status,
                statusText = from.status?.statusText,
                orderTrackingStatus = from.status?.orderTrackingStatus,
                additionalText = from.status?.additionalText,
                eta = from.status?.eta,
                etaDate = from.status?.etaDate
            ),
            pickupAddress = from.pickupAddress?.let { mapCoordinate(it) },
            dropoffAddress = from.dropOffAddress?.let { mapCoordinate(it) },
            orderLines = from.orderLines?.map { mapProduct(it, isActive) } ?: emptyList(),
            bundleOrderLines = from.bundleOrderLines?.map { mapItem(it, isActive) } ?: emptyList(),
            isSnoosend = from.isSnoosend ?: false,
            isFood = from.isFood ?: false,
            isSelfPickup = from.isSelfPickup ?: false,
            isTaldeTec = from.deliveryType == DeliveryType.DRIVE_THRU.value,
            isTaldeTecNotified = from.isTaldeTecNotified ?: false,
            isActive = isActive,
            marketplaceMainCategoryId = from.mainCategoryId,
            createdAt = createdAt,
        )
    }

    /**
     * One bad order throws and fails the whole response, including orders nested in history.
     */
    fun mapOrdersResponse(from: OrdersResponse): OrderHistory {
        val orders = from.data?.orders?.map { mapOrder(it) } ?: emptyList()

        val history = OrderHistory.History(
            values = from.data?.pagination?.history?.map {
                OrderHistory.HistoryItem(it.date, it.orders?.map { mapOrder(it) } ?: emptyList())
            } ?: emptyList(),
            currentPage = from.data?.pagination?.currentPage ?: 1,
            lastPage = from.data?.pagination?.lastPage ?: 1
        )

        return OrderHistory(
            orders = orders,
            history = history,
            isSuccess = from.status == "SUCCESS",
            reason = from.message
        )
    }

    private fun mapAdditionalData(from: List<ProductOptionDto>?): List<AdditionalData> {
        return from?.map(additionalDataMapper::map) ?: emptyList()
    }

    /**
     * Coordinates are required: a missing lat or lng throws instead of giving a default position;
     * only the address text defaults to "".
     */
    private fun mapCoordinate(from: OrderDto.AddressDto): Order.Address2 {
        return Order.Address2(
            address = from.address ?: "",
            lat = from.lat?.toDouble() ?: throw MappingException(from.toString(), "lat"),
            lng = from.lng?.toDouble() ?: throw MappingException(from.toString(), "lng")
        )
    }

    /**
     * Bundle items inherit the order's active flag; a missing count defaults to 1 and a missing
     * total through doubleOrZero.
     */
    private fun mapItem(from: OrderDto.BundleOrderLineDto, isActive: Boolean): Order.BundleOrderLine {
        return Order.BundleOrderLine(
            id = from.bundleId ?: "",
            name = from.productName ?: "",
            isActive = isActive,
            unitPrice = from.basePrice,
            totalPrice = from.totalPrice.doubleOrZero(),
            count = from.unitsCount ?: 1,
            items = from.bundleItems?.map { mapProduct(it, isActive) } ?: emptyList(),
            mainCategoryIds = from.marketplaceMainCategories ?: emptyList(),
            subCategoryIds = from.marketplaceSubCategories ?: emptyList()
        )
    }

    /**
     * A missing line id becomes -1, so lines without ids share that value and cannot be told apart
     * by id.
     */
    private fun mapProduct(from: OrderDto.OrderLineDto, isActive: Boolean): Order.OrderLine {
        return Order.OrderLine(
            id = from.id ?: -1,
            productId = from.productId ?: "",
            productImageUrl = from.productImageUrl,
            name = from.productName ?: "",
            nameEn = from.productEnglishName ?: "",
            isActive = isActive,
            unitPrice = from.basePrice,
            totalPrice = from.totalPrice.doubleOrZero(),
            count = from.unitsCount ?: 1,
            additionalData = mapAdditionalData(from.additionalData),
            mainCategoryIds = from.marketplaceMainCategories ?: emptyList(),
            subCategoryIds = from.marketplaceSubCategories ?: emptyList(),
            isFreeBundleItem = from.isFreeBundleItem
        )
    }
}
