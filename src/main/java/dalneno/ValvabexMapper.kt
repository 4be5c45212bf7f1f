/*
 * Converts backend envelopes for checkout and order submission into domain objects, and one cart
 * item into a request DTO. Each public response method branches on the status string: SUCCESS maps
 * the data, ERROR raises BackendException with the message and error code, and any other status
 * raises MappingException naming "status". Private helpers each map one nested DTO and throw
 * MappingException with the DTO's string form and the snake_case field name when a required field
 * is null, so one missing field fails the whole response. In both response paths, the injected
 * ValvabexInfoMapper adds shared info taken from the same data object.
 */
package dalneno

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

import app.cart.mapper.ValvabexInfoMapper
import app.cart4.EstimationTimeData
import app.cart4.ValvabexProductItem
import app.cart4.ProductSummary
import app.cart4.Tip
import app.cart4.TipOptions
import app.model2.BaseResponse
import app.valvabex.diff2.CartMapper
import app.payment.CodeLabel
import app.payment.GooglePayConfig
import app.payment.LimitValue
import app.payment.ValvabexOrdersInfo
import app.payment.ValvabexPaymentInfo
import app.payment.OrderLine
import app.payment.PaymentInfo
import app.payment.PaymentLimits

import checkout.data.entity.ValvabexCharityDto
import checkout.data.entity.ValvabexCheckoutDto
import checkout.data.entity.ValvabexGooglePayDetailsDto
import checkout.data.entity.ValvabexPaymentDto
import checkout.data.entity.ValvabexPaymentInfoDto
import checkout.data.entity.ValvabexPaymentMethodDto
import checkout.data.entity.ValvabexPaymentMethodsDto
import checkout.data.entity.ValvabexSubCartOrderInfoDto
import checkout.data.entity.ValvabexThreeDsVerificationDto
import checkout.data.entity.ValvabexTipsDto

import valvabex.dto.ValvabexProductItemRequestDto

/**
 * Turns valvabex checkout and order responses into domain models, and cart items into request
 * DTOs; missing required fields throw MappingException.
 */
