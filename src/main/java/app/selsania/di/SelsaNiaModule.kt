/*
 * Koin module that registers the tips mapper, order repository, SelsaNia API, repository and use
 * case as singletons. Each is built on first request, with its constructor dependencies resolved
 * by type.
 */
package app.selsania.di

import app.selsania.usecase.SelsaNiaUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.SelsaNiaRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.network.SelsaNiaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.network.SelsaNiaApiImpl
import org.koin.dsl.module
import app.payment.tips.OrderRepository2
import app.payment.tips.ProductMapper as TipsProductMapper
import app.orderquery.PagedOrderQuery

val tipsModule = module {
    // The aliased import keeps this ProductMapper apart from the order-mapping ProductMapper.
    single<TipsProductMapper> {
        TipsProductMapper()
    }

    single {
        OrderRepository2(
            get()
        )
    }

    single<SelsaNiaApi> {
        SelsaNiaApiImpl(
            httpClient = get(),
            apiUrlProvider = get()
        )
    }

    // Bound under PagedOrderQuery, so only lookups of that type receive this implementation.
    single<PagedOrderQuery> {
        SelsaNiaRepositoryImpl(
            get(),
            get()
        )
    }

    single {
        SelsaNiaUseCase(
            selsaNiaRepository = get()
        )
    }


}
