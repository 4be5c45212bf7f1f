/*
 * Builds a MapProviderImpl from the given map, context, feature manager and rotation sensor. It
 * returns the result typed only as MapController, so code outside this module never needs the
 * internal class.
 */
package com.albevo.feature_merchants_map

import android.content.Context
import com.albevo.feature_merchants_map.presentation.map.MapController
import com.albevo.featuretoggle.FeatureManager
import map.MapWrapper
import sensor.CallbackHolder

fun createMapProvider(
    map: MapWrapper,
    context: Context,
    featureManager: FeatureManager,
    rotationVectorSensor: CallbackHolder,
): MapController {
    return MapProviderImpl(
        mapWrapper = map,
        context = context,
        featureManager = featureManager,
        rotationVectorSensor = rotationVectorSensor,
    )
}
