/*
 * Holds an optional tariff id and type, both null by default.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

data class TariffState(val tariffId: Int? = null, val tariffType: String? = null)
