package com.calleria.forefront.homepage.presentation.adapter

import app.ui.binding6.StatusItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.h_2
import com.calleria.feature_order.orderTracking.presentation.StatusInfo
import com.calleria.feature_order.orderTracking.presentation.view.OrderStatusImage
import com.calleria.feature_order.orderTracking.presentation.view.OrderStatusImages
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppIcons
import order.OngoingOrder

/**
 * Fills an order status row with the status texts, the status image and the merchant image.
 */
internal fun StatusItemBinding.bindOrderAgain(
    item: OngoingOrder,
) {
    thirdText.text = item.orderTrackingStatus.description
    firstText.text = item.branchName

    // Shows the placeholder tint until the status image below replaces it.
    statusIcon.setBackgroundRes(AppIcons.pagePlaceholderTint)

    val statusInfo =
        StatusInfo(
            isSelfPickup = item.isSelfPickup,
            isFood = item.isFood,
            status = item.orderTrackingStatus.status,
            isTaldeTec = item.isTaldeTec,
            isTaldeTecNotified = item.isTaldeTecNotified,
        )
    // Whether detail text exists affects how the status image is chosen.
    val hasDetailText = item.orderTrackingStatus.detail != null

    // With usesOrderStatusImage set, the image comes from the raw status and is null when the
    // status is null. Otherwise it comes from the full StatusInfo.
    val image =
        if (item.usesOrderStatusImage) {
            item.orderTrackingStatus.status?.let {
                OrderStatusImages.ofOrderStatus(
                    orderStatus = it,
                    placeholderTint = AppIcons.pagePlaceholderTint,
                    errorTint = AppIcons.pageError,
                    pageLoading = AppIcons.pageLoading,
                    textActiveColor = AppColors.textActive,
                    hasDetailText = hasDetailText,
                )
            }
        } else {
            OrderStatusImages.ofTrackingState(
                status = statusInfo,
                placeholderTint = AppIcons.pagePlaceholderTint,
                errorTint = AppIcons.pageError,
                pageLoading = AppIcons.pageLoading,
                textActiveColor = AppColors.textActive,
                hasDetailText = hasDetailText,
            )
        }

    // Set fallback image when image empty
    statusIcon.setStatusImage(image ?: OrderStatusImage.fromDrawable(resId = AppIcons.pagePlaceholderTint))

    // Both the loading and the error state show the same placeholder.
    Glide.with(secondImage)
        .load(item.merchantImageUrl)
        .diskCacheStrategy(h_2.c)
        .f0(AppIcons.pagePlaceholder)
        .m(AppIcons.pagePlaceholder)
        .into(secondImage)
    secondText.text = item.orderTrackingStatus.defaultUserStatus
}
