/*
 * Converts order data from the checkout.order types and the shared-module entity types into the
 * app's OrderDetail model and its nested types. mapOrderDetail is the entry point: it calls a
 * smaller map function for each nested object, and those in turn call mapLocation,
 * mapAdditionalData and mapMerchantVertical. The class holds no state, so its functions can be
 * called in any order and one instance can serve several callers. Lists are mapped element by
 * element, and nullable children stay null.
 */
package app.order.mapper

import checkout.order.DriverData
import checkout.order.LocationModel
import checkout.order.MerchantInfo
import checkout.order.OrderDetail2
import checkout.order.Positions
import checkout.order.PositiveMoment
import checkout.order.StatusTexts
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.AdditionalCommunication
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.BillingInformation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderLog
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderProduct
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderStatusInfo
import com.albevo.order.domain.entity.OrderDetail
import kotlinx.datetime.toJavaLocalDateTime
import order.GeoPoint

/**
 * Has no fields; each function reads only its argument and builds its result from it.
 * SnoosendOrderMapper reuses mapOrderDetail through an instance of this class.
 */
class OrderDetailMapper {
    /**
     * Copies only latitude and longitude; any other data on the source LocationModel is dropped.
     * The driver, merchant and positions mappers all use it.
     */
    fun mapLocation(kmmLocationData: checkout.order.LocationModel): GeoPoint {
        return GeoPoint(
            latitude = kmmLocationData.latitude,
            longitude = kmmLocationData.longitude,
        )
    }

    fun mapOrderStatus(
        kmmStatus: OrderStatus,
    ): OrderStatus {
        // Picks the first enum entry whose id equals the given status's id, so if two entries
        // shared an id, the one declared earlier wins. When no entry matches, NEW_ORDER is
        // returned instead of null, so callers always get a status.
        return OrderStatus.entries.firstOrNull { it.id == kmmStatus.id } ?: OrderStatus.NEW_ORDER
    }

    fun mapMerchantVertical(
        kmmMerchantVertical: com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical,
    ): MerchantVertical {
        // Matches the shared-module vertical to the store's MerchantVertical by verticalValue, not
        // by enum name. The first entry with an equal value wins, and an unknown value falls back
        // to GENERIC, so mapMerchant never receives null.
        return MerchantVertical.entries.firstOrNull { it.verticalValue == kmmMerchantVertical.verticalValue } ?: MerchantVertical.GENERIC
    }

    fun mapAdditionalData(
        kmmAdditional: com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData,
    ): AdditionalData {
        // Field-by-field copy of the shared add-on, including nameAr and both image fields. Both
        // mapProductNamePrice and mapOrderProduct feed their add-on lists through it.
        return AdditionalData(
            id = kmmAdditional.id,
            name = kmmAdditional.name,
            nameAr = kmmAdditional.nameAr,
            price = kmmAdditional.price,
            additionalOptionId = kmmAdditional.additionalOptionId,
            image = kmmAdditional.image,
            mainImage = kmmAdditional.mainImage,
        )
    }

    fun mapAdditionalCommunication(
        kmmAdditionalCommunication: AdditionalCommunication,
    ): OrderDetail.AdditionalCommunication {
        // Icon types are matched by enum name. A null source icon compares null against every
        // entry name and finds nothing, and a name with no counterpart also finds nothing, so in
        // both cases iconType is null. Unlike the status and vertical mappers, there is no default
        // entry.
        val type =
            OrderDetail.AdditionalCommunication.IconType.entries.find {
                it.name == kmmAdditionalCommunication.iconType?.name
            }

        return OrderDetail.AdditionalCommunication(
            iconType = type,
            text = kmmAdditionalCommunication.text,
            textAnalytics = kmmAdditionalCommunication.textAnalytics,
        )
    }

    fun mapProductNamePrice(
        kmmProduct: BillingInformation.ProductNamePrice,
    ): OrderDetail.BillingInformation.ProductNamePrice {
        // Each add-on on the billed product goes through mapAdditionalData in its original order;
        // an empty add-on list stays empty.
        return OrderDetail.BillingInformation.ProductNamePrice(
            id = kmmProduct.id,
            name = kmmProduct.name,
            englishName = kmmProduct.englishName,
            price = kmmProduct.price,
            quantity = kmmProduct.quantity,
            additional = kmmProduct.additional.map(::mapAdditionalData),
            basePrice = kmmProduct.basePrice,
            images = kmmProduct.images,
        )
    }

