package app.order.mapper2

import com.calleria.core.merchant.entity.CourierType
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.Address
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Payment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Status
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.StatusDetails
import com.albevo.order.domain.entity.OrderDetail
import com.albevo.order.domain.entity.OrderInformation
import order.GeoPoint
import merchant.mapping.ProductViewTypeMapper
import app.cart.model.BundleDetails
import app.cart.model.CarDetails
import app.cart.model.DriverInfo
import app.cart.model.Merchant2
import app.cart.model.OrderInformation2
import app.cart.model.PaymentMethod
import app.cart.model.Product2
import app.cart.model.RefundInfo
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import app.cart.model.SavedAddress
import checkout.order.LocationModel
import checkout.order.PositiveMoment
import checkout.order.StatusTexts

/**
 * Converts shared-module order models into app domain models. It keeps no state. Enum conversion
 * works in two ways, and they behave differently on unknown values. Lookups through valueOf(name)
 * throw IllegalArgumentException when the source constant has no twin with the same name. Lookups
 * through firstOrNull fall back to a default instead. Renaming or adding an enum constant on only
 * one side breaks the throwing lookups at runtime.
 */
class KmmOrderMapper {
    /**
     * Maps a KmmLocationData object to a GeoPoint object.
     *
     * @param kmmLocationData The KmmLocationData object to map.
     * @return The mapped GeoPoint object.
     */
    fun mapLocation(kmmLocationData: LocationModel): GeoPoint {
        // Longitude and latitude are copied by name, so swapped parameter order in GeoPoint cannot
        // flip them.
        return GeoPoint(
            longitude = kmmLocationData.longitude,
            latitude = kmmLocationData.latitude
        )
    }

    /**
     * Maps a KmmAdditionalData object to an AdditionalData object.
     *
     * @param kmmAdditionalData The KmmAdditionalData object to map.
     * @return The mapped AdditionalData object.
     */
    fun mapAdditionalData(kmmAdditionalData: com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData): AdditionalData {
        return AdditionalData(
            id = kmmAdditionalData.id,
            name = kmmAdditionalData.name,
            nameAr = kmmAdditionalData.nameAr,
            price = kmmAdditionalData.price,
            additionalOptionId = kmmAdditionalData.additionalOptionId,
            image = kmmAdditionalData.image,
            mainImage = kmmAdditionalData.mainImage
        )
    }

    fun mapPositiveMoment(kmmPositiveMoment: PositiveMoment): OrderDetail.PositiveMoment {
        return OrderDetail.PositiveMoment(
            titleEn = kmmPositiveMoment.titleEn,
            titleLocale = kmmPositiveMoment.titleLocale
        )
    }

    fun mapOrderStatusDetails(kmmStatusDetails: StatusTexts): OrderDetail.StatusTexts {
        return OrderDetail.StatusTexts(
            title = kmmStatusDetails.title,
            subtitle = kmmStatusDetails.subtitle,
            timer = kmmStatusDetails.timer,
            titleAnalytics = kmmStatusDetails.titleAnalytics,
            subtitleAnalytics = kmmStatusDetails.subtitleAnalytics,
            timerAnalytics = kmmStatusDetails.timerAnalytics
        )
    }

    /**
     * Maps a KmmAddress object to an OrderAddress object.
     *
     * @param kmmAddress The KmmAddress object to map.
     * @return The mapped OrderAddress object.
     */
    fun mapAddress(kmmAddress: SavedAddress): OrderInformation.OrderAddress {
        // A missing location model gives a null location rather than a default point.
        return OrderInformation.OrderAddress(
            label = kmmAddress.label,
            address = kmmAddress.address,
            details = kmmAddress.details,
            locationModel = kmmAddress.locationModel?.let { mapLocation(it) },
            addressIconType = Address.AddressLabel.entries.firstOrNull { kmmAddress.iconType.name == it.name }
                ?: Address.AddressLabel.OTHER
        )
    }

