/*
 * Wraps ValvabexFragment.renderBannerState as a function value, and passes a null CheckoutBanner
 * to the fragment unchanged.
 */
package com.obnerel.albevo.valvabex.presentation

import app.checkout.banner.CheckoutBanner

internal class BannerStateReference(
    private val fragment: ValvabexFragment,
) : (CheckoutBanner?) -> Unit {

    override fun invoke(banner: CheckoutBanner?) {
        renderBannerState2(banner)
    }

    fun renderBannerState2(p0: CheckoutBanner?) {
        fragment.renderBannerState(p0)
    }
}
