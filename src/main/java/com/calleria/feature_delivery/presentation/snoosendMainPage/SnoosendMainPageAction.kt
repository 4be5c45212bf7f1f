/*
 * Lists the one-off effects the main page can be asked to perform: navigating to the schedule,
 * detail and voucher screens, managing map markers, moving the camera, drawing the route,
 * subscribing to location updates, showing an error and vibrating. Because the interface is
 * sealed, a when over it can cover every case.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import android.location.Location
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherSpec
import com.calleria.utils.model.LatitudeLongitude

sealed interface SnoosendMainPageAction {
    data class ShowUserLocation(val location: Location) : SnoosendMainPageAction
    data object SubscribeToUserLocation : SnoosendMainPageAction
    data object UnsubscribeFromUserLocationChanges : SnoosendMainPageAction
    data class NavigateToSchedulePickUpScreen(val snoosendScheduleScreenSpec: SnoosendScheduleScreenSpec) :
        SnoosendMainPageAction

    /**
     * Holds only the throwable, so any title or message shown with it must come from somewhere
     * else.
     */
    data class ShowEstimationAndPriceLoadingDialog(val throwable: Throwable) : SnoosendMainPageAction
    data class NavigateToDeliveryDetailScreen(val deliveryDetailSpec: DeliveryDetailSpec) : SnoosendMainPageAction
    data class MoveCameraToLocation(val latLng: LatitudeLongitude) : SnoosendMainPageAction
    data class AddPickUpAndDropOffLocations(
        val pickUpLatLng: LatitudeLongitude,
        val dropOffLatLng: LatitudeLongitude
    ) : SnoosendMainPageAction

    data class AddDropOffLocation(val latLng: LatitudeLongitude) : SnoosendMainPageAction
    /**
     * The removals carry no coordinates, so they are data objects rather than data classes.
     */
    data object RemovePickUpLocation : SnoosendMainPageAction
    data object RemoveDropOffLocation : SnoosendMainPageAction
    data class DrawRoute(val path: String) : SnoosendMainPageAction
    data class NavigateToApplyDeliveryVoucherScreen(val deliveryVoucherSpec: DeliveryVoucherSpec) :
        SnoosendMainPageAction

    data object StartVibration : SnoosendMainPageAction
}
