/*
 * Defines the closed set of one-time commands the car-details screen can receive: where to
 * navigate, a delete that needs confirming before its callback runs, and a message to show.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher

sealed interface CarDetailsAction {
  /**
   * Navigation actions
   */
  data object NavigateBack : CarDetailsAction

  data object NavigateToSavedCars : CarDetailsAction

  /**
   * Carries the launcher that the add-model screen is opened with.
   */
  data class NavigateToAddModel(val launcher: AddCarModelLauncher) : CarDetailsAction

  /**
   * Business actions
   */
  class ConfirmDelete(val onDelete: () -> Unit) : CarDetailsAction

  /**
   * View actions
   */
  class ShowMessage(val message: ResourceHolder<CharSequence>) : CarDetailsAction
}
