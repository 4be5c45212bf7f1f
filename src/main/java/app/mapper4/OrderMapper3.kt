/*
 * Builds an OrderInformation2 from a DataDto in one call to mapOrder, handing nested parts to
 * private helpers and to injected mappers for merchants, verticals, courier texts, additional data
 * and group order members. Required values throw MappingException with the dto text and a field
 * label, and the first such failure aborts the whole mapping. Optional lists become empty,
 * optional flags become false, and coded strings or numbers become enums with a default for
 * unknown values. The only outside state read is the user session language, which picks the car
 * model and colour text.
 */
package app.mapper4

import app.cart.model.BundleDetails
import app.cart.model.CarDetails
import app.cart.model.DriverInfo
import app.cart.model.Merchant2
import app.cart.model.OrderInformation2
import app.cart.model.PaymentMethod
import app.cart.model.Product2
import app.cart.model.RefundInfo
import app.cart.model.RefundInfoAmount
import app.cart.model.SavedAddress
import app.core.logging.UserSession
import app.grouporder.mapper.GroupOrderMemberDetailMapper
import app.mapper.merchant.AdditionalDataMapper
import app.mapper.merchant.MerchantMapper
import app.mapper.merchant.VerticalMapper
import checkout.order.LocationModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.calleria.domain.entity.OrderStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.AddressLabel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Payment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Status
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.StatusDetails
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.TipsRefundState
import merchant.data.entity.AdditionalDto
import order.information.BundleItemDto
import order.information.CarDetailsDto
import order.information.DataDto
import order.information.MerchantInfoDto
import order.information.OrderDetailsPropertyDto
import order.information.OrderItemDto
import order.information.PaymentDetailsDto
import order.information.PaymentDetailsPropertyDto
import order.information.RefundAmountDto
import order.information.RefundInfoDto

/**
 * Keeps no mutable state of its own, so one instance can map any number of orders; each result
 * depends only on the dto, the injected mappers and the session language at call time.
 */