    fun mapBillingInformation(
        kmmBilling: BillingInformation,
    ): OrderDetail.BillingInformation {
        // Products are mapped one by one with mapProductNamePrice. Purchase date, payment method
        // and total price pass through unchanged, so the total is not recomputed from the
        // products.
        return OrderDetail.BillingInformation(
            products = kmmBilling.products.map(::mapProductNamePrice),
            purchaseDate = kmmBilling.purchaseDate,
            paymentMethod = kmmBilling.paymentMethod,
            totalPrice = kmmBilling.totalPrice,
        )
    }

    fun mapDriverData(
        kmmDriverData: DriverData,
    ): OrderDetail.DriverData {
        // driverLocation is optional: a missing location stays null instead of becoming a
        // GeoPoint, while id, name and phone are copied as they are.
        return OrderDetail.DriverData(
            id = kmmDriverData.id,
            name = kmmDriverData.name,
            phone = kmmDriverData.phone,
            driverLocation = kmmDriverData.driverLocation?.let(::mapLocation),
        )
    }

    fun mapMerchant(
        kmmMerchant: MerchantInfo,
    ): OrderDetail.MerchantInfo {
        // Unlike the driver and positions mappers, this passes the merchant location straight to
        // mapLocation without a null check. The vertical goes through mapMerchantVertical, so an
        // unknown value becomes GENERIC.
        return OrderDetail.MerchantInfo(
            id = kmmMerchant.id,
            name = kmmMerchant.name,
            merchantVertical = mapMerchantVertical(kmmMerchant.merchantVertical),
            image = kmmMerchant.image,
            phone = kmmMerchant.phone,
            locationModel = mapLocation(kmmMerchant.locationModel),
            isOwnDelivery = kmmMerchant.isOwnDelivery,
            isCommerceMerchant = kmmMerchant.isCommerceMerchant,
            isFoodMerchant = kmmMerchant.isFoodMerchant,
            distance = kmmMerchant.distance,
            englishName = kmmMerchant.englishName,
            mainCategoryId = kmmMerchant.mainCategoryId,
        )
    }

    fun mapOrderLog(
        kmmOrderLog: OrderLog,
    ): OrderDetail.OrderLog {
        // Date and time are kept as separate fields and copied unchanged; no parsing or time-zone
        // handling happens here.
        return OrderDetail.OrderLog(
            id = kmmOrderLog.id,
            from = kmmOrderLog.from,
            createdDate = kmmOrderLog.createdDate,
            createdTime = kmmOrderLog.createdTime,
            message = kmmOrderLog.message,
        )
    }

    fun mapOrderStatusInfo(
        kmmOrderStatus: OrderStatusInfo,
    ): OrderDetail.OrderStatusInfo {
        return OrderDetail.OrderStatusInfo(
            from = kmmOrderStatus.from,
            orderStatusName = kmmOrderStatus.orderStatusName,
            createdDate = kmmOrderStatus.createdDate,
            createdTime = kmmOrderStatus.createdTime,
        )
    }

    fun mapPositions(
        kmmPositions: Positions,
    ): OrderDetail.Positions {
        // Each of the three points is mapped on its own, so any subset may be null; a missing
        // driver point does not affect the merchant or delivery point.
        return OrderDetail.Positions(
            merchant = kmmPositions.merchant?.let(::mapLocation),
            deliveryPoint = kmmPositions.deliveryPoint?.let(::mapLocation),
            driver = kmmPositions.driver?.let(::mapLocation),
        )
    }

    fun mapPositiveMoment(
        kmmPositiveMoment: PositiveMoment,
    ): OrderDetail.PositiveMoment {
        return OrderDetail.PositiveMoment(
            titleEn = kmmPositiveMoment.titleEn,
            titleLocale = kmmPositiveMoment.titleLocale,
        )
    }

