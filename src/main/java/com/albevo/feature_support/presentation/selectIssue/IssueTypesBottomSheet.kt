/*
 * Shows a bottom sheet of support issue types and routes a tapped type by its flow type: chat goes
 * to the view model's openChat, and automatic refund selects the subtype. Dagger fills the view
 * model factory and chat launcher in onCreate, and the lazy view model needs them on first access.
 * The view model answers with events that either open a chat through ChatLauncher or navigate to
 * the item selection sheet with the shared page data. Both the back action and the back press ask
 * for confirmation before navigating up.
 */
package com.albevo.feature_support.presentation.selectIssue

import resources.R
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.calleria.createDialog
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.navigateToDirectionsSafely
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.FlowType
import com.albevo.feature_support.di.DaggerSupportComponent
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class IssueTypesBottomSheet : ComposeDialogFragment(false, false) {
    @Inject
    lateinit var viewModelFactory: IssueTypesViewModelProvider

    @Inject
    lateinit var chatLauncher: ChatLauncher

    private val args: IssueTypesBottomSheetArgs by navArgs()

    // The navigation arguments are handed to the view model through its saved state
    private val viewModel: IssueTypesViewModel by viewModels {
        // The lazy delegate reads viewModelFactory on first access, so the injection in onCreate
        // must already have run.
        viewModelFactory.createSavedStateFactory(
            this,
            bundleOf(
                "support_id" to args.supportId,
                "order_id" to args.orderId,
                "data_key" to args.dataBetweenPages
            )
        )
    }

    @Composable
    override fun renderContent() {
        // Recomposes whenever the subtype list emits a new value.
        val supportItems = viewModel.getSubtypes().collectAsState().value
        SelectIssueScreen(
            issueTypes = supportItems,
            onBackPress = { requestExit() },
            onChipClick = { item ->
                when (item.flowType) {
                    // Items with no flow type ignore taps.
                    null -> {}
                    // The chat message comes from the navigation arguments, not from the tapped
                    // item.
                    FlowType.Chat -> viewModel.openChat(args.chatMessage)
                    FlowType.AutomaticRefund -> viewModel.onSubtypeSelected(item)
                }
            }
        )

        // A link event opens chat with its position and label. A data page event navigates to item
        // selection, passing its position and page data along.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            when (event) {
                is SelectIssueEvent.ShowLinkEvent -> handleChatEvent(event.position, event.label)
                is SelectIssueEvent.ShowDataPageEvent -> findNavController().navigateToDirectionsSafely(
                    ActionIssuesBottomSheetDirections.toSelectItemBottomSheet(
                        event.position,
                        event.dataBetweenPages
                    )
                )
            }
        }

        // Keyed on Unit, so the callback is added once when this enters composition and removed
        // when it leaves, which keeps callbacks from stacking up.
        DisposableEffect(Unit) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requestExit()
                }
            }
            (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
            onDispose { callback.remove() }
        }
    }

    /**
     * The position is passed as the user id and the label as the flow.
     */
    private fun handleChatEvent(position: Int, label: String?) {
        chatLauncher.openChat(
            ChatOpenRequest(
                hostActivity = requireActivity(),
                flow = label,
                userId = position
            )
        )
    }

    /**
     * Cancel only closes the prompt and leaves the sheet open. Confirm navigates up first, then
     * dismisses the prompt.
     */
    private fun requestExit() {
        createDialog(
            title = getString(R.string.exit_dialog_title),
            cancelMessage = getString(R.string.exit_dialog_cancel),
            confirmMessage = getString(R.string.exit_dialog_confirm),
            onDialogCancelClicked = { dialog -> dialog.dismiss() },
            onDialogConfirmClicked = { dialog ->
                findNavController().navigateUp()
                dialog.dismiss()
            }
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerSupportComponent
            .builder()
            .create(getComponentDependencies<SupportDependencies>(this))
            .inject(this)
    }

}
