/*
 * Same shape as AllServicesComponent, but it injects AllServicesFragmentV1 and is also built by a
 * nested factory from ForefrontDependencies.
 */
package com.calleria.forefront.allServices.di

import com.calleria.forefront.allServices.presentation.AllServicesFragmentV1
import com.calleria.forefront.di.ForefrontDependencies

interface AllServicesV1Component {
    fun inject(fragment: AllServicesFragmentV1)

    interface AllServicesV1ComponentFactory {
        fun create(
            appDependencies: ForefrontDependencies,
        ): AllServicesV1Component
    }
}
