/*
 * Builds a new PromoAdapter on every call instead of reusing one.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.adapter.PromoAdapter

public object PromosAdapterProvider : Function0<PromoAdapter> {
    override fun invoke(): PromoAdapter {
        return PromoAdapter()
    }
}
