package com.calleria.feature_delivery.presentation.snoosendMainPage

import address2.ApiResult
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import kotlinx.coroutines.flow.update
import ordering.DeliveryInformation

/**
 * On success fills ETAs, voucher and price and then asks the view to draw the route; on error
 * reverts to the not-both-selected state.
 */
internal suspend fun SnoosendMainPageViewModel.loadEstimationAndPrice(result: ApiResult<DeliveryInformation>, scheduledAt: String) {
    when (result) {
        is ApiResult.SuccessResult -> {
            result.data.apply {
                stateFlow.update {
                    // A missing voucher code stores null in the voucher store, clearing any
                    // earlier voucher.
                    val voucher = deliveryVoucher?.let { DeliveryVoucher(deliveryVoucherCode = it) }
                    // Runs inside the update lambda, which may be retried, so the store can be set
                    // more than once per result.
                    voucherStore.setVoucher(voucher)
                    stateFlow.value.copy(
                        bothAddressesSelected = true,
                        addressesState = stateFlow.value.addressesState.copy(
                            pickUpEta = formattedEstimatedPickupTime,
                            dropOffEta = formattedEstimatedDropOffTime,
                            tariffError = null
                        ),
                        scheduledAt = scheduledAt,
                        deliveryVoucherState = stateFlow.value.deliveryVoucherState.copy(
                            showVoucher = featureFlags.isVoucherEnabled,
                            deliveryVoucher = voucher
                        ),
                        enterDetailsButtonState = stateFlow.value.enterDetailsButtonState.copy(
                            totalPrice = totalPrice,
                            discountPrice = discountPrice,
                            isDiscountEnabled = isDiscountEnabled
                        )
                    )
                }
                // Sent only after the state update, so the route is drawn once prices and ETAs are
                // already shown; a null polyline throws here.
                actionChannel.send(
                    SnoosendMainPageAction.DrawRoute(
                        routePoints = estimatedPolyline!!
                    )
                )
            }
        }
        is ApiResult.ErrorResult -> {
            // The dialog action goes out before the flag is reset, so the dialog may show while
            // the addresses still count as selected.
            actionChannel.send(SnoosendMainPageAction.ShowEstimationAndPriceLoadingDialog(result.exception))
            stateFlow.update {
                stateFlow.value.copy(
                    bothAddressesSelected = false
                )
            }
        }
    }
}
