/*
 * On resume, asks the view to subscribe to location updates only when requested.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

internal suspend fun SnoosendMainPageViewModel.onResume(needToSubscribeLocationUpdate: Boolean) {
    if (needToSubscribeLocationUpdate) {
        actionsChannel.send(SnoosendMainPageAction.SubscribeToUserLocation)
    }
}
