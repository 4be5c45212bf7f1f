package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat

/** The device position may be read: fine or coarse location is granted (no context: no). */
fun Context?.hasPermission(): Boolean = this != null && listOf(
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
).any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Position updates from every enabled provider go to [listener] (every 5 s or 10 m) until
 * [unsubscribe]; without the permission or a location service nothing is requested.
 */
@SuppressLint("MissingPermission")
fun Context?.subscribe(listener: LocationListener) {
    if (!hasPermission()) return
    val manager = this?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
    manager.getProviders(true).forEach { manager.requestLocationUpdates(it, 5_000L, 10f, listener) }
}

/** Stops the updates [subscribe] started for [listener]; harmless when none were. */
fun Context?.unsubscribe(listener: LocationListener) {
    (this?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(listener)
}
