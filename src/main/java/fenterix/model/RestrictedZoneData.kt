/*
 * Bundles a separate banner with a nullable list of zones.
 */
package fenterix.model

data class RestrictedZoneData(
    val usualZoneBanner: ZoneBanner?,
    val fenteRix: List<RestrictedZone>?
)
