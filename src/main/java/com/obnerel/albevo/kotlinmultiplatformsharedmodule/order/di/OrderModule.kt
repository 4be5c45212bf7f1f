/*
 * Registers the order feature's dependencies with Koin so that mappers, network APIs, repositories
 * and use cases can be built by constructor injection. Every binding here is a factory, so each
 * lookup creates a new instance rather than reusing a shared one. Mappers and APIs are injected
 * into the repositories, which are in turn injected into the three use-case bindings exposed
 * behind their interfaces. ErrorReporter and UserSession are not declared in this module, so
 * another loaded module must provide them or resolving OrderUseCase fails at runtime.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.network.OrderApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.network.OrderInformationApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository.OrderInformationRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository.OrderRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderInformationUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.RepositoryOrderEligibilityChecker
import app.grouporder.mapper.GroupOrderMemberDetailMapper
import app.mapper.merchant.AdditionalDataMapper
import app.mapper.merchant.VerticalMapper
import app.mapper4.BillingInformationMapper
import app.mapper4.CartItemMapper
import app.mapper4.DeliveryInfoMapper
import app.mapper4.DriverInfoMapper
import app.mapper4.MerchantMapper
import app.mapper4.OrderAddResponseMapper
import app.mapper4.OrderInformationMapper
import app.mapper4.OrderListMapper
import app.mapper4.OrderLogMapper
import app.mapper4.OrderMapper
import app.mapper4.OrderMapper2
import app.mapper4.OrderMapper3
import app.mapper4.OrderProductMapper
import app.mapper4.OrderStatusDialogMapper
import app.mapper4.OrderStatusInfoMapper
import app.mapper4.OrderSummaryMapper
import app.mapper4.ProductStatusMapper
import app.mapper4.SnoosendOrderDetailMapper
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import app.core.logging.UserSession

val orderModule = module {
    // Mappers
    factoryOf(::AdditionalDataMapper)
    // factoryOf fills each constructor parameter with a lookup when an instance is requested, so
    // the order of declarations in this block does not matter.
    factoryOf(::VerticalMapper)
    factoryOf(::OrderStatusInfoMapper)
    factoryOf(::BillingInformationMapper)
    factoryOf(::MerchantMapper)
    factoryOf(::OrderLogMapper)
    factoryOf(::DeliveryInfoMapper)
    factoryOf(::OrderProductMapper)
    factoryOf(::OrderMapper2)
    factoryOf(::OrderListMapper)
    factoryOf(::SnoosendOrderDetailMapper)
    factoryOf(::OrderSummaryMapper)
    factoryOf(::OrderMapper)
    factoryOf(::OrderStatusDialogMapper)
    factoryOf(::GroupOrderMemberDetailMapper)
    factoryOf(::OrderMapper3)
    factoryOf(::DriverInfoMapper)
    factoryOf(::CartItemMapper)
    factoryOf(::ProductStatusMapper)
    factoryOf(::OrderAddResponseMapper)
    factoryOf(::OrderInformationMapper)

    // API
    factoryOf(::OrderApi)
    factoryOf(::OrderInformationApi)

    // Repositories
    factoryOf(::OrderRepository)
    factoryOf(::OrderInformationRepository)

    // Use Cases
    factory<OrderUseCase> {
        // Bound only under the OrderUseCase type, so asking Koin for OrderUseCaseImpl directly
        // finds no definition. The last two arguments are positional and must keep the
        // constructor's parameter order.
        OrderUseCaseImpl(
            orderRepository = get<OrderRepository>(),
            get<ErrorReporter>(),
            get<UserSession>()
        )
    }

    factory<OrderRemoteService> {
        // Consumers must request OrderRemoteService, because this implementation is registered
        // only under that interface.
        OrderInformationUseCaseImpl(
            get<OrderInformationRepository>()
        )
    }

    factory<OrderEligibilityChecker> {
        // Uses the same OrderRepository definition as OrderUseCase, but as a factory each gets its
        // own repository instance.
        RepositoryOrderEligibilityChecker(
            get<OrderRepository>()
        )
    }
}
