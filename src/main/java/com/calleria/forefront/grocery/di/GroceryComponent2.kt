/*
 * Dagger component for the grocery screens. Its factory takes a GroceryDependencies object and
 * combines it with GroceryProviders. The inject methods fill the @Inject members of each fragment,
 * which stay unset until the matching method runs.
 */
package com.calleria.forefront.grocery.di

import com.calleria.forefront.grocery.presentation.GridGroceryFragment
import com.calleria.forefront.grocery.presentation.GroceryFragment
import com.calleria.forefront.grocery.presentation.RouterGroceryFragment
import dagger.Component

@Component(
    dependencies = [
        GroceryDependencies::class
    ],
    modules = [
        GroceryProviders::class
    ]
)
interface GroceryComponent2 {
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: GroceryDependencies
        ): GroceryComponent2
    }

    fun injectGridGroceryFragment(fragment: GridGroceryFragment)
    fun injectGroceryFragment(fragment: GroceryFragment)
    fun injectRouterGroceryFragment(fragment: RouterGroceryFragment)
}
