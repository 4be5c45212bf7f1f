package com.albevo.feature_merchants_map.di

import com.albevo.feature_merchants_map.presentation.EvviNoFragment
import com.albevo.feature_merchants_map.presentation.address.EvviNoAddressSelectionFragment
import com.albevo.feature_merchants_map.presentation.list.MerchantsListFragment

/**
 * Component for merchants map feature.
 *
 * This component provides injection into merchants map fragments.
 */
interface EvviNoComponent {

    /**
     * Each inject method fills the injected fields of one fragment type; call it before those
     * fields are used.
     */
    fun injectMerchantsListFragment(fragment: MerchantsListFragment)

    fun injectEvviNoFragment(fragment: EvviNoFragment)

    fun injectAddressSelectionFragment(fragment: EvviNoAddressSelectionFragment)

    /**
     * Factory for creating [EvviNoComponent] instances.
     */
    interface Factory {

        // All of the component's external needs come through dependencies, so the feature module
        // builds without the app graph.
        fun create(dependencies: EvviNoDependencies): EvviNoComponent
    }
}
