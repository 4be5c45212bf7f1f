/*
 * Wires this launch activity into the forefront Dagger graph. It looks up the host's
 * ForefrontScreenDependencies, builds a DaggerForefrontComponent from them and injects the
 * activity.
 */
package com.calleria.forefront

import app.inject.store.LaunchActivity
import com.calleria.forefront.di.DaggerForefrontComponent
import com.calleria.forefront.di.ForefrontScreenDependencies
import com.calleria.utils.ComponentDependencyLookup

class ForefrontDeliveryLocationActivity : LaunchActivity() {
    override fun setupDependencies() {
        val dependencies = ComponentDependencyLookup.getComponentDependencies(this)
            .get(ForefrontScreenDependencies::class.java) as ForefrontScreenDependencies

        DaggerForefrontComponent.builder().create(dependencies)
            .injectDeliveryLocationActivity(this)
    }
}
