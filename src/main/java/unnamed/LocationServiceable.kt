package unnamed

import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.model.LatLng

/**
 * Whether the point lies in the service area ([CityBounds]).
 */
fun isLocationServiceable(latLng: LatitudeLongitude): Boolean =
    CityBounds.getBounds().contains(LatLng(latLng.latitude, latLng.longitude))
