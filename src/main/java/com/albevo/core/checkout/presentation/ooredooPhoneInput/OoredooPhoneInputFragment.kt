package com.albevo.core.checkout.presentation.ooredooPhoneInput

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.core.checkout.di.CheckoutDependencies
import com.albevo.core.checkout.di.DaggerCheckoutComponent
import com.albevo.uicompose.base.ComposeBaseFragment
import javax.inject.Inject

/**
 * Fragment for collecting Ooredoo phone number input.
 *
 * The fragment renders [OoredooPhoneInputScreen] with [OoredooPhoneInputViewModel],
 * reacts to the ViewModel's events with navigation and fragment results,
 * and uses dependency injection through [CheckoutFlowDependencies].
 */
class OoredooPhoneInputFragment : ComposeBaseFragment() {

    /**
     * ViewModel factory for creating [OoredooPhoneInputViewModel] instances.
     */
    @Inject
    lateinit var viewModelFactory: OoredooPhoneInputViewModelFactory

    private val args: OoredooPhoneInputFragmentArgs by navArgs()
    private val viewModel: OoredooPhoneInputViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { createViewModelFactory() }
    )

    /**
     * The saved-state factory puts args.isEditable into the ViewModel's default arguments under
     * OOREDOO_PHONE_INPUT_LAUNCHER, so the ViewModel reads it from its saved state rather than
     * from the navigation arguments.
     */
    private fun createViewModelFactory() =
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(OOREDOO_PHONE_INPUT_LAUNCHER to args.launcher)
        )

    private var editable: Boolean = false

    /**
     * The loading state reported to the base class is the editable flag, which starts false and is
     * not changed here.
     */
    override val loading: Boolean
        get() = editable

    @Composable
    override fun renderContent() {
        OoredooPhoneInputScreen(viewModel)
    }

    /**
     * Injection runs before super.onCreate so that viewModelFactory is set before anything in the
     * base class or a restored state can reach the ViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val componentDependencies: CheckoutDependencies =
            ComponentDependencyLookup.getComponentDependencies(this).get(CheckoutDependencies::class.java) as CheckoutDependencies
        DaggerCheckoutComponent.factory()
            .create(componentDependencies)
            .injectOoredooPhoneInputFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(viewModel.eventFlow, viewLifecycleOwner.lifecycle, this::handleEvent)
        // A screen opened from here that reports a change through OOREDOO_PHONE_CHANGED_KEY makes
        // this screen close as well and pass the outcome on as OOREDOO_PHONE_SAVED_KEY, so a save
        // two levels down reaches the caller of this fragment.
        setFragmentResultListener(OOREDOO_PHONE_CHANGED_KEY) { _, _ ->
            findNavController().navigateUp()
            setFragmentResult(OOREDOO_PHONE_SAVED_KEY, bundleOf())
        }
    }

    /**
     * Handles events emitted by the ViewModel through the event flow.
     *
     * This method processes different types of events and performs appropriate actions:
     * - [InputOoredooPhoneEvent.Dismissed]: Navigate to the previous screen
     * - [InputOoredooPhoneEvent.PhoneSaved]: Set result and navigate back to a previous screen
     * - [InputOoredooPhoneEvent.NavigateToLauncher]: Navigate to the launcher with an editable phone input
     *
     * @param event The event emitted by the ViewModel that needs to be handled
     */
    private fun handleEvent(event: InputOoredooPhoneEvent) {
        when (event) {
            InputOoredooPhoneEvent.OnBackEvent -> {
                findNavController().navigateUp()
            }

            is InputOoredooPhoneEvent.OnSaveEvent -> {
                // The result is set before navigating up so it is already stored when the
                // listening fragment comes back; the bundle is empty because only the key carries
                // meaning.
                clearFragmentResultListener(OOREDOO_PHONE_CHANGED_KEY)
                setFragmentResult(OOREDOO_PHONE_CHANGED_KEY, bundleOf())
                findNavController().navigateUp()
            }

            // The launcher is opened as editable and not from checkout, whatever this fragment's
            // own args say.
            InputOoredooPhoneEvent.OnChangeEvent -> {
                NavigationUtils.navigate(
                    findNavController(), OoredooPhoneInputDirections.toOoredooSavePhoneInput(
                        OoredooPhoneInputLauncher(isFromCheckout = false, isEditable = true)
                    )
                )
            }
        }
    }

    companion object {
        private const val OOREDOO_PHONE_INPUT_LAUNCHER = "ooredoo_phone_input_launcher"
        private const val OOREDOO_PHONE_CHANGED_KEY = "ooredoo_phone_changed_key"
        private const val OOREDOO_PHONE_SAVED_KEY = "ooredoo_phone_saved_key"
    }
}
