/*
 * A source that can be reset and that streams RecommendationResult updates as a Flow.
 */
package app.progress

import kotlinx.coroutines.flow.Flow
import result.RecommendationResult

interface ProgressSource {
    fun reset()
    fun observeUpdates(): Flow<RecommendationResult>
}
