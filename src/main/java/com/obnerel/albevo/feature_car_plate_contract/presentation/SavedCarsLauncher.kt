/*
 * Serializable launch argument holding one SavedCarsAnalyticsData, which is itself Serializable.
 */
package com.obnerel.albevo.feature_car_plate_contract.presentation

import java.io.Serializable

class SavedCarsLauncher(
    val analyticsData: SavedCarsAnalyticsData
): Serializable {}
