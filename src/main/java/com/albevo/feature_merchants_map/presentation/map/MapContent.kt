package com.albevo.feature_merchants_map.presentation.map

import android.location.Location
import android.location.LocationListener
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.calleria.utils.toLatLng
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.albevo.feature_merchants_map.MapColors
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import com.albevo.feature_merchants_map.presentation.EvviNoViewModel
import unnamed.unsubscribe

/**
 * The map's place on the merchants map screen: a plain stand-in for the device's map (which draws
 * the markers and reports its camera). It shows an empty surface and, as the map does once its
 * camera settles on the shown location, reports the visible area around it.
 */
@Composable
fun MapContent(
    merchantIconsState: State<List<EvviNoItem>>,
    selectedFoodCourtState: State<EvviNoItem.FoodCourtInfo?>,
    location: Location?,
    mapController: MapController?,
    onMapControllerChanged: (MapController?) -> Unit,
    controller: EvviNoViewModel,
    hasFilters: Boolean,
) {
    Box(modifier = Modifier.fillMaxSize().background(colorResource(MapColors.neutral)))
    LaunchedEffect(location) {
        val centre = location?.toLatLng() ?: return@LaunchedEffect
        controller.moveCamera(
            BoundingBox(
                Coordinates(centre.latitude + VISIBLE_SPAN, centre.longitude - VISIBLE_SPAN),
                Coordinates(centre.latitude - VISIBLE_SPAN, centre.longitude + VISIBLE_SPAN),
            ),
            centre,
        )
    }
}

/** About 2 km each way around the centre, the area the map shows at its default zoom. */
private const val VISIBLE_SPAN = 0.02

/**
 * A location listener handing each fix to [onLocationChanged], and an observer that stops its
 * updates when the screen pauses.
 */
@Composable
fun rememberLocationListener(onLocationChanged: (Location) -> Unit): Pair<LocationListener, LifecycleEventObserver> {
    val context = LocalContext.current
    return remember {
        val listener = LocationListener { onLocationChanged(it) }
        listener to LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) context.unsubscribe(listener)
        }
    }
}
