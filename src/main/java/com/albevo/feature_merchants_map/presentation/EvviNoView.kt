/*
 * Declares what a map screen implementation must provide. This covers lifecycle hooks, camera
 * moves and zoom, marker labels, loading and progress state, merchant navigation, filtering and
 * delivery tabs, plus the cart operations inherited from CartController.
 */
package com.albevo.feature_merchants_map.presentation

import android.content.Context
import android.location.Location
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.ui.ResourceHolder
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.albevo.feature_merchants_map.presentation.cart.CartController
import com.albevo.feature_merchants_map.presentation.cart.MapProductListener
import com.albevo.feature_merchants_map.presentation.map.MapBottomState
import com.albevo.feature_merchants_map.presentation.map.MapController
import com.albevo.feature_merchants_map.presentation.map.MapCluster
import com.albevo.featuretoggle.FeatureManager
import places.PlaceAddress
import sensor.CallbackHolder

/**
 * Implementers must also satisfy CartController; getCart additionally hands out a separate
 * MapProductListener.
 */
interface EvviNoView : CartController {

    val mapController: CallbackHolder

    fun getFeatureManager() : FeatureManager

    /**
     * Takes a cluster of the same EvviNoItem type that render draws one at a time.
     */
    fun observeMapState(cluster: MapCluster<EvviNoItem>)

    fun getUserLatLng() : LatitudeLongitude

    fun onDestroy()

    fun onStart()

    fun onResume()

    /**
     * Takes both an area and a point, so an implementation can use either to position the camera.
     */
    fun moveCamera(placeBox: BoundingBox, latLng: LatitudeLongitude)

    fun getMapZoom(): Float

    fun reloadMap()

    fun showMapOverlay(context: Context, controller: MapController)

    fun setLoading(loading: Boolean)

    /**
     * Returns the label wrapped in ResourceHolder.Parcelable instead of a plain CharSequence.
     */
    fun getMarkerLabel(item: MapBottomState.Idle): ResourceHolder.Parcelable<CharSequence>

    fun onSearchClicked()

    fun onLocationChanged(location: Location)

    fun openMerchant(merchant: Merchant)

    fun onBackPressed()

    fun handleAction(action: PlaceAddress)

    fun getCart(): MapProductListener

    fun render(item: EvviNoItem)
    /**
     * Filtering here is driven by a food court's info rather than by AppliedFilters.
     */
    fun applyFilter(foodCourtInfo: EvviNoItem.FoodCourtInfo)
    fun onRetry()

    fun refreshMerchants()

    fun hideProgress()

    fun getMapInteractive() : Boolean
    fun selectDeliveryOptions(tab: DeliveryOptionsTab)
    fun clearMap()
}
