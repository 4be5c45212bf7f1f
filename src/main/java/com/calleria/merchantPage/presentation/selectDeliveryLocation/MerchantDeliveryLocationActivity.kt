package com.calleria.merchantPage.presentation.selectDeliveryLocation

import app.inject.store.LaunchActivity
import com.calleria.merchantPage.di.MerchantPageDaggerFactory
import com.calleria.merchantPage.di.MerchantPageDependencies
import com.calleria.utils.ComponentDependencyLookup

/**
 * Adds or edits a delivery address for the merchant page (the delivery-location graph of
 * LaunchActivity), with its fields filled by the merchant page component.
 */
class MerchantDeliveryLocationActivity : LaunchActivity() {
    override fun setupDependencies() {
        val dependencies = ComponentDependencyLookup.getComponentDependencies(this)
            .get(MerchantPageDependencies::class.java) as MerchantPageDependencies
        MerchantPageDaggerFactory.factory().create(dependencies).injectDeliveryLocation(this)
    }
}
