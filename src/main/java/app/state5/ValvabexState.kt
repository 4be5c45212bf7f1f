package app.state5

import app.cart4.CartDetails
import app.cart4.FullSyncParams
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

/**
 * Has the same three shapes as ValvabexLoadState, but success carries CartDetails instead of
 * ValvabexInfoWrapper. Error still keeps the TypedException and the FullSyncParams.
 */
sealed interface ValvabexState {
    data class Loading(val isInitial: Boolean) : ValvabexState

    data class Success(val valvabexInfo: CartDetails) : ValvabexState

    data class Error(
        val exception: TypedException,
        val params: FullSyncParams
    ) : ValvabexState
}
