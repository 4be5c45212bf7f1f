/*
 * The host app implements this contract to pass its existing services into OrderInfoComponent. The
 * component declares it as a dependency, so only what is exposed here can be injected into the
 * order-info screens.
 */
package com.albevo.orderinfo.di

import app.analytics.di.MerchantPageEventSender
import app.chat.launcher.ChatLauncher
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.featuretoggle.FeatureManager
import com.albevo.orderinfo.domain.OrderInformationRepository2

interface OrderInfoDependencies {
    val merchantPageEventSender: MerchantPageEventSender
    val orderInformationRepository: OrderInformationRepository2
    val checkReorderUseCase: CheckReorderUseCase
    val kmmUseCaseProvider2: KMMUseCaseProvider
    /**
     * These are provision functions rather than properties, and Dagger treats both forms the same
     * way.
     */
    fun cartUseCase(): CartUseCase
    fun cartOperations(): CartOperations
    val featureToggles: FeatureManager

    val chatLauncher: ChatLauncher
}
