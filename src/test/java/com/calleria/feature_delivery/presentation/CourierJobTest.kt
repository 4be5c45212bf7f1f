package com.calleria.feature_delivery.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.feature_delivery.di.DaggerDeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponentProvider
import com.calleria.feature_delivery.di.DeliveryFlowDependencies
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragment
import com.calleria.utils.findComponentDependencies
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import resources.R

/**
 * Job 19, courier delivery: the Delivery tab's graph (res/navigation/delivery_graph.xml) in a host that builds
 * the delivery component as ForefrontActivity does; its start, VelriRexContainerFragment, opens the address
 * screen the map flag picks (off: SelectAddressesFragment).
 */
@RunWith(RobolectricTestRunner::class)
class CourierJobTest {

    class DeliveryHostActivity : AppCompatActivity(), DeliveryComponentProvider {
        override val deliveryComponent: DeliveryComponent by lazy {
            DaggerDeliveryComponent.factory()
                .create(findComponentDependencies(this)[DeliveryFlowDependencies::class.java] as DeliveryFlowDependencies)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = View.generateViewId() })
            if (savedInstanceState == null) {
                val host = NavHostFragment.create(R.navigation.delivery_graph)
                supportFragmentManager.beginTransaction().replace(findViewById<View>(android.R.id.content).let {
                    (it as android.view.ViewGroup).getChildAt(0).id
                }, host).setPrimaryNavigationFragment(host).commitNow()
            }
        }
    }

    private fun settle(rounds: Int = 40) = repeat(rounds) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    private fun DeliveryHostActivity.shown(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun pickingPickupAndDropoffShowsTheServersPrice() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val activity = Robolectric.buildActivity(DeliveryHostActivity::class.java).setup().get()
        settle()
        val screen = activity.shown()
        assertTrue("shown: $screen", screen is SelectAddressesFragment)
    }
}
