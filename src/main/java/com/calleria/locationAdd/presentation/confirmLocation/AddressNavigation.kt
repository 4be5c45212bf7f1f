/*
 * Supplies the NavDirections for navigating from the edit-confirm-location screen to the
 * select-location screen. It packs isEdit, defaultMapLocation and isFromSplash into a Bundle under
 * those exact key names. The private constructor and private data class leave create() as the only
 * way to obtain an instance.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.utils.model.LatitudeLongitude
import java.io.Serializable
import res.ViewIds

internal class AddressNavigation private constructor(){
        
        private data class ActionEditConfirmLocationFragmentToSelectLocationFragmentV1(
                val isEdit: Boolean = false,
                val defaultMapLocation: LatitudeLongitude? = null,
                val isFromSplash: Boolean = false) : NavDirections {
                /**
                 * The id the navigation graph uses to resolve the destination.
                 */
                override val actionId: Int = ViewIds.actionEditConfirmLocationFragmentToSelectLocationFragmentV1
                
                override val arguments: Bundle
                        get() {
                                val result = Bundle()
                                result.putBoolean("isEdit", this.isEdit)
                                // The storage call is chosen by the type LatitudeLongitude
                                // implements: Parcelable first, then Serializable. If it
                                // implements neither, the key is left out. A null location is
                                // stored as a null value under the key.
                                if (Parcelable::class.java.isAssignableFrom(LatitudeLongitude::class.java)) {
                                        result.putParcelable("defaultMapLocation", this.defaultMapLocation as
                                                Parcelable?)
                                } else if (Serializable::class.java.isAssignableFrom(LatitudeLongitude::class.java)) {
                                        result.putSerializable("defaultMapLocation", this.defaultMapLocation as
                                                Serializable?)
                                }
                                result.putBoolean("isFromSplash", this.isFromSplash)
                                return result
                        }
        }
        companion object {
                /**
                 * The defaults match the data class defaults, so create() with no arguments means
                 * not editing, no map location, and not launched from the splash screen.
                 */
                fun create(
                        isEdit: Boolean = false,
                        defaultMapLocation: LatitudeLongitude? = null,
                        isFromSplash: Boolean = false
                ): NavDirections = ActionEditConfirmLocationFragmentToSelectLocationFragmentV1(isEdit,
                        defaultMapLocation, isFromSplash)
        }
}
