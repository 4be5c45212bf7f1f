package app.di6

import app.support.SupportItemMapper
import app.support.SupportMapper
import app.support.SupportSubitemMapper
import support.SupportRepository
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
    // The local support stores (SupportStorage, SupportStorageSource, SupportLocalDataSource) stand nowhere in the
    // tree and nothing asks for them; the repository's mapper is made here.
    single { SupportMapper(SupportItemMapper(SupportSubitemMapper())) }
    // Bound to the SupportApi interface so that get() calls asking for SupportApi resolve to this
    // implementation.
    single<SupportApi> { SupportApiImpl(get(), get(), get()) }
    single { SupportUseCase(get()) }
    single<SupportRepository> { SupportRepositoryImpl(get(), get()) }
}
