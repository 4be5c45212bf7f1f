/*
 * Declares, as read-only properties, the outside collaborators the cart feature needs. An
 * implementer, such as a DI component, supplies each one, and cart code reads them all through
 * this one interface.
 */
package app.cart.di2

import android.content.Context
import app.chat.launcher.ChatLauncher
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.orderinfo.domain.OrderInformationRepository2
import com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper
import ordertracking.OrderTrackingService

interface CartDependencies {
    /**
     * cartQueryUseCase is a CartOperations and cartOrderUseCase is a CartUseCase, so pick between
     * them by type rather than by name.
     */
    val cartQueryUseCase: CartOperations
    val cartOrderUseCase: CartUseCase
    val context: Context
    val analytics: AnalyticsSender
    val featureToggles: FeatureManager
    val kmmUseCaseProvider2: KMMUseCaseProvider
    val store: UserStore
    val checkReorderUseCase: CheckReorderUseCase
    val orderInformationRepository: OrderInformationRepository2
    val orderInformationMapper: OrderInformationAdapterItemsMapper
    val orderTrackingService: OrderTrackingService
    /**
     * This property is typed as a ChatLauncher, so a chat launcher is what callers get here.
     */
    val deliveryServices: ChatLauncher
}
