/*
 * Wraps ValvabexFragment.renderRestrictedZoneBannerState as a function value, and passes the
 * Tagged zone banner to the fragment without unwrapping or filtering it.
 */
package com.obnerel.albevo.valvabex.presentation

import app.result2.Tagged
import fenterix.model.ZoneBanner

internal class RestrictedZoneBannerReference(
    private val fragment: ValvabexFragment,
) : (Tagged<ZoneBanner>) -> Unit {

    override fun invoke(p0: Tagged<ZoneBanner>) {
        renderRestrictedZoneBannerState2(p0)
    }

    fun renderRestrictedZoneBannerState2(p0: Tagged<ZoneBanner>) {
        fragment.renderRestrictedZoneBannerState(p0)
    }
}
