/*
 * Converts order DTOs into domain Order and OrderHistory objects. mapOrdersResponse sends the
 * tracking list and the orders of each history item through mapOrder, which builds addresses,
 * order lines and bundles. mapOrder works out one active flag and passes it down, so every line
 * and bundle item shares the order's state. Absent optional fields get defaults such as empty
 * strings, empty lists, false or one unit, while an absent created_at, id, lat or lng throws
 * MappingException carrying the DTO's text.
 */
package order.mapping2

import app.catalog.dto.ProductOptionDto
import app.vertical.VerticalMapper
import orders2.OrderDto
import orders2.OrdersResponse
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

/**
 * Vertical lookup and option conversion go to the two injected mappers; the class keeps no other
 * state.
 */
class OrderMapper(
    private val verticalMapper: VerticalMapper,
    private val additionalDataMapper: AdditionalDataMapper,
) {
    /**
     * A null created_at throws MappingException. A created_at that is not ISO date-time text makes
     * LocalDateTime.parse throw its own parse exception instead. An offset in the text is accepted
     * but dropped, so the clock time is kept as written.
     */
    fun mapOrder(from: OrderDto): Order {
        val createdAt =
            from.createdAt?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) } ?: throw MappingException(from.toString(), "created_at")

        // Finds the enum entry by numeric id; an unknown or absent id gives null rather than an
        // error.
        val status = from.status?.orderStatusId?.let { id -> OrderStatus.entries.find { it.id == id } }

        // Only the four cancel and decline statuses make an order inactive; a null status falls to
        // else, so an unrecognised status counts as active.
        val isActive = when (status) {
            OrderStatus.CANCELED, OrderStatus.CANCELED_BY_MERCHANT, OrderStatus.CANCELED_BY_CUSTOMER, OrderStatus.DECLINED ->
                false
            else ->
                true
        }

        return Order(
            id = from.id?.toInt() ?: throw MappingException(from.toString(), "id"),
            orderHash = from.orderHash,
            merchantId = from.merchantId,
            merchantName = from.merchantName ?: "",
            merchantImageUrl = from.merchantImageUrl,
            merchantEnglishName = from.merchantEnglishName,
            merchantVertical = verticalMapper.merchantVerticalFor(from.vertical),
            branchId = from.branchId,
            businessUnitId = from.businessUnitId,
            title = from.title ?: "",
            cashbackAmount = from.cashbackAmount,
            total = from.totalPrice ?: "",
            totalBeforeDiscount = from.basePrice,
            status = Order.Status(
                orderStatus = status,
                statusText = from.status?.status,
                orderTrackingStatus = from.status?.orderTrackingStatus,
                additionalText = from.status?.additionalText,
                eta = from.status?.eta,
                etaDate = from.status?.etaDate
            ),
            pickupAddress = from.pickupAddress?.let { mapAddress(it) },
            dropOffAddress = from.dropOffAddress?.let { mapAddress(it) },
            orderLines = from.orderLines?.map { mapProduct(it, isActive) } ?: emptyList(),
            bundleOrderLines = from.orderLinesBundles?.map { mapBundle(it, isActive) } ?: emptyList(),
            isSnoosend = from.isSnoosend ?: false,
            isFood = from.isFood ?: false,
            isSelfPickup = from.isSelfPickup ?: false,
            isTaldeTec = from.deliveryType == DeliveryType.DRIVE_THRU.value,
            isTaldeTecNotified = from.taldetecNotified ?: false,
            isActive = isActive,
            mainCategoryId = from.mainCategoryId,
            createdAt = createdAt,
        )
    }

    fun mapOrdersResponse(from: OrdersResponse): OrderHistory {
        // A null responseData or tracking list gives an empty list rather than an error.
        val orders = from.responseData?.orderTracking?.map { mapOrder(it) } ?: emptyList()

        val history = OrderHistory.History(
            historyItems = from.responseData?.history?.historyItems?.map {
                // Each history item keeps its date and maps its own orders the same way as the
                // tracking list, so one bad order aborts the whole response.
                OrderHistory.HistoryItem(it.date, it.orders?.map { mapOrder(it) } ?: emptyList())
            } ?: emptyList(),
            currentPage = from.responseData?.history?.currentPage ?: 1,
            lastPage = from.responseData?.history?.lastPage ?: 1
        )

        return OrderHistory(
            orderTracking = orders,
            history = history,
            success = from.responseStatus == "SUCCESS",
            message = from.responseMessage
        )
    }

    private fun mapAdditionalData(from: List<ProductOptionDto>?): List<AdditionalData> {
        // Null options give an empty list; each entry goes through the injected mapper.
        return from?.map(additionalDataMapper::map) ?: emptyList()
    }

    private fun mapAddress(from: OrderDto.Address2): Order.Address {
        return Order.Address(
            address = from.address ?: "",
            lat = from.lat?.toDouble() ?: throw MappingException(from.toString(), "lat"),
            lng = from.lng?.toDouble() ?: throw MappingException(from.toString(), "lng")
        )
    }

    /**
     * Takes the order's active flag and passes it to every bundle item, so a cancelled order's
     * bundles and their items are all marked inactive.
     */
    private fun mapBundle(from: OrderDto.OrderBundle, isActive: Boolean): Order.BundleOrderLine {
        return Order.BundleOrderLine(
            bundleId = from.bundleId ?: "",
            productName = from.name ?: "",
            isActive = isActive,
            basePrice = from.basePrice,
            totalPrice = from.totalPrice.doubleOrZero(),
            unitsCount = from.unitsCount ?: 1,
            bundleItems = from.bundleItems?.map { mapProduct(it, isActive) } ?: emptyList(),
            marketplaceMainCategories = from.marketplaceMainCategories ?: emptyList(),
            marketplaceSubCategories = from.marketplaceSubCategories ?: emptyList()
        )
    }

    private fun mapProduct(from: OrderDto.OrderLine, isActive: Boolean): Order.OrderLine {
        return Order.OrderLine(
            id = from.id ?: -1,
            productId = from.productId ?: "",
            productImageUrl = from.productImageUrl,
            productName = from.name ?: "",
            productEnglishName = from.englishName ?: "",
            isActive = isActive,
            basePrice = from.basePrice,
            totalPrice = from.totalPrice.doubleOrZero(),
            unitsCount = from.unitsCount ?: 1,
            additionalData = mapAdditionalData(from.additionalOptions),
            marketplaceMainCategories = from.marketplaceMainCategories ?: emptyList(),
            marketplaceSubCategories = from.marketplaceSubCategories ?: emptyList(),
            isFreeBundleItem = from.isFreeBundleItem
        )
    }
}
