/*
 * Copies the shared checkout order model into the app's orders.Order, field by field. mapOrder
 * drives the conversion and calls mapStatus, mapAddress, mapOrderLine and mapBundleOrderLine for
 * the nested parts, and mapOrderLine in turn calls mapAdditionalData. Vertical and status values
 * are matched against local entries by value, with a default when nothing matches.
 */
package app.mapper.order

import checkout.order.AddressLocation
import checkout.order.BundleOrderLine
import checkout.order.OrderLine
import checkout.order.OrderStatusInfo2
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import orders.Order

 class OrderMapper {

    /**
     * Copies each add-on field by position, so the argument order must match the AdditionalData
     * constructor.
     */
    fun mapAdditionalData(kmmAdditionalData: com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData): AdditionalData {
        return AdditionalData(
            kmmAdditionalData.id,
            kmmAdditionalData.name,
            kmmAdditionalData.nameAr,
            kmmAdditionalData.price,
            kmmAdditionalData.additionalOptionId,
            kmmAdditionalData.image,
            kmmAdditionalData.mainImage,
        )
    }

    /**
     * Copies only the address text and its coordinates.
     */
    fun mapAddress(kmmAddress: AddressLocation): Order.Address {
        return Order.Address(kmmAddress.address, kmmAddress.lat, kmmAddress.lng)
    }

    /**
     * Bundle items go through mapOrderLine, so each item is converted exactly like a standalone
     * order line.
     */
    fun mapBundleOrderLine(kmmBundleOrderLine: BundleOrderLine): Order.BundleOrderLine {
        return Order.BundleOrderLine(
            kmmBundleOrderLine.bundleId,
            kmmBundleOrderLine.productName,
            kmmBundleOrderLine.isActive,
            kmmBundleOrderLine.basePrice,
            kmmBundleOrderLine.totalPrice,
            kmmBundleOrderLine.unitsCount,
            kmmBundleOrderLine.bundleItems.map { mapOrderLine(it) },
            kmmBundleOrderLine.marketplaceMainCategories,
            kmmBundleOrderLine.marketplaceSubCategories
        )
    }

    /**
     * Matches on verticalValue, and a value with no local entry falls back to GENERIC instead of
     * failing.
     */
    fun mapMerchantVertical(kmmMerchantVertical: com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical): MerchantVertical {
        return MerchantVertical.entries.firstOrNull { it.verticalValue == kmmMerchantVertical.verticalValue }
            ?: MerchantVertical.GENERIC
    }

    fun mapOrder(kmmOrder: checkout.order.Order): Order {
        // Nullable pickup and drop-off addresses stay null. createdAt is converted in the device's
        // current default time zone, so an instant of 12:00 UTC becomes 15:00 on a device set to
        // UTC+3.
        return Order(
            kmmOrder.id,
            kmmOrder.orderHash,
            kmmOrder.merchantId,
            kmmOrder.merchantName,
            kmmOrder.merchantImageUrl,
            kmmOrder.merchantEnglishName,
            kmmOrder.merchantVertical.let(::mapMerchantVertical),
            kmmOrder.branchId,
            kmmOrder.businessUnitId,
            kmmOrder.title,
            kmmOrder.cashbackAmount,
            kmmOrder.total,
            kmmOrder.totalBeforeDiscount,
            kmmOrder.status.let(::mapStatus),
            kmmOrder.pickupAddress?.let(::mapAddress),
            kmmOrder.dropOffAddress?.let(::mapAddress),
            kmmOrder.orderLines.map { mapOrderLine(it) },
            kmmOrder.bundleOrderLines.map { mapBundleOrderLine(it) },
            kmmOrder.isSnoosend,
            kmmOrder.isFood,
            kmmOrder.isSelfPickup,
            kmmOrder.isTaldeTec,
            kmmOrder.isTaldeTecNotified,
            kmmOrder.isActive,
            kmmOrder.mainCategoryId,
            kmmOrder.createdAt.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        )
    }

    /**
     * Additional data entries are mapped one by one through mapAdditionalData, and the other
     * fields are copied as they are.
     */
    fun mapOrderLine(kmmOrderLine: OrderLine): Order.OrderLine {
        return Order.OrderLine(
            kmmOrderLine.id,
            kmmOrderLine.productId,
            kmmOrderLine.productImageUrl,
            kmmOrderLine.productName,
            kmmOrderLine.productEnglishName,
            kmmOrderLine.isActive,
            kmmOrderLine.basePrice,
            kmmOrderLine.totalPrice,
            kmmOrderLine.unitsCount,
            kmmOrderLine.additionalData.map { mapAdditionalData(it) },
            kmmOrderLine.marketplaceMainCategories,
            kmmOrderLine.marketplaceSubCategories,
            kmmOrderLine.isFreeBundleItem,
        )
    }

    /**
     * Looks up the entry with the same id and falls back to NEW_ORDER when none matches.
     */
    fun mapOrderStatus(kmmOrderStatus: OrderStatus): OrderStatus {
        return OrderStatus.entries.firstOrNull { it.id == kmmOrderStatus.id } ?: OrderStatus.NEW_ORDER
    }

    /**
     * A null orderStatus stays null, and the status texts and ETA fields are copied unchanged.
     */
    fun mapStatus(kmmStatus: OrderStatusInfo2): Order.Status {
        return Order.Status(
            kmmStatus.orderStatus?.let(::mapOrderStatus),
            kmmStatus.statusText,
            kmmStatus.orderTrackingStatus,
            kmmStatus.additionalText,
            kmmStatus.eta,
            kmmStatus.etaDate
        )
    }
}
