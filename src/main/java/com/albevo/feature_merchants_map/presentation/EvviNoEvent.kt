/*
 * Declares the closed set of events for this map screen. Singleton objects stand for signals with
 * no data, and classes carry payloads such as marker positions, a camera target or a navigation
 * target. Because the interface is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package com.albevo.feature_merchants_map.presentation

import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.ui.ResourceHolder
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher

sealed interface EvviNoEvent {
    object ShowLoading : EvviNoEvent

    object Dismiss : EvviNoEvent

    object ClearSearch : EvviNoEvent


    class ShowError(val errorMessage: ResourceHolder.Parcelable<CharSequence>) :
        EvviNoEvent

    object Retry : EvviNoEvent

    /**
     * selectedIndex is passed through without any check against the size of items.
     */
    class ShowMarkers(val items: List<LatitudeLongitude>, val selectedIndex: Int) :
        EvviNoEvent

    /**
     * When no zoom is given, the camera target uses 16.5.
     */
    class MoveCamera(val location: LatitudeLongitude, val zoom: Float = 16.5f) :
        EvviNoEvent

    object ShowCurrentLocation:
        EvviNoEvent

    object RequestLocationPermission : EvviNoEvent

    object ShowUnserviceableLocation : EvviNoEvent

    /**
     * This is the only data class here, so two instances with equal launchers are equal. The other
     * classes compare by reference.
     */
    data class NavigateToMerchantsList(
        val launcher: MerchantsListLauncher
    ) : EvviNoEvent

    class SetCanBeConfirmed(
        val canBeConfirmed: Boolean
    ) : EvviNoEvent



    object Refresh : EvviNoEvent

    class NavigateToFilters(
        val launcher: FiltersLauncher,
    ) : EvviNoEvent

    class NavigateToMerchant(
        val merchant: Merchant,
        val deliveryType: DeliveryType,
        val sourceType: String,
    ) : EvviNoEvent


    class NavigateToProduct(
        val productPageSpec: ProductPageSpec
    ) : EvviNoEvent
}
