/*
 * Renders the delivery-fee panel by switching on the DeliveryInfo variant: a centered
 * free-delivery message, the fee with optional progress, or a centered limit-reached message. Each
 * branch wraps its content in a Box with the same background, click handling and start, end and
 * top padding. A click passes the variant that was shown back to onClick. Three previews render
 * one variant each under the app theme.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.calleria.core.merchant.entity.DeliveryFee
import com.calleria.core.merchant.entity.DeliveryFeeProgress
import com.calleria.core.merchant.entity.DeliveryInfo
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme

import mapper.toCurrency

import resources.DimenIds
import resources.FieldBinder

@Composable
fun DeliveryFeePanelContent(
    deliveryInfo: DeliveryInfo,
    modifier: Modifier = Modifier,
    backgroundColor: Int = FieldBinder.panelBackground,
    textColor: Int = FieldBinder.panelText,
    onClick: ((DeliveryInfo) -> Unit)? = null,
    isHighlighted: Boolean = false
) {
    // backgroundColor is a color resource id, resolved with colorResource in each branch. onClick
    // is optional, and when it is null the click lambda invokes nothing.
    when (deliveryInfo) {
        is DeliveryInfo.FreeDelivery -> {
            // Show free delivery message
            Box(
                modifier = modifier
                    .background(color = colorResource(backgroundColor))
                    .safeClick { onClick?.invoke(deliveryInfo) }
                    .padding(
                        start = dimensionResource(DimenIds.horizontalPadding),
                        end = dimensionResource(DimenIds.horizontalPadding),
                        top = dimensionResource(DimenIds.contentPadding)
                    )
                    .fillMaxWidth()
            ) {
                // The description is passed as subText here. fillMaxWidth on the Box lets
                // Alignment.Center place the message in the middle of the full row.
                FreeDeliveryMessageContent(
                    text = deliveryInfo.message,
                    subText = deliveryInfo.description,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        is DeliveryInfo.Progress -> {
            // Show active delivery fee with progress
            val fee = deliveryInfo.fee
            // Whether progress is shown depends only on whether the fee has any steps. The
            // progress preview passes an empty list, so showProgress is false there.
            val showProgress = fee.progress.steps.isNotEmpty()

            // Unlike the other two branches, this Box does not add fillMaxWidth, so its width
            // comes from its content unless the caller's modifier sets one.
            Box(
                modifier = modifier
                    .background(color = colorResource(backgroundColor))
                    .safeClick { onClick?.invoke(deliveryInfo) }
                    .padding(
                        start = dimensionResource(DimenIds.horizontalPadding),
                        end = dimensionResource(DimenIds.horizontalPadding),
                        top = dimensionResource(DimenIds.contentPadding)

                    )
            ) {
                // The currency code is converted with toCurrency before it reaches the content.
                // textColor and isHighlighted are used only in this branch, so they have no effect
                // on the other two variants.
                DeliveryFeeContent(
                    deliveryFee = fee.amount,
                    currency = toCurrency(fee.currencyCode),
                    textColor = textColor,
                    showProgress = showProgress,
                    isHighlighted = isHighlighted,
                    remainingAmount = deliveryInfo.remainingAmount
                )
            }
        }

        is DeliveryInfo.DDFLimitReached -> {
            // DDF limit reached - show special message
            Box(
                modifier = modifier
                    .background(color = colorResource(backgroundColor))
                    .safeClick { onClick?.invoke(deliveryInfo) }
                    .padding(
                        start = dimensionResource(DimenIds.horizontalPadding),
                        end = dimensionResource(DimenIds.horizontalPadding),
                        top = dimensionResource(DimenIds.contentPadding)
                    )
                    .fillMaxWidth()
            ) {
                // Only the message is shown for this variant. As with free delivery, it is
                // centered in the full-width Box.
                DDFLimitReachedMessageContent(
                    message = deliveryInfo.message,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

// Preview composables
@Preview(name = "DDFLimitReachedState_Preview")
@Composable
fun DeliveryFeePanelContent_DDFLimitReachedState_Preview() {
    AppTheme {
        // No modifier or onClick is given, so the previews use the default panel colours and have
        // no click handler.
        DeliveryFeePanelContent(
            deliveryInfo = DeliveryInfo.DDFLimitReached(
                message = "Enjoy the delivery rates. The delivery fee for the remaining orders will be calculated in the next payout cycle."
            )
        )
    }
}

@Preview(name = "FreeDeliveryState_Preview")
@Composable
fun DeliveryFeePanelContent_FreeDeliveryState_Preview() {
    AppTheme {
        DeliveryFeePanelContent(
            deliveryInfo = DeliveryInfo.FreeDelivery(
                message = "FREE delivery on this order!",
                description = "Your order qualifies for free delivery"
            )
        )
    }
}

@Preview(name = "ProgressState_Preview")
@Composable
fun DeliveryFeePanelContent_ProgressState_Preview() {
    AppTheme {
        // Because the steps list is empty, this preview renders the fee of 5.0 with a remaining
        // amount of 50.0 and no progress.
        DeliveryFeePanelContent(
            deliveryInfo = DeliveryInfo.Progress(
                fee = DeliveryFee(
                    progress = DeliveryFeeProgress(
                        steps = emptyList()
                    ),
                    amount = 5.0,
                    currencyCode = "QAR"
                ),
                remainingAmount = 50.0
            )
        )
    }
}
