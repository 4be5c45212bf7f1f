/*
 * Converts an order DTO into the OrderDetail2 model. Merchant, status, billing, log, driver and
 * product parts go to injected mappers, and smaller nested parts go to private helpers. mapOrder
 * builds the result in one constructor call whose arguments are evaluated in written order, so the
 * first missing required field throws a MappingException carrying the DTO's text and the field
 * name. Optional parts become null or a default value instead.
 */
package app.mapper4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.AdditionalCommunication
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.calleria.domain.entity.OrderStatus
import address2.LocationDto
import checkout.order.LocationModel
import checkout.order.OrderDetail2
import checkout.order.Positions
import checkout.order.PositiveMoment
import checkout.order.StatusTexts
import kotlinx.datetime.LocalDateTime
import order.data.entity.AdditionalCommunicationDto
import order.data.entity.OrderDto
import order.data.entity.PositionsDto
import order.data.entity.PositiveMomentDto
import order.data.entity.StatusTextsDto

class OrderMapper2(
    private val orderStatusInfoMapper: OrderStatusInfoMapper,
    private val billingInformationMapper: BillingInformationMapper,
    private val merchantInfoMapper: MerchantMapper,
    private val orderLogMapper: OrderLogMapper,
    private val driverDataMapper: DeliveryInfoMapper,
    private val orderProductMapper: OrderProductMapper
) {

    /**
     * Shared by both timestamp fields through parseInstant.
     */
    private val dateTimeParser = DateTimeFormat()

    /**
     * Only the first element is checked: if it lacks either title the result is null, even when a
     * later element has both; mapOrder strips null entries before calling this.
     */
    fun mapFirstPair(list: List<PositiveMomentDto>?): PositiveMoment? {
        if (list.isNullOrEmpty()) return null
        val first = list.firstOrNull()
        val titleEn = first?.titleEn
        val titleLocale = first?.titleLocale

        return if (titleEn != null && titleLocale != null) {
            PositiveMoment(titleEn, titleLocale)
        } else {
            null
        }
    }

    private fun mapCommunication(communication: AdditionalCommunicationDto?): AdditionalCommunication? {
        // Both texts are required, otherwise the result is null. Any icon id other than "clock" or
        // "high_demand", null included, keeps the text but leaves iconType null.
        return if (communication?.textEn == null || communication.textLocale == null) null
        else AdditionalCommunication(
            iconType = if(communication.iconId == "clock") AdditionalCommunication.IconType.CLOCK
            else if(communication.iconId == "high_demand") AdditionalCommunication.IconType.HIGH_DEMAND else null,
            text = communication.textLocale,
            textAnalytics = communication.textEn,
        )
    }

    /**
     * Both coordinates are needed: a location with a latitude but no longitude yields null rather
     * than a half-filled model.
     */
    private fun mapCoordinates(location: LocationDto?): LocationModel? = (location?.latitude to location?.longitude)
        .let { (lat, lng) ->
            if (lat != null && lng != null) LocationModel(lat.toDouble(), lng.toDouble()) else null
        }

    /**
     * A null DTO gives null, but a present one always yields Positions, with each of its three
     * points independently null when its coordinates are incomplete.
     */
    private fun mapPositions(positions: PositionsDto?): Positions? = positions?.let {
        Positions(
            merchant = mapCoordinates(positions.merchant),
            mapCoordinates(positions.deliveryPoint),
            driver = mapCoordinates(positions.driver),
        )
    }

    fun mapCourier(statusTexts: StatusTextsDto?): StatusTexts? = statusTexts?.let {
        // Arguments are positional: the three locale texts come first, then the three English
        // ones, so this order must match the StatusTexts parameter order.
        StatusTexts(
            statusTexts.titleLocale,
            statusTexts.subtitleLocale,
            statusTexts.timerLocale,
            statusTexts.titleEn,
            statusTexts.subtitleEn,
            statusTexts.timerEn,
        )
    }

    /**
     * A null value and a value the parser rejects with IllegalArgumentException both become a
     * MappingException naming the field; any other exception from the parser passes through
     * unchanged.
     */
    private fun parseInstant(orderDto: OrderDto, value: String?, field: String): LocalDateTime {
        if (value == null) throw MappingException(orderDto.toString(), field)

        return try {
            dateTimeParser.parse(value)
        } catch (e: IllegalArgumentException) {
            throw MappingException(orderDto.toString(), field)
        }
    }

    /**
     * Required fields are an orderStatusId matching an OrderStatus id, merchantData, orderedAt,
     * updatedAt, preTimer, and a total that parses as a number. Integer flags are true only for 1,
     * so 0, 2 or null all give false. A missing id becomes -1, a promoDiscount such as "abc"
     * becomes 0.0, and several absent strings and lists become empty. deliveryType is TAKEAWAY
     * exactly when isSelfPickup is 1.
     */
    fun mapOrder(orderDto: OrderDto) = OrderDetail2(
        id = orderDto.id?.toInt() ?: -1,
        status = orderDto.orderStatusId?.let { statusId ->
            OrderStatus.values().firstOrNull { it.id == statusId.toInt() }
        } ?: throw MappingException(orderDto.toString(), "orderStatusId"),
        statusText = orderDto.statusText,
        isSelfPickup = orderDto.isSelfPickup == 1,
        isScheduled = orderDto.isScheduled == 1,
        merchant = orderDto.merchantData?.let(merchantInfoMapper::toMerchant)
            ?: throw MappingException(orderDto.toString(), "merchantData"),
        deliveryAddress = orderDto.address,
        orderStatusInfo = orderStatusInfoMapper.toOrderStatusInfo(orderDto),
        billingInformation = billingInformationMapper.toBillingInformation(orderDto),
        allowCancel = orderDto.allowCancel == 1,
        orderedAt = parseInstant(orderDto, orderDto.orderedAt, "orderedAt"),
        deliveryPrice = orderDto.deliveryPrice ?: "",
        promoDiscount = orderDto.promoDiscount?.toDoubleOrNull() ?: .0,
        promoCode = orderDto.promoCode ?: "",
        createdAt = orderDto.createdAt ?: "",
        rawPrice = orderDto.rawPrice ?: .0,
        orderLogs = orderDto.orderLog?.map(orderLogMapper::toOrderLog) ?: emptyList(),
        driverData = orderDto.driverData?.let(driverDataMapper::toDeliveryInfo),
        hasDriver = orderDto.hasDriver == 1,
        isReorderable = orderDto.isReorderable == true,
        businessUnitId = orderDto.businessUnitId ?: "",
        amountPaidFromWallet = orderDto.amountPaidFromWallet ?: .0,
        additionalCommunicationInfo = mapCommunication(orderDto.additionalCommunicationInfo),
        statusTexts = mapCourier(orderDto.statusTexts),
        positions = mapPositions(orderDto.positions),
        minEta = orderDto.minEta,
        maxEta = orderDto.maxEta,
        products = (orderDto.productData ?: emptyList()).map(orderProductMapper::toOrderProduct),
        deliveryType = if (orderDto.isSelfPickup == 1) DeliveryType.TAKEAWAY else DeliveryType.DELIVERY,
        timeEstimation = orderDto.preTimer ?: throw MappingException(orderDto.toString(), "preTimer"),
        orderTotalPrice = orderDto.total?.toDoubleOrNull() ?: throw MappingException(orderDto.toString(), "total"),
        updatedAt = parseInstant(orderDto, orderDto.updatedAt, "updatedAt"),
        positiveMoment = mapFirstPair(orderDto.positiveMoments?.filterNotNull()),
        cashbackAmount = orderDto.cashbackAmount ?: 0.0,
        preOrderTipsAmount = orderDto.preOrderTipsAmount ?: 0.0
    )
}
