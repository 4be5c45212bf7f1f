/*
 * Declares what the schedule component needs from outside: a KMMUseCaseProvider.
 */
package com.obnerel.albevo.valvabex_schedule.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider

interface ValvabexScheduleDependencies {
    val kmmUseCaseProvider: KMMUseCaseProvider
}
