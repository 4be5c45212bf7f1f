/*
 * Whether the load error is shown; hidden until a load fails.
 */
package com.calleria.feature_delivery.presentation.shedule

sealed interface VisibilityState {
    data object Invisible: VisibilityState
    data object Visible: VisibilityState
}
