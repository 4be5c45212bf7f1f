/*
 * Groups the user store, Gson, pricing repository and feature toggles that
 * PushConfigurator.Factory.create receives.
 */
package injection

import com.calleria.store.UserStore
import com.google.gson.Gson
import com.albevo.featuretoggle.FeatureManager
import repository.DeliveryRepository

interface ConfiguratorDependencies {
    val store: UserStore
    val gson: Gson
    val pricingRepository: DeliveryRepository
    val featureToggles: FeatureManager
}
