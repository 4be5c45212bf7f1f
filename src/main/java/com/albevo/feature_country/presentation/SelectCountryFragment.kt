/*
 * Shows a Compose dialog for picking a country and turns the view model's one-off events into back
 * navigation, toasts, fragment results, self-navigation and confirmation dialogs. onCreate injects
 * the view-model factory before anything reads the lazy viewModel, so the factory producer finds
 * it set. The launcher from the navigation arguments seeds the view model's defaults, and its type
 * goes back with the chosen country. renderContent draws from the state flow, and onViewCreated
 * starts collecting events.
 */
package com.albevo.feature_country.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources.CountryStringRes
import app.resources.StringResIds
import app.resources.ViewResIds
import com.calleria.ToastUtils
import com.calleria.createActivityDialogForFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigate
import com.calleria.utils.navigateToDirectionsWithExtrasSafely
import com.albevo.feature_country.di.CountryDependencies
import com.albevo.feature_country.di.DaggerCountryComponent
import com.albevo.feature_country_contract.SelectCountryLauncher
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class SelectCountryFragment : ComposeDialogFragment(style = StringResIds.messageRes) {

    @Inject
    lateinit var viewModelFactory: SelectCountryViewModelProvider

    private val navArgs: SelectCountryFragmentArgs by navArgs()

    private val viewModel: SelectCountryViewModel by viewModels(
        factoryProducer = { createViewModelFactoryProvider() }
    )

    /**
     * Wraps the injected factory so the view model gets saved state, with the launcher from
     * navArgs preset as a default argument under the key shown.
     */
    private fun createViewModelFactoryProvider(): ViewModelProvider.Factory {
        return createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "car_details_launcher" to navArgs.launcher,
            )
        )
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsStateWithLifecycle()
        SelectCountryScreen(state, viewModel)
    }

    /**
     * Each branch ends in one UI action; the result and success branches also pop this dialog off
     * the back stack.
     */
    private fun handleEvent(event: Category) {
        when (event) {
            is Category.NavigateBack -> {
                findNavController().popBackStack()
            }

            is Category.ErrorHappened -> {
                ToastUtils.showToast(this, event.message.get(requireContext()).toString())
            }

            is Category.SendSaveResult -> {
                // Callers listening on "select_country" get the chosen country and the launcher
                // type, so one listener can tell which flow opened the picker.
                setFragmentResult(
                    "select_country",
                    bundleOf(
                        "country_data" to event.selectedCountry,
                        "select_country_type" to navArgs.launcher.type
                    )
                )

                findNavController().popBackStack()
            }

            // Opens a new instance of this same destination in REQUEST mode, stacked above the
            // current one.
            Category.NavigateToRequestCountry -> {
                navigate(
                    findNavController(),
                    SelectCountryFragmentDirections.actionSelectCountryFragmentSelf(
                        SelectCountryLauncher(SelectCountryLauncher.Type.REQUEST)
                    )
                )
            }

            is Category.NavigateToRequestSentSuccess -> {
                // Pops this dialog first, then opens the transaction status screen, popping up to
                // and including ViewResIds.listRes so back skips the whole flow.
                val navController = findNavController()
                navController.popBackStack()

                navController.navigateToDirectionsWithExtrasSafely(
                    SelectCountryFragmentDirections.toTransactionStatus(event.behavior),
                    NavOptions.Builder().setPopUpTo(ViewResIds.listRes, true)
                        .build()
                )
            }

            is Category.ShowRequestCountryConfirmationDialog -> {
                // Yes runs the event's action before dismissing; No only dismisses, so the action
                // never runs.
                createActivityDialogForFragment(
                    title = event.title.getString(requireContext()),
                    message = event.description.getString(requireContext()),
                    yesButtonText = getString(CountryStringRes.positiveButtonText),
                    noButtonText = getString(CountryStringRes.negativeButtonText),
                    yesClick = { dialog ->
                        event.action.invoke()
                        dialog.dismiss()
                    },
                    noClick = Dialog::dismiss
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the lookup returns null or another type, so CountryDependencies must
        // be registered before this fragment is created.
        val dependencies =
            findComponentDependencies(this)[CountryDependencies::class.java] as CountryDependencies
        // Must run before the viewModel delegate is first read, or viewModelFactory is still
        // uninitialized.
        DaggerCountryComponent.builder().create(dependencies).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // If the dialog has no window yet, the null-aware calls skip the animation quietly.
        dialog.window?.attributes?.windowAnimations = StringResIds.titleRes

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are handled as they arrive, separate from the state drawn in renderContent.
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::handleEvent)
    }
}
