/*
 * Hosts the delivery-location navigation flow and picks its start destination. On first creation
 * it injects dependencies, inflates the layout and sets the graph on the NavHostFragment. It
 * starts at address details when an "address" extra is present, otherwise at the location list,
 * and passes the address with isFromSplash=false as start arguments. The chosen id is kept in
 * lastNavId and written to the saved state. On recreation the graph is set again from that saved
 * id, without start arguments.
 */
package com.calleria.cart.presentation.selectDeliveryLocation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.calleria.cart.di.CartComponentFactories
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.store.Address
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.getComponentDependencies
import com.albevo.featuretoggle.FeatureManager
import app.ui.binding9.ActivityDeliveryLocationBinding
import javax.inject.Inject
import app.navigation.ActionIds
import resources.LocationDestinations

class DeliveryLocationActivity : AppCompatActivity() {

    /**
     * Filled by the injection call at the start of onCreate.
     */
    @Inject
    lateinit var featureToggles: FeatureManager

    companion object {}

    /**
     * Null until onCreate picks a destination; onSaveInstanceState writes it only when it is
     * non-null.
     */
    private var lastNavId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()
        // Injection runs before super.onCreate so injected fields are ready when fragments
        // restored by super start using them.
        CartComponentFactories.createComponentFactory()
            .create(getComponentDependencies<CartScreenDependencies>())
            .injectDeliveryLocationActivity(target = this)
        super.onCreate(savedInstanceState)

        val binding = ActivityDeliveryLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {

            val navHostFragment =
                supportFragmentManager.findFragmentById(ActionIds.navHost) as NavHostFragment
            val navController = navHostFragment.navController

            // Null when the caller sent no address, which selects the location-list branch below.
            val address = intent.getParcelableExtra<Address>("address")
            val args = Bundle().apply {
                putBoolean("isFromSplash", false)
                putParcelable("address", address)
            }

            if (address != null) {
                lastNavId = LocationDestinations.addressDetails
                navController.setGraph(LocationDestinations.addressDetails, args)
            } else {
                lastNavId = LocationDestinations.locationList
                navController.setGraph(LocationDestinations.locationList, args)
            }

        } else {
            // getInt falls back to 0 if the key is absent; it is present whenever onCreate had set
            // lastNavId before the state was saved.
            val lastInitNav = savedInstanceState.getInt("last_init_nav")
            val navHostFragment =
                supportFragmentManager.findFragmentById(ActionIds.navHost) as NavHostFragment
            val navController = navHostFragment.navController
            lastNavId = lastInitNav
            // This restored graph gets no start arguments, so the address and isFromSplash passed
            // on first creation are not supplied again here.
            navController.setGraph(

                lastInitNav
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the start destination so a recreated activity can rebuild the same graph.
        lastNavId?.let { id ->
            outState.putInt("last_init_nav", id)
        }
    }
}
