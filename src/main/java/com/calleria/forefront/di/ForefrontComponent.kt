/*
 * Dagger component that builds the forefront screens' graph from an externally supplied
 * ForefrontDependencies object plus the ForefrontProviders bindings, then fills the @Inject
 * members of two activities and a dialog.
 */
package com.calleria.forefront.di

import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.ForefrontDeliveryLocationActivity
import com.calleria.forefront.ForefrontDeliveryLocationDialog
import dagger.Component

@Component(
    dependencies = [
        ForefrontDependencies::class
    ],
    modules = [
        ForefrontProviders::class
    ]
)
interface ForefrontComponent {
    @Component.Factory
    interface Factory {
        /**
         * Dagger's generated factory rejects a null dependencies argument. Each call builds a
         * separate component.
         */
        fun create(
            dependencies: ForefrontDependencies
        ): ForefrontComponent
    }

    fun injectDeliveryLocationActivity(activity: ForefrontDeliveryLocationActivity)
    fun injectForefrontActivity(activity: ForefrontActivity)
    fun injectDeliveryLocationDialog(dialog: ForefrontDeliveryLocationDialog)
}