    /**
     * The texts and their analytics forms are copied as they are.
     */
    fun mapStatusTexts(
        kmmStatusTexts: StatusTexts,
    ): OrderDetail.StatusTexts {
        return OrderDetail.StatusTexts(
            title = kmmStatusTexts.title,
            subtitle = kmmStatusTexts.subtitle,
            timer = kmmStatusTexts.timer,
            titleAnalytics = kmmStatusTexts.titleAnalytics,
            subtitleAnalytics = kmmStatusTexts.subtitleAnalytics,
            timerAnalytics = kmmStatusTexts.timerAnalytics,
        )
    }

    /**
     * Nullable parts go through let, so null stays null and only present values are mapped. These
     * are driver data, additional communication, status texts, positions and positive moment.
     * Order logs and products are mapped element by element. orderedAt and updatedAt are converted
     * from kotlinx.datetime to java.time LocalDateTime, while createdAt and the price fields are
     * copied unchanged.
     */
    fun mapOrderDetail(kmmDetail: OrderDetail2): OrderDetail {
        return OrderDetail(
            id = kmmDetail.id,
            status = mapOrderStatus(kmmDetail.status),
            isSelfPickup = kmmDetail.isSelfPickup,
            isScheduled = kmmDetail.isScheduled,
            merchant = mapMerchant(kmmDetail.merchant),
            deliveryAddress = kmmDetail.deliveryAddress,
            orderStatusInfo = mapOrderStatusInfo(kmmDetail.orderStatusInfo),
            billingInformation = mapBillingInformation(kmmDetail.billingInformation),
            allowCancel = kmmDetail.allowCancel,
            orderedAt = kmmDetail.orderedAt.toJavaLocalDateTime(),
            deliveryPrice = kmmDetail.deliveryPrice,
            promoDiscount = kmmDetail.promoDiscount,
            promoCode = kmmDetail.promoCode,
            createdAt = kmmDetail.createdAt,
            rawPrice = kmmDetail.rawPrice,
            orderLogs = kmmDetail.orderLogs.map(::mapOrderLog),
            driverData = kmmDetail.driverData?.let(::mapDriverData),
            hasDriver = kmmDetail.hasDriver,
            isReorderable = kmmDetail.isReorderable,
            businessUnitId = kmmDetail.businessUnitId,
            amountPaidFromWallet = kmmDetail.amountPaidFromWallet,
            additionalCommunicationInfo = kmmDetail.additionalCommunicationInfo?.let(::mapAdditionalCommunication),
            statusTexts = kmmDetail.statusTexts?.let(::mapStatusTexts),
            positions = kmmDetail.positions?.let(::mapPositions),
            minEta = kmmDetail.minEta,
            maxEta = kmmDetail.maxEta,
            products = kmmDetail.products.map(::mapOrderProduct),
            deliveryType = kmmDetail.deliveryType,
            timeEstimation = kmmDetail.timeEstimation,
            orderTotalPrice = kmmDetail.orderTotalPrice,
            updatedAt = kmmDetail.updatedAt.toJavaLocalDateTime(),
            positiveMoment = kmmDetail.positiveMoment?.let(::mapPositiveMoment),
            cashbackAmount = kmmDetail.cashbackAmount,
            preOrderTipsAmount = kmmDetail.preOrderTipsAmount,
            statusText = kmmDetail.statusText,
        )
    }

    /**
     * The add-on list is nullable here, so a product with no add-on list keeps null instead of
     * getting an empty list.
     */
    fun mapOrderProduct(kmmProduct: OrderProduct): com.albevo.order.domain.entity.OrderProduct {
        // categoryId is filled from the source product's position field, and add-ons come from
        // additionalData. The other fields are copied under the same names.
        return com.albevo.order.domain.entity.OrderProduct(
            id = kmmProduct.id,
            productId = kmmProduct.productId,
            name = kmmProduct.name,
            description = kmmProduct.description,
            englishName = kmmProduct.englishName,
            price = kmmProduct.price,
            basePrice = kmmProduct.basePrice,
            quantity = kmmProduct.quantity,
            imageUrl = kmmProduct.imageUrl,
            categoryId = kmmProduct.position,
            additional = kmmProduct.additionalData?.map(::mapAdditionalData),
            productMongoId = kmmProduct.productMongoId,
            marketplaceMainCategories = kmmProduct.marketplaceMainCategories,
            marketplaceSubCategories = kmmProduct.marketplaceSubCategories,
        )
    }
}
