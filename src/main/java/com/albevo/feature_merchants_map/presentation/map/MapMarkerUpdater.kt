/*
 * Places, moves and removes a location marker on the map behind one interface, with a
 * single-marker variant and a two-marker variant that can pulse. Callers must call addMarker
 * first, because the other methods act only through the MarkerWrapper references it stores and
 * skip any that are still null. updateLocation passes each new Location to every stored wrapper,
 * so the base and pulse markers move together. removeMarker clears those references, so a later
 * addMarker can place fresh markers.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.view.animation.AccelerateDecelerateInterpolator
import com.calleria.utils.toLatLng
import com.albevo.feature_merchants_map.MapResources
import map.MarkerWrapper
import map.addMarker
import kotlin.math.roundToInt

interface MapMarkerUpdater {

    fun addMarker(mapProvider: MapController, location: Location, context: Context): Unit

    fun updateLocation(location: Location)

    fun setMarkerAlpha(alpha: Float)

    fun removeMarker()

    class SimpleMarkerUpdater : MapMarkerUpdater {

        // Set by addMarker only when the map returns a marker; cleared by removeMarker.
        private var marker: MarkerWrapper? = null

        override fun updateLocation(location: Location) {
            marker?.animateMarker(location)
        }

        override fun addMarker(mapProvider: MapController, location: Location, context: Context) {
            mapProvider.map.addMarker("", location.toLatLng(), MapResources.markerIcon)?.let {
                // Centres the icon horizontally; the vertical anchor sits above the bottom edge,
                // unlike the centred anchors of the animated variant.
                it.setAnchor(.5f, 1 - 0.2857143f)
                marker = MarkerWrapper(it)
            }
        }

        override fun setMarkerAlpha(alpha: Float) {
            marker?.setRotation(alpha)
        }

        override fun removeMarker() {
            // The map marker is removed before the reference is dropped; once it is null, later
            // calls do nothing.
            marker?.marker?.remove()
            marker = null
        }
    }

    /**
     * The animated flag only decides whether the pulse starts; both markers are added either way.
     */
    class AnimatedMarkerUpdater(val animated: Boolean) : MapMarkerUpdater {

        private var marker: MarkerWrapper? = null
        private var pulseMarker: MarkerWrapper? = null

        /**
         * Kept so that removeMarker can stop the infinite pulse; it stays null when animated is
         * false.
         */
        private var animator: ValueAnimator? = null

        /**
         * Scales both sides by the same factor and rounds to whole pixels: a 90x60 bitmap at 0.77
         * becomes 69x46.
         */
        private fun Bitmap.scale(scale: Float): Bitmap? {
            return Bitmap.createScaledBitmap(
                this,
                width.times(scale).roundToInt(),
                height.times(scale).roundToInt(),
                false
            )
        }

        override fun updateLocation(location: Location) {
            marker?.animateMarker(location)
            pulseMarker?.animateMarker(location)
        }

        override fun addMarker(mapProvider: MapController, location: Location, context: Context) {
            mapProvider.map.addMarker("", location.toLatLng(), MapResources.baseIcon)?.let {
                // The same centred anchor on both markers at the same position keeps the pulse
                // icon centred on the base icon.
                it.setAnchor(.5f, .5f)
                marker = MarkerWrapper(it)
            }
            mapProvider.map.addMarker("", location.toLatLng(), MapResources.pulseIcon)?.let {
                it.setAnchor(.5f, .5f)
                pulseMarker = MarkerWrapper(it)
            }
            if (animated) {
                startPulse(context)
            }
        }

        override fun setMarkerAlpha(alpha: Float) {
            marker?.setRotation(alpha)
            pulseMarker?.setRotation(alpha)
        }

        override fun removeMarker() {
            // The animator is cancelled first so that its listener stops setting icons while the
            // markers are being removed.
            animator?.cancel()
            marker?.marker?.remove()
            pulseMarker?.marker?.remove()
            marker = null
            pulseMarker = null
        }

        private fun startPulse(context: Context) {
            // Decoded once, and every frame scales from this original, so repeated scaling does
            // not compound.
            val bitmap = BitmapFactory.decodeResource(context.resources, MapResources.pulseIcon)
            animator = ValueAnimator.ofFloat(1f, 0.77f).apply {
                // INFINITE with REVERSE runs from 1 down to 0.77 over 3 s, then back up, until
                // removeMarker cancels it.
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 3000
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    // The animated value keeps the scale between 0.77 and 1, eased by the
                    // interpolator.
                    val scale = it.animatedValue as Float
                    // Each frame creates a new scaled bitmap for the pulse marker; if that marker
                    // was never created, the bitmap is discarded.
                    bitmap.scale(scale)?.let { scaled -> pulseMarker?.setIcon(scaled) }
                }
                start()
            }
        }
    }
}
