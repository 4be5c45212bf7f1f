/*
 * Dagger component for the bundle screens. Its factory builds it from a BundlesDependencies
 * instance plus BundlesModule, and it injects both the list fragment and the details fragment.
 */
package com.albevo.feature_bundle.di

import com.albevo.feature_bundle.presentation.all.AllBundlesFragment
import com.albevo.feature_bundle.presentation.details.BundlesDetailsFragment
import dagger.Component

@Component(
    dependencies = [BundlesDependencies::class],
    modules = [BundlesModule::class]
)
interface BundlesComponent {
    fun inject(fragment: AllBundlesFragment)
    fun inject(fragment: BundlesDetailsFragment)

    @Component.Factory
    interface Factory {
        fun createBundlesComponent(
            dependencies: BundlesDependencies
        ) : BundlesComponent
    }
}
