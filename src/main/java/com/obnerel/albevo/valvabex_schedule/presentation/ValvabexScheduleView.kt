package com.obnerel.albevo.valvabex_schedule.presentation

import com.calleria.utils.ViewModelCreator

/**
 * Screen contract that only adds a requirement to supply a ValvabexScheduleViewModel through
 * ViewModelCreator.
 */
internal interface ValvabexScheduleView :
  ViewModelCreator<ValvabexScheduleViewModel>
