/*
 * Maps an order's status to the OrderStatusImage shown on the tracking screen. ofTrackingState
 * works from a full StatusInfo and also weighs food versus other orders, self pickup and the
 * TaldeTec notification flags; it returns null for statuses it does not list. ofOrderStatus works
 * from the bare status and always returns an image, falling back to the caller's finished image.
 * Both return a single static image for every status when showOnlyStaticImages is set. All colors
 * and the finished image come from the caller as plain Ints.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import com.calleria.domain.entity.OrderStatus
import com.calleria.feature_order.orderTracking.presentation.StatusInfo
import resources.IconRes
import resources.LottieRes

internal fun StatusInfo.ofTrackingState(
    orderStatusTxtColor: Int,
    finishedOrderStatusTxtColor: Int,
    orderStatusFinishedImage: Int,
    orderStatusImageTint: Int,
    showOnlyStaticImages: Boolean,
): OrderStatusImage? {

    // This check runs before any status branch, so every status, even canceled or finished, gets
    // the same static icon, text color and tint.
    if (showOnlyStaticImages) {
        return OrderStatusImage.staticWithText(
            res = IconRes.staticStatus,
            textColor = orderStatusTxtColor,
            tint = orderStatusImageTint,
        )
    }

    // This image is used both for PREPARING_ORDER and as the ORDER_READY fallback for orders that
    // are neither self pickup nor TaldeTec.
    val preparingImage = if (this.isFood) {
        LottieRes.preparingFood
    } else {
        LottieRes.preparing
    }
    // This local shadows the property of the same name and is true only when both flags hold. For
    // example, with isTaldeTec false and isTaldeTecNotified true it is false, so the notified icon
    // is never shown for that order.
    val isTaldeTecNotified = isTaldeTec && isTaldeTecNotified
    // Statuses not listed below return null, so the caller receives no image for them.
    return when (orderStatus) {
        OrderStatus.NEW_ORDER ->  OrderStatusImage.lottie(
            res = LottieRes.newOrder,
            textColor = orderStatusTxtColor,
            color = orderStatusImageTint,
        )

        OrderStatus.ORDER_ACCEPTED -> OrderStatusImage.staticWithText(
            res = IconRes.orderAccepted,
            textColor = orderStatusTxtColor,
            tint = orderStatusImageTint,
        )

        OrderStatus.PREPARING_ORDER -> OrderStatusImage.lottie(
            res = preparingImage,
            textColor = orderStatusTxtColor,
            color = orderStatusImageTint,
            reverse = true,
        )

        // Branch order decides the result: a notified TaldeTec order gets the static notified icon
        // before the orderReady animation is considered. Any order that is neither self pickup nor
        // TaldeTec keeps the preparing animation while it is ready.
        OrderStatus.ORDER_READY -> when {
            isTaldeTecNotified ->
                OrderStatusImage.staticWithText(
                    res = IconRes.taldeTecNotified,
                    textColor = orderStatusTxtColor,
                    tint = orderStatusImageTint,
                )

            this.isSelfPickup || this.isTaldeTec ->
                OrderStatusImage.lottie(
                    res = LottieRes.orderReady,
                    textColor = orderStatusTxtColor,
                    color = orderStatusImageTint,
                    reverse = true,
                )

            else ->
                OrderStatusImage.lottie(
                    res = preparingImage,
                    textColor = orderStatusTxtColor,
                    color = orderStatusImageTint,
                    reverse = true,
                )
        }

        // Picking up shows the delivering animation unless the TaldeTec notification applies, in
        // which case it shows the same static icon as ORDER_READY.
        OrderStatus.PICKING_UP_ORDER -> if (isTaldeTecNotified) {
            OrderStatusImage.staticWithText(
                res = IconRes.taldeTecNotified,
                textColor = orderStatusTxtColor,
                tint = orderStatusImageTint,
            )
        } else {
            OrderStatusImage.lottie(
                res = LottieRes.delivering,
                textColor = orderStatusTxtColor,
                color = orderStatusImageTint,
                reverse = true,
            )
        }

        OrderStatus.DELIVERING -> OrderStatusImage.lottie(
            res = LottieRes.delivering,
            textColor = orderStatusTxtColor,
            color = orderStatusImageTint,
            reverse = true,
        )

        // These two statuses use the caller's finished image and finished text color. The tint is
        // left at the factory default instead of orderStatusImageTint.
        OrderStatus.DELIVERED, OrderStatus.FINISHED -> OrderStatusImage.staticWithText(
            res = orderStatusFinishedImage,
            textColor = finishedOrderStatusTxtColor,
            reverse = true,
        )
        // Canceled and declined statuses use the standard text color with the factory's default
        // tint.
        OrderStatus.CANCELED,
        OrderStatus.CANCELED_BY_CUSTOMER,
        OrderStatus.CANCELED_BY_MERCHANT,
        OrderStatus.DECLINED,
        -> OrderStatusImage.staticWithText(
            res = IconRes.orderCanceled,
            textColor = orderStatusTxtColor,
        )

        else -> null
    }
}

/**
 * The parameters are ordered differently from ofTrackingState: the image comes before the finished
 * text color. Because every parameter is an Int, swapped arguments still compile.
 */
internal fun OrderStatus.ofOrderStatus(
    orderStatusTxtColor: Int,
    orderStatusImage: Int,
    finishedOrderStatusTxtColor: Int,
    orderStatusImageTint: Int,
    showOnlyStaticImages: Boolean,
): OrderStatusImage {

    if (showOnlyStaticImages)
        return OrderStatusImage.staticWithText(
            res = IconRes.staticStatus,
            textColor = orderStatusTxtColor,
            tint = orderStatusImageTint,
        )

    return when (this) {
        OrderStatus.NEW_ORDER -> OrderStatusImage.lottie(
            res = LottieRes.newOrder,
            textColor = orderStatusTxtColor,
            color = orderStatusImageTint,
        )

        OrderStatus.ORDER_ACCEPTED ->
            OrderStatusImage.staticWithText(
                res = IconRes.orderAccepted,
                textColor = orderStatusTxtColor,
                tint = orderStatusImageTint,
            )

        // Without StatusInfo there is no food or pickup information, so both statuses share the
        // generic preparing animation.
        OrderStatus.PREPARING_ORDER,
        OrderStatus.PICKING_UP_ORDER,
        -> OrderStatusImage.lottie(
            res = LottieRes.preparing,
            textColor = orderStatusTxtColor,
            color = orderStatusImageTint,
            reverse = true,
        )

        OrderStatus.DELIVERING -> OrderStatusImage.lottie(
            res = LottieRes.delivering,
            textColor = orderStatusTxtColor,
            color = orderStatusImageTint,
            reverse = true,
        )
        // Any status not listed, including DELIVERED, FINISHED and ORDER_READY, falls to the else
        // branch below. That branch shows orderStatusImage with the finished text color and never
        // returns null.
        OrderStatus.CANCELED,
        OrderStatus.CANCELED_BY_CUSTOMER,
        OrderStatus.CANCELED_BY_MERCHANT,
        OrderStatus.DECLINED,
        -> OrderStatusImage.staticWithText(
            res = IconRes.orderCanceled,
            textColor = orderStatusTxtColor,
        )

        else -> OrderStatusImage.staticWithText(
            res = orderStatusImage,
            textColor = finishedOrderStatusTxtColor,
            reverse = true,
        )
    }
}
