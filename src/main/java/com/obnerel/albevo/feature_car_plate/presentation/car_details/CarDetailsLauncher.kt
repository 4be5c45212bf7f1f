package com.obnerel.albevo.feature_car_plate.presentation.car_details

import android.os.Parcelable
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsAnalyticsData
import kotlinx.parcelize.Parcelize

/** The car details screen's argument: what it opens for and the analytics of the screen that opened it. */
@Parcelize
class CarDetailsLauncher(
    val type: CarDetailsType,
    val analyticsData: SavedCarsAnalyticsData,
) : Parcelable
