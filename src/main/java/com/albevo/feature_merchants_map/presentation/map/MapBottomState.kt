/*
 * Models what the map's bottom area shows: an idle summary, a location picker, a merchant that is
 * selected and either loading or loaded, a selected food court, or nothing. Every MerchantSelected
 * state exposes a merchant id and a location, so callers can use them before the merchant data has
 * arrived.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.location.Location
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.feature_merchants_map.presentation.EvviNoItem

sealed interface MapBottomState {
    data class Idle(val merchantsCount: Int, val merchantsType: MerchantsType, val showSeeAll: Boolean) : MapBottomState
    data class SelectLocation(val userLocation: Location) : MapBottomState
    sealed interface MerchantSelected : MapBottomState {
        val merchantId: Int
        val location: LatitudeLongitude
        data class Loading(override val merchantId: Int, override val location: LatitudeLongitude) : MerchantSelected
        /**
         * Loaded is a plain class with its own equality. Two instances are equal when their
         * merchant id, name, address, self-pickup estimation, tags, product view type and menu all
         * match, so a change in any other merchant field does not count as a different state.
         */
        class Loaded(val merchant: Merchant, val menu: List<MenuData>) : MerchantSelected {
            override val merchantId: Int = merchant.id
            override val location: LatitudeLongitude = LatitudeLongitude(merchant.lat, merchant.lng)
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Loaded

                if (merchantId != other.merchantId) return false
                if (merchant.name != other.merchant.name) return false
                if (merchant.address != other.merchant.address) return false
                if (merchant.selfPickupEstimation != other.merchant.selfPickupEstimation) return false
                if (merchant.tags != other.merchant.tags) return false
                if (merchant.productViewType != other.merchant.productViewType) return false
                if (menu != other.menu) return false

                return true
            }

            /**
             * Only merchantId and menu feed the hash. Both are also compared in equals, so equal
             * instances still get the same hash.
             */
            override fun hashCode(): Int {
                var result = merchantId.hashCode()
                result = 31 * result + menu.hashCode()
                return result
            }

            override fun toString(): String {
                return "Loaded(merchant=$merchant, menu=$menu)"
            }
        }
    }

    data class FoodCourtSelected(val foodCourtInfo: EvviNoItem.FoodCourtInfo) : MapBottomState
    object Hidden : MapBottomState
}
