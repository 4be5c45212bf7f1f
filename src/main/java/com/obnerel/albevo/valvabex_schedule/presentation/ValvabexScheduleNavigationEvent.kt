/*
 * Screen close request; success is true only after a successful save.
 */
package com.obnerel.albevo.valvabex_schedule.presentation

sealed interface ValvabexScheduleNavigationEvent {
    class DismissWithResult(val success: Boolean) : ValvabexScheduleNavigationEvent
}
