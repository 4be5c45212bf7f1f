/*
 * Shows the add-car-plate screen as a Compose dialog and reacts to one-off effects from its view
 * model. onCreate injects the factory, which the lazily created view model needs, and the view
 * model also receives the nav-args launcher. renderContent draws from collected state, and
 * onViewCreated sends effects to handleEvent, which confirms, toasts, goes back or opens saved
 * cars.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.car.navigation.NavigationActionIds
import app.car.navigation.StringResources
import app.car.navigation.ThemeStyles
import com.calleria.ToastUtils
import com.calleria.createConfirmDialog
import app.car.navigation.CarDirections
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findDependencies
import com.calleria.utils.hideKeyboard
import com.calleria.utils.navigateToDirectionsWithExtrasSafely
import com.obnerel.albevo.feature_car_plate.di.CarPlateDependencies
import com.obnerel.albevo.feature_car_plate.di.CarPlateComponent2
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class AddCarPlateFragment : ComposeDialogFragment(style = ThemeStyles.themeStyleId) {

    @Inject
    lateinit var viewModelFactory: AddCarPlateViewModelFactory

    private val navArgs: AddCarPlateFragmentArgs by navArgs()

    /**
     * Created on first access, so viewModelFactory must already be injected; the launcher reaches
     * the view model through the saved-state bundle.
     */
    private val viewModel: AddCarPlateViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf("add_car_plate_launcher" to navArgs.launcher)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read; the cast throws if the looked-up entry is not a
        // CarPlateDependencies.
        CarPlateComponent2
            .builder()
            .create(findDependencies()[CarPlateDependencies::class.java] as CarPlateDependencies)
            .injectAddCarPlate(this)
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsStateWithLifecycle()
        AddCarPlateScreen(state = state, viewModel = viewModel)

        // The dialog can't be dismissed while loading
        LaunchedEffect(state.value.isLoading) {
            // Reruns each time isLoading changes: true sets isCancelable to false, and false sets
            // it back to true.
            isCancelable = state.value.isLoading.not()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected against the fragment lifecycle and handled one at a time.
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::handleEvent)
    }

    private fun handleEvent(event: AddCarPlateEffect) {
        // NavigateToCars pops up to and including popUpDestination, so going back skips this
        // dialog, and it reuses the launcher's analytics data.
        when (event) {
            is AddCarPlateEffect.ConfirmDelete -> {
                view?.hideKeyboard()

                val title = getString(StringResources.dialogTitle)
                val positiveText = getString(StringResources.confirmButton)
                val negativeText = getString(StringResources.cancelButton)
                // The effect's action runs only on confirm; both buttons dismiss the dialog, and
                // the message is empty.
                val dialog = createConfirmDialog(
                    title = title,
                    message = "",
                    positiveButtonText = positiveText,
                    negativeButtonText = negativeText,
                    onConfirm = { event.action(); it.dismiss() },
                    onCancel = { it.dismiss() },
                )
                dialog.show()
            }
            is AddCarPlateEffect.ShowError -> ToastUtils.showToast(this, event.holder.resolve(requireContext()).toString())
            is AddCarPlateEffect.Close -> findNavController().navigateUp()
            is AddCarPlateEffect.NavigateToCars -> findNavController().navigateToDirectionsWithExtrasSafely(
                CarDirections.actionToSavedCarsFragment(SavedCarsLauncher(navArgs.launcher.analyticsData)),
                NavOptions.Builder()
                    .setPopUpTo(NavigationActionIds.popUpDestination, true)
                    .build()
            )
        }
    }
}
