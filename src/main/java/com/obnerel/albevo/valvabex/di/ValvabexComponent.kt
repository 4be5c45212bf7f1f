/*
 * Declares the valvabex dependency graph, made of UseCaseModule's bindings plus what
 * ValvabexScreenDependencies exposes. It has member-injection entry points for the activity and
 * five fragments. The factory takes the dependencies as its sole input, and ValvabexActivity calls
 * it once per activity instance.
 */
package com.obnerel.albevo.valvabex.di

import com.obnerel.albevo.valvabex.ValvabexActivity
import com.obnerel.albevo.valvabex.presentation.ValvabexFragment
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexFragment
import com.obnerel.albevo.valvabex.presentation.selectDeliveryLocation.CalraRaLocationCheckoutV1Fragment
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherInfoValvabexFragment
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherValvabexFragment
import dagger.Component

/**
 * Graph for the valvabex screen; external objects come only from ValvabexScreenDependencies.
 */
@Component(
  modules = [UseCaseModule::class],
  dependencies = [ValvabexScreenDependencies::class]
)
interface ValvabexComponent {

  fun injectActivity(activity: ValvabexActivity)

  fun injectValvabexFragment(fragment: ValvabexFragment)

  fun injectCheckoutFragment(fragment: CheckoutValvabexFragment)

  fun injectDeliveryLocationFragment(fragment: CalraRaLocationCheckoutV1Fragment)

  fun injectVoucherFragment(fragment: VoucherValvabexFragment)

  fun injectVoucherInfoFragment(fragment: VoucherInfoValvabexFragment)

  @Component.Factory
  interface Factory {
    // Dagger generates DaggerValvabexComponent, which implements this factory.
    fun create(dependencies: ValvabexScreenDependencies): ValvabexComponent
  }
}
