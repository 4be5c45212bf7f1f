/*
 * UI state carrying A/B test values, the values grouped by source type, and data source keys.
 */
package bellera

import com.albevo.featuremanager.abtest.model.AbTestSourceType

internal class AbTestsState(
    val abTests: Map<String, Any?> = emptyMap(),
    val sourceAbTests: Map<AbTestSourceType, Map<String, Any?>> = emptyMap(),
    val dataSourceKeys: Set<String> = emptySet(),
) : UiState() {

    /**
     * Computed once, from abTests only.
     */
    val hasAbTests = abTests.isNotEmpty()

}
