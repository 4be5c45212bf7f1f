/*
 * Builds the full OrderDetail domain object from an OrderDto through toOrderDetail. Merchant data,
 * status info, billing, log entries, driver data and products go to the injected mappers. The
 * smaller nested parts (extra communication text, route points, status texts and the first
 * positive moment) go through private helpers here. Required values that are missing or
 * unparseable end in MappingException naming the field, while optional ones fall back to empty
 * strings, zero, false, empty lists or null.
 */
package app.mapper3

import app.order.dto.AdditionalCommunicationDto
import app.order.dto.LocationDto
import app.order.dto.OrderDto
import app.order.dto.PositionsDto
import app.order.dto.PositiveMomentDto
import app.order.dto.StatusTextsDto
import com.calleria.domain.entity.OrderStatus
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.parse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.order.domain.entity.OrderDetail
import java.time.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeParseException
import order.GeoPoint

class OrderDetailMapper(
    private val orderStatusInfoMapper: OrderStatusInfoMapper,
    private val billingInformationMapper: BillingInformationMapper,
    private val merchantInfoMapper: MerchantInfoMapper,
    private val orderLogMapper: OrderLogMapper,
    private val driverDataMapper: OrderSummaryMapper,
    private val orderProductMapper: OrderProductMapper,
    private val dateTimeFormatter: DateTimeFormat
) {

    /**
     * Gives null unless both the English and the localized text are present, so a DTO with only
     * one of them is dropped. An iconId other than clock or high_demand still yields an entry,
     * with a null icon.
     */
    private fun toAdditionalCommunication(dto: AdditionalCommunicationDto?): OrderDetail.AdditionalCommunication? {
        return dto?.takeIf { dto.textEn != null && dto.textLocale != null }?.let {
            OrderDetail.AdditionalCommunication(
                iconType = when (dto.iconId) {
                    "clock" -> OrderDetail.AdditionalCommunication.IconType.CLOCK
                    "high_demand" -> OrderDetail.AdditionalCommunication.IconType.HIGH_DEMAND
                    else -> null
                },
                text = dto.textLocale.orEmpty(),
                textAnalytics = dto.textEn.orEmpty()
            )
        }
    }

    /**
     * A location with only one coordinate set maps to null, the same as a missing location.
     */
    private fun toLatLng(dto: LocationDto?): GeoPoint? {
        return dto?.let {
            if (dto.latitude != null && dto.longitude != null) {
                GeoPoint(dto.latitude.toDouble(), dto.longitude.toDouble())
            } else {
                null
            }
        }
    }

    /**
     * A non-null DTO always yields a Positions object, even when all three points come back null.
     */
    private fun toRoute(dto: PositionsDto?): OrderDetail.Positions? {
        return dto?.let {
            OrderDetail.Positions(
                merchant = toLatLng(dto.merchant),
                driver = toLatLng(dto.driver),
                deliveryPoint = toLatLng(dto.deliveryPoint)
            )
        }
    }

    /**
     * A null string and a string that the injected format rejects with DateTimeParseException are
     * treated alike: both throw MappingException with the given field name.
     */
    private fun parseDateTime(
        dto: OrderDto,
        raw: String?,
        fieldName: String
    ): LocalDateTime {
        return raw?.let {
            try {
                dateTimeFormatter.parse(it).toJavaLocalDateTime()
            } catch (th: DateTimeParseException) {
                throw MappingException(dto.toString(), fieldName)
            }
        } ?: throw MappingException(dto.toString(), fieldName)
    }

    /**
     * Only the first entry is checked. If it lacks either title, the result is null even when a
     * later entry has both.
     */
    fun toPromotion(list: List<PositiveMomentDto>?): OrderDetail.PositiveMoment? {
        return list?.takeIf { it.isNotEmpty() }?.let {
            it.firstOrNull()?.takeIf { it.titleEn != null && it.titleLocale != null }?.let {
                OrderDetail.PositiveMoment(
                    it.titleEn.orEmpty(),
                    it.titleLocale.orEmpty()
                )
            }
        }
    }

    /**
     * Localized values fill title, subtitle and timer, and the English ones fill the matching
     * analytics fields, each passed through even if null.
     */
    fun toDriverData(dto: StatusTextsDto?): OrderDetail.StatusTexts? {
        return dto?.let {
            OrderDetail.StatusTexts(
                title = dto.titleLocale,
                subtitle = dto.subtitleLocale,
                timer = dto.timerLocale,
                titleAnalytics = dto.titleEn,
                subtitleAnalytics = dto.subtitleEn,
                timerAnalytics = dto.timerEn
            )
        }
    }

    /**
     * Arguments are evaluated top to bottom, so a missing orderStatusId is reported before a bad
     * total. total must parse as a double, but an unparseable promoDiscount becomes 0.0 and a
     * missing id becomes -1. The status-info and log mappers can throw DateTimeParseException
     * rather than MappingException when createdAt does not fit their pattern.
     */
    fun toOrderDetail(orderDto: OrderDto): OrderDetail {
        val statusId = orderDto.orderStatusId?.toInt()

        // The shared OrderStatus entry is left as it is; the order's own text goes in statusText.
        val status = statusId?.let { OrderStatus.entries.find { it.id == statusId } }

        // This runs before the status check, so a merchant without id, name or coordinates fails
        // first, from MerchantInfoMapper.
        val merchantInfo = orderDto.merchantData?.let(merchantInfoMapper::toMerchantInfo)

        // Integer flags count as true only when exactly 1; deliveryType is TAKEAWAY only for
        // isSelfPickup 1, so a missing value gives DELIVERY, as isSelfPickup false says.
        return OrderDetail(
            id = orderDto.id ?: -1,
            status = status ?: throw MappingException(orderDto.toString(), "orderStatusId"),
            statusText = orderDto.statusText,
            isSelfPickup = orderDto.isSelfPickup == 1,
            isScheduled = orderDto.isScheduled == 1,
            merchant = merchantInfo ?: throw MappingException(orderDto.toString(), "merchantData"),
            deliveryAddress = orderDto.address,
            orderStatusInfo = orderStatusInfoMapper.toOrderStatusInfo(orderDto),
            billingInformation = billingInformationMapper.toBillingInformation(orderDto),
            allowCancel = orderDto.allowCancel == 1,
            orderedAt = parseDateTime(orderDto, orderDto.orderedAt, "orderedAt"),
            deliveryPrice = orderDto.deliveryPrice ?: "",
            promoDiscount = orderDto.promoDiscount?.toDoubleOrNull() ?: 0.0,
            promoCode = orderDto.promoCode ?: "",
            createdAt = orderDto.createdAt ?: "",
            rawPrice = orderDto.rawPrice ?: 0.0,
            orderLogs = orderDto.orderLog?.map(orderLogMapper::toOrderLog) ?: emptyList(),
            driverData = orderDto.driverData?.let(driverDataMapper::toOrderSummary),
            hasDriver = orderDto.hasDriver == 1,
            isReorderable = orderDto.isReorderable ?: false,
            businessUnitId = orderDto.businessUnitId ?: "",
            amountPaidFromWallet = orderDto.amountPaidFromWallet ?: 0.0,
            additionalCommunicationInfo = toAdditionalCommunication(orderDto.additionalCommunicationInfo),
            statusTexts = toDriverData(orderDto.statusTexts),
            positions = toRoute(orderDto.positions),
            minEta = orderDto.minEta,
            maxEta = orderDto.maxEta,
            products = orderDto.productData?.map(orderProductMapper::toOrderProduct) ?: emptyList(),
            deliveryType = if (orderDto.isSelfPickup == 1) DeliveryType.TAKEAWAY else DeliveryType.DELIVERY,
            timeEstimation = orderDto.preTimer ?: throw MappingException(orderDto.toString(), "preTimer"),
            orderTotalPrice = orderDto.total?.toDoubleOrNull()
                ?: throw MappingException(orderDto.toString(), "total"),
            updatedAt = parseDateTime(orderDto, orderDto.updatedAt, "updatedAt"),
            positiveMoment = toPromotion(orderDto.positiveMoments),
            cashbackAmount = orderDto.cashbackAmount ?: 0.0,
            preOrderTipsAmount = orderDto.preOrderTipsAmount ?: 0.0
        )
    }
}
