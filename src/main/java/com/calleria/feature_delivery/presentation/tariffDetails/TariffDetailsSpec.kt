/*
 * Parcelable tariff content passed as the sheet's spec argument; its flag controls whether the
 * tariffs link appears.
 */
package com.calleria.feature_delivery.presentation.tariffDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffDetailsSpec(
    val title: String,
    val detailedSubtitle: String,
    val detailedDescription: String,
    val detailedImageUrl: String,
    val isTariffsFeatureEnabled: Boolean,
) : Parcelable
