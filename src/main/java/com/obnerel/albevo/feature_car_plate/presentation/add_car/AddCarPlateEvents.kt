/*
 * Callbacks that the add/edit car plate screen sends for user clicks and text input.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

interface AddCarPlateEvents {
    fun onClickDelete()
    fun onClickSave()
    fun onPlateChanged(value: String)
    fun onOwnerChanged(value: String)
}
