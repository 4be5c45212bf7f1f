/*
 * Dagger component that injects LoadingPageFragment, taking outside values from
 * LoadingPageDependencies through its Factory and its navigation bus from
 * LoadingPageNavigationModule.
 */
package com.calleria.merchantPage.di

import com.calleria.merchantPage.presentation.loading.LoadingPageFragment
import dagger.Component

@AppScope
@Component(
    dependencies = [LoadingPageDependencies::class],
    modules = [LoadingPageNavigationModule::class]
)
interface LoadingPageComponent {
    fun inject(fragment: LoadingPageFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: LoadingPageDependencies): LoadingPageComponent
    }
}
