/*
 * Holds the car form in one MutableStateFlow and emits one-shot actions through the delegated
 * event bus. On creation it loads the colour and model choices. Save validates the plate, sends
 * analytics, and then either submits a new car or updates the edited one in the cars store. The
 * launcher argument, read from saved state, fixes add versus edit for the whole lifetime.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.carplate.CarPlateAddedAnalytics
import app.car.details.CarDetailsData
import app.car.navigation.StringResources
import app.result2.Result2
import app.result2.getOrNull
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CarPlateAdded.SourceType
import com.calleria.ui.ResourceHolder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarModelMapper
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarSelectableItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import taldeTec.TaldeTecCarModelsUseCase
import text.validation.AllowedTextPattern
import ui.argument

/** The car form of the drive-thru improvements: plate, name, colour and model; saves through the cars store. */
class CarDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val carsUseCase: app.presentation.ContentStore,
    private val carModelsUseCase: TaldeTecCarModelsUseCase,
    private val carModelMapper: CarModelMapper,
    private val analyticsSender: AnalyticsSender,
) : ViewModel(), NavigationEvents<CarDetailsAction> by NavigationEventBus() {

    private val launcher: CarDetailsLauncher by savedStateHandle.argument("car_details_launcher")

    /**
     * Built at construction, so the launcher must already be in saved state. A store without data
     * or with no cars counts as adding a complete new car; Edit prefills every field, Add leaves
     * the text empty and the selections null.
     */
    val uiState = MutableStateFlow(
        (launcher.type as? CarDetailsType.Edit).let { edit ->
            CarDetailsState(
                isEditMode = edit != null,
                isAddingCompleteNewCar = carsUseCase.state.value.getOrNull()?.cars.isNullOrEmpty(),
                carPlateNumber = edit?.plateNumber ?: "",
                carName = edit?.plateName ?: "",
                selectedCarColorItem = edit?.colorItem,
                selectedCarModelItem = edit?.modelItem,
            )
        }
    )

    /**
     * The two loads run concurrently and each writes only its own field through update, so neither
     * result overwrites the other.
     */
    init {
        loadItems(TaldeTecCarModelsRequest.Type.COLOR)
        loadItems(TaldeTecCarModelsRequest.Type.MODEL)
    }

    private fun loadItems(type: TaldeTecCarModelsRequest.Type) {
        viewModelScope.launch {
            // Asks for the first 20 top-rated items with no search term; any exception becomes a
            // Failure holding its message, which may be null.
            val result = runCatching {
                carModelMapper.toCarSelectableItems(
                    carModelsUseCase.execute(TaldeTecCarModelsRequest(pageSize = 20, pageOffset = 0, searchTerm = "", isTopRated = true, type = type))
                )
            }.fold({ Result2.Success(it) }, { Result2.Failure(it.message) })
            uiState.update { if (type == TaldeTecCarModelsRequest.Type.COLOR) it.copy(carColors = result) else it.copy(carModels = result) }
        }
    }

    fun onPlateNumberChanged(value: String) {
        // An empty plate is not flagged here; emptiness is only reported on save.
        val invalid = value.isNotEmpty() && !AllowedTextPattern.pattern.matches(value)
        uiState.update {
            it.copy(
                carPlateNumber = value,
                carPlateErrorMessage = if (invalid) ResourceHolder.StrRes(StringResources.PLATE_NUMBER_INVALID) else null,
                isSomethingChanged = true,
            )
        }
    }

    fun onCarNameChanged(value: String) = uiState.update { it.copy(carName = value, isSomethingChanged = true) }

    fun onColorSelected(item: CarSelectableItem?) = uiState.update { it.copy(selectedCarColorItem = item, isSomethingChanged = true) }

    fun onModelSelected(item: CarSelectableItem?) = uiState.update { it.copy(selectedCarModelItem = item, isSomethingChanged = true) }

    fun onColorClicked() = emitNavigation(
        CarDetailsAction.NavigateToAddModel(AddCarModelLauncher(AddCarModelLauncher.Type.Color, uiState.value.selectedCarColorItem))
    )

    fun onModelClicked() = emitNavigation(
        CarDetailsAction.NavigateToAddModel(AddCarModelLauncher(AddCarModelLauncher.Type.Model, uiState.value.selectedCarModelItem))
    )

    fun onSaveClicked() {
        val state = uiState.value
        // Save does nothing while a format error shows; an empty plate sets the required error
        // instead of sending a request.
        if (state.carPlateErrorMessage != null) return
        if (state.carPlateNumber.isEmpty()) {
            uiState.update { it.copy(carPlateErrorMessage = ResourceHolder.StrRes(StringResources.PLATE_NUMBER_REQUIRED)) }
            return
        }
        analyticsSender.trackEvent(CarPlateAddedAnalytics(SourceType.CAR_PLATE_FORM))
        // A blank owner name is sent as null, and the model and colour are sent by their English
        // and Arabic names.
        val data = CarDetailsData(
            plateNumber = state.carPlateNumber,
            description = null,
            name = state.carName.ifEmpty { null },
            model = state.selectedCarModelItem?.nameEn,
            modelAr = state.selectedCarModelItem?.nameAr,
            color = state.selectedCarColorItem?.nameEn,
            colorAr = state.selectedCarColorItem?.nameAr,
        )
        viewModelScope.launch {
            uiState.update { it.copy(isLoadingAction = true) }
            runCatching {
                // Add makes the submitted car current; Edit replaces the current car only when the
                // edited one is current, e.g. editing id 7 while id 3 is current leaves 3 current.
                when (val type = launcher.type) {
                    is CarDetailsType.Add -> carsUseCase.setCurrent(carsUseCase.submit(data))
                    is CarDetailsType.Edit -> carsUseCase.updateItem(type.id, data).let { car ->
                        if (carsUseCase.current?.id == car.id) carsUseCase.setCurrent(car)
                    }
                }
            }.onSuccess {
                // Uses the state captured before the launch: an edit returns to the saved cars
                // list, an add just goes back.
                emitNavigation(if (state.isEditMode) CarDetailsAction.NavigateToSavedCars else CarDetailsAction.NavigateBack)
            }.onFailure {
                // A failure without a message falls back to the generic unknown-error string.
                emitNavigation(CarDetailsAction.ShowMessage(it.message?.let { m -> ResourceHolder.Str(m) } ?: ResourceHolder.StrRes(StringResources.UNKNOWN_ERROR)))
            }
            // Runs after success or failure and re-enables the save button.
            uiState.update { it.copy(isLoadingAction = false) }
        }
    }

    fun onDeleteClicked() {
        // Only the edit form has a car to remove; in add mode the click is ignored.
        val type = launcher.type as? CarDetailsType.Edit ?: return
        emitNavigation(CarDetailsAction.ConfirmDelete {
            viewModelScope.launch {
                // After confirmation, only a car the store still has is handled: it stops being
                // current if it was, and the screen moves to the saved cars list.
                if (carsUseCase.hasItem(type.id)) {
                    if (carsUseCase.current?.id == type.id) carsUseCase.setCurrent(null)
                    emitNavigation(CarDetailsAction.NavigateToSavedCars)
                }
            }
        })
    }

    fun onBackClicked() = emitNavigation(CarDetailsAction.NavigateBack)
}
