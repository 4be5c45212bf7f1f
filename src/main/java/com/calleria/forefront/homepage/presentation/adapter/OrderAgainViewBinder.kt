/*
 * Fills an order status row from an OngoingOrder with the branch name, status text, ETA, merchant
 * image and a status icon. Orders flagged isSnoosend get their icon from ofOrderStatus on the
 * order status. All other orders get it from ofTrackingState on a StatusInfo built from the
 * order's flags. A null icon falls back to a static normal image. Glide loads the merchant picture
 * into secondImage, with a placeholder image.
 */
package com.calleria.forefront.homepage.presentation.adapter

import app.ui.binding6.StatusItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.feature_order.orderTracking.presentation.StatusInfo
import com.calleria.feature_order.orderTracking.presentation.view.OrderStatusImage
import com.calleria.feature_order.orderTracking.presentation.view.ofOrderStatus
import com.calleria.feature_order.orderTracking.presentation.view.ofTrackingState
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppIcons
import order.OngoingOrder

internal fun StatusItemBinding.bindOrderAgain(
    item: OngoingOrder,
) {
    thirdText.text = item.orderTrackingStatus.statusText
    firstText.text = item.branchName

    statusIcon.setBackgroundRes(AppIcons.pagePlaceholderTint)

    val statusInfo =
        StatusInfo(
            isSelfPickup = item.isSelfPickup,
            isFood = item.isFood,
            orderStatus = item.orderTrackingStatus.orderStatus,
            isTaldeTec = item.isTaldeTec,
            isTaldeTecNotified = item.isTaldeTecNotified,
        )
    // Static images only when the order carries a detail tracking status; a null detail status
    // lets the icon use non-static images.
    val hasDetailText = item.orderTrackingStatus.orderTrackingStatus != null

    val image =
        if (item.isSnoosend) {
            // Yields null when orderStatus is null, and the fallback below then supplies the icon.
            item.orderTrackingStatus.orderStatus?.let {
                it.ofOrderStatus(
                    orderStatusTxtColor = AppIcons.pagePlaceholderTint,
                    orderStatusImage = AppIcons.pageError,
                    finishedOrderStatusTxtColor = AppIcons.pageLoading,
                    orderStatusImageTint = AppColors.textActive,
                    showOnlyStaticImages = hasDetailText,
                )
            }
        } else {
            statusInfo.ofTrackingState(
                orderStatusTxtColor = AppIcons.pagePlaceholderTint,
                finishedOrderStatusTxtColor = AppIcons.pageError,
                orderStatusFinishedImage = AppIcons.pageLoading,
                orderStatusImageTint = AppColors.textActive,
                showOnlyStaticImages = hasDetailText,
            )
        }

    // Set fallback image when image empty
    statusIcon.setImage(image ?: OrderStatusImage.staticNormal(res = AppIcons.pagePlaceholderTint))

    // DiskCacheStrategy.DATA keeps the downloaded source data on disk, and the same placeholder
    // shows both while loading and on failure.
    Glide.with(secondImage)
        .load(item.merchantImageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(AppIcons.pagePlaceholder)
        .error(AppIcons.pagePlaceholder)
        .into(secondImage)
    secondText.text = item.orderTrackingStatus.eta
}
