/*
 * Exposes shop loading, reverse location lookup and offer search by passing each call straight to
 * AddressRepository.
 */
package app.injection

import places.PlaceAddress
import places.PlaceData
import places.PlaceDetail
import places.SearchPlaceForm
import repository.AddressRepository

/**
 * Keeps no state, so results and errors come from the repository.
 */
class ShopFacade(private val repository: AddressRepository) {
    suspend fun loadShop(id: String): PlaceDetail = repository.getPlace(id)
    suspend fun locate(latitude: Double, longitude: Double): PlaceAddress = repository.getPlaceAddress(latitude, longitude)
    suspend fun searchOffers(form: SearchPlaceForm): List<PlaceData> = repository.getPlaces(form)
}
