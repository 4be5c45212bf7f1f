/*
 * Component contract that injects AllServicesFragment, with a nested factory that builds it from
 * the shared ForefrontDependencies.
 */
package com.calleria.forefront.allServices.di

import com.calleria.forefront.allServices.presentation.AllServicesFragment
import com.calleria.forefront.di.ForefrontDependencies

interface AllServicesComponent {
    fun inject(fragment: AllServicesFragment)

    interface AllServicesComponentFactory {
        fun create(
            appDependencies: ForefrontDependencies,
        ): AllServicesComponent
    }
}
