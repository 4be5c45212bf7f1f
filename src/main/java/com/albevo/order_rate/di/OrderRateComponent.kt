/*
 * Declares the Dagger component for the order-rating screens. A factory builds it from a
 * RateOrderDependencies instance, and each inject method fills the @Inject fields of one screen
 * type from OrderRateModule and those dependencies.
 */
package com.albevo.order_rate.di

import com.albevo.order_rate.presentation.BottomAddCommentFragment
import com.albevo.order_rate.presentation.BottomOrderImproveFragment
import com.albevo.order_rate.presentation.BottomOrderRateFragment
import com.albevo.order_rate.presentation.BottomSmileThanksFragment
import com.albevo.order_rate.presentation.OrderRateBottomSheetV2
import dagger.Component

@Component(modules = [OrderRateModule::class], dependencies = [RateOrderDependencies::class])
internal interface OrderRateComponent {

    fun injectOrderRate(bottomOrderRateFragment: BottomOrderRateFragment)

    fun injectBottomSheet(bottomSheet: OrderRateBottomSheetV2)

    fun injectSmileThanks(bottomSmileThanksFragment: BottomSmileThanksFragment)

    fun injectOrderImprove(bottomOrderRateFragment: BottomOrderImproveFragment)

    fun injectAddComment(bottomAddCommentFragment: com.albevo.order_rate.presentation.BottomAddCommentFragment)

    /**
     * Every caller goes through this factory, because the RateOrderDependencies passed to create
     * is the component's only outside input. Each call builds a new component.
     */
    @Component.Factory
    interface OrderRateComponentFactory {
        fun create(dependencies: RateOrderDependencies): OrderRateComponent
    }
}
