/*
 * Lets screens reach the single CartComponent held by their host, as CartActivity does.
 */
package com.calleria.cart.di

interface CartComponentProvider {
    val cartComponent: CartComponent
}
