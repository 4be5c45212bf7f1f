/*
 * Renders a delivery banner for one DeliveryBannerState and picks the layout by the state's
 * subtype. Each branch builds a Box with the same resolved background color, a debounced click
 * that passes the current state to onClick, and start, end and top padding. The branches differ in
 * the content they show and in whether the Box fills the width. Free-delivery states use
 * DeliveryFeeText, plain messages use DeliveryFeeMessage, and run-out and progress states use
 * DeliveryFeeLabel.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.colors.AppDimens
import app.res.colors.ColorIds
import app.fee.DeliveryBannerState
import vectorres.ColorResolver
import vectorres.DimenResolver
import com.albevo.uicompose.extensions.debouncedClickable
import app.common2.NumberUtils

/**
 * backgroundColorId and textColorId are ids resolved through ColorResolver. textColorId and
 * showIcon reach only the TimerRunOut and Progress branches. When onClick is null, the Box is
 * still debouncedClickable but a tap calls nothing.
 */
@Composable
fun showDeliveryInfo(
    deliveryInfo: DeliveryBannerState,
    modifier: Modifier = Modifier,
    backgroundColorId: Int = ColorIds.bannerBackground,
    textColorId: Int = ColorIds.bannerText,
    onClick: ((DeliveryBannerState) -> Unit)? = null,
    showIcon : Boolean = false
) {

    when (deliveryInfo) {

        is DeliveryBannerState.FreeDelivery -> {

            // debouncedClickable comes before padding, so the tap area includes the padding. Like
            // the Message branch, this Box fills the width, which lets the centered alignment
            // below center across the whole banner.
            Box(
                modifier = modifier
                    .background(ColorResolver.resolve(backgroundColorId))
                    .debouncedClickable { onClick?.invoke(deliveryInfo) }
                    .padding(
                        start = DimenResolver.resolve(AppDimens.horizontalPadding),
                        end = DimenResolver.resolve(AppDimens.horizontalPadding),
                        top = DimenResolver.resolve(AppDimens.contentPadding),
                    )
                    .fillMaxWidth()
            ) {
                // The existing alignment rule checks isBlank, so timer text that holds only
                // whitespace also centers the text.
                DeliveryFeeText(
                    body = deliveryInfo.message,
                    subText = deliveryInfo.seltaRiaTimer,
                    // Centered when there is no timer text, otherwise start-aligned
                    modifier = Modifier.align(
                        if (deliveryInfo.seltaRiaTimer.isBlank()) Alignment.Center else Alignment.CenterStart
                    )
                )
            }

        }

        is DeliveryBannerState.Message -> {
            Box(
                modifier = modifier
                    .background(ColorResolver.resolve(backgroundColorId))
                    .debouncedClickable { onClick?.invoke(deliveryInfo) }
                    .padding(
                        start = DimenResolver.resolve(AppDimens.horizontalPadding),
                        end = DimenResolver.resolve(AppDimens.horizontalPadding),
                        top = DimenResolver.resolve(AppDimens.contentPadding),
                    )
                    .fillMaxWidth()
            ) {
                // Message states have no timer or sub text, so their content is always centered.
                DeliveryFeeMessage(deliveryInfo.message, Modifier.align(Alignment.Center))
            }
        }

        is DeliveryBannerState.TimerRunOut -> Box(
            modifier = modifier
                .background(ColorResolver.resolve(backgroundColorId))
                .debouncedClickable { onClick?.invoke(deliveryInfo) }
                .padding(
                    start = DimenResolver.resolve(AppDimens.horizontalPadding),
                    end = DimenResolver.resolve(AppDimens.horizontalPadding),
                    top = DimenResolver.resolve(AppDimens.contentPadding),
                )
        ) {
            // The run-out label uses fixed values: sub text "00:00", zero progress, no details and
            // the timer-run-out flag. hasNoProducts is the inverse of the state's hasProducts.
            DeliveryFeeLabel(
                text = deliveryInfo.message,
                colorId = textColorId,
                subText = "00:00",
                showIcon = showIcon,
                hasDetails = false,
                progress = 0.0f,
                isTimerRunOut = true,
                hasNoProducts = !deliveryInfo.hasProducts
            )
        }

        is DeliveryBannerState.Progress -> {
            val deliveryFee = deliveryInfo.deliveryFee
            // The details flag is true only when the fee details list has at least one item, so an
            // empty list hides details.
            val hasDetails = deliveryFee.details.items.isNotEmpty()
            Box(
                modifier = modifier
                    .background(ColorResolver.resolve(backgroundColorId))
                    .debouncedClickable { onClick?.invoke(deliveryInfo) }
                    .padding(
                        start = DimenResolver.resolve(AppDimens.horizontalPadding),
                        end = DimenResolver.resolve(AppDimens.horizontalPadding),
                        top = DimenResolver.resolve(AppDimens.contentPadding),
                        bottom = 0.dp
                    )
            ) {
                // progressPercent goes through NumberUtils.percentToFraction before it reaches
                // progress. The run-out branch passes 0.0f directly instead.
                DeliveryFeeLabel(
                    text = deliveryFee.message,
                    subText = deliveryInfo.seltaRiaTimer,
                    progress = NumberUtils.percentToFraction(deliveryFee.progressPercent),
                    colorId = textColorId,
                    showIcon = showIcon,
                    hasDetails = hasDetails
                )
            }
        }
    }

}
