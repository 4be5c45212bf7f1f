/*
 * Draws an order-progress strip of status icons (new order, preparing, delivering, an optional
 * TaldeTec step, finished) joined by dividers, and refreshes it from a StatusInfo. bindStatus asks
 * buildState for a State. buildState picks one of two mappings from OrderStatus to stage flags,
 * and computeState turns those flags into one OrderStatusImage per step. bindStatus then hands
 * each image to its StatusIconView and colors each divider from the Status of the step it leads
 * into. The TaldeTec icon and its divider show only when the State holds an image for that step.
 * In the layout editor, a preparing food order is bound so the preview has content.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calleria.domain.entity.OrderStatus
import com.calleria.feature_order.orderTracking.presentation.StatusInfo
import l2.AchievementDetailsController
import l2.AdditionalMapper
import l2.CarPlateNumber
import l2.DeliveryApi
import l2.NavActionIds

class TrackingOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One image per step, where a null deliveringTaldeTec means that step and its divider are
     * hidden.
     */
    data class State(
        val newOrder: OrderStatusImage,
        val preparing: OrderStatusImage,
        val delivering: OrderStatusImage,
        val deliveringTaldeTec: OrderStatusImage?,
        val finished: OrderStatusImage,
    )

    private val root = inflate(context, CarPlateNumber.viewTrackingOrderStatus, this)
    private val newOrderIcon = root.findViewById<StatusIconView>(NavActionIds.newOrderIcon)
    private val preparingIcon = root.findViewById<StatusIconView>(NavActionIds.preparingIcon)
    private val deliveringIcon = root.findViewById<StatusIconView>(NavActionIds.deliveringIcon)
    private val deliveringTaldeTecOrder = root.findViewById<StatusIconView>(NavActionIds.deliveringTaldeTecOrder)
    private val finishedIcon = root.findViewById<StatusIconView>(NavActionIds.finishedIcon)
    private val dividerPlacedToPreparing = root.findViewById<View>(NavActionIds.dividerPlacedToPreparing)
    private val dividerPreparingToDelivering = root.findViewById<View>(NavActionIds.dividerPreparingToDelivering)
    private val dividerDeliveringToFinished = root.findViewById<View>(NavActionIds.dividerDeliveringToFinished)
    private val dividerDeliveringToDeliveringTaldeTec =
        root.findViewById<View>(NavActionIds.dividerDeliveringToDeliveringTaldeTec)

    /**
     * Both colors are resolved once at construction and reused for every divider update.
     */
    private val activeColor = root.context.getColor(AchievementDetailsController.statusActive)
    private val inactiveColor = root.context.getColor(AchievementDetailsController.statusInactive)

    init {
        /**
         * isInEditMode is true only when the view is rendered by the layout editor, so this
         * binding never runs in the app.
         */
        if (isInEditMode) {
            // Preview designer values
            bindStatus(
                StatusInfo(
                    isSelfPickup = false,
                    isFood = true,
                    orderStatus = OrderStatus.PREPARING_ORDER,
                )
            )
        }
    }

    private fun buildState(statusInfo: StatusInfo): State =
        when {
            // Self-pickup and TaldeTec orders use the status mapping, and every other order uses
            // the standard one.
            statusInfo.isSelfPickup || statusInfo.isTaldeTec -> buildStatusState(statusInfo)
            else -> buildStandardState(statusInfo)
        }

    /**
     * ORDER_READY and PICKING_UP_ORDER count as preparing here, and only DELIVERING counts as
     * delivering. isSelfPickup is passed as true, so this path uses icDelivering and the
     * delivering animation for the delivering step.
     */
    private fun buildStandardState(statusInfo: StatusInfo) =
        computeState(
            orderStatus = statusInfo.orderStatus,
            isFood = statusInfo.isFood,
            isNewOrder = statusInfo.orderStatus == OrderStatus.NEW_ORDER,
            isAccepted = statusInfo.orderStatus == OrderStatus.ORDER_ACCEPTED,
            isPreparing = statusInfo.orderStatus == OrderStatus.PREPARING_ORDER ||
                    statusInfo.orderStatus == OrderStatus.ORDER_READY ||
                    statusInfo.orderStatus == OrderStatus.PICKING_UP_ORDER,
            isDelivering = statusInfo.orderStatus == OrderStatus.DELIVERING,
            isFinished = statusInfo.orderStatus == OrderStatus.FINISHED ||
                    statusInfo.orderStatus == OrderStatus.DELIVERED,
            isSelfPickup = true,
            isTaldeTec = false,
            isTaldeTecNotified = false,
            showAnimated = statusInfo.showAnimated,
        )

    /**
     * ORDER_READY and PICKING_UP_ORDER count as delivering here. isSelfPickup is false, so the
     * delivering step uses the pickup art, and the TaldeTec flags come from statusInfo.
     */
    private fun buildStatusState(statusInfo: StatusInfo) =
        computeState(
            orderStatus = statusInfo.orderStatus,
            isFood = statusInfo.isFood,
            isNewOrder = statusInfo.orderStatus == OrderStatus.NEW_ORDER,
            isAccepted = statusInfo.orderStatus == OrderStatus.ORDER_ACCEPTED,
            isPreparing = statusInfo.orderStatus == OrderStatus.PREPARING_ORDER,
            isDelivering = statusInfo.orderStatus == OrderStatus.ORDER_READY ||
                    statusInfo.orderStatus == OrderStatus.PICKING_UP_ORDER,
            isFinished = statusInfo.orderStatus == OrderStatus.FINISHED ||
                    statusInfo.orderStatus == OrderStatus.DELIVERED,
            isSelfPickup = false,
            isTaldeTec = statusInfo.isTaldeTec,
            isTaldeTecNotified = statusInfo.isTaldeTecNotified,
            showAnimated = statusInfo.showAnimated,
        )

    /**
     * Text and Hidden steps color the divider leading into them active, and Normal steps color it
     * inactive.
     */
    private fun applyDividerColor(divider: View, status: OrderStatusImage) {
        when (status.status) {
            is OrderStatusImage.Status.Text -> divider.setBackgroundColor(activeColor)
            OrderStatusImage.Status.Hidden -> divider.setBackgroundColor(activeColor)
            OrderStatusImage.Status.Normal -> divider.setBackgroundColor(inactiveColor)
        }
    }

    private fun computeState(
        orderStatus: OrderStatus?,
        isFood: Boolean,
        isNewOrder: Boolean,
        isAccepted: Boolean,
        isPreparing: Boolean,
        isDelivering: Boolean,
        isFinished: Boolean,
        isSelfPickup: Boolean,
        isTaldeTec: Boolean,
        isTaldeTecNotified: Boolean,
        showAnimated: Boolean,
    ): State {
        // Food orders get the food variants of both the preparing animation and the preparing
        // static icon.
        val icon = if (isFood) DeliveryApi.preparingFood else DeliveryApi.preparing
        val selectedColor = if (isFood) AdditionalMapper.icPreparingFood else AdditionalMapper.icPreparing
        // The delivering step's static icon is icDelivering when isSelfPickup is true and icPickup
        // otherwise.
        val selectedAltColor = if (isSelfPickup) AdditionalMapper.icDelivering else AdditionalMapper.icPickup
        // True only for a TaldeTec order that has been notified. It moves the emphasis from the
        // delivering step to the TaldeTec step.
        val waitForTaldeTec = isTaldeTec && isTaldeTecNotified

        // Flags are checked in order and the first true one wins. Each mapping compares the same
        // status against different values, so at most one flag is set.
        return when {
            // New order: the new-order step animates, every later step uses staticNormal, and
            // finished carries its own tint.
            isNewOrder -> State(
                newOrder = OrderStatusImage.lottie(DeliveryApi.newOrder, bold = true),
                preparing = OrderStatusImage.staticNormal(selectedColor),
                delivering = OrderStatusImage.staticNormal(selectedAltColor),
                deliveringTaldeTec = if (isTaldeTec) OrderStatusImage.staticNormal(AdditionalMapper.icTaldeTec) else null,
                finished = OrderStatusImage.staticNormal(
                    AdditionalMapper.icFinished,
                    tint = AchievementDetailsController.statusFinishedTint
                ),
            )

            // Accepted: when animated, the one-shot accepted animation has showImmediate false.
            // StatusIconView therefore lets a running new-order loop reach its repeat point before
            // switching.
            isAccepted -> State(
                newOrder = if (showAnimated) OrderStatusImage.lottie(
                    DeliveryApi.orderAccepted,
                    repeat = false,
                    showImmediate = false,
                    bold = true
                )
                else OrderStatusImage.staticWithText(AdditionalMapper.icNewOrder, bold = true),
                preparing = OrderStatusImage.staticNormal(selectedColor),
                delivering = OrderStatusImage.staticNormal(selectedAltColor),
                deliveringTaldeTec = if (isTaldeTec) OrderStatusImage.staticNormal(AdditionalMapper.icTaldeTec) else null,
                finished = OrderStatusImage.staticNormal(
                    AdditionalMapper.icFinished,
                    tint = AchievementDetailsController.statusFinishedTint
                ),
            )

            // Preparing: new order is staticHidden, and the preparing step animates when
            // showAnimated is set, or else shows a bold static icon.
            isPreparing -> State(
                newOrder = OrderStatusImage.staticHidden(
                    AdditionalMapper.icNewOrder
                ),
                preparing = if (showAnimated) OrderStatusImage.lottie(
                    icon,
                    bold = true
                ) else OrderStatusImage.staticWithText(
                    selectedColor,
                    bold = true
                ),
                delivering = OrderStatusImage.staticNormal(selectedAltColor),
                deliveringTaldeTec = if (isTaldeTec) OrderStatusImage.staticNormal(AdditionalMapper.icTaldeTec) else null,
                finished = OrderStatusImage.staticNormal(
                    AdditionalMapper.icFinished,
                    tint = AchievementDetailsController.statusFinishedTint
                ),
            )

            // Delivering: earlier steps are staticHidden, and the delivering image is chosen by
            // showAnimated first and isSelfPickup second.
            isDelivering -> State(
                newOrder = OrderStatusImage.staticHidden(
                    AdditionalMapper.icNewOrder
                ),
                preparing = OrderStatusImage.staticHidden(selectedColor),
                delivering = when {
                    // When waitForTaldeTec is true, bold is false, so the delivering step is drawn
                    // without emphasis.
                    showAnimated && isSelfPickup -> OrderStatusImage.lottie(DeliveryApi.delivering, bold = !waitForTaldeTec)
                    showAnimated -> OrderStatusImage.lottie(DeliveryApi.pickup, bold = !waitForTaldeTec)
                    isSelfPickup -> OrderStatusImage.staticWithText(AdditionalMapper.icDelivering, bold = !waitForTaldeTec)
                    else -> OrderStatusImage.staticWithText(AdditionalMapper.icPickup, bold = !waitForTaldeTec)
                },
                deliveringTaldeTec = if (waitForTaldeTec) {
                    // A notified TaldeTec order gets a bold TaldeTec step. A TaldeTec order that
                    // is not notified gets staticNormal, and any other order gets null.
                    OrderStatusImage.staticWithText(AdditionalMapper.icTaldeTec, bold = true)
                } else if (isTaldeTec) OrderStatusImage.staticNormal(AdditionalMapper.icTaldeTec)
                else null,
                finished = OrderStatusImage.staticNormal(
                    AdditionalMapper.icFinished,
                    tint = AchievementDetailsController.statusFinishedTint
                ),
            )

            // Finished: every earlier step is staticHidden, and finished is bold text. The branch
            // after this one is reached when no flag is set, for example when orderStatus is null,
            // and it makes every step staticHidden.
            isFinished -> State(
                newOrder = OrderStatusImage.staticHidden(
                    AdditionalMapper.icNewOrder
                ),
                preparing = OrderStatusImage.staticHidden(
                    selectedColor
                ),
                delivering = OrderStatusImage.staticHidden(
                    selectedAltColor
                ),
                deliveringTaldeTec = if (isTaldeTec) OrderStatusImage.staticHidden(AdditionalMapper.icTaldeTec) else null,
                finished = OrderStatusImage.staticWithText(AdditionalMapper.icFinished, bold = true),
            )

            else -> State(
                newOrder = OrderStatusImage.staticHidden(
                    AdditionalMapper.icNewOrder
                ),
                preparing = OrderStatusImage.staticHidden(
                    selectedColor
                ),
                delivering = OrderStatusImage.staticHidden(
                    selectedAltColor
                ),
                deliveringTaldeTec = if (isTaldeTec) OrderStatusImage.staticHidden(AdditionalMapper.icTaldeTec) else null,
                finished = OrderStatusImage.staticHidden(
                    AdditionalMapper.icFinished
                ),
            )
        }
    }

    /**
     * Can be called repeatedly. Each call rebuilds the whole State and overwrites every icon and
     * divider it touches.
     */
    fun bindStatus(statusInfo: StatusInfo) {
        val state = buildState(statusInfo)

        newOrderIcon.setImage(state.newOrder)
        preparingIcon.setImage(state.preparing)
        deliveringIcon.setImage(state.delivering)
        // When the State has no TaldeTec image, that icon keeps its previous image, but the line
        // below hides it.
        state.deliveringTaldeTec?.let { deliveringTaldeTecOrder.setImage(it) }
        finishedIcon.setImage(state.finished)

        // The TaldeTec icon and its divider are shown or hidden together, only from whether the
        // State has that step.
        deliveringTaldeTecOrder.isVisible = state.deliveringTaldeTec != null
        dividerDeliveringToDeliveringTaldeTec.isVisible = state.deliveringTaldeTec != null

        // Apply divider colors based on state
        applyDividerColor(dividerPlacedToPreparing, state.preparing)
        // Each divider takes its color from the step it leads into, so this one follows the
        // delivering step's Status.
        applyDividerColor(dividerPreparingToDelivering, state.delivering)
        // With no TaldeTec step, this divider keeps its old color, but it is hidden above.
        state.deliveringTaldeTec?.let { applyDividerColor(dividerDeliveringToDeliveringTaldeTec, it) }
        // The last divider follows the finished step, so it turns active only when that step's
        // Status is Text or Hidden.
        applyDividerColor(dividerDeliveringToFinished, state.finished)
    }
}
