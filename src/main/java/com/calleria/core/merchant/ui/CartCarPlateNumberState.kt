/*
 * Immutable input for the car-plate section: an optional selected plate, a layout switch that
 * defaults on, and an error flag that defaults off.
 */
package com.calleria.core.merchant.ui

data class CartCarPlateNumberState(
    val selectedCarPlate: CarPlate?,
    val isTaldeTecImprovementsEnabled: Boolean = true,
    val isNotFilledErrorShown: Boolean = false
) {
    data class CarPlate(
        val id: Int,
        val name: String,
        val description: String?,
        val carName: String? = null
    )
}
