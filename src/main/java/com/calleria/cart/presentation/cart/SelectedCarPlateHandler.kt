/*
 * Passes the selected car details straight to the view model's updateMerchantState, with no checks
 * of its own.
 */
package com.calleria.cart.presentation.cart

import app.car.details.CarDetails

internal fun handleSelectedCarPlate(model: CartViewModel, carDetails: CarDetails) {
    model.updateMerchantState(carDetails)
}
