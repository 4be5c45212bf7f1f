/*
 * Shows a dialog that lets the user pick a support type and then acts on the view model's one-off
 * events, either navigating to the issues screen or opening a chat. onCreate fills the injected
 * view model factory and chat launcher, which must happen before renderContent first reads the
 * lazily created view model. The view model's state feeds the selection screen, and chip clicks go
 * back into the view model.
 */
package com.albevo.feature_support.presentation.selectSupport

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.albevo.feature_support.di.DaggerSupportComponent
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class SupportBottomSheet : ComposeDialogFragment() {

    private val navArgs: SupportBottomSheetArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: SupportViewModelHost

    @Inject
    lateinit var chatLauncher: ChatLauncher

    /**
     * The factory lambda runs only on first access of viewModel, so viewModelFactory must be
     * injected by then or the lateinit read throws.
     */
    private val viewModel: SupportViewModel by viewModels {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf("order_id" to navArgs.orderId)
        )
    }


    @Composable
    override fun renderContent() {

        // Reading value through collectAsState makes each new state redraw the screen.
        val state = viewModel.getSupportTypesState().collectAsState().value

        SupportSelectionScreen(
            supportTags = state,
            onBackPress = {
                findNavController().popBackStack()
            },
            onChipClick = {
                viewModel.onSupportTypeSelected(it)
            },
        )

        // Navigate passes targetId as supportId and sourceId as orderId; ShowMessage opens a chat
        // with code as userId and message as flow.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            when (event) {
                is SupportNavigation.Navigate -> NavigationUtils.navigate(
                    findNavController(),
                    SupportDirections.actionToIssuesBottomSheet(
                        supportId = event.targetId,
                        orderId = event.sourceId,
                        dataBetweenPages = event.dataBetweenPages,
                        chatMessage = event.title
                    )
                )

                is SupportNavigation.ShowMessage ->
                    chatLauncher.openChat(
                        ChatOpenRequest(
                            hostActivity = requireActivity(),
                            userId = event.code,
                            flow = event.message,
                        )
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mismatched entry makes this cast throw.
        val deps = findComponentDependencies()[SupportDependencies::class.java] as SupportDependencies
        DaggerSupportComponent.builder().create(deps).inject(this)
    }
}
