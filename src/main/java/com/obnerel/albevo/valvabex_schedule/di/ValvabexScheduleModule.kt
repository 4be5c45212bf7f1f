/*
 * Supplies the schedule screen's navigation event channel and its schedule use case.
 */
package com.obnerel.albevo.valvabex_schedule.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleNavigationEvent

class ValvabexScheduleModule {

    fun provideRouter(): NavigationEvents<ValvabexScheduleNavigationEvent> {
        // Each call creates a new NavigationEventBus. Senders and listeners share events only if
        // they receive the same returned instance.
        return NavigationEventBus()
    }

    fun provideValvabexScheduleUseCase(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): ValvabexScheduleUseCase {
        // The use case comes straight from the given provider, without any setup here.
        return kmmUseCaseProvider.obtainValvabexSchedule()
    }
}