    /**
     * Maps a KmmBundle object to an OrderBundle object.
     *
     * @param kmmBundle The KmmBundle object to map.
     * @return The mapped OrderBundle object.
     */
    fun mapBundle(kmmBundle: BundleDetails): OrderInformation.OrderBundle {
        return OrderInformation.OrderBundle(
            bundleId = kmmBundle.bundleId,
            name = kmmBundle.name,
            description = kmmBundle.description,
            price = kmmBundle.price,
            count = kmmBundle.count,
            basePrice = kmmBundle.basePrice,
            englishName = kmmBundle.englishName,
            merchantEnglishName = kmmBundle.merchantEnglishName,
            mainCategoryId = kmmBundle.mainCategoryId,
            bundleItems = kmmBundle.bundleItems.map { mapProduct(it) },
            marketplaceMainCategories = kmmBundle.marketplaceMainCategories,
            marketplaceSubCategories = kmmBundle.marketplaceSubCategories
        )
    }

    /**
     * Maps a KmmCarDetails object to an OrderCarDetails object.
     *
     * @param kmmCarDetails The KmmCarDetails object to map.
     * @return The mapped OrderCarDetails object.
     */
    fun mapCarDetails(kmmCarDetails: CarDetails): OrderInformation.CarDetails {
        return OrderInformation.CarDetails(
            id = kmmCarDetails.id,
            plateNumber = kmmCarDetails.plateNumber,
            description = kmmCarDetails.description,
            carName = kmmCarDetails.carName,
            model = kmmCarDetails.model,
            color = kmmCarDetails.color
        )
    }

    /**
     * Maps a KmmDriverInfo object to an OrderDriverInfo object.
     *
     * @param kmmDriverInfo The KmmDriverInfo object to map.
     * @return The mapped OrderDriverInfo object.
     */
    fun mapDriverInfo(kmmDriverInfo: DriverInfo): OrderInformation.DriverInfo {
        return OrderInformation.DriverInfo(
            name = kmmDriverInfo.name,
            phone = kmmDriverInfo.phone,
            locationModel = kmmDriverInfo.locationModel?.let { mapLocation(it) }
        )
    }

    /**
     * Maps a KmmMerchant object to an OrderMerchant object.
     *
     * @param kmmMerchant The KmmMerchant object to map.
     * @return The mapped OrderMerchant object.
     */
    fun mapMerchant(kmmMerchant: Merchant2): OrderInformation.Merchant {
        return OrderInformation.Merchant(
            id = kmmMerchant.merchantId,
            name = kmmMerchant.name,
            merchantVertical = MerchantVertical.valueOf(kmmMerchant.merchantVertical.name),
            businessUnitId = kmmMerchant.businessUnitId,
            image = kmmMerchant.image,
            status = mapStatus(kmmMerchant.status),
            productViewType = ProductViewTypeMapper.map(kmmMerchant.productViewType),
            phone = kmmMerchant.phone,
            isOwnDelivery = kmmMerchant.isOwnDelivery,
            isFoodMerchant = kmmMerchant.isFoodMerchant,
            isCommerceMerchant = kmmMerchant.isCommerceMerchant,
            distance = kmmMerchant.distance,
            englishName = kmmMerchant.englishName,
            locationModel = kmmMerchant.locationModel?.let { mapLocation(it) },
            courierType = CourierType.valueOf(kmmMerchant.courierType.name)
        )
    }

    /**
     * Maps a KmmPayment object to a Payment object.
     *
     * @param kmmPayment The KmmPayment object to map.
     * @return The mapped Payment object.
     */
    fun mapPayment(kmmPayment: Payment): OrderInformation.Payment {
        return OrderInformation.Payment(
            name = kmmPayment.name,
            value = kmmPayment.value,
            style = OrderInformation.Payment.Style.valueOf(
                kmmPayment.style.name
            )
        )
    }

