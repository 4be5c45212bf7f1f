/*
 * Shows the guest group-order onboarding as a Compose dialog and turns the view model's one-time
 * events into navigation. Dagger injects the view-model factory in onCreate, and the view model is
 * built lazily from that factory with the navigation launcher as a saved-state default, so
 * injection must happen first. renderContent draws from uiState, while onViewCreated routes
 * eventFlow into handleEvent, which dismisses, posts results to the parent, opens an error modal,
 * confirms a cart clear or shows a toast.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.ToastUtils
import com.calleria.createActivityDialogForFragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.feature_group_order.di.DaggerGroupOrderComponent
import com.albevo.feature_group_order.di.GroupOrderDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import resources.AdditionalMapper
import resources.DeliveryApi

class GuestOnboardingFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: GuestOnboardingViewModelFactory

    // Navigation arguments passed to the fragment.
    private val navArgs: GuestOnboardingFragmentArgs by navArgs<GuestOnboardingFragmentArgs>()

    /**
     * The producer lambda runs on first access to viewModel and reads the lateinit
     * viewModelFactory and navArgs, so the launcher reaches the saved-state handle under the key
     * guest_group_order_launcher.
     */
    private val viewModel: GuestGroupOrderViewModel by viewModels(
        factoryProducer = {
            createSavedStateFactory(
                factory = viewModelFactory,
                owner = this,
                defaultArgs = bundleOf("guest_group_order_launcher" to navArgs.launcher)
            )
        }
    )

    // Handles one-time navigation or UI events emitted by the ViewModel.
    private fun handleEvent(event: GuestOnboardingNavigation) =
        when (event) {
            // Close the dialog
            GuestOnboardingNavigation.NavigateBack -> dismiss()

            // Notify parent fragment to navigate to merchant page
            GuestOnboardingNavigation.NavigateToMerchantPage -> {
                // The success message goes to the parent under group_order_success, and then this
                // dialog closes.
                setFragmentResult(
                    "group_order_success",
                    bundleOf("group_order_success_message" to DeliveryApi.groupOrderSuccessMessage)
                )
                dismiss()
            }

            // Notify parent to open login, then close the dialog.
            is GuestOnboardingNavigation.NavigateToLogin -> {
                // An empty bundle is sent, so the result key alone tells the parent to open login;
                // nothing from the event is passed on.
                setFragmentResult("group_order_guest_onboarding_result", bundleOf())
                dismiss()
            }

            // Show an error modal fragment.
            is GuestOnboardingNavigation.NavigateToErrorModal -> {
                // The error modal opens through the nav controller with the event's launcher, and
                // this dialog is not dismissed here.
                val action = GuestOnboardingDirections.create(event.launcher)
                NavigationUtils.navigate(findNavController(), action)
            }

            // Ask user to confirm clearing the cart.
            GuestOnboardingNavigation.NavigateToConfirmationDialog -> {
                // The cart is cleared only when the user taps yes; no just closes the modal.
                showConfirmDialog(
                    title = getString(DeliveryApi.confirmationDialogTitle),
                    message = getString(DeliveryApi.confirmationDialogMessage),
                    iconRes = AdditionalMapper.confirmationDialogIcon,
                    onClickYes = { viewModel.clearSingleCart() }
                )
            }

            // Display an error toast message
            is GuestOnboardingNavigation.ShowErrorToast -> {
                // A null event message falls back to the default error string.
                val message = event.message ?: getString(DeliveryApi.defaultErrorMessage)
                ToastUtils.showToast(this, message)
            }
        }

    /**
     * Show a modal on top of this dialog with two actionable buttons
     */
    private fun showConfirmDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        onClickYes: () -> Unit
    ) {
        val yesText = getString(DeliveryApi.dialogYes)
        val noText = getString(DeliveryApi.dialogNo)
        // Each button closes the modal itself; yes runs the callback before dismissing.
        createActivityDialogForFragment(
            title = title,
            message = message,
            iconId = iconRes,
            yesClick = {
                onClickYes()
                it.dismiss()
            },
            noClick = { it.dismiss() },
            yesButtonText = yesText,
            noButtonText = noText
        ).show()
    }

    @Composable
    override fun renderContent() {
        // The view model also acts as the controller for the content's user actions, and state is
        // collected only while the lifecycle is at least started.
        GuestOnboardingContent(
            state = viewModel.uiState.collectAsStateWithLifecycle(),
            controller = viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills viewModelFactory, which the viewModels producer reads, so it must run
        // before anything touches viewModel.
        val featureDependencies =
            ComponentDependencyLookup.getComponentDependencies<GroupOrderDependencies>(fragment = this)
        DaggerGroupOrderComponent
            .builder()
            .create(featureDependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycle = this.lifecycle
        // Events are collected against the fragment's lifecycle rather than the view's, and each
        // one is handled by handleEvent.
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::handleEvent)
    }
}
