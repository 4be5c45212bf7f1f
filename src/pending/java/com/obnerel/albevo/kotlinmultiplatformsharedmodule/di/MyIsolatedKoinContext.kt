/*
 * Holds a standalone Koin application built from appModule, kept outside global Koin, and exposes
 * its resolver.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object MyIsolatedKoinContext {
    val koinApp: KoinApplication = koinApplication {
        modules(appModule)
    }

    val koin: Koin = koinApp.koin
}
