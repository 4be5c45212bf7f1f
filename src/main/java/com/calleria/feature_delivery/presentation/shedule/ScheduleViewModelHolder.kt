/*
 * Creation contract for the schedule view model, through the shared creator type.
 */
package com.calleria.feature_delivery.presentation.shedule

import com.calleria.utils.ViewModelCreator

interface ScheduleViewModelHolder : ViewModelCreator<SnoosendScheduleViewModel>
