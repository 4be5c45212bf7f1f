/*
 * Registers common services with Koin: CommonService is created once and shared, while
 * CommonFactoryService is built anew on every injection.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.di

import common.CommonFactoryService
import common.CommonService
import org.koin.core.module.Module
import org.koin.dsl.module

private val commonModule = module {
    single {
        CommonService()
    }
    factory {
        CommonFactoryService()
    }
}

fun getCommonModule(): Module {
    return commonModule

}
