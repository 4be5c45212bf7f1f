package syncstate

import app.cart4.FullSyncParams
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

/**
 * The valvabex cart's sync outcome as the screen shows it: nothing to show (Idle), a failed sync
 * that may be retried with its own parameters (Retry), or a failure the backend or mapping caused,
 * shown as a problem screen with the exception (ProblemState).
 */
sealed interface SyncMarker {
    data object Idle : SyncMarker
    data class Retry(val params: FullSyncParams) : SyncMarker
    data class ProblemState(val params: FullSyncParams, val exception: TypedException) : SyncMarker
}
