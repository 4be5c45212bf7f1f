/*
 * Shows one order's outcome in an inflated layout: a status title and icon, the merchant name and
 * a finished date, each set by its own public setter in any order. The status setters only write
 * to the views and never reset them, so what is shown is the sum of every earlier call. An Int
 * overload maps the numeric ids 7 to 12 onto terminal statuses and reuses the enum path.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.domain.entity.OrderStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import app.base.viewmodel.StringIds

class OrderHistoryStatus2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout to this view and returns this, so the
     * lookups below search the inflated children.
     */
    private val rootView = inflate(context, LayoutRes.orderHistoryStatusLayout, this)
    private val statusText = rootView.findViewById<TextView>(ResourceIds.orderStatusTitle)
    private val merchantNameText = rootView.findViewById<TextView>(ResourceIds.merchantName)
    private val dateText = rootView.findViewById<TextView>(ResourceIds.orderFinishedDate)
    private val statusIcon = rootView.findViewById<ImageView>(ResourceIds.orderStatusIcon)

    fun setCurrentStatus(status: OrderStatus) {
        // The in-progress statuses, from NEW_ORDER to DELIVERING, leave every view untouched, so
        // any icon or text set by an earlier call stays on screen.
        when (status) {
            OrderStatus.NEW_ORDER,
            OrderStatus.ORDER_ACCEPTED,
            OrderStatus.PREPARING_ORDER,
            OrderStatus.ORDER_READY,
            OrderStatus.PICKING_UP_ORDER,
            OrderStatus.DELIVERING -> {
            }
            // This is the only branch that makes the date visible, and it keeps whatever icon
            // image was set before.
            OrderStatus.PENDING_PAYMENT -> {
                statusIcon.visibility = View.VISIBLE
                dateText.visibility = View.VISIBLE
                statusText.text = context.getString(StringIds.statusPendingPaymentText)
            }
            OrderStatus.DELIVERED,
            OrderStatus.FINISHED -> {
                statusIcon.visibility = View.VISIBLE
                statusIcon.setImageResource(DrawableRes.iconDelivered)
                statusText.text = context.getString(StringIds.statusDeliveredText)
            }
            OrderStatus.CANCELED_BY_MERCHANT,
            OrderStatus.DECLINED,
            OrderStatus.CANCELED,
            OrderStatus.CANCELED_BY_CUSTOMER -> {
                statusIcon.visibility = View.VISIBLE
                statusIcon.setImageResource(DrawableRes.iconCanceled)
                statusText.text = context.getString(StringIds.statusCanceledText)
            }
        }
    }

    /**
     * For example, 8 maps to FINISHED and shows the delivered icon and text, while ids outside 7
     * to 12 change nothing.
     */
    fun setCurrentStatus(statusId: Int) {
        when (statusId) {
            7 -> setCurrentStatus(OrderStatus.DELIVERED)
            8 -> setCurrentStatus(OrderStatus.FINISHED)
            9 -> setCurrentStatus(OrderStatus.CANCELED)
            10 -> setCurrentStatus(OrderStatus.CANCELED_BY_MERCHANT)
            11 -> setCurrentStatus(OrderStatus.CANCELED_BY_CUSTOMER)
            12 -> setCurrentStatus(OrderStatus.DECLINED)
        }
    }

    fun setMerchantName(name: String) {
        merchantNameText.text = name
    }

    /**
     * The pattern and the locale language both come from string resources; a malformed pattern
     * makes ofPattern throw IllegalArgumentException.
     */
    fun setOrderFinishedDate(date: LocalDateTime) {
        dateText.text = DateTimeFormatter
            .ofPattern(
                context.getString(StringIds.dateFormatPattern),
                Locale(context.getString(StringIds.localeLanguage))
            )
            .format(date)
    }
}
