/*
 * Registers a Koin factory that gives each request a new ProgressMessageMapper, with both of its
 * constructor dependencies resolved through get().
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.deliveryFee.di

import message.mapping.ProgressMessageMapper
import org.koin.dsl.module

val deliveryFeeModule = module {

    factory {
        ProgressMessageMapper(
            get(),
            get()
        )
    }
}
