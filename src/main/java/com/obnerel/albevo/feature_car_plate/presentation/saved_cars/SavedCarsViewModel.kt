/*
 * Shows the user's saved cars and routes each user action to the next screen. On creation it calls
 * dismiss on the content store, then collects the store's state for the life of the ViewModel.
 * Loading and Failure only touch the loading flag or emit a message. Success either builds one
 * list row per car into uiState or, for an empty list, redirects straight to the add flow. Every
 * navigation goes through the inherited event bus, and the TaldeTec feature flag picks between the
 * car-details screens and the older add-plate screens.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.carplate.CarPlateAddClickAnalytics
import app.analytics.carplate.CarPlateAddedAnalytics
import app.car.details.CarDetails
import app.car.details.CarDetailsData
import carplate.CarIcons
import app.car.navigation.StringResources
import app.featureflags3.TaldeTecImprovementsState
import app.presentation.ContentStore
import app.result2.Result2
import saved.cars.SavedCars
import com.calleria.store.UserStore
import com.calleria.ui.ResourceHolder.Str
import com.calleria.ui.ResourceHolder.StrRes
import com.calleria.ui.toResourceHolder
import com.calleria.utils.lazyNone
import com.calleria.utils.nullIfEmpty
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateLauncher
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateType
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsType
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarSelectableItem
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CarPlateAdded.SourceType
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Item
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ui.argument

class SavedCarsViewModel(
    savedStateHandle: SavedStateHandle,
    private val carsUseCase: ContentStore,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val userStore: UserStore,
) : ViewModel(), SavedCarsActions, NavigationEvents<SavedCarsEffect> by NavigationEventBus() {
    /**
     * Read through the lazyNone delegate. Every branch in this class that chooses between the two
     * screen families or the two row layouts reads this value.
     */
    private val isTaldeTecImprovementsEnabled: Boolean by lazyNone {
        featureManager.isFeatureEnabled<TaldeTecImprovementsState>()
    }

    /**
     * Selects the Arabic colour and model fields in the two helpers below. It affects only those
     * names, not the plate or car name.
     */
    private val isUserFlag by lazyNone { userStore.isArabic() }

    // Picks the localized variant of the color / model name
    private fun getColorName(data: CarDetailsData): String? = if (isUserFlag) data.colorAr else data.color
    private fun getModelName(data: CarDetailsData): String? = if (isUserFlag) data.modelAr else data.model

    /**
     * Read from the saved-state argument "add_car_plate_launcher". Only its analyticsData is used:
     * it is forwarded to every launcher built here and to the add-click event.
     */
    private val launcher: SavedCarsLauncher by savedStateHandle.argument("add_car_plate_launcher")

    /**
     * Changed only through update with copy, so each emission is a whole new state.
     */
    val uiState = MutableStateFlow(SavedCarsState())

    init {
        // Called before collection starts, so dismiss runs ahead of the first state this ViewModel
        // handles.
        carsUseCase.dismiss()
        collectSavedCarsFlow()
    }

    private fun collectSavedCarsFlow() {
        viewModelScope.launch(Dispatchers.Main) {
            // Each emission is handled on the main dispatcher. A newer emission cancels handling
            // of the previous one.
            carsUseCase.state.collectLatest { result ->
                when (result) {
                    is Result2.Success -> onCarsLoaded(result.data)
                    is Result2.Loading -> uiState.update { it.copy(isLoading = true) }
                    is Result2.Failure -> {
                        // A null message falls back to the generic error string.
                        val message = result.message?.toResourceHolder() ?: StrRes(StringResources.errorGeneric)
                        // Existing items are kept. Only the loading flag is cleared before the
                        // message effect is sent.
                        uiState.update { it.copy(isLoading = false) }
                        emitNavigation(SavedCarsEffect.ShowMessage(message))
                    }
                }
            }
        }
    }

    private fun onCarsLoaded(savedCars: SavedCars) {
        // With no saved cars there is nothing to list, so the add screen opens with finishOrigin
        // set, and uiState is left as it was.
        if (savedCars.cars.isEmpty()) {
            val effect = if (isTaldeTecImprovementsEnabled) {
                SavedCarsEffect.OpenCarDetails(
                    launcher = CarDetailsLauncher(
                        type = CarDetailsType.Add(),
                        analyticsData = launcher.analyticsData,
                    ),
                    finishOrigin = true,
                )
            } else {
                SavedCarsEffect.OpenAddCarPlate(
                    launcher = AddCarPlateLauncher(
                        type = AddCarPlateType.Add(),
                        analyticsData = launcher.analyticsData,
                    ),
                    finishOrigin = true,
                )
            }
            emitNavigation(effect)
        } else {
            uiState.update { oldState ->
                oldState.copy(
                    items = savedCars.cars.mapIndexed { index, item ->
                        val firstLine = if (isTaldeTecImprovementsEnabled) {
                            // A null or empty car name shows the fallback string resource instead.
                            item.data.name?.nullIfEmpty()?.toResourceHolder()
                                ?: StrRes(StringResources.carNameFallback)
                        } else {
                            // In the older layout the plate is the title; in the newer layout it
                            // moves to the caption.
                            Str(item.data.plateNumber)
                        }

                        val secondLine = if (isTaldeTecImprovementsEnabled) {
                            item.data.plateNumber.toResourceHolder()
                        } else {
                            // A null or empty description gives no caption.
                            item.data.description.takeIf { !it.isNullOrEmpty() }?.let { Str(it) }
                        }

                        val thirdLine = if (isTaldeTecImprovementsEnabled) {
                            // Joins colour and model with a space. Colour "Red" and model "Civic"
                            // give "Red Civic". An empty colour with model "Civic" gives "Civic".
                            // If both are missing the result is empty, becomes null, and the row
                            // shows no third line.
                            buildString {
                                getColorName(item.data)?.nullIfEmpty()?.let {
                                    append(it)
                                    append(" ")
                                }
                                append(getModelName(item.data) ?: "")
                            }.nullIfEmpty()?.toResourceHolder()
                        } else {
                            null
                        }

                        // showTopDivider is false only for index 0, so dividers appear between
                        // rows and never above the first.
                        val uiItem = Set7th1Item(
                            title = firstLine,
                            caption = secondLine,
                            caption2 = thirdLine,
                            iconRes = CarIcons.iconRes,
                            endIconRes = CarIcons.endIconRes,
                            showTopDivider = index != 0,
                        )
                        // Keeps the original CarDetails beside its row, so a tap can hand the
                        // domain object back to onCarSelected.
                        SavedCarItem(carDetails = item, uiItem = uiItem)
                    },
                    isLoading = false,
                )
            }
        }
    }

    override fun onCarSelected(carDetails: CarDetails) {
        // Both branches open the edit flow with finishOrigin set and forward the launcher's
        // analytics data.
        val effect = if (isTaldeTecImprovementsEnabled) {
            SavedCarsEffect.OpenCarDetails(
                launcher = CarDetailsLauncher(
                    type = CarDetailsType.Edit(
                        id = carDetails.id,
                        plateNumber = carDetails.data.plateNumber,
                        plateName = carDetails.data.name,
                        colorItem = getColorName(carDetails.data)?.let {
                            // Built only when the localized colour is non-null. For an
                            // Arabic-flagged user with colorAr null, colorItem is null even if
                            // color is set. nameEn and nameAr use "" for missing fields.
                            CarSelectableItem(
                                name = it,
                                nameEn = carDetails.data.color ?: "",
                                nameAr = carDetails.data.colorAr ?: "",
                            )
                        },
                        modelItem = getModelName(carDetails.data)?.let {
                            CarSelectableItem(
                                name = it,
                                nameEn = carDetails.data.model ?: "",
                                nameAr = carDetails.data.modelAr ?: "",
                            )
                        },
                    ),
                    analyticsData = launcher.analyticsData,
                ),
                finishOrigin = true,
            )
        } else {
            // The older edit screen receives the description as ownerName, matching the caption
            // shown in the older row layout.
            SavedCarsEffect.OpenAddCarPlate(
                launcher = AddCarPlateLauncher(
                    type = AddCarPlateType.Edit(
                        carId = carDetails.id,
                        plateNumber = carDetails.data.plateNumber,
                        ownerName = carDetails.data.description,
                    ),
                    analyticsData = launcher.analyticsData,
                ),
                finishOrigin = true,
            )
        }
        emitNavigation(effect)
    }

    override fun onAddCarClicked() {
        // The click event is sent before the navigation effect, with the same analytics data the
        // launcher carries.
        analyticsSender.trackEvent(
            CarPlateAddClickAnalytics(launcher.analyticsData),
        )
        val effect = if (isTaldeTecImprovementsEnabled) {
            SavedCarsEffect.OpenCarDetails(
                launcher = CarDetailsLauncher(
                    type = CarDetailsType.Add(),
                    analyticsData = launcher.analyticsData,
                ),
                finishOrigin = true,
            )
        } else {
            SavedCarsEffect.OpenAddCarPlate(
                launcher = AddCarPlateLauncher(
                    type = AddCarPlateType.Add(),
                    analyticsData = launcher.analyticsData,
                ),
                finishOrigin = true,
            )
        }
        emitNavigation(effect)
    }

    /**
     * Sends CarPlateAddedAnalytics tagged with the saved-cars-list source. It then sets this car
     * as the store's current item and navigates back.
     */
    override fun onCarDeleted(car: CarDetails) {
        analyticsSender.trackEvent(
            CarPlateAddedAnalytics(SourceType.SAVED_CARS_LIST),
        )
        carsUseCase.setCurrent(car)
        emitNavigation(SavedCarsEffect.NavigateBack)
    }

    fun reloadCars() {
        // Calls reset on the content store. Any state it then emits reaches the collection started
        // in init.
        carsUseCase.reset()
    }
}
