/*
 * Applies the result of an estimation and price request to the main page view model. On success it
 * stores the voucher in the order details repository. It then fills in the ETAs, prices and
 * voucher state in one state update and emits a DrawRoute action. On error it emits a dialog
 * action and clears bothAddressesSelected.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import address2.ApiResult
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import kotlinx.coroutines.flow.update

internal suspend fun SnoosendMainPageViewModel.loadEstimationAndPrice(result: ApiResult, scheduledAt: String?) {
    when (result) {
        is ApiResult.Success -> {
            // Inside apply, deliveryVoucher, the ETAs, the prices and estimatedPolyline are all
            // read from result.data.
            result.data.apply {
                _state.update {
                    // A null deliveryVoucher gives a null voucher, which is still passed to the
                    // repository and written into the state.
                    val voucher = deliveryVoucher?.let { DeliveryVoucher(promoCode = it) }
                    orderDetailsRepository.setDeliveryVoucher(voucher)
                    _state.value.copy(
                        bothAddressesSelected = true,
                        addressesState = _state.value.addressesState.copy(
                            pickUpEta = formattedEstimatedPickupTime,
                            dropOffEta = formattedEstimatedDropOffTime,
                            tariffError = null
                        ),
                        scheduledAt = scheduledAt,
                        deliveryVoucherState = _state.value.deliveryVoucherState.copy(
                            showVoucher = true,
                            deliveryVoucher = voucher
                        ),
                        enterDetailsButtonState = _state.value.enterDetailsButtonState.copy(
                            totalPrice = totalPrice,
                            discountPrice = discountPrice,
                            isDiscountEnabled = isDiscountEnabled
                        )
                    )
                }
                // Sent only after the state update; a null estimatedPolyline throws
                // NullPointerException here.
                actionsChannel.send(
                    SnoosendMainPageAction.DrawRoute(
                        path = estimatedPolyline!!
                    )
                )
            }
        }
        is ApiResult.Error -> {
            actionsChannel.send(SnoosendMainPageAction.ShowEstimationAndPriceLoadingDialog(result.exception))
            _state.update {
                _state.value.copy(
                    bothAddressesSelected = false
                )
            }
        }
    }
}