class ValvabexMapper(
    private val valvabexRequestBuilder: CartMapper,
    private val commonValvabexInfoMapper: ValvabexInfoMapper,
) {

    /**
     * Only payment_info is a required block here. The tips and charity blocks become null when
     * absent, but when present each must be complete, because their helpers throw on any missing
     * required field.
     */
    fun mapValvabexResponse(response: BaseResponse<ValvabexCheckoutDto>): ValvabexPaymentInfo =
        when (response.status) {
            "SUCCESS" -> {
                // A SUCCESS status without data counts as malformed, not as an empty result.
                val data = response.data
                    ?: throw MappingException(response.toString(), "data")

                // The null check runs before mapPaymentInfo, so the exception names payment_info
                // and carries the text of the whole data object.
                val paymentInfo = (data.paymentInfo
                    ?: throw MappingException(data.toString(), "payment_info"))
                    .let(::mapPaymentInfo)

                // Tips map into pricing and charity into voucher; commonValvabexInfoData is built
                // from the same data object.
                ValvabexPaymentInfo(
                    paymentInfo = paymentInfo,
                    pricing = data.orderTips?.let(::mapTipConfig),
                    voucher = data.orderCharity?.let(::mapCharity),
                    commonValvabexInfoData = commonValvabexInfoMapper.toValvabexInfo(data),
                )
            }

            "ERROR" -> {
                // When error is null the code passed on is null, but the message is still
                // forwarded.
                throw BackendException(response.message, response.error?.code)
            }

            else -> throw MappingException(response.toString(), "status")
        }

    /**
     * Same status rules as mapValvabexResponse; total price and orders are required, while 3DS
     * data and payment URL may be null.
     */
    fun mapOrdersResponse(
        response: BaseResponse<ValvabexPaymentDto>
    ): ValvabexOrdersInfo = when (response.status) {
        "SUCCESS" -> {
            val data = response.data
                ?: throw MappingException(response.toString(), "data")

            // Each order goes through mapOrder, so a single order missing order_id or total_price
            // fails the whole response. An empty orders list passes and gives an empty mutable
            // list. The 3DS details go to shippingInfo and the payment URL goes to note.
            ValvabexOrdersInfo(
                total = data.totalPrice
                    ?: throw MappingException(data.toString(), "total_price"),
                orders = data.orders
                    ?.map(::mapOrder)?.toMutableList()
                    ?: throw MappingException(data.toString(), "orders"),
                shippingInfo = data.threeDsVerification?.let(::mapThreeDsVerification),
                note = data.paymentUrl,
                commonValvabexInfoData = commonValvabexInfoMapper.toValvabexInfo(data),
            )
        }

        "ERROR" -> {
            throw BackendException(response.message, response.error?.code)
        }

        else -> throw MappingException(response.toString(), "status")
    }

    /**
     * Passes the verification HTML as the first CodeLabel argument and the URL as the second, with
     * no null checks.
     */
    private fun mapThreeDsVerification(verification: ValvabexThreeDsVerificationDto) = CodeLabel(
        verification.verificationHtml,
        verification.verificationUrl,
    )

    /**
     * Only the product identity is converted, through the injected CartMapper; quantity passes
     * through unchanged.
     */
    fun mapCartItem(item: ValvabexProductItem): ValvabexProductItemRequestDto =
        ValvabexProductItemRequestDto(
            valvabexRequestBuilder.toProductInfo(item.productIdentity),
            item.quantity,
        )

    /**
     * order_id and total_price are required and the branch fields pass through as given. A missing
     * delivery-now flag defaults to false.
     */
    private fun mapOrder(order: ValvabexSubCartOrderInfoDto) = OrderLine(
        order.orderId
            ?: throw MappingException(order.toString(), "order_id"),
        order.branchId,
        order.branchName,
        order.branchEnglishName,
        order.isAvailableForDeliveryNow ?: false,
        mapEstimationTime(order),
        order.totalPrice
            ?: throw MappingException(order.toString(), "total_price"),
    )

    /**
     * Returns data only when the raw time and the display time are both present and the display
     * text is not blank. For example, a raw time with display "  " yields null, and so does a
     * missing raw time with any display text.
     */
    private fun mapEstimationTime(order: ValvabexSubCartOrderInfoDto): EstimationTimeData? = order
        .estimationTimeRaw
        ?.let { rawTime ->
            order
                .estimationTime
                ?.let { prettyTime ->
                    prettyTime
                        .takeIf { it.isNotBlank() }
                        ?.let {
                            EstimationTimeData(
                                rawTime,
                                prettyTime,
                            )
                        }
                }
        }

    /**
     * Nine fields are required, from settings through wallet_balance, and Google Pay is also run
     * through mapGooglePay. The info message, permission statuses and per-method limits may be
     * absent, and permission statuses are passed on as their toString text. Checks run in argument
     * order, so the field named in the exception is the first missing one in this list.
     */
    private fun mapPaymentInfo(info: ValvabexPaymentInfoDto) = PaymentInfo(
        info.settings
            ?: throw MappingException(info.toString(), "settings"),
        info.cash
            ?: throw MappingException(info.toString(), "cash"),
        info.creditCard
            ?: throw MappingException(info.toString(), "credit_card"),
        info.debitCard
            ?: throw MappingException(info.toString(), "debit_card"),
        info.albevo
            ?: throw MappingException(info.toString(), "albevo"),
        info.applePay
            ?: throw MappingException(info.toString(), "apple_pay"),
        info.ooredoo
            ?: throw MappingException(info.toString(), "ooredoo"),
        info.googlePay
            ?.let(::mapGooglePay)
            ?: throw MappingException(info.toString(), "google_pay"),
        info.walletBalance
            ?: throw MappingException(info.toString(), "wallet_balance"),
        info.infoMessage,
        info
            .permissionStatuses
            ?.toString(),
        info.paymentMethods
                ?.let(::mapPaymentProviders),
    )

    /**
     * Builds one LimitValue for each of six methods, in fixed positional order, so the argument
     * order must match the PaymentLimits constructor.
     */
    private fun mapPaymentProviders(methods: ValvabexPaymentMethodsDto): PaymentLimits =
        PaymentLimits(
            mapNullableValue(methods.cash),
            mapNullableValue(methods.creditCard),
            mapNullableValue(methods.debitCard),
            mapNullableValue(methods.albevoWallet),
            mapNullableValue(methods.ooredoo),
            mapNullableValue(methods.googlePay)
        )

    /**
     * A null method becomes LimitValue(null) rather than being dropped, so every slot receives a
     * value.
     */
    private fun mapNullableValue(
        method: ValvabexPaymentMethodDto?,
    ): LimitValue = LimitValue(
        method?.restrictionReasonType
    )

    /**
     * is_enabled is required, while missing auth-method or card-network lists become empty lists
     * instead of failing.
     */
    private fun mapGooglePay(
        googlePay: ValvabexGooglePayDetailsDto,
    ) = GooglePayConfig(
        googlePay.isEnabled
            ?: throw MappingException(googlePay.toString(), "is_enabled"),
        allowedAuthMethods = googlePay
            .allowedAuthMethods
            .orEmpty(),
        allowedCardNetworks = googlePay
            .allowedCardNetworks
            .orEmpty(),
    )

    /**
     * default_tip and max_tip_amount are required. An absent tips list gives no options, but any
     * listed tip without an amount fails the whole block.
     */
    private fun mapTipConfig(
        tipsConfig: ValvabexTipsDto,
    ) = TipOptions(
        tipsConfig.defaultTip
                ?: throw MappingException(tipsConfig.toString(), "default_tip"),
        tipsConfig.maxTipAmount
                ?: throw MappingException(tipsConfig.toString(), "max_tip_amount"),
        tips =
            tipsConfig.tips
                .orEmpty()
                .map(::mapTipOption),
    )

    private fun mapTipOption(
        tip: ValvabexTipsDto.AmountDto,
    ) = Tip(
        amount =
            tip.amount
                ?: throw MappingException(tip.toString(), "amount"),
    )

    /**
     * All five charity fields are required. Amount and the enabled flag are passed by position
     * between named arguments, so their placement must match the ProductSummary constructor.
     */
    private fun mapCharity(charity: ValvabexCharityDto) = ProductSummary(
        title = charity.title
            ?: throw MappingException(charity.toString(), "title"),
        description = charity.description
            ?: throw MappingException(charity.toString(), "description"),
        charity.amount
            ?: throw MappingException(charity.toString(), "amount"),
        productId = charity.productId
            ?: throw MappingException(charity.toString(), "product_id"),
        charity.isCharityEnabled
            ?: throw MappingException(charity.toString(), "is_charity_enabled"),
    )
}
