/*
 * Injects a ValvabexScheduleFragment. The nested Factory builds the component from a
 * ValvabexScheduleDependencies instance.
 */
package com.obnerel.albevo.valvabex_schedule.di

import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleFragment

internal interface ValvabexScheduleComponent {

    fun inject(fragment: ValvabexScheduleFragment)

    interface Factory {
        fun create(module: ValvabexScheduleDependencies): ValvabexScheduleComponent
    }
}
