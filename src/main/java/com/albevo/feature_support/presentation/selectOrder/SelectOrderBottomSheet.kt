/*
 * A bottom sheet dialog that shows the user's orders in Compose and turns taps into navigation,
 * chat or closing the sheet. Dependencies are injected in onCreate, and the lazy view model is
 * first read in renderContent, so the injected provider is already set when the factory runs.
 * Choosing an order or support goes through the view model, and its events drive navigation to
 * support or opening chat.
 */
package com.albevo.feature_support.presentation.selectOrder

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_support.di.DaggerSupportComponent
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import analytics.events2.HelpRequestedEvent
import javax.inject.Inject
import javax.inject.Provider

class SelectOrderBottomSheet : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<SelectOrderViewModel>

    @Inject
    lateinit var chatLauncher: ChatLauncher

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    /**
     * The factory ignores the requested class and returns the provider's instance. viewModels
     * stores it in the fragment's view model store, so later reads return that same object.
     */
    private val viewModel: SelectOrderViewModel by viewModels<SelectOrderViewModel> {
        ViewModelFactory()
    }

    @Composable
    override fun renderContent() {
        val ordersState by viewModel.getOrders().collectAsState()

        // The tapped list index is passed to the view model as the order id.
        SelectOrderContent(
            resourceList = ordersState,
            onClosePress = { dismiss() },
            onSupportPress = { viewModel.navigateToSupport(isZeroOrder = false) },
            onOrderItemSelected = { index -> viewModel.navigateToOrder(orderId = index) },
        )

        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            when (event) {
                is SelectOrderAction.ItemSelected -> NavigationUtils.navigate(
                    findNavController(), SelectOrderFragmentDirections.actionToSupport(event.index)
                )

                is SelectOrderAction.EnabledState -> {
                    openChat()
                    if (event.enabled) dismiss()
                }
            }
        }
    }

    private fun openChat() {
        // Chat failures are reported only as a help-requested analytics event, with no message
        // shown to the user.
        chatLauncher.openChat(
            ChatOpenRequest(
                hostActivity = requireActivity(),
                onError = { sendHelpRequestedEvent() }
            )
        )
    }

    private fun sendHelpRequestedEvent() {
        analyticsSender.send(
            HelpRequestedEvent(
                null,
                null,
                "",
                AnalyticsConstants.Events.HelpRequested.Params.RequestType.CUSTOMER_CARE,
                AnalyticsConstants.Events.HelpRequested.Params.SourceType.PROFILE.toString(),
                false,
            )
        )
    }

    // Hands out the injected view model instance regardless of the requested class.
    inner class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because a SelectOrderViewModel comes back whatever class is asked
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null SupportDependencies entry fails the cast and throws here.
        DaggerSupportComponent.builder()
            .create(ComponentDependencyLookup.getComponentDependencies(this)[SupportDependencies::class.java] as SupportDependencies)
            .inject(this)
    }

}