    /**
     * Maps a KmmPaymentMethod object to an OrderPaymentMethod object.
     *
     * @param kmmPaymentMethod The KmmPaymentMethod object to map.
     * @return The mapped OrderPaymentMethod object.
     */
    fun mapPaymentMethod(kmmPaymentMethod: PaymentMethod): OrderInformation.OrderPaymentMethod {
        // This when is used as an expression with no else branch, so it must cover every
        // PaymentMethod subtype. Adding a subtype stops compilation until a branch is added here.
        // Each branch passes details through unchanged.
        return when (kmmPaymentMethod) {
            is PaymentMethod.Code1 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFour(
                kmmPaymentMethod.details
            )

            is PaymentMethod.Code2 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodThree(
                kmmPaymentMethod.details
            )

            is PaymentMethod.Code3 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodTwo(
                kmmPaymentMethod.details
            )

            is PaymentMethod.Code4 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFive(
                kmmPaymentMethod.details
            )

            is PaymentMethod.Code5 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSix(
                kmmPaymentMethod.details
            )

            is PaymentMethod.Code6 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSeven(
                kmmPaymentMethod.details
            )

            is PaymentMethod.Code7 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodEight(
                kmmPaymentMethod.details
            )

            else -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodOne(
                kmmPaymentMethod.details
            )
        }
    }

    /**
     * Maps a KmmProduct object to an OrderProduct object.
     *
     * @param kmmProduct The KmmProduct object to map.
     * @return The mapped OrderProduct object.
     */
    fun mapProduct(kmmProduct: Product2): OrderInformation.OrderProduct2 {
        return OrderInformation.OrderProduct2(
            id = kmmProduct.id,
            name = kmmProduct.name,
            image = kmmProduct.image,
            description = kmmProduct.description,
            price = kmmProduct.price,
            count = kmmProduct.count,
            basePrice = kmmProduct.basePrice,
            englishName = kmmProduct.englishName,
            merchantEnglishName = kmmProduct.merchantEnglishName,
            mainCategoryId = kmmProduct.mainCategoryId,
            additionalData = kmmProduct.additionalData.map(::mapAdditionalData),
            productMongoId = kmmProduct.productMongoId,
            marketplaceMainCategories = kmmProduct.marketplaceMainCategories,
            marketplaceSubCategories = kmmProduct.marketplaceSubCategories,
            isFreeBundleItem = kmmProduct.isFreeBundleItem
        )
    }

    /**
     * Maps a KmmRefundInfo object to an OrderRefundInfo object.
     *
     * @param kmmRefundInfo The KmmRefundInfo object to map.
     * @return The mapped OrderRefundInfo object.
     */
    fun mapRefundInfo(kmmRefundInfo: RefundInfo): OrderInformation.RefundInfo {
        return OrderInformation.RefundInfo(
            items = kmmRefundInfo.items.map {
                OrderInformation.RefundInfoAmount(
                    it.name,
                    it.value
                )
            },
            refundToCardText = kmmRefundInfo.refundToCardText,
            refundToCardRuleText = kmmRefundInfo.refundToCardRuleText,
            refundConfirmationMessageTitleText = kmmRefundInfo.refundConfirmationMessageTitleText,
            refundConfirmationMessageInfoText = kmmRefundInfo.refundConfirmationMessageInfoText
        )
    }

    /**
     * Maps a KmmStatus object to a Status object.
     *
     * @param kmmStatus The KmmStatus object to map.
     * @return The mapped Status object.
     */
    fun mapStatus(kmmStatus: Status): OrderInformation.Status {
        return OrderInformation.Status(
            text = kmmStatus.text,
            style = OrderInformation.Status.Style.valueOf(kmmStatus.style.name)
        )
    }

    /**
     * Maps a KmmStatusDetails object to a StatusDetails object.
     *
     * @param kmmStatusDetails The KmmStatusDetails object to map.
     * @return The mapped StatusDetails object.
     */
    fun mapStatusDetails(kmmStatusDetails: StatusDetails): OrderInformation.StatusDetails {
        return OrderInformation.StatusDetails(
            name = kmmStatusDetails.name,
            value = kmmStatusDetails.value,
            style = OrderInformation.StatusDetails.Style.valueOf(kmmStatusDetails.style.name)
        )
    }

