package com.calleria.locationAdd.presentation

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.address.model.AddressDetails
import app.mapper.address.AddressDetailMapper
import app.mapper.address.AddressMapper
import app.result2.Result2
import com.calleria.albevo.AlbevoApplication
import com.calleria.locationAdd.data.AddressRepositoryFactory
import com.calleria.locationAdd.di.AppDependencies
import com.calleria.locationAdd.di.LocalAddressDataFactory
import com.calleria.locationAdd.domain.model.ConfirmResult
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 20, the address form's save, on the app's own dependencies (the location-add screens'
 * AppDependencies and CoreLocationDependencies from the Application's map, the address service the
 * screen component builds from the app's Retrofit) against the local API, for a customer signed in as
 * the login stores it (token in the UserStore). The screens that host the form (SelectLocationFragmentV1,
 * ConfirmLocationFragmentV1) are still pending, so the test drives the form's view model as they do.
 */
@RunWith(RobolectricTestRunner::class)
class AddAddressJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val server = LocalApi.current!!
    private val customer = server.state.signIn(server.state.phoneKey("974", "55501234")).let { (c, token) ->
        app.userStore.token = token
        c
    }
    private val core = (app.dependencies as Map<*, *>)[CoreLocationDependencies::class.java] as CoreLocationDependencies

    private fun form(): ConfirmLocationViewModel {
        val deps = (app.dependencies as Map<*, *>)[AppDependencies::class.java] as AppDependencies
        val repository = AddressRepositoryFactory.newInstance(
            LocalAddressDataFactory.provideLocalAddressData(deps.retrofitProvider),
            AddressMapper(AddressDetailMapper()), deps.store, core.locationRepository
        )
        return ConfirmLocationViewModelFactory.newInstance(
            RepositoryFacade(repository), deps.store, deps.featureToggles, deps.analytics, deps.geofencingUseCase
        )
    }

    @Test
    fun anEmptyBuildingNumberIsRefusedThenTheHouseIsSavedOnTheServer() {
        val form = form()
        // The map's centre when no GPS fix is known: the location the code falls back to.
        val centre = runBlocking { core.locationRepository.getCachedLocation() }
        form.setCoordinates(centre.latitude, centre.longitude)
        form.setLocationType(LocationType.HOUSE)
        form.setStreetAddress("Home")
        form.setLandmark("Corniche Street")
        form.setPhone("+97455501234")
        form.setNameOrNumberOnDoor("Al Noor")

        form.validateAddress()
        assertEquals(listOf(ConfirmResult.Cancelled.ByUser), form.getValidationErrors().value)
        assertTrue(server.state.addressesOf(customer).isEmpty())

        form.setBuildingNumber("12")
        form.validateAddress()
        val saved = awaitResult(form)
        assertTrue(saved.toString(), saved is Result2.Success)
        val address = (saved as Result2.Success<AddressDetails>).data

        val held = server.state.addressesOf(customer).single()
        assertEquals(address.id, held.id)
        assertEquals("Home", held.name)
        assertEquals("Corniche Street", held.address)
        assertEquals(listOf("12", "Al Noor"), held.details.values.toList())
        assertEquals(centre.latitude, held.lat, 1e-6)
        assertEquals(held.id, app.userStore.deliveryAddress?.id)
        assertEquals("12", app.userStore.deliveryAddress?.building)
    }

    /** Deleting the delivery address leaves the location as the delivery point, no longer a saved address. */
    @Test
    fun deletingTheDeliveryAddressKeepsItsLocationOnly() {
        val form = form()
        form.setCoordinates(25.28, 51.52)
        form.setLocationType(LocationType.OTHERS)
        form.setStreetAddress("Work")
        form.setPhone("+97455501234")
        form.setAddressDetail("Tower 3, gate B")
        form.validateAddress()
        val id = ((await(form.getSaveAddressResult()) as Result2.Success<AddressDetails>).data.id)!!
        assertEquals(id, app.userStore.deliveryAddress?.id)

        form.deleteAddress(id)
        assertEquals(Result2.Success(true), await(form.getDeleteAddressResult()))
        assertTrue(server.state.addressesOf(customer).isEmpty())
        assertEquals(null, app.userStore.deliveryAddress?.id)
        assertEquals(25.28, app.userStore.deliveryAddress!!.location.latitude, 1e-6)
        assertTrue(app.userStore.savedAddressListIsEmpty)
    }

    private fun awaitResult(form: ConfirmLocationViewModel) = await(form.getSaveAddressResult())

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
