/*
 * Shows a Google map inside Compose and drives the MapView's own lifecycle calls from the screen's
 * lifecycle. Once the map is ready it gets camera listeners and is passed out wrapped: each camera
 * move start calls cameraIsMoving, and each stop reports the camera's centre. The ready map is
 * also kept in Compose state, so every later recomposition sets its gestures from showDisclaimer.
 * CloseBar is a separate round icon button.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import map.MapWrapper
import map.wrap
import resources.Colors
import resources.Dimens
import resources.Drawables

/**
 * The main page's map: a MapView that follows the screen's lifecycle. The map is handed out once
 * ready; a camera move reports its start, and the centre is reported where the camera stops. While
 * the disclaimer shows the map takes no gestures.
 */
@Composable
internal fun ShowMap(
    showDisclaimer: Boolean,
    mapUpdated: (MapWrapper) -> Unit,
    cameraLocationUpdated: (LatitudeLongitude) -> Unit,
    cameraIsMoving: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Remembered so recompositions keep one MapView; a new one would lose the map and its
    // listeners.
    val mapView = remember { MapView(context) }
    // Set from the async map callback; writing this state recomposes ShowMap so the gesture line
    // at the end runs with a real map.
    var googleMap by remember { mutableStateOf<GoogleMap?>(null) }
    // The camera listeners are set once in getMapAsync, so they read these updated holders and
    // always call the caller's latest lambdas.
    val onMap by rememberUpdatedState(mapUpdated)
    val onIdle by rememberUpdatedState(cameraLocationUpdated)
    val onMove by rememberUpdatedState(cameraIsMoving)
    // Keyed on lifecycle and mapView, so a new lifecycle owner re-registers the observer and the
    // old one is removed in onDispose.
    DisposableEffect(lifecycle, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        // A LifecycleRegistry replays the events up to the current state, so a MapView composed
        // while resumed still gets onCreate, onStart and onResume in order.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            mapView.apply {
                // The factory runs only when the view is first created, so the listeners are
                // attached once per MapView.
                getMapAsync { map ->
                    map.setOnCameraMoveStartedListener { onMove() }
                    map.setOnCameraIdleListener {
                        // The target is the point at the camera's centre.
                        val target = map.cameraPosition.target
                        onIdle(LatitudeLongitude(target.latitude, target.longitude))
                    }
                    googleMap = map
                    onMap(map.wrap())
                }
            }
        }
    )
    // Runs on each recomposition; while the map is not ready this is null and nothing changes.
    // showDisclaimer true turns off every gesture, false turns them back on.
    googleMap?.uiSettings?.setAllGesturesEnabled(!showDisclaimer)
}

/** The round close button over the map that dismisses the disclaimer. */
@Composable
internal fun CloseBar(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .size(dimensionResource(Dimens.closeButtonSize))
            .background(colorResource(Colors.closeButtonBackground), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(painter = painterResource(Drawables.closeIcon), contentDescription = null)
    }
}
