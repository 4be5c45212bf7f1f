/*
 * Reads the device location from the fused location provider, either the cached last fix or a
 * fresh high-accuracy fix, suspending on each Play services task with await inside safeApiCall.
 * The client and a shared cancellation token are created lazily on first use and then reused.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.calleria.utils.safeApiCall
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlinx.coroutines.tasks.await

class CustomCurrentLocationListener(private val context: Context) {

    /**
     * Created once and passed to every getCurrentLocation call; it keeps a reference back to this
     * listener.
     */
    private val cancellationToken: CancellationToken by lazy {
        LocationCancellationToken(this)
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * No permission check happens here, so location permission must already be granted before
     * calling.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocation(): Location? = safeApiCall { fusedLocationClient.lastLocation.await() }

    // Falls back to the last known location when no current fix is available
    suspend fun getCurrentLocationOrLastLocation(): Location? = safeApiCall {
        // A null current fix triggers a second, separate request for the cached location.
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationToken
        ).await() ?: fusedLocationClient.lastLocation.await()
    }

    // Token that never requests cancellation
    private class LocationCancellationToken(private val listener: CustomCurrentLocationListener) :
        CancellationToken() {
        override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken {
            // The passed listener is dropped and never called; the same shared token is returned
            // instead.
            return listener.cancellationToken
        }

        override fun isCancellationRequested() = false
    }
}
