/*
 * Shows the Ooredoo phone entry screen as a Compose-based fragment with its own theme. In onCreate
 * the Dagger component injects the factory, which the lazily created view model needs when it is
 * first read. Events from the view model are collected in onViewCreated. They become fragment
 * results and back navigation, so callers learn the outcome through result keys instead of return
 * values.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependenciesMap
import com.albevo.core.checkout.di.CheckoutDependencies
import com.albevo.core.checkout.di.DaggerCheckoutComponent
import com.albevo.uicompose.base.ComposeFragment
import javax.inject.Inject
import resources.Style

/**
 * A dialog fragment that allows user to input an Ooredoo phone number
 *
 * @see OoredooPhoneInputScreen
 */
class OoredooPhoneInputDialog : ComposeFragment() {

    companion object

    @Inject
    lateinit var viewModelFactory: OoredooPhoneInputViewModelFactory

    private val viewModel: OoredooPhoneInputViewModel by viewModels(
        factoryProducer = { createViewModelFactory() }
    )

    override fun getTheme(): Int {
        return Style.InputPhoneFragmentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before viewModel is first accessed, because the factory producer
        // reads the lateinit viewModelFactory. The dependencies map must hold a
        // CheckoutDependencies entry, or the cast throws.
        DaggerCheckoutComponent.factory()
            .create(findComponentDependenciesMap()[CheckoutDependencies::class.java] as CheckoutDependencies)
            .injectOoredooPhoneInputDialog(dialog = this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event from the view model's flow goes to handleEvent, and collection is tied to the
        // fragment lifecycle passed here.
        collectWithLifecycle(viewModel.eventFlow, lifecycle) { event ->
            handleEvent(event)
        }
    }

    @Composable
    override fun renderContent() {
        OoredooPhoneInputScreen(viewModel)
    }

    private fun handleEvent(event: InputOoredooPhoneEvent) {
        when (event) {
            is InputOoredooPhoneEvent.OnSaveEvent -> {
                // The result key tells the listener whether to continue to payment (first entry)
                // or only react to a changed number. Both results carry an empty bundle, so only
                // the key has meaning.
                if (event.isFirstTime) {
                    setFragmentResult("ooredoo_proceed_payment_key", bundleOf())
                } else {
                    setFragmentResult("ooredoo_phone_changed_key", bundleOf())
                }
                // The dialog closes after sending either result.
                findNavController().popBackStack()
            }

            InputOoredooPhoneEvent.OnBackEvent -> {
                findNavController().popBackStack()
            }

            // Change events need no action in the fragment.
            InputOoredooPhoneEvent.OnChangeEvent -> {}
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The factory gets this fragment as the saved-state owner and a default bundle holding the
        // launcher. The launcher is always marked as opened from checkout and editable.
        return viewModelFactory.createSavedStateFactory(
            owner = this,
            bundleOf(
                "ooredoo_phone_input_launcher" to OoredooPhoneInputLauncher(
                    isFromCheckout = true,
                    isEditable = true
                )
            )
        )
    }
}
