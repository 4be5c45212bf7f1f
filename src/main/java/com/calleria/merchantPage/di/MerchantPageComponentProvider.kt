/*
 * Exposes a MerchantPageComponent through a single property to code that needs to inject from it.
 */
package com.calleria.merchantPage.di

interface MerchantPageComponentProvider {
    @Suppress("unused")
    val merchantPageComponent: MerchantPageComponent
}
