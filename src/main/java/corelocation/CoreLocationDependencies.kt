package corelocation

import location.LocationRepository

/**
 * What the location screens need from the application graph: the device location source. The app
 * component implements it, and screen components take it as a second dependency.
 */
interface CoreLocationDependencies {
    val locationRepository: LocationRepository
}
