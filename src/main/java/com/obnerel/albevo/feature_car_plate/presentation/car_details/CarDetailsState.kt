/*
 * Holds the immutable UI state of the car-details screen, covering edit mode, plate and name
 * input, color and model choices, and progress flags.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import app.result2.Result2
import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarSelectableItem

/**
 * Every field has a default, so CarDetailsState() is the starting state: both option lists are
 * Result2.Loading and no color or model is selected.
 */
data class CarDetailsState(
  val isEditMode: Boolean = false,
  val isAddingCompleteNewCar: Boolean = false,
  val carPlateNumber: String = "",
  val carName: String = "",
  val carPlateErrorMessage: ResourceHolder<CharSequence>? = null,
  val carColors: Result2<List<CarSelectableItem>> = Result2.Loading,
  val selectedCarColorItem: CarSelectableItem? = null,
  val carModels: Result2<List<CarSelectableItem>> = Result2.Loading,
  val selectedCarModelItem: CarSelectableItem? = null,
  val isLoadingAction: Boolean = false,
  val isSomethingChanged: Boolean = false,
)
