/*
 * Runs the address-adding flow end to end under Robolectric against the in-process local API. A
 * customer is signed in while the test object is built, so every later request carries that
 * customer's token. Screens are driven by clicking real views and then calling settle(), which
 * pumps the main looper while network work on other threads finishes; current() finds the screen
 * the navigation host shows now. The map is replaced by reflection proxies (deviceMap, device,
 * answer) that put the camera on the cached location and report the map as drawn at once. The
 * delete case skips the screens: form() builds the form's view model directly and await() polls
 * its LiveData results.
 */
package com.calleria.locationAdd.presentation

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationActivity
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationFragmentV1
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragmentV1
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import map.MapWrapper
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.calleria.locationAdd.R
import androidx.test.core.app.ApplicationProvider
import app.address.model.AddressDetails
import app.mapper.address.AddressDetailMapper
import app.mapper.address.AddressMapper
import app.result2.Result2
import com.albevo.core.fenterix.FenteRixBottomSheet
import com.calleria.albevo.AlbevoApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.ForefrontDeliveryLocationDialog
import com.calleria.locationAdd.data.AddressRepositoryFactory
import com.calleria.locationAdd.di.AppDependencies
import com.calleria.locationAdd.di.LocationDataModule
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModel
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModelFactory
import corelocation.CoreLocationDependencies
import data.repo.RepositoryFacade
import domain.entity.LocationType
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The address form's save, on the app's own dependencies (the location-add screens'
 * AppDependencies and CoreLocationDependencies from the Application's map, the address service the
 * screen component builds from the app's Retrofit) against the local API, for a customer signed in as
 * the login stores it (token in the UserStore). The first case goes through the screens as the app does
 * (the cart's DeliveryLocationActivity: the map, SelectLocationFragmentV1, then the form,
 * ConfirmLocationFragmentV1); the second drives the form's view model for the delete.
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * The `!!` makes building the test object fail at once if no local API is running.
     */
    private val server = LocalApi.current!!
    /**
     * The sign-in runs and the token is stored before any screen or repository is built, so every
     * later call is made as this customer. The field keeps only the customer, which is used to
     * query the server's state.
     */
    private val customer = server.state.signIn(server.state.phoneKey("974", "55501234")).let { (c, token) ->
        app.userStore.token = token
        c
    }
    /**
     * The dependencies are read as a map keyed by class; the cast throws if the entry is missing
     * or has another type.
     */
    private val core = (app.dependencies as Map<*, *>)[CoreLocationDependencies::class.java] as CoreLocationDependencies

    /**
     * Builds the same chain the screen uses: an address service from the app's Retrofit provider,
     * the mappers, a repository, a facade and then the view model. The delete case therefore
     * reaches the same server without any fragment.
     */
    private fun form(): ConfirmLocationViewModel {
        val deps = (app.dependencies as Map<*, *>)[AppDependencies::class.java] as AppDependencies
        val repository = AddressRepositoryFactory.newInstance(
            LocationDataModule.provideAddressService(deps.retrofitProvider),
            AddressMapper(AddressDetailMapper()), deps.store, core.locationRepository
        )
        return ConfirmLocationViewModelFactory.newInstance(
            RepositoryFacade(repository), deps.store, deps.featureToggles, deps.analytics, deps.geofencingUseCase
        )
    }

    @Test
    fun anEmptyBuildingNumberIsRefusedThenTheHouseIsSavedOnTheServer() {
        // A location is known (the one the code falls back to without a GPS fix) but no address is saved
        // yet: the cart's delivery-location screen opens the map, whose confirm leads to the form.
        val cached = runBlocking { core.locationRepository.getCachedLocation() }
        val centre = LatitudeLongitude(cached.latitude, cached.longitude)
        // The empty text gives the screen a delivery location but no saved address, which is the
        // state this case needs.
        app.userStore.deliveryAddress = Address.createWithAddress(centre, "")
        val activity = Robolectric.buildActivity(DeliveryLocationActivity::class.java).setup().get()
        settle()
        // current() returns the navigation host's last child, so this cast checks that the map
        // screen is on top.
        val map = current(activity) as SelectLocationFragmentV1
        // What the device's map does once it has drawn, its camera on the centre.
        map.onReady(deviceMap(centre))
        settle()
        val place = map.requireView().findViewById<TextView>(R.id.locationEditText).text.toString()
        // The shown text is the failure message; the check needs a place text that is neither
        // blank nor "...".
        assertTrue(place, place.isNotBlank() && place != "...")
        map.requireView().findViewById<View>(R.id.confirmBtn).performClick()
        settle()

        val form = (current(activity) as ConfirmLocationFragmentV1).requireView()
        fun field(id: Int) = form.findViewById<TextView>(id)
        field(R.id.fieldAddressLabel).text = "Home"
        field(R.id.fieldPhone).text = "97455501234"
        field(R.id.fieldDoorName).text = "Al Noor"
        field(R.id.confirmBtn).performClick()
        settle()
        // The first save has no building number, so the building-number field must show this
        // string and the server must still hold no address.
        assertEquals(
            app.getString(R.string.failed_cancelled_by_user),
            form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.layoutBuildingNumber).error
        )
        assertTrue(server.state.addressesOf(customer).isEmpty())

        field(R.id.fieldBuildingNumber).text = "12"
        field(R.id.confirmBtn).performClick()
        settle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // single() fails if the save stored no address or more than one, so a duplicate post would
        // also fail here.
        val held = server.state.addressesOf(customer).single()
        assertEquals("Home", held.name)
        assertEquals(place, held.address)
        // Compared as a list, so the details map must iterate the building number before the door
        // name.
        assertEquals(listOf("12", "Al Noor"), held.details.values.toList())
        assertEquals(centre.latitude, held.lat, 1e-6)
        assertEquals(held.id, app.userStore.deliveryAddress?.id)
        assertEquals("12", app.userStore.deliveryAddress?.building)

        // The shell's delivery-location sheet (what ForefrontActivity opens when a location is wanted) lists it.
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        shell.onLocationReady()
        settle()
        // What the device does for a registered network callback while it is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The network callbacks registered with the shadow are called here by hand with the active
        // network; the `!!` fails if no network is set.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
        val sheet = shell.supportFragmentManager.fragments.filterIsInstance<ForefrontDeliveryLocationDialog>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.itemsList)!!
        // A RecyclerView creates its rows only in a measure and layout pass. A fixed 1080×1920
        // exact size is used so that texts() can find the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue("${list.adapter?.itemCount} ${texts(list)}", place in texts(list))
    }

    /**
     * Each of the 40 rounds advances the main looper's clock by 100 ms and then sleeps 50 ms. That
     * gives work on other threads about 2 s of real time to post back. There is no early exit, so
     * every call costs the full time.
     */
    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /**
     * single() throws unless there is exactly one NavHostFragment; last() takes the most recently
     * added child, which is the destination on top.
     */
    private fun current(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.fragments.single { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** The device's map: its camera stands on [centre]; it reports being drawn at once, and each call on it is answered. */
    private fun deviceMap(centre: LatitudeLongitude): MapWrapper {
        // The static method that takes the delegate interface is found by its signature and called
        // with a proxy. After that, CameraUpdateFactory calls made by the screen are answered by
        // answer() instead of the maps library.
        CameraUpdateFactory::class.java.methods
            .single { Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(ICameraUpdateFactoryDelegate::class.java)) }
            .invoke(null, device(ICameraUpdateFactoryDelegate::class.java, centre))
        return MapWrapper(GoogleMap(device(IGoogleMapDelegate::class.java, centre)))
    }

    /**
     * A dynamic proxy: every call on the interface goes to answer() with the same centre.
     */
    private fun <T> device(type: Class<T>, centre: LatitudeLongitude): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method, args, centre) })

    /**
     * Calls are matched by method name first, then by return type. For example, getCameraPosition
     * gives the centre at zoom 14 with tilt and bearing 0. Primitive results are false or 0,
     * interface results get a fresh proxy so chained calls keep working, and anything else is
     * null.
     */
    private fun answer(method: Method, args: Array<Any?>?, centre: LatitudeLongitude): Any? = when {
        method.name == "getCameraPosition" -> CameraPosition(LatLng(centre.latitude, centre.longitude), 14f, 0f, 0f)
        // The callback's one parameterless method is invoked during the setter call itself, so the
        // screen sees the map as loaded at once. A null callback yields null.
        method.name == "setOnMapLoadedCallback" -> args!![0]?.let { callback ->
            method.parameterTypes[0].declaredMethods.single { it.parameterCount == 0 }.invoke(callback)
        }
        method.returnType == java.lang.Boolean.TYPE -> false
        method.returnType == Integer.TYPE -> 0
        method.returnType == java.lang.Float.TYPE -> 0f
        method.returnType == java.lang.Double.TYPE -> 0.0
        method.returnType.isInterface -> device(method.returnType, centre)
        else -> null
    }

    /**
     * Collects text depth-first in child order: a TextView gives its own text, a group gives its
     * children's texts, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** With restricted zones on, the map's zone banner opens the restricted-zone sheet, whose button closes it. */
    @Test
    fun theZoneBannerOpensTheRestrictedZoneSheet() = try {
        restrictedZones(true)
        // The refresh runs in an unowned IO scope and is not awaited; settle() gives it time to
        // finish before the screen opens.
        CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        val cached = runBlocking { core.locationRepository.getCachedLocation() }
        val centre = LatitudeLongitude(cached.latitude, cached.longitude)
        app.userStore.deliveryAddress = Address.createWithAddress(centre, "")
        val activity = Robolectric.buildActivity(DeliveryLocationActivity::class.java).setup().get()
        settle()
        val map = current(activity) as SelectLocationFragmentV1
        map.onReady(deviceMap(centre))
        settle()
        val banner = map.requireView().findViewById<View>(R.id.banner)
        assertTrue(banner.isShown && texts(banner).any { it.isNotBlank() })
        banner.performClick()
        settle()
        // Clicking the banner must put the restricted-zone sheet on top of the navigation host.
        val sheet = current(activity) as FenteRixBottomSheet
        val button = sheet.requireView().findViewById<TextView>(R.id.actionButton)
        assertEquals(app.getString(R.string.fente_rix_action), button.text.toString())
        button.performClick()
        settle()
        assertTrue(current(activity) is SelectLocationFragmentV1)
    } finally {
        restrictedZones(false)
    }

    /** The remote config's "android_restricted_zones" flag (off in the code's defaults). */
    private fun restrictedZones(on: Boolean) = FirebaseRemoteConfig.getInstance()
        .setDefaultsAsync(mapOf("android_restricted_zones" to """{"is_enabled":$on,"min_version_code":0}"""))

    /** Deleting the delivery address leaves the location as the delivery point, no longer a saved address. */
    @Test
    fun deletingTheDeliveryAddressKeepsItsLocationOnly() {
        val form = form()
        form.setCoordinates(25.28, 51.52)
        form.setLocationType(LocationType.OTHERS)
        form.setStreetAddress("Work")
        form.setPhone("+97455501234")
        form.setAddressDetail("Tower 3, gate B")
        // validateAddress is what starts the save; its outcome arrives through
        // getSaveAddressResult().
        form.validateAddress()
        // The cast throws if the save did not succeed, and the `!!` throws if the server returned
        // no id.
        val id = ((await(form.getSaveAddressResult()) as Result2.Success<AddressDetails>).data.id)!!
        assertEquals(id, app.userStore.deliveryAddress?.id)

        form.deleteAddress(id)
        assertEquals(Result2.Success(true), await(form.getDeleteAddressResult()))
        assertTrue(server.state.addressesOf(customer).isEmpty())
        // After the delete, the delivery address has no id but keeps its coordinates, and no saved
        // addresses remain.
        assertEquals(null, app.userStore.deliveryAddress?.id)
        assertEquals(25.28, app.userStore.deliveryAddress!!.location.latitude, 1e-6)
        assertTrue(app.userStore.savedAddressListIsEmpty)
    }

    /**
     * Up to 100 rounds idle the main looper, then return the first value that is neither null nor
     * Loading. After about 5 s the current value is returned anyway: a Loading value comes back as
     * is, and a null throws at the `!!`.
     */
    private fun <T> await(result: LiveData<Result2<T>>): Result2<T> {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val r = result.value
            if (r != null && r !is Result2.Loading) return r
            Thread.sleep(50)
        }
        return result.value!!
    }
}
