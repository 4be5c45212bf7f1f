/*
 * Returns the user's delivery location by decoding the address JSON stored in encrypted
 * preferences. It falls back to the inherited default coordinates when nothing is stored or the
 * stored value cannot be decoded. Decoding failures are reported to the error reporter as
 * non-fatal, wrapped in a private exception type. Only the location's latitude and longitude are
 * read from the address.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location

import android.app.Application
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.EncryptedPrefs
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import com.calleria.utils.delegate.StringPreference

class AndroidLocationRepositoryImpl(
    context: Application,
    private val nonFatalErrorLogger: ErrorReporter
) : AbstractLocationRepository() {

    private val preferences = EncryptedPrefs.create(context, "user_prefs", "userStore")
    private val json = Json {
        configureJson(this)
    }
    /**
     * A null here means no address is stored, which readStoredLocation passes on as null.
     */
    private val deliveryAddress by StringPreference(preferences, "deliveryAddress")

    override fun getLocation(): Coordinates {
        // For example, a missing or malformed address yields defaultLocation, which is built
        // lazily once and reused on later calls.
        return readStoredLocation() ?: defaultLocation
    }

    private fun readStoredLocation(): Coordinates? {
        return deliveryAddress?.let {
            // This inner return exits readStoredLocation directly with either the coordinates or
            // null.
            return try {
                // A value such as {"location":{"latitude":1.0,"longitude":2.0}} decodes to
                // Coordinates(1.0, 2.0), and any other fields are skipped.
                val address = json.decodeFromString<Address>(it)
                Coordinates(
                    latitude = address.location.latitude,
                    longitude = address.location.longitude
                )
            } catch (ex: Throwable) {
                // Catching Throwable also covers a missing location field, not only malformed
                // JSON, and the wrapper marks the report as a location read failure.
                nonFatalErrorLogger.report(KMMCurrentLocationReadException(ex))
                null
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }

    /**
     * Serialized form of the stored delivery address
     */
    @Serializable
    private class Address (val location: LatitudeLongitude)

    /**
     * Serialized form of the stored coordinates
     */
    @Serializable
    private class LatitudeLongitude (val latitude: Double, val longitude: Double)

    /**
     * Represents an [Exception] indicating that the location data
     * could not successfully be read from the data source
     */
    private class KMMCurrentLocationReadException(cause: Throwable) : Exception(cause)
}
