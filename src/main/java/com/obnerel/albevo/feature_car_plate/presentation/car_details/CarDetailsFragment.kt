/*
 * Hosts the car form as a Compose dialog. It injects its factory and builds the view model with
 * the navigation launcher as a saved-state default. It turns the view model's one-shot actions
 * into navigation, dialogs and toasts. Picker results come back as fragment results and go to the
 * view model. The form is drawn from the state flow, and every edit goes straight to a view model
 * handler.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.car.navigation.StringResources
import com.albevo.uicompose.base.ComposeDialogFragment
import com.calleria.ToastUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findDependencies
import com.calleria.utils.navigateSafe
import com.obnerel.albevo.feature_car_plate.di.CarPlateComponent2
import com.obnerel.albevo.feature_car_plate.di.CarPlateDependencies
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarSelectableItem
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import app.car.navigation.CarDirections
import javax.inject.Inject

/** The car form (plate, name, colour, model) of the drive-thru improvements. */
class CarDetailsFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: CarDetailsViewModelOwner

    private val args: CarDetailsFragmentArgs by navArgs()

    /**
     * Lazy, so the factory is only read on first access, after onCreate has injected it; the
     * launcher goes in under "car_details_launcher", the key the view model reads its argument
     * from.
     */
    private val viewModel: CarDetailsViewModel by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("car_details_launcher" to args.launcher))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything touches viewModel, or reading the lateinit factory
        // would throw.
        CarPlateComponent2.builder()
            .create(findDependencies()[CarPlateDependencies::class.java] as CarPlateDependencies)
            .injectCarDetails(this)
        // The car model picker answers under "add_car_model_result"; a Color type sets the colour,
        // any other or missing type sets the model, and a null item clears that selection.
        setFragmentResultListener("add_car_model_result") { _, bundle ->
            @Suppress("DEPRECATION")
            val item = bundle.getParcelable<CarSelectableItem>("model_key")
            @Suppress("DEPRECATION")
            when (bundle.getParcelable<AddCarModelLauncher.Type>("model_type_key")) {
                AddCarModelLauncher.Type.Color -> viewModel.onColorSelected(item)
                else -> viewModel.onModelSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Actions are one-shot events collected along the fragment lifecycle; NavigateToSavedCars
        // forwards the launcher's analytics data, and ConfirmDelete runs its callback only from
        // the positive button.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { action ->
            when (action) {
                CarDetailsAction.NavigateBack -> findNavController().navigateUp()
                CarDetailsAction.NavigateToSavedCars -> findNavController().navigateSafe(
                    CarDirections.actionToSavedCarsFragment(SavedCarsLauncher(args.launcher.analyticsData))
                )
                is CarDetailsAction.NavigateToAddModel -> findNavController().navigateSafe(CarDetailsFragmentDirections.actionToAddCarModel(action.launcher))
                is CarDetailsAction.ConfirmDelete -> AlertDialog.Builder(requireContext())
                    .setTitle(StringResources.dialogTitle)
                    .setPositiveButton(StringResources.confirmButton) { _, _ -> action.onDelete() }
                    .setNegativeButton(StringResources.cancelButton, null)
                    .show()
                is CarDetailsAction.ShowMessage -> ToastUtils.showToast(this, action.message.resolve(requireContext()).toString())
            }
        }
    }

    @Composable
    override fun renderContent() {
        // Recomposes on each new state; the text fields are controlled, so each keystroke goes
        // through the view model and comes back through this state.
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(if (state.isEditMode) StringResources.editCarTitle else StringResources.addCarTitle))
            TextField(
                value = state.carPlateNumber,
                onValueChange = viewModel::onPlateNumberChanged,
                label = { Text(stringResource(StringResources.plateLabel)) },
                isError = state.carPlateErrorMessage != null,
                modifier = Modifier.fillMaxWidth(),
            )
            // The plate error is a ResourceHolder and is resolved against the context before it is
            // shown.
            state.carPlateErrorMessage?.let { Text(it.resolve(requireContext()).toString()) }
            TextField(
                value = state.carName,
                onValueChange = viewModel::onCarNameChanged,
                label = { Text(stringResource(StringResources.ownerLabel)) },
                modifier = Modifier.fillMaxWidth(),
            )
            // Tapping the colour or model line opens the picker prefilled with the current choice;
            // an empty name shows while nothing is chosen.
            Text(state.selectedCarColorItem?.name ?: "", Modifier.fillMaxWidth().clickable(onClick = viewModel::onColorClicked))
            Text(state.selectedCarModelItem?.name ?: "", Modifier.fillMaxWidth().clickable(onClick = viewModel::onModelClicked))
            // Disabled while a save is running, so a second tap cannot start another request.
            Button(onClick = viewModel::onSaveClicked, enabled = !state.isLoadingAction, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(StringResources.saveLabel))
            }
            // Only the edit form offers the delete confirmation.
            if (state.isEditMode) Button(onClick = viewModel::onDeleteClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(StringResources.confirmButton)) }
        }
    }
}
