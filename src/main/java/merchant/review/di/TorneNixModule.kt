package merchant.review.di

import app.domain.review.TorneNixInteractor
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.TorneNixApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.TorneNixApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.TorneNixRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import remote.search.SearchRemoteSource
import review.mapping.RatingSummaryMapper
import review.mapping.ReactionMapper
import review.mapping.ReviewMapper

/**
 * Every binding is a single, so one shared instance of each is reused.
 * TorneNixRepositoryImpl is bound as SearchRemoteSource, so resolving that type yields this
 * implementation, built from four injected dependencies.
 */
val torneNixModule: Module = module {
    single<TorneNixApi> { TorneNixApiImpl(get(), get()) }
    single { ReviewMapper() }
    single { ReactionMapper() }
    single { RatingSummaryMapper() }
    single<SearchRemoteSource> { TorneNixRepositoryImpl(get(), get(), get(), get()) }
    // The interactor receives whichever instance Koin resolves for its one constructor argument.
    single { TorneNixInteractor(get()) }
}
