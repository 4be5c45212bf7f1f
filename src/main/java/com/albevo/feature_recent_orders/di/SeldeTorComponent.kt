/*
 * Dagger component built through its factory from a SeldeTorDependencies instance, injecting those
 * bindings into SeldeTorListFragment.
 */
package com.albevo.feature_recent_orders.di

import com.albevo.feature_recent_orders.presentation.SeldeTorListFragment
import dagger.Component

@Component(dependencies = [SeldeTorDependencies::class])
interface SeldeTorComponent {
    fun inject(fragment: SeldeTorListFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SeldeTorDependencies): SeldeTorComponent
    }
}
