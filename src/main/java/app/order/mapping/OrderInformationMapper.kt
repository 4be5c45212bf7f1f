/*
 * Turns an order-details response into the OrderInformation domain model. Missing flags and lists
 * get defaults, and MappingException is thrown when a required value is absent: order details,
 * merchant or its id, order id, a known status, line ids or prices, bundle ids, or car id. The
 * public entry point toOrderInformation builds the top-level object and hands each nested part to
 * private extension helpers, and bundles reuse the order-line helper. Merchant, detail,
 * additional-data and group-member conversion goes to the injected mappers, and the user store is
 * consulted only to pick the car details' language. The entry point is a member extension, so
 * callers must run it with the mapper in scope, e.g. with(mapper) { details.toOrderInformation()
 * }.
 */
package app.order.mapping

import app.cart.factory.GroupOrderMemberMapper
import app.catalog.dto.ProductOptionDto
import app.mapper3.OrderDetailMapper
import app.order.response.OrderResponse
import app.vertical.VerticalMapper
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.order.domain.entity.OrderInformation
import merchant.mapping.AdditionalDataMapper
import merchant.mapping.MerchantMapper
import order.GeoPoint

/**
 * Holds no mutable fields of its own. Each call reads only its receiver, the injected mappers and,
 * for cars, the user store's language flag.
 */
