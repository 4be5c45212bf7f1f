/*
 * Serializable record of a source id, a merchant name and brand and category ids, carried by
 * SavedCarsLauncher.
 */
package com.obnerel.albevo.feature_car_plate_contract.presentation

import java.io.Serializable

class SavedCarsAnalyticsData(
    val sourceId: Int,
    val merchantName: String,
    val brandId: String,
    val mainCategoryId: String,
) : Serializable
