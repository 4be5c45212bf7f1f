/*
 * Queued event telling the screen that saving the chosen time failed.
 */
package com.obnerel.albevo.valvabex_schedule.presentation

import app.base.viewmodel.QueuedEvent

internal sealed interface ValvabexScheduleEvent : QueuedEvent {
    data object ShowSaveTimeError : ValvabexScheduleEvent
}
