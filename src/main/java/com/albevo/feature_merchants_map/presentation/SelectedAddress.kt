/*
 * Pairs a place address with a flag saying whether it may be confirmed; equality compares both
 * fields.
 */
package com.albevo.feature_merchants_map.presentation

import places.PlaceAddress

data class SelectedAddress(val canBeConfirmed: Boolean, val address: PlaceAddress)
