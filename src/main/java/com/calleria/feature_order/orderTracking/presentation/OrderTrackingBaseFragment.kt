/*
 * Base class for the order-tracking screens. Calling goes from callPhoneNumber through the
 * permission launcher to onCallPermissionResult, which calls callPhoneNumber again;
 * pendingPhoneNumber carries the number across that round trip. The analytics helpers classify
 * orders through resolveOrderType and may read "sourceType" from the fragment arguments. The three
 * lateinit fields must be assigned before any helper that uses them runs.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as MadeDecisionContract
import analytics.events2.HelpRequestedEvent
import analyticsevents.OrderCancelledEvent
import analyticsevents.OrderInfoPageViewedEvent
import analyticsevents.ProductPurchasedCanceledEvent
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import androidx.navigation.fragment.findNavController
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.DeeplinkUtils
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.OrderType
import com.albevo.analytics.constants.AnalyticsConstants.Events.HelpRequested.Params.RequestType
import com.albevo.analytics.constants.AnalyticsConstants.Events.HelpRequested.Params.SourceType
import com.albevo.order.domain.entity.OrderInformation

/**
 * Helpers shared by the order-tracking fragments: phone calls, chat,
 * leaving the screen and analytics events.
 */
abstract class OrderTrackingBaseFragment(
    @LayoutRes layoutRes: Int,
) : BaseFragment(layoutRes) {

    /**
     * Only sendOrderViewedEvent reads this field. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userStore: UserStore
    /**
     * Used only by openChat.
     */
    lateinit var chatLauncher: ChatLauncher
    /**
     * Every analytics helper sends through this sender, so it must be set before any of them is
     * called.
     */
    lateinit var analyticsSender: AnalyticsSender

    // Phone number queued between the Call button click and the runtime
    // CALL_PHONE grant.
    private var pendingPhoneNumber: String? = null

    /**
     * The launcher is registered in a property initializer, so it is set up while the fragment is
     * constructed. The Activity Result API requires registration before the fragment is created.
     */
    private val callPermissionLauncher =
        registerForActivityResult(MadeDecisionContract()) { granted -> onCallPermissionResult(granted) }

    // ─── Analytics ────────────────────────────────────────────────

    private fun resolveOrderType(
        scheduled: Boolean,
        selfPickup: Boolean,
        nextDayDelivery: Boolean,
    ): OrderType = when {
        // The order of these checks sets the priority. For example, an order that is both
        // scheduled and self-pickup is SCHEDULED, not TAKEAWAY. Only self-pickup orders that are
        // neither next-day nor scheduled become TAKEAWAY.
        nextDayDelivery -> OrderType.NEXT_DAY
        scheduled -> OrderType.SCHEDULED
        !selfPickup -> OrderType.DELIVERY
        else -> OrderType.TAKEAWAY
    }

    fun sendHelpRequestedEvent(
        order: OrderInformation,
        requestType: RequestType,
        sourceType: SourceType? = null,
        isRequested: Boolean?,
    ) {
        // The source type falls back from the explicit parameter to the "sourceType" argument,
        // then to an empty string. requireArguments, which throws if the fragment has no
        // arguments, runs only when sourceType is null.
        val resolvedSourceType = sourceType?.toString()
            ?: requireArguments().getString("sourceType")
            ?: ""
        analyticsSender.send(
            HelpRequestedEvent(
                orderId = order.orderId,
                orderType = resolveOrderType(order.isScheduled, order.isSelfPickup, order.isNextDayDelivery),
                orderStatus = order.orderStatus.name,
                requestType = requestType,
                sourceType = resolvedSourceType,
                refundsStatus = isRequested,
            ),
        )
    }

    // ─── Permission helpers ───────────────────────────────────────

    fun callPhoneNumber(phoneNumber: String) {
        val context = requireActivity()
        // There are three outcomes. With permission granted, it calls at once. When a rationale
        // should be shown, it only shows a toast, with no request and no call. Otherwise it
        // remembers the number and asks for permission.
        when {
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CALL_PHONE,
            ) == PackageManager.PERMISSION_GRANTED -> {
                // ACTION_CALL places the call directly without a dialer confirmation, which is why
                // CALL_PHONE must be granted first.
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
            }

            shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE) -> {
                Toast.makeText(requireActivity(), "Give permission for calling", Toast.LENGTH_SHORT).show()
            }

            else -> {
                // The number is stored before launching so that the result callback can find it
                // after the system dialog closes.
                pendingPhoneNumber = phoneNumber
                callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        }
    }

    /**
     * On a grant, this calls callPhoneNumber again. That method now sees the permission granted
     * and takes the direct-call branch.
     */
    private fun onCallPermissionResult(granted: Boolean) {
        if (!granted) {
            Toast.makeText(requireActivity(), "Permission not granted", Toast.LENGTH_SHORT).show()
            return
        }
        // If no number was queued, nothing is dialed.
        val number = pendingPhoneNumber ?: return
        callPhoneNumber(number)
    }

    // ─── Navigation helper ────────────────────────────────────────

    /**
     * Leaves the screen: either opens the `albevo://other` deeplink and
     * finishes the activity, or navigates back through the nav controller.
     */
    fun navigateAfterCancel(openDeeplink: Boolean) {
        if (openDeeplink) {
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above the target if the target is
            // already in the task. The current activity is then finished explicitly.
            DeeplinkUtils.createDeeplinkIntent(requireContext(), "albevo://other").apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also { startActivity(it) }
            requireActivity().finish()
        } else {
            // popBackStack returns false when there is nothing to pop. That result is not checked
            // here.
            findNavController().popBackStack()
        }
    }

    // ─── Chat helpers ─────────────────────────────────────────────

    fun openChat(orderId: Int) {
        chatLauncher.openChat(
            ChatOpenRequest(
                hostActivity = requireActivity(),
                userId = orderId,
            ),
        )
    }

    // ─── Analytics events ─────────────────────────────────────────

    fun sendOrderViewedEvent(order: OrderInformation) {
        // Sends one OrderCancelledEvent and then one ProductPurchasedCanceledEvent for each order
        // item, in that order. When profileInfo is null, the email, phone and name fields become
        // empty strings.
        val orderId = order.orderId
        val totalAmount = order.paidTotal
        val itemAmount = order.orderItems.size
        val merchantId = order.merchant.id
        val merchantName = order.merchant.name.orEmpty()
        val email = userStore.profileInfo?.email.orEmpty()
        val promocode = order.promoCode.orEmpty()
        val mobilePhoneNumber = userStore.profileInfo?.phone.orEmpty()
        val fullName = userStore.profileInfo?.name.orEmpty()
        val pickupStatus = "QAR"
        // Sums price times count over the items. For example, items at 10×2 and 5×1 give 25.
        val subTotalAmount = order.orderItems.sumOf { it.price * it.count }
        val currency = order.merchant.businessUnitId
        // This is true whenever carDetails exists, even if its description is null.
        val hasCrossBorderData = order.carDetails != null
        val crossBorderData = order.carDetails?.description
        val orderType = resolveOrderType(order.isScheduled, order.isSelfPickup, order.isNextDayDelivery)
        // Null when there are no group members, otherwise the member count. For example, three
        // members give 3.
        val numberOfParticipants = order.groupOrderMemberDetails.takeIf { order.groupOrderMemberDetails.isNotEmpty() }?.size
        // This comes from the user store's group-order state, not from the order itself.
        val isGroupOrder = userStore.groupOrderInfo != null

        analyticsSender.send(
            OrderCancelledEvent(
                orderId,
                totalAmount,
                itemAmount,
                merchantId,
                merchantName,
                email,
                promocode,
                mobilePhoneNumber,
                fullName,
                pickupStatus,
                subTotalAmount,
                currency,
                hasCrossBorderData,
                crossBorderData,
                orderType,
                numberOfParticipants,
                isGroupOrder,
            ),
        )
        // An order with no items sends only the order-level event.
        for (item in order.orderItems) {
            analyticsSender.send(
                ProductPurchasedCanceledEvent(
                    productId = item.id,
                    productName = item.description.orEmpty(),
                    merchantId = merchantId,
                    merchantName = merchantName,
                    orderId = orderId,
                    productPrice = item.price,
                    brandId = currency,
                ),
            )
        }
    }

    /**
     * Sends one OrderInfoPageViewedEvent. The source type comes from the fragment arguments and is
     * empty when absent, and requireArguments throws if there are none. The second flag given to
     * getDeliveryType is the negation of merchant.isOwnDelivery.
     */
    fun sendOrderDetailEvent(orderDetail: OrderInformation) {
        analyticsSender.send(
            OrderInfoPageViewedEvent(
                orderId = orderDetail.orderId,
                orderType = resolveOrderType(
                    scheduled = orderDetail.isScheduled,
                    selfPickup = orderDetail.isSelfPickup,
                    nextDayDelivery = orderDetail.isNextDayDelivery,
                ),
                orderStatus = orderDetail.orderStatus.name,
                sourceType = requireArguments().getString("sourceType").orEmpty(),
                deliveryType = AnalyticsMapper.getDeliveryType(
                    isTakeaway = orderDetail.isSelfPickup,
                    isAlbevo = !orderDetail.merchant.isOwnDelivery,
                ),
                merchantType = AnalyticsMapper.getMerchantType(
                    isQCommerce = orderDetail.merchant.isCommerceMerchant,
                    isFood = orderDetail.merchant.isFoodMerchant,
                ),
                distance = orderDetail.merchant.distance,
                statusText = orderDetail.statusTexts?.subtitleAnalytics,
                minEta = orderDetail.minEta.takeIf { orderDetail.minEta != null },
                maxEta = orderDetail.maxEta.takeIf { orderDetail.maxEta != null },
            ),
        )
    }
}
