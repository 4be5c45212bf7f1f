package com.albevo.feature_garrino_flash_sales.di

import com.albevo.feature_garrino_flash_sales.presentation.GarrinoSeltaRiaFragment
import dagger.Component

/**
 * Gets everything from SeltaRiaDependencies and not from a parent component.
 */
@Component(dependencies = [SeltaRiaDependencies::class])
interface SeltaRiaComponent {

    /**
     * Fills the fragment's injected fields from this graph.
     */
    fun inject(fragment: GarrinoSeltaRiaFragment)

    @Component.Factory
    interface Factory {
        // The dependencies instance must be given at creation and is the only outside input.
        fun create(dependencies: SeltaRiaDependencies): SeltaRiaComponent
    }
}
