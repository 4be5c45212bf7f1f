/*
 * Builds a new ServicesBoxAdapter on every call; the object itself holds no state.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.adapter.ServicesBoxAdapter

public object ServicesBoxAdapterProvider : Function0<ServicesBoxAdapter> {
    override fun invoke(): ServicesBoxAdapter {
        return ServicesBoxAdapter()
    }
}