class OrderInformationMapper(
    private val verticalMapper: VerticalMapper,
    private val merchantMapper: MerchantMapper,
    private val orderDetailMapper: OrderDetailMapper,
    private val additionalDataMapper: AdditionalDataMapper,
    private val groupOrderMemberDetailMapper: GroupOrderMemberMapper,
    private val userStore: UserStore
) {
    companion object {
        /**
         * mapStatusStyle shows merchant status codes in this list with the WARNING style, and any
         * other code, or null, with DEFAULT.
         */
        private val WARNING_STATUS_IDS = listOf(9, 10, 11, 12)
    }

    /**
     * Fails fast: the first missing required field throws, so one bad order line or bundle rejects
     * the whole order instead of being skipped. The exception carries the receiver's toString()
     * and a label naming the missing field.
     */
    @Throws(MappingException::class)
    fun OrderResponse.OrderDetails.toOrderInformation(): OrderInformation {
        // orderDetails holds the id, status and properties. Nothing below can be built without it,
        // so it is checked before any other mapping runs.
        val orderInfo          = orderDetails ?: throw MappingException(toString(), "orderDetails")
        // Looked up first; the order's own status text goes in statusText, not on the shared entry
        val orderStatus        = orderInfo.orderStatusId?.takeIf { it in OrderStatus.entries.map { s -> s.id } }?.let { OrderStatus.entries.first { s -> s.id == it } }
        // orderStatusId must match the id of an OrderStatus entry. An unknown id or null leaves
        // orderStatus null and throws at the orderStatus argument; e.g. id 999 with no matching
        // entry fails the whole mapping. Named arguments are evaluated top to bottom, so a missing
        // merchant is reported before a missing order id or status.
        return OrderInformation(
            isScheduled        = isScheduled ?: false,
            isSelfPickup       = isSelfPickup ?: false,
            isTaldeTec   = deliveryType == DeliveryType.DRIVE_THRU.value,
            minEta            = minEta,
            maxEta            = maxEta,
            allowCancel      = allowCancel ?: false,
            promoCode          = promoCode,
            merchant           = merchantInfo?.let { merchantInfo ->
                val productViewType = merchantInfo.productViewType?.let { merchantMapper.mapProductViewType(it) } ?: ProductViewType.List
                // productViewType falls back to List when the response omits it, and
                // isCommerceMerchant is true only for View or SubCategoryView. The merchant id is
                // required here, and a missing merchantInfo block throws after the let. Courier
                // type is derived from both the courier type and the own-delivery flag.
                OrderInformation.Merchant(
                    id                        = merchantInfo.id       ?: throw MappingException(merchantInfo.toString(), "merchant_info"),
                    name                      = merchantInfo.name     .orEmpty(),
                    merchantVertical                  = verticalMapper.merchantVerticalFor(merchantInfo.vertical),
                    businessUnitId            = merchantInfo.businessUnitId.orEmpty(),
                    image                   = merchantInfo.logoUri,
                    status        = OrderInformation.Status(merchantInfo.currentStatus.orEmpty(), merchantInfo.status.mapStatusStyle()),
                    productViewType           = productViewType,
                    phone                = merchantInfo.phone,
                    isOwnDelivery        = merchantInfo.isOwnDelivery ?: false,
                    isFoodMerchant            = merchantInfo.isFoodMerchant ?: false,
                    isCommerceMerchant                 = productViewType
                        .run { this == ProductViewType.View || this == ProductViewType.SubCategoryView },
                    distance                  = merchantInfo.distance,
                    englishName               = merchantInfo.englishName,
                    locationModel                  = merchantInfo.run { mapLocation(latitude, longitude) },
                    courierType               = merchantMapper.mapCourierType(merchantInfo.courierType, merchantInfo.isOwnDelivery)
                )
            } ?: throw MappingException(toString(), "merchant_info"),
            address    = addressInfo?.let { addressInfo ->
                OrderInformation.OrderAddress(
                    address        = addressInfo.address,
                    label = addressInfo.label,
                    details          = addressInfo.apartmentInfo,
                    locationModel       = addressInfo.run { mapLocation(latitude, longitude) },
                    addressIconType   = addressInfo.addressIconType.mapAddressLabel()
                )
            },
            driverInfo              = driverInfo?.let { driverInfo ->
                OrderInformation.DriverInfo(
                    name        = driverInfo.name,
                    locationModel    = driverInfo.run { mapLocation(latitude, longitude) },
                    phone = driverInfo.phone,
                )
            },
            orderItems                   = orderLines?.map { it.mapOrderLine() }.orEmpty(),
            bundleItems                 = orderLinesBundles?.map{it.mapBundle()}.orEmpty(),
            paymentItems                 = paymentDetails?.properties?.map { it.mapPayment() }.orEmpty(),
            paidTotal              = paymentDetails?.paidTotalPrice.orEmpty(),
            isRefundableToCard      = paymentDetails?.isRefundableToCard ?: false,
            driverTipsRefundState   = paymentDetails?.driverTipsRefundState.mapTipsRefundState(),
            paymentMethod        = paymentDetails.mapFulfillment(),
            refundInfo              = paymentDetails?.refundInfo.mapDelivery(),
            orderStatusDetails           = orderInfo.properties?.map { it.mapStatusDetails() }.orEmpty(),
            statusTexts              = orderDetailMapper.toDriverData(statusTextsInfo),
            positiveMoment     = orderDetailMapper.toPromotion(positiveMoments),
            orderId            = orderInfo.orderId ?: throw MappingException(toString(), "order_id"),
            orderStatus        = orderStatus ?: throw MappingException(toString(), "orderStatusId"),
            statusText         = statusText,
            stockOutDateTime   = orderInfo.lastStockOutTimeStamp ?: 0L,
            showStockOutLabel       = orderInfo.showStockOutLabel ?: false,
            isNextDayDelivery       = isNextDayDelivery ?: false,
            charityAmount           = charityAmount,
            carDetails              = carDetails?.mapCarDetails(),
            isTaldeTecNotified     = taldetecNotified ?: false,
            groupOrderMemberDetails = groupOrderMembersDetails.orEmpty().map { groupOrderMemberDetailMapper.toDomain(it) }
        )
    }

    /**
     * Both id and totalPrice are required, and a missing one throws with the line's toString().
     * unitsCount defaults to 1, so a line without a count is treated as a single unit. Used both
     * for top-level lines and for items inside bundles.
     */
    private fun OrderResponse.OrderLine.mapOrderLine(): OrderInformation.OrderProduct2 =
        OrderInformation.OrderProduct2(
            id                           = id ?: throw MappingException(toString(), "order_lines"),
            name                         = name.orEmpty(),
            image                     = imageUri,
            description                  = description,
            price                        = totalPrice ?: throw MappingException(toString(), "order_lines"),
            count                     = unitsCount ?: 1,
            basePrice                    = basePrice,
            englishName                  = englishName,
            merchantEnglishName          = merchantEnglishName,
            mainCategoryId               = mainCategoryId,
            additionalData               = additionalOptions.mapAdditionalData(),
            productMongoId                    = productId,
            marketplaceMainCategories    = marketplaceMainCategories.orEmpty(),
            marketplaceSubCategories     = marketplaceSubCategories.orEmpty(),
            isFreeBundleItem             = isFreeBundleItem
        )

    /**
     * Price and bundleId are required. Each nested item goes through mapOrderLine, so an item
     * missing its id or price fails the bundle and with it the whole order. A null item list
     * becomes empty.
     */
    private fun OrderResponse.OrderBundle.mapBundle(): OrderInformation.OrderBundle =
        OrderInformation.OrderBundle(
            name                        = name.orEmpty(),
            description                 = description,
            price                       = totalPrice ?: throw MappingException(toString(), "price"),
            count                    = unitsCount ?: 1,
            bundleId                    = bundleId ?: throw MappingException(toString(), "bundle_id"),
            bundleItems                 = bundleItems.orEmpty().map { it.mapOrderLine() },
            basePrice                   = basePrice,
            englishName                 = englishName,
            merchantEnglishName         = merchantEnglishName,
            mainCategoryId              = mainCategoryId,
            marketplaceMainCategories   = marketplaceMainCategories.orEmpty(),
            marketplaceSubCategories    = marketplaceSubCategories.orEmpty()
        )

    /**
     * Null and any unlisted code fall to OTHER instead of throwing.
     */
    private fun Int?.mapAddressLabel(): Address.AddressLabel =
        when (this) {
            0    -> Address.AddressLabel.HOME
            1    -> Address.AddressLabel.APARTMENT_HOTEL
            2    -> Address.AddressLabel.OFFICE
            else -> Address.AddressLabel.OTHER
        }

    /**
     * Accepts a null receiver and still returns a RefundInfo with an empty item list and empty
     * texts, so the result is never null.
     */
    private fun OrderResponse.RefundInfo?.mapDelivery(): OrderInformation.RefundInfo =
        OrderInformation.RefundInfo(
            items = this?.refundAmounts.orEmpty().map { it.mapKeyValue() },
            refundToCardText = this?.refundToCard.orEmpty(),
            refundToCardRuleText = this?.refundToCardRule.orEmpty(),
            refundConfirmationMessageTitleText = this?.refundConfirmationMessageTitle.orEmpty(),
            refundConfirmationMessageInfoText = this?.refundConfirmationMessageInfo.orEmpty()
        )

    private fun OrderResponse.RefundAmount.mapKeyValue(): OrderInformation.RefundInfoAmount =
        OrderInformation.RefundInfoAmount(
            name   = name.orEmpty(),
            value = value.orEmpty(),
        )

    /**
     * Picks the payment-method variant from the numeric paymentMethod code. A null PaymentDetails,
     * a null code or any unlisted code falls to OrderPaymentMethodOne. Every branch carries
     * paymentMethodAdditionalInfo, which is empty when absent.
     */
    private fun OrderResponse.PaymentDetails?.mapFulfillment(): OrderInformation.OrderPaymentMethod =
        when(this?.paymentMethod) {
                    4   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFive(this?.paymentMethodAdditionalInfo.orEmpty())
                    2   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodThree(this?.paymentMethodAdditionalInfo.orEmpty())
                    5   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSix(this?.paymentMethodAdditionalInfo.orEmpty())
                    3   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodTwo(this?.paymentMethodAdditionalInfo.orEmpty())
                    1   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFour(this?.paymentMethodAdditionalInfo.orEmpty())
                    6   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSeven(this?.paymentMethodAdditionalInfo.orEmpty())
                    7   -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodEight(this?.paymentMethodAdditionalInfo.orEmpty())
                    else-> OrderInformation.OrderPaymentMethod.OrderPaymentMethodOne(this?.paymentMethodAdditionalInfo.orEmpty())
        }

    /**
     * Compares the raw string exactly with each enum's value, so any difference in case or spacing
     * falls through to UNAVAILABLE.
     */
    private fun String?.mapTipsRefundState(): OrderInformation.TipsRefundState =
        when(this){
            OrderInformation.TipsRefundState.REFUNDED.value   -> OrderInformation.TipsRefundState.REFUNDED
            OrderInformation.TipsRefundState.AVAILABLE.value  -> OrderInformation.TipsRefundState.AVAILABLE
            else                                              -> OrderInformation.TipsRefundState.UNAVAILABLE /* null will also be considered unavailable */
        }

    /**
     * Reads the language flag once per call. When isArabic() is true, model and color come from
     * the Ar fields, otherwise from the default ones, with no fallback if the chosen field is
     * null. id is required, and description and name go through nullIfEmpty.
     */
    private fun OrderResponse.CarDetails.mapCarDetails(): OrderInformation.CarDetails {
        val isArabic       = userStore.isArabic()
        return OrderInformation.CarDetails(
            id          = id ?: throw MappingException(toString(), "id"),
            plateNumber = plateNumber.orEmpty(),
            description       = description?.nullIfEmpty(),
            carName       = name?.nullIfEmpty(),
            model       = if (isArabic) modelAr else model,
            color       = if (isArabic) colorAr else color
        )
    }

    /**
     * type is compared with exact strings, and any other value, including null, gets the DEFAULT
     * style.
     */
    private fun OrderResponse.PaymentProperty.mapPayment(): OrderInformation.Payment =
        OrderInformation.Payment(
            name = name.orEmpty(),
            value = value.orEmpty(),
            style = when(type) {
                "DriverTips"  -> OrderInformation.Payment.Style.TIPS
                "Cashback"    -> OrderInformation.Payment.Style.CASHBACK
                else          -> OrderInformation.Payment.Style.DEFAULT
            }
        )

    /**
     * Only the exact type string Copyable marks a property as copyable.
     */
    private fun OrderResponse.OrderProperty.mapStatusDetails(): OrderInformation.StatusDetails =
        OrderInformation.StatusDetails(
            name = name.orEmpty(),
            value = value.orEmpty(),
            style = when(type) {
                "Copyable" -> OrderInformation.StatusDetails.Style.COPYABLE
                else       -> OrderInformation.StatusDetails.Style.DEFAULT
            }
        )

    /**
     * Uses list membership on a nullable Int, so null is never found and yields DEFAULT; e.g. 10
     * gives WARNING and 8 gives DEFAULT.
     */
    private fun Int?.mapStatusStyle(): OrderInformation.Status.Style =
        if (this in WARNING_STATUS_IDS) {
            OrderInformation.Status.Style.WARNING
        } else {
            OrderInformation.Status.Style.DEFAULT
        }

    /**
     * Returns a point only when both coordinates are present; e.g. latitude 24.7 with longitude
     * null gives null, not a partial point.
     */
    private fun mapLocation(lat: Double?, lng: Double?): GeoPoint? = lat?.let { latitude -> lng?.let { longitude -> GeoPoint(latitude, longitude) }}

    /**
     * A null option list becomes empty, and each option is converted by the injected
     * AdditionalDataMapper.
     */
    private fun List<ProductOptionDto>?.mapAdditionalData(): List<AdditionalData> =
        orEmpty().map { additionalDataMapper.map(it) }
}
