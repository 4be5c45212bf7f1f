/*
 * Hosts the start-group-order dialog and links it to its view model. onCreate builds a Dagger
 * component from the host's registered dependencies and injects the fragment. The view model is
 * created lazily, from the injected factory, with the launcher navigation argument placed in saved
 * state. Compose content reads the view model's state and sends user actions back to it.
 * Navigation events from the view model are collected once the view exists and become navigation,
 * a toast or dismissal.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.toast
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigateSafe
import com.albevo.feature_group_order.di.DaggerGroupOrderComponent
import com.albevo.feature_group_order.di.GroupOrderDependencies
import com.albevo.uicompose.base.ComposeDialogFragment

class StartGroupOrderFragment : ComposeDialogFragment() {

    /**
     * This is lateinit, so reading it before it is assigned throws; the viewModels factory lambda
     * reads it only when viewModel is first accessed.
     */
    lateinit var viewModelFactory: StartGroupOrderView

    private val navArgs: StartGroupOrderFragmentArgs by navArgs()

    private val viewModel by viewModels<StartGroupOrderViewModel> { createViewModelFactory() }

    /**
     * The bundle key must match the key that the view model's argument delegate reads, or the
     * launcher cannot be found there.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory.createSavedStateFactory(
            this,
            bundleOf("share_group_order_launcher" to navArgs.launcher)
        )
    }

    @Composable
    override fun renderContent() {
        val viewModel: StartGroupOrderViewModel = viewModel
        StartGroupOrderContent (
            state = viewModel.state.collectAsStateWithLifecycle(),
            controller = viewModel
        )
    }

    /**
     * Share events navigate with the launcher carried by the event, error events only show a
     * toast, and the back event closes the dialog.
     */
    private fun handleEvent(event: StartGroupOrderNavigationEvent) {
        when (event) {
            is StartGroupOrderNavigationEvent.NavigateToShareScreen -> {
                findNavController().navigateSafe(
                    ShareGroupOrderDirections.actionToShareGroupOrderFragment(event.shareGroupOrderLauncher)
                )
            }
            is StartGroupOrderNavigationEvent.NavigateToErrorScreen -> {
                toast(event.errorMessage)
            }
            StartGroupOrderNavigationEvent.NavigateBackEvent -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dependencies are looked up by class; the cast throws if no entry of that type is
        // registered.
        DaggerGroupOrderComponent.builder()
            .create(
                findComponentDependencies()[GroupOrderDependencies::class.java] as GroupOrderDependencies
            )
            .inject(
                this
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here and is tied to the fragment's lifecycle, so events are handled
        // only while it is active.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { handleEvent(it) }
    }
}
