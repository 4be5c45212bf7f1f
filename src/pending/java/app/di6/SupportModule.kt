package app.di6

import app.support.domain.SupportRepository
import app.support.local.SupportLocalDataSource
import app.support.local.SupportStorage
import app.support.local.SupportStorageSource
import support.SupportUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.SupportRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network.SupportApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network.SupportApiImpl
import org.koin.core.module.Module
import org.koin.dsl.module

// Dependency wiring for the support feature; every binding is a singleton.
val supportModule: Module = module {
    // Koin resolves each get() by type from these bindings, so every dependency must have its own
    // single here or in another loaded module.
    single { SupportStorage() }
    single { SupportStorageSource(get()) }
    single { SupportLocalDataSource(get()) }
    // Bound to the SupportApi interface so that get() calls asking for SupportApi resolve to this
    // implementation.
    single<SupportApi> { SupportApiImpl(get(), get(), get()) }
    single { SupportUseCase(get()) }
    single<SupportRepository> { SupportRepositoryImpl(get(), get()) }
}
