package app.state5

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.state.SyncType

/**
 * Sync lifecycle events, each tagged with its SyncType: started, finished, or failed with a
 * TypedException. Because the class is sealed, a when over it can be exhaustive.
 */
sealed class SyncState {
    data class SyncStarted(val syncType: SyncType) : SyncState()
    data class SyncFinished(val syncType: SyncType) : SyncState()
    data class SyncFailed(
        val syncType: SyncType,
        val exception: TypedException,
    ) : SyncState()
}