class OrderMapper3(
    private val verticalMapper: VerticalMapper,
    private val merchantMapper: MerchantMapper,
    private val orderDetailMapper: OrderMapper2,
    private val additionalDataMapper: AdditionalDataMapper,
    private val groupOrderMemberDetailMapperKMM: GroupOrderMemberDetailMapper,
    private val userStore: UserSession
) {
    /**
     * Throws when any of these is missing: orderDetails, merchant info or its id, order id, an
     * order line id or price, a bundle price or bundle id, or a car id. It also throws when
     * orderStatusId matches no OrderStatus. Lines nested inside bundles go through the same order
     * line checks.
     */
    @Throws(MappingException::class)
    fun mapOrder(dto: DataDto): OrderInformation2 {
        val orderDetailsDto = dto.orderDetails
            ?: throw MappingException(dto.toString(), "orderDetails")

        // The status id is converted with toInt() and compared against each OrderStatus.id in
        // declaration order, and the first match wins. A null id or an unmatched id leaves status
        // null, which the orderStatus argument below turns into a MappingException.
        val status = orderDetailsDto.orderStatusId?.let {
            OrderStatus.values().find { status -> status.id == it.toInt() }
        }

        // Named arguments are evaluated in the written order, so a missing merchant is reported
        // before a missing order id or status, even when several are absent.
        return OrderInformation2(
            merchant = dto.merchantInfo
                ?.let { mapMerchant(it) }
                ?: throw MappingException(dto.toString(), "merchant_info"),
            address = dto.addressInfo?.let {
                // The icon id becomes a fixed AddressLabel, and a missing latitude or longitude
                // gives a null location instead of failing.
                SavedAddress(
                    address = it.address,
                    details = it.apartmentInfo,
                    label = it.label,
                    locationModel = toLocation(it.latitude, it.longitude),
                    iconType = mapAddressLabel(it.addressIconType)
                )
            },
            driverInfo = dto.driverInfo?.let {
                // The driver is kept even without coordinates; the location alone becomes null
                // when either latitude or longitude is missing.
                DriverInfo(it.name, toLocation(it.latitude, it.longitude), it.phone)
            },
            orderItems = dto.orderItems?.map { mapOrderLine(it) }.orEmpty(),
            bundleItems = dto.bundleItems?.map { mapBundle(it) }.orEmpty(),
            paymentItems = dto.paymentDetails?.properties?.map { mapPayment(it) }.orEmpty(),
            paidTotal = dto.paymentDetails?.paidTotalPrice.orEmpty(),
            isRefundableToCard = dto.paymentDetails?.isRefundableToCard ?: false,
            driverTipsRefundState = toTipsRefundState(dto.paymentDetails?.driverTipsRefundState),
            paymentMethod = mapPaymentMethod(dto.paymentDetails),
            refundInfo = mapRefundInfo(dto.paymentDetails?.refundInfo),
            orderStatusDetails = orderDetailsDto.properties?.map { mapStatusDetails(it) }.orEmpty(),
            statusTexts = orderDetailMapper.mapCourier(dto.statusTexts),
            positiveMoment =  orderDetailMapper.mapFirstPair(dto.positiveMoments?.filterNotNull()),
            orderId = orderDetailsDto.orderId?.toInt()
                ?: throw MappingException(dto.toString(), "order_id"),
            orderStatus = status ?: throw MappingException(dto.toString(), "orderStatusId"),
            statusText = dto.statusText,
            isScheduled = dto.isScheduled ?: false,
            isSelfPickup = dto.isSelfPickup ?: false,
            minEta = dto.minEta,
            maxEta = dto.maxEta,
            allowCancel = dto.allowCancel ?: false,
            promoCode = dto.promoCode,
            stockOutDateTime = orderDetailsDto.stockOutDateTime ?: 0L,
            showStockOutLabel = orderDetailsDto.showStockOutLabel ?: false,
            isNextDayDelivery = dto.isNextDayDelivery ?: false,
            charityAmount = dto.charityAmount,
            isTaldeTec = dto.deliveryType == DeliveryType.DRIVE_THRU.value,
            carDetails = dto.carDetails?.let { mapCarDetails(it) },
            isTaldeTecNotified = dto.isTaldeTecNotified ?:false,
            groupOrderMemberDetails = dto.groupOrderMembersDetails?.map { groupOrderMemberDetailMapperKMM.toMemberDetail(it)}.orEmpty()
        )
    }

    /**
     * Compares the raw string with each enum's value; null or any unrecognised text falls back to
     * UNAVAILABLE, the same result as an explicit unavailable state.
     */
    private fun toTipsRefundState(refundState: String?): TipsRefundState = when (refundState) {
        TipsRefundState.UNAVAILABLE.value -> TipsRefundState.UNAVAILABLE
        TipsRefundState.AVAILABLE.value -> TipsRefundState.AVAILABLE
        TipsRefundState.REFUNDED.value -> TipsRefundState.REFUNDED
        else -> TipsRefundState.UNAVAILABLE
    }

    /**
     * Turns the numeric icon id into a label; for example 2 gives OFFICE, while 3, a negative
     * number or null all give OTHER.
     */
    private fun mapAddressLabel(labelId: Int?) = when (labelId) {
        0 -> AddressLabel.HOME
        1 -> AddressLabel.APARTMENT_HOTEL
        2 -> AddressLabel.OFFICE
        else -> AddressLabel.OTHER
    }

    /**
     * Always returns a RefundInfo, even for a null dto, with an empty amount list and empty texts,
     * so callers never have to handle a missing refund section.
     */
    private fun mapRefundInfo(refundInfo: RefundInfoDto?): RefundInfo {
        return RefundInfo(
            refundInfo?.refundAmounts?.map { mapRefundAmount(it) }.orEmpty(),
            refundToCardText = refundInfo?.refundToCard.orEmpty(),
            refundToCardRuleText = refundInfo?.refundedToCardRule.orEmpty(),
            refundInfo?.refundedConfirmationMessageTitle.orEmpty(),
            refundInfo?.refundedConfirmationMessageInfo.orEmpty()
        )
    }

    /**
     * Missing name or value text becomes an empty string rather than failing the order.
     */
    private fun mapRefundAmount(amount: RefundAmountDto): RefundInfoAmount {
        return RefundInfoAmount(
            amount.name.orEmpty(),
            value = amount.value.orEmpty()
        )
    }

    private fun mapCarDetails(carDetail: CarDetailsDto): CarDetails {
        // The language flag is read once per car, so a language change in the session only affects
        // orders mapped afterwards.
        val isArabic = userStore.isArabic
        return CarDetails(
            id = carDetail.id?.toInt() ?: throw MappingException(carDetail.toString(), "id"),
            plateNumber = carDetail.plateNumber.orEmpty(),
            description = carDetail.description?.nullIfEmpty(),
            carDetail.name?.nullIfEmpty(),
            model = if (isArabic) carDetail.modelAr else carDetail.model,
            color = if (isArabic) carDetail.colorAr else carDetail.color
        )
    }

    private fun mapMerchant(merchantDto: MerchantInfoDto): Merchant2 {
        // A missing view type defaults to LIST, which also makes isCommerceMerchant true. So a
        // merchant without a view type is treated as a commerce merchant, as are LIST and
        // SUB_CATEGORY_VIEW merchants.
        val viewType = merchantDto.productViewType?.let { merchantMapper.toProductViewType(it) } ?: ProductViewType.LIST
        return Merchant2(
            merchantId = merchantDto.id?.toInt() ?: throw MappingException(merchantDto.toString(), "merchant_info"),
            name = merchantDto.name.orEmpty(),
            merchantVertical = verticalMapper.toMerchantVertical(merchantDto.merchantVertical),
            businessUnitId = merchantDto.businessUnitId.orEmpty(),
            image = merchantDto.image,
            status = Status(merchantDto.currentStatus.orEmpty(), merchantDto.status.toStatusStyle()),
            phone = merchantDto.phone,
            isOwnDelivery = merchantDto.isOwnDelivery ?: false,
            isFoodMerchant = merchantDto.isFoodMerchant ?: false,
            isCommerceMerchant = viewType == ProductViewType.LIST || viewType == ProductViewType.SUB_CATEGORY_VIEW,
            distance = merchantDto.distance,
            englishName = merchantDto.englishName,
            locationModel = toLocation(merchantDto.latitude, merchantDto.longitude),
            courierType = merchantMapper.toCourierType(merchantDto.courierType, merchantDto.isOwnDelivery),
            productViewType = viewType
        )
    }

    /**
     * Only ids listed in warningStatusIds get the warning style; for example 10 gives WARNING,
     * while 13 or null gives DEFAULT.
     */
    private fun Int?.toStatusStyle(): Status.Style =
        if (this != null && this in warningStatusIds) Status.Style.WARNING else Status.Style.DEFAULT


    /**
     * Id and totalPrice are required and both failures use the "order_lines" label. A missing unit
     * count is treated as 1, and missing additional data or category lists become empty.
     */
    private fun mapOrderLine(line: OrderItemDto): Product2 {
        return Product2(
            id = line.id?.toInt() ?: throw MappingException(line.toString(), "order_lines"),
            name = line.name.orEmpty(),
            line.image,
            line.description,
            price = line.totalPrice?.toDouble()
                ?: throw MappingException(line.toString(), "order_lines"),
            count = line.unitsCount ?: 1,
            productMongoId = line.productMongoId,
            isFreeBundleItem = line.isFreeBundleItem,
            basePrice = line.basePrice,
            englishName = line.englishName,
            merchantEnglishName = line.merchantEnglishName,
            mainCategoryId = line.mainCategoryId,
            additionalData = line.additionalData.mapAdditionalData(),
            marketplaceMainCategories = line.marketplaceMainCategories.orEmpty(),
            marketplaceSubCategories = line.marketplaceSubCategories.orEmpty()
        )
    }

    /**
     * Price and bundleId are required. Nested bundle lines reuse mapOrderLine, so one nested line
     * without an id or price fails the entire order, not just this bundle.
     */
    private fun mapBundle(line: BundleItemDto): BundleDetails {
        return BundleDetails(
            name = line.name.orEmpty(),
            description = line.description,
            price = line.totalPrice?.toDouble()
                ?: throw MappingException(line.toString(), "price"),
            count = line.unitsCount ?: 1,
            basePrice = line.basePrice,
            englishName = line.englishName,
            merchantEnglishName = line.merchantEnglishName,
            mainCategoryId = line.mainCategoryId,
            bundleId = line.bundleId ?: throw MappingException(line.toString(), "bundle_id"),
            bundleItems = line.bundleItems?.map { mapOrderLine(it) } ?: emptyList(),
            marketplaceMainCategories = line.marketplaceMainCategories?: emptyList(),
            marketplaceSubCategories = line.marketplaceSubCategories ?: emptyList()
        )
    }

    /**
     * The type must match "DriverTips" or "Cashback" exactly, including letter case; any other
     * text or null gets the default style.
     */
    private fun mapPayment(line: PaymentDetailsPropertyDto): Payment {
        return Payment(
            line.name.orEmpty(),
            value = line.value.orEmpty(),
            style = when (line.type) {
                "DriverTips" -> Payment.Style.TIPS
                "Cashback" -> Payment.Style.CASHBACK
                else -> Payment.Style.DEFAULT
            }
        )
    }

    /**
     * Only the exact text "Copyable" marks a detail as copyable; everything else, null included,
     * is shown in the default style.
     */
    private fun mapStatusDetails(line: OrderDetailsPropertyDto): StatusDetails {
        return StatusDetails(
            line.name.orEmpty(),
            value = line.value.orEmpty(),
            style = when (line.type) {
                "Copyable" -> StatusDetails.Style.COPYABLE
                else -> StatusDetails.Style.DEFAULT
            }
        )
    }

    // Maps the numeric payment method code; unknown or missing codes fall back to Other
    private fun mapPaymentMethod(dto: PaymentDetailsDto?): PaymentMethod {
        val paymentInfo = dto?.paymentMethodInfo.orEmpty()
        // For example, code 4 gives Code4 carrying the info text, and a null dto gives Other with
        // empty info text.
        return when (dto?.paymentMethod) {
            1 -> PaymentMethod.Code1(paymentInfo)
            2 -> PaymentMethod.Code2(paymentInfo)
            3 -> PaymentMethod.Code3(paymentInfo)
            4 -> PaymentMethod.Code4(paymentInfo)
            5 -> PaymentMethod.Code5(paymentInfo)
            6 -> PaymentMethod.Code6(paymentInfo)
            7 -> PaymentMethod.Code7(paymentInfo)
            else -> PaymentMethod.Other(paymentInfo)
        }
    }

    /**
     * Both coordinates must be present; 0.0 counts as a real value, so (0.0, 0.0) still produces a
     * LocationModel.
     */
    private fun toLocation(latitude: Double?, longitude: Double?) =
        if (latitude == null || longitude == null) null else LocationModel(latitude, longitude)

    /**
     * Extension on a nullable list: null maps to an empty list, and each entry is converted by
     * additionalDataMapper in its original order.
     */
    private fun List<AdditionalDto>?.mapAdditionalData() =
        this.orEmpty().map { additionalDataMapper.toAdditionalData(it) }

    /**
     * Holds the fixed warning status id list shared by every instance through toStatusStyle.
     */
    private companion object {
        // Merchant status ids displayed with the warning style
        private val warningStatusIds = listOf(9, 10, 11, 12)
    }
}
