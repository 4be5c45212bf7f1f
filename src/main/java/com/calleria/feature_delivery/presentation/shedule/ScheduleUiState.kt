/*
 * Common type for the screen's loading and selection content states.
 */
package com.calleria.feature_delivery.presentation.shedule

sealed interface ScheduleUiState
