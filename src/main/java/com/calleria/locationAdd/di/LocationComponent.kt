/*
 * Dagger component for the location-adding fragments. It draws its bindings from AppDependencies
 * and CoreLocationDependencies and fills the injected fields of five fragments, including separate
 * V1 and non-V1 select-location fragments. Build it with Factory.create first, then call the
 * inject method matching the fragment type.
 */
package com.calleria.locationAdd.di

import corelocation.CoreLocationDependencies
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationFragmentV1
import com.calleria.locationAdd.presentation.searchLocation.SearchLocationFragment
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragment
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragmentV1
import com.calleria.locationAdd.presentation.selectLocation.error.LocationErrorFragment
import dagger.Component

@Component(dependencies = [AppDependencies::class, CoreLocationDependencies::class])
interface LocationComponent {

    fun injectConfirmLocation(fragment: ConfirmLocationFragmentV1)

    fun injectLocationError(fragment: LocationErrorFragment)

    fun injectSearchLocation(fragment: SearchLocationFragment)

    fun injectSelectLocationV1(fragment: SelectLocationFragmentV1)

    fun injectSelectLocation(fragment: SelectLocationFragment)

    /**
     * Both arguments are required. Dagger generates the implementation, and a missing dependency
     * fails at the call rather than at compile time.
     */
    @Component.Factory
    interface Factory {
        fun create(
            appDependencies: AppDependencies,
            coreLocationDependencies: CoreLocationDependencies
        ): LocationComponent
    }

}
