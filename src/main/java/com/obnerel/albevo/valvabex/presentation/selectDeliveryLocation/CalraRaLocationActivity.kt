/*
 * Runs a navigation graph for choosing a delivery location, and picks one of two graphs by whether
 * an Address extra came with the launch intent. createIntent puts that extra in. onCreate reads it
 * back and starts the chosen graph with the address and isFromSplash=false as arguments.
 * lastNavDestination is the state shared between onCreate and onSaveInstanceState: the chosen
 * graph id is saved under LAST_NAV_KEY, and on recreation onCreate sets that same graph again
 * instead of checking the intent.
 */
package com.obnerel.albevo.valvabex.presentation.selectDeliveryLocation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.calleria.store.Address
import com.calleria.utils.applySystemBarInsets
import com.obnerel.albevo.valvabex.R
import app.ui.binding3.CalraRaLocationBinding

class CalraRaLocationActivity : AppCompatActivity() {

    /**
     * Holds a navigation graph resource id, not a destination id; it stays null until onCreate
     * assigns it.
     */
    private var lastNavDestination: Int? = null

    companion object {
        private const val LAST_NAV_KEY = "last_init_nav"

        /**
         * Leaving address out or passing null means the extra is absent, so onCreate picks the
         * graph without an address.
         */
        fun createIntent(context: Context, address: Address? = null): Intent =
            Intent(context, CalraRaLocationActivity::class.java).apply {
                address?.let { putExtra("address", it) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()
        super.onCreate(savedInstanceState)

        val binding = CalraRaLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController

            val bundle = Bundle()
            bundle.putBoolean("isFromSplash", false)

            // Android 13 (TIRAMISU) and later use the typed overload; older versions fall back to
            // the untyped getParcelableExtra.
            val address: Address? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("address", Address::class.java)
            } else {
                intent.getParcelableExtra<Address>("address")
            }
            // This is put even when it is null, so the key is always present in the graph
            // arguments.
            bundle.putParcelable("address", address)

            // The navigation graph depends on whether an address was passed in
            if (address != null) {
                lastNavDestination = R.navigation.nav_delivery_location_with_address
                navController.setGraph(R.navigation.nav_delivery_location_with_address, bundle)
            } else {
                lastNavDestination = R.navigation.nav_delivery_location
                navController.setGraph(R.navigation.nav_delivery_location, bundle)
            }
        } else {
            // Recreation path: the graph saved by onSaveInstanceState is set again without the
            // arguments bundle, and the intent is not read.
            val lastNavDestination = savedInstanceState.getInt(LAST_NAV_KEY)
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            this.lastNavDestination = lastNavDestination
            navController.setGraph(lastNavDestination)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is written only after onCreate has picked a graph.
        lastNavDestination?.also {
            outState.putInt(LAST_NAV_KEY, it)
        }
    }
}
