/*
 * Declares the callbacks the car model picker screen invokes for going back, selecting a model,
 * editing or clearing the search, and saving.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

public interface AddCarModelActions {
    public fun onBackClick()

    public fun onCarModelSelected(car: CarSelectableItem)

    public fun onClearSearch()

    public fun onSaveClick()

    public fun onSearchTermChanged(term: String)
}
