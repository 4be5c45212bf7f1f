/*
 * Pairs optional pickup and drop-off locations; either one may be null.
 */
package app.delivery

import com.calleria.feature_delivery.presentation.model.DeliveryLocation

data class DeliveryLocationsData(val pickupLocation: DeliveryLocation?, val dropOffLocation: DeliveryLocation?)
