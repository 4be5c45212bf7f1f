package app.state5

import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

/**
 * Load states for ValvabexInfoWrapper: loading, flagged when it is the initial load; success with
 * the info; or error, which keeps the TypedException and the FullSyncParams of the failed load.
 */
sealed interface ValvabexLoadState {
    data class ValvabexLoadLoading(val isInitial: Boolean) : ValvabexLoadState

    data class ValvabexLoadSuccess(val valvabexInfo: ValvabexInfoWrapper) : ValvabexLoadState

    data class ValvabexLoadError(
        val exception: TypedException,
        val params: FullSyncParams,
    ) : ValvabexLoadState
}
