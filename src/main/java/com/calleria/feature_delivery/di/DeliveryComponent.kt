/*
 * Dagger component for the delivery feature, built from an outside DeliveryDependencies instance
 * plus the Snoosend use cases in SnoosendUseCaseModule. It fills the injected members of the
 * feature's fragments and bottom sheets. A caller creates it once through the nested factory. Each
 * screen then calls its matching inject method before it reads any injected member.
 */
package com.calleria.feature_delivery.di

import com.calleria.feature_delivery.presentation.VelriRexContainerFragment
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragment
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeBottomSheet
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailFragment
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesFragment
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragment
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleFragment
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageFragment
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherBottomSheet
import com.calleria.feature_delivery.presentation.webview.DeliveryTariffsWebViewFragment
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment
import com.calleria.feature_delivery.presentation.webview.OrderTrackingWebViewFragment
import dagger.Component

/**
 * There is no scope annotation, so Dagger keeps no shared instances and calls the provider again
 * for every binding request.
 */
@Component(dependencies = [DeliveryDependencies::class], modules = [SnoosendUseCaseModule::class])
interface DeliveryComponent {
    /**
     * The factory's only argument is the dependency interface, so a component cannot be built
     * without one, and Dagger generates the implementation.
     */
    @Component.Factory
    interface DeliveryComponentFactory {
        fun create(deliveryDependencies: DeliveryDependencies): DeliveryComponent
    }

    fun injectVelriRexContainer(instance: VelriRexContainerFragment)
    fun injectDeliveryTariffs(instance: DeliveryTariffsWebViewFragment)
    fun injectSnoosendMainPage(instance: SnoosendMainPageFragment)
    fun injectSelectAddresses(instance: SelectAddressesFragment)
    fun injectDeliveryCheckout(instance: DeliveryCheckoutFragment)
    fun injectDeliveryDetail(instance: DeliveryDetailFragment)
    fun injectDeliveryTime(instance: DeliveryTimeBottomSheet)
    fun injectDeliveryVoucher(instance: DeliveryVoucherBottomSheet)
    fun injectSelectUsedAddresses(instance: SelectUsedAddressesFragment)
    fun injectSnoosendSchedule(instance: SnoosendScheduleFragment)
    fun injectDeliveryWebView(instance: DeliveryWebViewFragment)
    fun injectOrderTrackingWebView(instance: OrderTrackingWebViewFragment)
}
