/*
 * Converts checkout.order response types and shared-module entities into the orders model, whose
 * OrderHistory OrderHistoryMapper turns into list rows. mapOrderHistory is the entry point. It
 * maps the tracking orders and the paged history, which maps each dated group, then each order.
 * Within each order it maps the status, addresses, order lines, bundle lines and add-on data. The
 * enum conversions match on an id or a vertical value and fall back to a fixed entry when nothing
 * matches. The class holds no state, so its methods can be called in any order.
 */
package order.mapper

import checkout.order.AddressLocation
import checkout.order.BundleOrderLine
import checkout.order.History
import checkout.order.Order as OrderData
import checkout.order.OrderHistoryItem
import checkout.order.OrderHistory as OrderHistoryResponse
import checkout.order.OrderLine
import checkout.order.OrderStatusInfo2
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData as KmmAdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical as KmmMerchantVertical
import com.calleria.domain.entity.OrderStatus as KmmOrderStatus
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import orders.Order
import orders.OrderHistory

class OrderMapper {

    /**
     * Looks up the OrderStatus entry with the same id. If none matches, NEW_ORDER is returned, so
     * the result is never null.
     */
    fun mapOrderStatus(kmmOrderStatus: KmmOrderStatus) =
        OrderStatus.entries.find { it.id == kmmOrderStatus.id }
            ?: OrderStatus.NEW_ORDER

    /**
     * Matches on verticalValue. A value with no counterpart becomes GENERIC, so a mapped order
     * always has a merchant vertical.
     */
    fun mapMerchantVertical(kmmMerchantVertical: KmmMerchantVertical) =
        MerchantVertical.entries.find { it.verticalValue == kmmMerchantVertical.verticalValue }
            ?: MerchantVertical.GENERIC

    /**
     * Copies every add-on field one to one; mapOrderLine calls this for each entry of a line's
     * additionalData.
     */
    fun mapAdditionalData(kmmAdditionalData: KmmAdditionalData) =
        with(kmmAdditionalData) {
            AdditionalData(
                id = id,
                name = name,
                nameAr = nameAr,
                price = price,
                additionalOptionId = additionalOptionId,
                image = image,
                mainImage = mainImage
            )
        }

    /**
     * Copies the address text and coordinates unchanged; mapOrder calls it only for non-null
     * addresses, so a missing address stays null.
     */
    fun mapAddress(kmmAddress: AddressLocation) = with(kmmAddress) {
        Order.Address(
            address = address,
            lat = lat,
            lng = lng
        )
    }

    /**
     * Bundle items go through mapOrderLine, so an item inside a bundle gets the same conversion as
     * a top-level order line, add-on data included.
     */
    fun mapBundleOrderLine(kmmBundleOrderLine: BundleOrderLine) =
        with(kmmBundleOrderLine) {
            Order.BundleOrderLine(
                bundleId = bundleId,
                productName = productName,
                isActive = isActive,
                basePrice = basePrice,
                totalPrice = totalPrice,
                unitsCount = unitsCount,
                bundleItems = bundleItems.map { mapOrderLine(it) },
                marketplaceMainCategories = marketplaceMainCategories,
                marketplaceSubCategories = marketplaceSubCategories
            )
        }

    fun mapOrderLine(kmmOrderLine: OrderLine) = with(kmmOrderLine) {
        Order.OrderLine(
            id = id,
            productId = productId,
            productImageUrl = productImageUrl,
            productName = productName,
            productEnglishName = productEnglishName,
            isActive = isActive,
            basePrice = basePrice,
            totalPrice = totalPrice,
            unitsCount = unitsCount,
            additionalData = additionalData.map { mapAdditionalData(it) },
            marketplaceMainCategories = marketplaceMainCategories,
            marketplaceSubCategories = marketplaceSubCategories,
            isFreeBundleItem = isFreeBundleItem,
        )
    }

    /**
     * A null orderStatus stays null here instead of taking the NEW_ORDER fallback of
     * mapOrderStatus. OrderHistoryMapper later turns that null into FINISHED.
     */
    fun mapOrderStatusInfo(kmmStatus: OrderStatusInfo2) =
        with(kmmStatus) {
            Order.Status(
                orderStatus = orderStatus?.let { mapOrderStatus(it) },
                statusText = statusText,
                orderTrackingStatus = orderTrackingStatus,
                additionalText = additionalText,
                eta = eta,
                etaDate = etaDate
            )
        }

    /**
     * createdAt is converted to a local date-time in the device's current system time zone and
     * then to java.time.LocalDateTime. The same order can therefore show different times on
     * devices set to different zones.
     */
    fun mapOrder(kmmOrder: OrderData) = with(kmmOrder) {
        Order(
            id = id,
            orderHash = orderHash,
            merchantId = merchantId,
            merchantName = merchantName,
            merchantImageUrl = merchantImageUrl,
            merchantEnglishName = merchantEnglishName,
            merchantVertical = mapMerchantVertical(merchantVertical),
            branchId = branchId,
            businessUnitId = businessUnitId,
            title = title,
            cashbackAmount = cashbackAmount,
            total = total,
            totalBeforeDiscount = totalBeforeDiscount,
            status = mapOrderStatusInfo(status),
            dropOffAddress = dropOffAddress?.let { mapAddress(it) },
            pickupAddress = pickupAddress?.let { mapAddress(it) },
            orderLines = orderLines.map { mapOrderLine(it) },
            bundleOrderLines = bundleOrderLines.map { mapBundleOrderLine(it) },
            isSnoosend = isSnoosend,
            isFood = isFood,
            isSelfPickup = isSelfPickup,
            isTaldeTec = isTaldeTec,
            isTaldeTecNotified = isTaldeTecNotified,
            isActive = isActive,
            mainCategoryId = mainCategoryId,
            createdAt = kmmOrder.createdAt.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        )
    }

    /**
     * currentPage and lastPage are copied as given; each group is mapped through
     * mapOrderHistoryItem in its original order.
     */
    fun mapOrderHistoryPage(kmmHistory: History): OrderHistory.History =
        with(kmmHistory) {
            OrderHistory.History(
                historyItems = historyItems.map { mapOrderHistoryItem(it) },
                currentPage = currentPage,
                lastPage = lastPage
            )
        }

    /**
     * date is copied as is, so a null date stays null. OrderHistoryMapper uses that null to emit
     * no header row for the group.
     */
    fun mapOrderHistoryItem(kmmHistoryItem: OrderHistoryItem) =
        with(kmmHistoryItem) {
            OrderHistory.HistoryItem(
                date = date,
                orders = orders.map { mapOrder(it) }
            )
        }

    /**
     * Tracking orders and history orders both go through mapOrder. success and message are passed
     * through untouched.
     */
    fun mapOrderHistory(kmmOrderHistory: OrderHistoryResponse) =
        with(kmmOrderHistory) {
            OrderHistory(
                orderTracking =
                    orderTracking.map { mapOrder(it) },
                history = mapOrderHistoryPage(history),
                success = success,
                message = message
            )
        }
}
