/*
 * The component has no modules of its own, so its bindings come from the dependencies passed to
 * create or from @Inject constructors; the fragment's fields are filled only after create and then
 * injectFiltersFragmentV2.
 */
package com.calleria.merchant.di

import com.calleria.merchant.presentation.filter.FiltersFragmentV2
import dagger.Component

@FiltersScope
@Component(
    dependencies = [FiltersComponentDependencies::class],
)
interface FiltersFragmentComponent {

    fun injectFiltersFragmentV2(fragment: FiltersFragmentV2)

    @Component.Factory
    interface FiltersFragmentComponentFactory {

        fun create(
            dependencies: FiltersComponentDependencies
        ): FiltersFragmentComponent

    }
}
