/*
 * Idle, loading, success or error states of an items load.
 */
package result

import evteto.ValvabexRecommendationItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface ItemsResult {
    object Idle : ItemsResult
    object Loading : ItemsResult
    data class Success(val items: List<ValvabexRecommendationItem>) : ItemsResult
    /**
     * The exception is private, so callers cannot read it from this state.
     */
    data class Error(private val exception: TypedException) : ItemsResult
}
