/*
 * Implements the delivery-option repository on top of the checkout network API. Each method runs
 * on the IO dispatcher and follows the same steps: build a request, send it through the API, map
 * the response with the mapper, store the response's taxInfo in the voucher repository, then
 * return the mapped result.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.repository

import app.cart4.ValvabexProductItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.network.ValvabexCheckoutApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import app.delivery.options.DeliveryOptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalneno.ValvabexMapper
import app.payment.CartOption
import app.payment.ValvabexOrdersInfo
import app.payment.ValvabexPaymentInfo
import checkout.data.entity.ValvabexCheckoutRequest
import checkout.data.entity.ValvabexPayRequest
import app.voucher.VoucherRepository

class ValvabexCheckoutRepositoryImpl(
    private val valvabexCheckoutApi: ValvabexCheckoutApi,
    private val valvabexCheckoutMapper: ValvabexMapper,
    private val valvabexVoucherRepository: VoucherRepository
) : DeliveryOptionRepository {
    /**
     * Sends the chosen time option, pickup time and option id as a pay request and returns the
     * mapped orders info.
     */
    override suspend fun selectDeliveryOption(
        selectedTimeOption: CartOption,
        pickUpTime: Int?,
        deliveryOptionId: DeliveryOptionId
    ): ValvabexOrdersInfo = withContext(Dispatchers.IO) {

        // Argument order must match the ValvabexPayRequest constructor; the option fields are
        // copied as received, with no check.
        val valvabexPayRequest = ValvabexPayRequest(
            selectedTimeOption.quantity,
            selectedTimeOption.label,
            selectedTimeOption.description,
            selectedTimeOption.isEnabled,
            selectedTimeOption.maxQuantity,
            pickUpTime,
            deliveryOptionId.optionId,
            selectedTimeOption.discountRate,
            selectedTimeOption.unitPrice
        )
        // If the API call or the mapping throws, the voucher store is left unchanged and the
        // exception reaches the caller.
        val result = valvabexCheckoutMapper.mapOrdersResponse(valvabexCheckoutApi.pay(valvabexPayRequest))
        // The voucher is updated only after a successful mapping, so it always matches the result
        // being returned.
        valvabexVoucherRepository.setVoucher(result.taxInfo)
        result
    }

    override suspend fun estimateDeliveryOptions(
        items: List<ValvabexProductItem>,
        deliveryOptionId: DeliveryOptionId
    ): ValvabexPaymentInfo = withContext(Dispatchers.IO) {

        // Each cart item is mapped separately and list order is kept; an empty item list is sent
        // as an empty list, not rejected.
        val request = ValvabexCheckoutRequest(
            items.map(valvabexCheckoutMapper::mapCartItem), deliveryOptionId.optionId
        )

        // Calls the checkout endpoint rather than pay, and maps the response to payment info
        // instead of orders info.
        val result = valvabexCheckoutMapper.mapValvabexResponse(valvabexCheckoutApi.checkout(request))
        valvabexVoucherRepository.setVoucher(result.taxInfo)
        result
    }
}
