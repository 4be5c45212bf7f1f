/*
 * Koin module wiring the voucher feature: each binding delegates to a private factory that
 * receives the resolving Scope and the ParametersHolder. Resolution runs from the use case to
 * VoucherRepository, then to the api and mapper. The api pulls HttpClient, LocationProvider and
 * ApiUrlProvider, and the repository pulls ErrorReporter, so all four must be bound in another
 * loaded module. Singles are built lazily on first request, so the order of declarations here
 * doesn't matter.
 */
package app.di4

import app.mapper.promo.PromoCodeMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.network.ValvabexVoucherApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.network.ValvabexVoucherApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.repository.ValvabexVoucherRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCaseImpl
import app.api2.ApiUrlProvider
import app.voucher.VoucherRepository
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Singleton bindings for the valvabex voucher feature.
val module: Module = module {
    // As a single, every repository request receives this one instance.
    single<PromoCodeMapper> { createPromoCodeMapper(this, it) }
    // One shared api instance; the repository factory looks it up by this interface type.
    single<ValvabexVoucherApi> { createVoucherApi(this, it) }
    // Bound under the VoucherRepository interface, so the use case and anything else asking for
    // VoucherRepository get ValvabexVoucherRepositoryImpl.
    single<VoucherRepository> { createVoucherRepository(this, it) }
    single<ValvabexVoucherUseCase> { createVoucherUseCase(this, it) }
}

/**
 * No factory here reads params, so arguments passed when getting these types are ignored.
 */
private fun createPromoCodeMapper(scope: Scope, params: ParametersHolder): PromoCodeMapper {
    return PromoCodeMapper()
}

/**
 * A missing binding for any of these three types fails only when the api is first requested.
 */
private fun createVoucherApi(scope: Scope, params: ParametersHolder): ValvabexVoucherApi {
    return ValvabexVoucherApiImpl(
        scope.get<HttpClient>(),
        scope.get<LocationProvider>(),
        scope.get<ApiUrlProvider>()
    )
}

private fun createVoucherRepository(scope: Scope, params: ParametersHolder): VoucherRepository {
    return ValvabexVoucherRepositoryImpl(
        scope.get<ValvabexVoucherApi>(),
        scope.get<PromoCodeMapper>(),
        scope.get<ErrorReporter>()
    )
}

private fun createVoucherUseCase(scope: Scope, params: ParametersHolder): ValvabexVoucherUseCase {
    return ValvabexVoucherUseCaseImpl(
        scope.get<VoucherRepository>()
    )
}
