package com.albevo.orderinfo.di

import app.analytics.di.MerchantPageEventSender
import app.chat.launcher.ChatLauncher
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.featuretoggle.FeatureManager
import com.albevo.orderinfo.domain.OrderInformationRepository2

/**
 * Contract the host app implements to feed OrderInfoComponent; adding a getter here forces every
 * implementer to supply it.
 */
interface OrderInfoDependencies {
    fun getMerchantPageEventSender(): MerchantPageEventSender
    /**
     * Repository comes from the host rather than built here, so the data layer stays outside this
     * component.
     */
    fun getOrderInformationRepository(): OrderInformationRepository2
    fun getCheckReorderUseCase(): CheckReorderUseCase
    fun getKmmUseCaseProvider2(): KMMUseCaseProvider
    fun cartUseCase(): CartUseCase
    fun cartOperations(): CartOperations
    fun getFeatureToggles(): FeatureManager

    /**
     * Exposed so screens can open chat without depending on the chat module's internals.
     */
    fun getChatLauncher(): ChatLauncher
}
