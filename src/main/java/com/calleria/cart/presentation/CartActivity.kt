/*
 * Hosts the cart screens in a NavHostFragment and owns the CartComponent that both the activity
 * and its screens are injected from. On creation it injects itself, inflates its layout and tints
 * the status bar. It then installs a navigation graph chosen from the user's group order role.
 * Google Pay results arrive through onActivityResult and are handed to the injected client.
 */
package com.calleria.cart.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ActionIds
import app.navigation.ColorRes
import resources.StartDestinations
import binding.ActivityCartBinding
import com.calleria.cart.di.CartComponent
import com.calleria.cart.di.CartComponentFactories
import com.calleria.cart.di.CartComponentProvider
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.store.UserStore
import com.calleria.utils.ContextColors
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.setLightStatusBar
import com.albevo.core.google_pay.GooglePayClient
import javax.inject.Inject
import payment2.ActivityResultData

class CartActivity : AppCompatActivity(), CartComponentProvider {

    /**
     * Built on first access. If no CartScreenDependencies is registered, the cast fails and the
     * exception surfaces at that access, which is normally onCreate.
     */
    override val cartComponent: CartComponent by lazy {
        CartComponentFactories
            .createComponentFactory()
            .create(
                getComponentDependencies()[CartScreenDependencies::class.java] as CartScreenDependencies
            )
    }

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var googlePayClient: GooglePayClient

    private lateinit var binding: ActivityCartBinding

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This relies on the injection in onCreate having run, which it has by the time a result
        // is delivered to a created activity.
        googlePayClient.handleActivityResult(this, ActivityResultData(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()
        // Injection runs before super.onCreate because fragments restored there may use the
        // injected fields or the component right away.
        cartComponent.injectCartActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureWindow()

        // Pick the navigation graph depending on the user's group order role
        val navHostFragment = supportFragmentManager.findFragmentById(ActionIds.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Example: groupOrderInfo present with isAdmin true gives CART_DEFAULT; present with
        // isAdmin false or null gives GROUP_ORDER_MEMBER; absent gives CART_DEFAULT.
        val destinationId = when {
            // Check if user has group order info
            userStore.groupOrderInfo != null -> {
                val info = userStore.groupOrderInfo
                if (info?.isAdmin == true) {

                    // Admin -> default cart graph
                    StartDestinations.CART_DEFAULT
                } else {
                    // Member -> group order member graph
                    StartDestinations.GROUP_ORDER_MEMBER
                }
            }
            // No group order info -> default cart graph
            else -> StartDestinations.CART_DEFAULT
        }

        // Assigning the graph here replaces any graph set from the layout. On recreation, it picks
        // the start graph again from the current role.
        navController.graph =
            navController.navInflater.inflate(destinationId)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CartActivity::class.java).apply {
                // If a CartActivity is already in the task, CLEAR_TOP finishes the activities
                // above it rather than stacking another cart above them.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    private fun configureWindow() {
        // Set status bar color and icon appearance
        if (intent != null) {
            // Runs only when an intent is present; the color is resolved through ContextColors
            // with this activity as the context.
            window.statusBarColor = ContextColors.resolveColor(this, ColorRes.statusBarBackground)
            window.setLightStatusBar(true)
        }
    }

}
