/*
 * Idle, loading, success or error states of a recommendation load; unlike ItemsResult, Error
 * exposes its exception.
 */
package result

import evteto.GarneLio
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface RecommendationResult {
    object Idle : RecommendationResult
    object Loading : RecommendationResult
    data class Success(val recommendations: GarneLio) : RecommendationResult
    data class Error(val exception: TypedException) : RecommendationResult
}
