/*
 * Dagger component for the order-info screens. A factory builds it from an OrderInfoDependencies
 * instance, and it then fills the injected fields of the refund result dialog and both order
 * information fragments.
 */
package com.albevo.orderinfo.di

import com.albevo.orderinfo.presentation.OrderInformationFragmentV2
import com.albevo.orderinfo.presentation.RefundResultDialog
import com.albevo.orderinfo.presentation.SnoosendOrderInformationFragmentV2
import dagger.Component

@Component(dependencies = [OrderInfoDependencies::class])
internal interface OrderInfoComponent {

    @Component.Factory
    interface OrderInfoComponentFactory {
        fun create(dependencies: OrderInfoDependencies): OrderInfoComponent
    }

    fun injectRefundResultDialog(target : RefundResultDialog)
    fun injectOrderInformationFragment(target: OrderInformationFragmentV2)
    fun injectSnoosendOrderInformationFragment(target: SnoosendOrderInformationFragmentV2)
}
