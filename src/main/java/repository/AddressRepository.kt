package repository

import places.PlaceAddress
import places.PlaceData
import places.PlaceDetail
import places.SearchPlaceForm

/**
 * Places and reverse geocoding for the address screens (MapRepositoryImpl implements it).
 */
interface AddressRepository {
    /** The place with this id, with its location. */
    suspend fun getPlace(placeId: String): PlaceDetail

    /** The address at this point. */
    suspend fun getPlaceAddress(lat: Double, lng: Double): PlaceAddress

    /** Places matching the form's text near its location. */
    suspend fun getPlaces(form: SearchPlaceForm): List<PlaceData>
}
