/*
 * Parcelable launch arguments: which AddCarPlateType to open and the analytics data later handed
 * to saved cars.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import android.os.Parcelable
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsAnalyticsData
import kotlinx.parcelize.Parcelize

@Parcelize
class AddCarPlateLauncher(
    val type: AddCarPlateType,
    val analyticsData: SavedCarsAnalyticsData
): Parcelable
