/*
 * Converts Places SDK results into app models: a prediction becomes PlaceData with its full,
 * primary and secondary text and its place id, and a fetched place becomes a PlaceDetail.
 */
package com.albevo.map.data

import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import places.PlaceDetail
import places.PlaceData
import places.StructuredFormatting

class PlacesMapper {

  fun mapPrediction(
    autocompletePrediction: AutocompletePrediction
  ): PlaceData {
    return PlaceData(
      autocompletePrediction.getFullText(null).toString(),
      StructuredFormatting(
        autocompletePrediction.getPrimaryText(null).toString(),
        autocompletePrediction.getSecondaryText(null).toString()
      ),
      autocompletePrediction.placeId
    )
  }

  fun mapPlace(placeResponse: FetchPlaceResponse): PlaceDetail {
    return placeResponse
        .place
        .run {
          // A missing address becomes an empty string, but a missing latitude or longitude throws
          // MappingException naming the place and the absent field.
          PlaceDetail(
            address ?: "",
            LatitudeLongitude(
              latLng?.latitude ?: throw MappingException(toString(), "latitude"),
              latLng?.longitude ?: throw MappingException(toString(), "longitude")
            )
          )
        }
  }
}
