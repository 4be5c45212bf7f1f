/*
 * Hosts the manage-group-order screen in a Compose dialog and bridges its view model to
 * navigation. Dagger injection runs in onCreate, and the view model is created lazily from the
 * injected factory, with the navigation launcher as saved state. The UI renders the view model's
 * state flow. One-off navigation events from the view model are collected once the view exists and
 * routed through handleEvent. That handler dismisses the dialog, shows errors, opens a delete
 * confirmation or navigates to sharing.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import resources.R
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.createActivityDialogForFragment
import com.calleria.showError
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findDependencies
import com.calleria.utils.safeNavigate
import com.albevo.feature_group_order.di.DaggerGroupOrderComponent
import com.albevo.feature_group_order.di.GroupOrderDependencies
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderFragmentArgs
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class ManageGroupOrderFragment : ComposeDialogFragment() {

    /**
     * Set only by the injection in onCreate; reading it earlier throws because it is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ManageGroupOrderViewModelHost

    /**
     * Argument class from the share-group-order destination; its launcher is read only inside the
     * view-model factory.
     */
    private val args by navArgs<ShareGroupOrderFragmentArgs>()

    // The launcher from the navigation arguments is handed to the view model as saved state
    private val membersViewModel by viewModels<ManageGroupOrderMembersViewModel> {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "share_group_order_launcher" to args.launcher
            )
        )
    }

    /**
     * Injection must finish here, before renderContent or onViewCreated first touches
     * membersViewModel and, through it, viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupOrderDependencies =
            findDependencies(this).get(GroupOrderDependencies::class.java) as GroupOrderDependencies
        DaggerGroupOrderComponent.builder().create(groupOrderDependencies).inject(this)
    }

    @Composable
    override fun renderContent() {
        // The whole State object is passed down rather than its value, so recomposition happens
        // only where the content reads it.
        val state = membersViewModel.state.collectAsStateWithLifecycle()
        ManageGroupOrderContent(state, membersViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted event is handled once by handleEvent, and collection follows the fragment
        // lifecycle.
        membersViewModel.eventFlow
            .collectWithLifecycle(
                lifecycle = lifecycle,
                action = ::handleEvent
            )
    }

    private fun handleEvent(event: ManageGroupOrderNavigationEvent) {
        when (event) {
            is ManageGroupOrderNavigationEvent.NavigateBack -> {
                // The empty-bundle result under "group_order_deleted" is posted only after a
                // deletion and before dismiss, so a listener can tell a deletion apart from a
                // plain close.
                if (event.isGroupOrderDeleted)
                    setFragmentResult("group_order_deleted", bundleOf())
                dismiss()
            }

            // Yes deletes through onDeleteConfirmed; No only closes the dialog and leaves the
            // group order untouched.
            ManageGroupOrderNavigationEvent.NavigateToDeleteConfirmation -> {
                this.createActivityDialogForFragment(
                    title = getString(R.string.delete_group_order_title),
                    message = getString(R.string.delete_group_order_message),
                    yesClick = ::onDeleteConfirmed,
                    noClick = { it.dismiss() },
                    yesButtonText = getString(R.string.delete_group_order_confirm),
                    noButtonText = getString(R.string.delete_group_order_cancel),
                ).show()
            }

            is ManageGroupOrderNavigationEvent.NavigateToError ->
                showError(this, getString(R.string.group_order_error))

            is ManageGroupOrderNavigationEvent.NavigateToShareGroupOrder ->
                findNavController().safeNavigate(
                    ManageGroupOrderFragmentDirections.actionToShareGroupOrder(event.shareGroupOrderLauncher)
                )
        }
    }

    /**
     * Starts the deletion in the view model, then closes the confirmation dialog.
     */
    private fun onDeleteConfirmed(dialog: Dialog) {
        membersViewModel.deleteGroupOrder()
        dialog.dismiss()
    }
}
