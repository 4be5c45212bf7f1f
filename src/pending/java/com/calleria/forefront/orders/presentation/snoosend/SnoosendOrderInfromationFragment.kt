/*
 * Shows one order's details, taken from the navigation arguments, with a help button that opens a
 * chat and logs an analytics event. The analytics sender and chat launcher are injected from the
 * hosting activity's component in onCreate. That injection must happen before any listener fires.
 * The order is re-read from args on each use instead of being cached, and the view is filled in
 * onViewCreated once the listeners are attached.
 */
package com.calleria.forefront.orders.presentation.snoosend

import android.os.Bundle
import android.view.View
import androidx.navigation.navArgs
import com.calleria.forefront.ResourceIds
import com.calleria.formatPrice
import com.calleria.ui.base.BaseFragment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.Order
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.OrderType
import com.albevo.analytics.constants.AnalyticsConstants.Events.HelpRequested.Params.RequestType
import com.albevo.core.chat.ChatContext
import com.albevo.core.chat.ChatLauncher
import databinding.FragmentSnoosendOrderInformationBinding
import di.OrdersScreenComponentHolder
import events.HelpRequestedEvent
import javax.inject.Inject
import fragment.binding.viewBinding

internal class SnoosendOrderInfromationFragment : BaseFragment(ResourceIds.fragment_snoosend_order_information) {

    private val binding: FragmentSnoosendOrderInformationBinding by viewBinding {
        FragmentSnoosendOrderInformationBinding.bind(
            it
        )
    }

    override val isToolbarVisible = false

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var chatLauncher: ChatLauncher

    private val args: OrderInfoArgs by navArgs()

    private fun bindOrder(binding: FragmentSnoosendOrderInformationBinding, order: Order) {
        binding.orderIdText.text = order.id().toString()
        binding.titleText.text = order.title()
        binding.addressText.text = order.address()
        binding.customerNameText.text = order.customerName()
        binding.phoneText.text = order.phone()
        // The displayed total depends on payment mode: an order paid online shows onlineTotal, and
        // any other order shows cashTotal.
        val total = if (order.isPaidOnline()) order.onlineTotal() else order.cashTotal()
        binding.totalText.text = formatPrice(total, requireContext())
    }

    private fun startChat() {
        val order = args.order()
        // The chat is opened in the activity context and keyed by the order's id.
        chatLauncher.launch(ChatContext(requireActivity(), order.id()))
    }

    private fun sendHelpRequestedEvent(order: Order) {
        // Order type and request type are fixed values here. The status is sent as its enum
        // constant name, and no reason is attached.
        val event = HelpRequestedEvent(
            orderId = order.id(),
            orderType = OrderType.DELIVERY,
            orderStatus = order.status().name,
            requestType = RequestType.CUSTOMER_CARE,
            requestInitiatedFrom = args.sourceScreen(),
            reason = null,
        )
        analyticsSender.track(event)
    }

    private fun setupListeners(binding: FragmentSnoosendOrderInformationBinding) {
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.helpButton.setOnClickListener(::onHelpClicked)
    }

    private fun onBackClicked(view: View?) {
        requireActivity().onBackPressed()
    }

    private fun onHelpClicked(view: View?) {
        // The chat is launched before the event is tracked, so an exception thrown by launch means
        // no event is sent.
        startChat()
        sendHelpRequestedEvent(args.order())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as OrdersScreenComponentHolder).getOrdersScreenComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read once into a local and reused for both setup calls.
        val binding = this.binding
        setupListeners(binding)
        bindOrder(binding, args.order())
    }
}