    /**
     * Maps a KmmOrderDetails object to an OrderInformation object.
     *
     * @param kmmOrderDetails The KmmOrderDetails object to map.
     * @return The mapped OrderInformation object.
     */
    fun mapOrderDetails(kmmOrderDetails: OrderInformation2): OrderInformation {
        return OrderInformation(
            orderId = kmmOrderDetails.orderId,
            orderStatus = OrderStatus.entries.firstOrNull { kmmOrderDetails.orderStatus.id == it.id }
                ?: OrderStatus.NEW_ORDER,
            isScheduled = kmmOrderDetails.isScheduled,
            isSelfPickup = kmmOrderDetails.isSelfPickup,
            isTaldeTec = kmmOrderDetails.isTaldeTec,
            minEta = kmmOrderDetails.minEta,
            maxEta = kmmOrderDetails.maxEta,
            allowCancel = kmmOrderDetails.allowCancel,
            promoCode = kmmOrderDetails.promoCode,
            merchant = mapMerchant(kmmOrderDetails.merchant),
            driverInfo = kmmOrderDetails.driverInfo?.let(::mapDriverInfo),
            address = kmmOrderDetails.address?.let(::mapAddress),
            orderItems = kmmOrderDetails.orderItems.map(::mapProduct),
            bundleItems = kmmOrderDetails.bundleItems.map(::mapBundle),
            paymentItems = kmmOrderDetails.paymentItems.map(::mapPayment),
            paidTotal = kmmOrderDetails.paidTotal,
            isRefundableToCard = kmmOrderDetails.isRefundableToCard,
            driverTipsRefundState = OrderInformation.TipsRefundState.valueOf(
                kmmOrderDetails.driverTipsRefundState.name
            ),
            paymentMethod = mapPaymentMethod(kmmOrderDetails.paymentMethod),
            refundInfo = mapRefundInfo(kmmOrderDetails.refundInfo),
            orderStatusDetails = kmmOrderDetails.orderStatusDetails.map(::mapStatusDetails),
            statusTexts = kmmOrderDetails.statusTexts?.let(::mapOrderStatusDetails),
            positiveMoment = kmmOrderDetails.positiveMoment?.let(::mapPositiveMoment),
            stockOutDateTime = kmmOrderDetails.stockOutDateTime,
            showStockOutLabel = kmmOrderDetails.showStockOutLabel,
            isNextDayDelivery = kmmOrderDetails.isNextDayDelivery,
            charityAmount = kmmOrderDetails.charityAmount,
            carDetails = kmmOrderDetails.carDetails?.let(::mapCarDetails),
            isTaldeTecNotified = kmmOrderDetails.isTaldeTecNotified,
            groupOrderMemberDetails = kmmOrderDetails.groupOrderMemberDetails,
            statusText = kmmOrderDetails.statusText
        )
    }

    /**
     * Converts a refund request result into the refund summary model.
     */
    fun mapRefundResult(kmmRefundResult: RefundResult): RefundResult {
        return RefundResult(
            requestedDate = kmmRefundResult.requestedDate,
            refundTitle = kmmRefundResult.refundTitle,
            refundSubtitle = kmmRefundResult.refundSubtitle,
            isSucceed = kmmRefundResult.isSucceed
        )
    }

    /**
     * Converts a tips refund result into refund payment info. The fields are copied one-to-one.
     */
    fun mapRefundTipsResult(kmmRefundTipsResult: RefundTipsResult): RefundTipsResult {
        return RefundTipsResult(
            wasRefunded = kmmRefundTipsResult.wasRefunded,
            tipsAmount = kmmRefundTipsResult.tipsAmount,
            title = kmmRefundTipsResult.title,
            description = kmmRefundTipsResult.description,
            date = kmmRefundTipsResult.date,
        )

    }
}
