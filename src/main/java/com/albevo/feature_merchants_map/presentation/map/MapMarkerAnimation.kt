/*
 * Moves a wrapped map marker to a new location with a linear ValueAnimator and can also turn it
 * toward the destination's bearing. The start position and rotation are captured once, before the
 * animation starts, and each frame interpolates from them by the animated fraction. The helpers
 * take the short way across the ±180° longitude line and the shortest arc between bearings.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.animation.ValueAnimator
import android.location.Location
import android.view.animation.LinearInterpolator
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import map.MarkerWrapper

fun MarkerWrapper.animateMarker(
    destination: Location,
    animateRotation: Boolean = false,
    durationMs: Long = 600,
) {
    // ---- snapshot start and end positions ----
    val startPosition = position // wrapper getter

    val endPosition = LatitudeLongitude(
        latitude = destination.latitude,
        longitude = destination.longitude,
    )

    // This is captured before the animation starts, so every frame interpolates from the same
    // origin rather than from a rotation that earlier frames have already changed.
    val startRotation = marker.rotation

    val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMs
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
            try {
                val fraction = animation.animatedFraction
                val newPos = interpolatePosition(fraction, startPosition, endPosition)
                setPosition(newPos.latitude, newPos.longitude)

                if (animateRotation) {
                    val newBearing = interpolateBearing(
                        fraction = fraction,
                        startBearing = startRotation,
                        end = destination.bearing
                    )
                    setRotation(newBearing)
                }
            } catch (_: Exception) {
                // ignored
            }
        }
    }

    valueAnimator.start()
}

/** Linear position interpolation with shortest longitude delta across ±180°. */
private fun interpolatePosition(
    fraction: Float,
    start: LatitudeLongitude,
    end: LatitudeLongitude
): LatitudeLongitude {
    // Latitude: plain lerp
    val lat = start.latitude + (end.latitude - start.latitude) * fraction

    // Longitude: shortest delta (dateline-safe)
    var dLon = end.longitude - start.longitude
    // Example: going from 170 to -170 gives a dLon of -340, which becomes 20, so the marker
    // crosses the dateline instead of travelling 340° west.
    if (kotlin.math.abs(dLon) > 180.0) {
        dLon -= kotlin.math.sign(dLon) * 360.0
    }
    val lon = start.longitude + dLon * fraction

    return LatitudeLongitude(lat, lon)
}

/** Degrees-based bearing interpolation along the shortest arc. */
private fun interpolateBearing(fraction: Float, startBearing: Float, end: Float): Float {
    // Example: a start of 350 and an end of 10 give (10-350+360)%360 = 20, so delta is 20 and the
    // bearing passes 0 on its way to 10. A start of 10 and an end of 350 give 340, so direction is
    // -1 and delta is -20.
    val deltaBearing = (end - startBearing + 360f) % 360f

    val direction = if (deltaBearing > 180f) -1 else 1
    val delta = if (direction > 0) deltaBearing else deltaBearing - 360f

    return (startBearing + fraction * delta + 360f) % 360f
}

/* ---------- Coordinates -> LatitudeLongitude helpers ---------- */

fun Coordinates.toLatitudeLongitude(): LatitudeLongitude {
    return LatitudeLongitude(
        latitude = this.latitude,
        longitude = this.longitude,
    )
}
