/*
 * Hosts the delivery flow's navigation container and, as soon as its view exists, forwards to one
 * of two start screens. onCreate injects featureManager from the host activity's delivery
 * component. onViewCreated reads the map-on-main-page flag and builds the matching directions
 * through VelriRexDirections. Both routes pass along data from this fragment's own navigation
 * arguments.
 */
package com.calleria.feature_delivery.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.feature_delivery.SnoosendMainPageScreenSpec
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.safeNavigate
import com.albevo.featuretoggle.FeatureManager
import featureflags.MapOnMainPageFlagState
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.velrirex.VelriRexArgs as DeliveryNavArgs
import resources.R

class VelriRexContainerFragment : BaseFragment(R.layout.fragment_delivery_nav_container) {

    private val args: DeliveryNavArgs by navArgs()

    override val loading = false

    @Inject
    lateinit var featureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectVelriRexContainer(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // The start screen depends on the feature flag
        val enabled = runBlocking {
            featureManager.getFeature(MapOnMainPageFlagState::class.java).isEnabled()
        }
        // When enabled, the main page gets a new spec that carries only
        // startDropOffAddressTypeLabel from the incoming spec; otherwise the whole incoming spec
        // goes to address selection unchanged.
        val directions = if (enabled) {
            VelriRexDirections.toSnoosendMainPage(
                spec = SnoosendMainPageScreenSpec(
                    startDropOffAddressTypeLabel = args?.spec?.startDropOffAddressTypeLabel
                )
            )
        } else {
            VelriRexDirections.toSelectAddresses(spec = args?.spec)
        }
        navController.safeNavigate(directions)
    }
}
