/*
 * Lists the member-injection entry points for the cart activities, fragments and bottom sheets:
 * each inject method takes one screen and fills its @Inject fields from this component's bindings.
 * A component can be built only through the nested Factory, so every instance is tied to one
 * CartScreenDependencies object.
 */
package com.calleria.cart.di

import com.calleria.cart.presentation.CartActivity
import com.calleria.cart.presentation.cart.CartFragment
import com.calleria.cart.presentation.cart.CartWheelPickerBottomSheet
import com.calleria.cart.presentation.cart.changes.CartChangesBottomSheet
import com.calleria.cart.presentation.cart.voucher.VoucherAppliedBottomSheet
import com.calleria.cart.presentation.checkout.CheckoutFragment
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartFragment
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationActivity
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationCheckoutV1Fragment

interface CartComponent {

    fun injectCartFragment(target: CartFragment)

    fun injectCartActivity(target: CartActivity)

    fun injectVoucherAppliedBottomSheet(target: VoucherAppliedBottomSheet)

    fun injectCheckoutFragment(target: CheckoutFragment)

    fun injectCartWheelPickerBottomSheet(target: CartWheelPickerBottomSheet)

    fun injectDeliveryLocationActivity(target: DeliveryLocationActivity)

    fun injectDeliveryLocationCheckoutV1Fragment(target: DeliveryLocationCheckoutV1Fragment)

    fun injectCartChangesBottomSheet(target: CartChangesBottomSheet)

    fun injectGroupOrderCartFragment(target: GroupOrderCartFragment)

    /**
     * CartActivity gets this factory from CartComponentFactories and calls create once, lazily, on
     * the first use of its cartComponent.
     */
    interface Factory {
        fun create(
            dependencies: CartScreenDependencies
        ): CartComponent
    }

}
