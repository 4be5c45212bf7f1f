/*
 * Carries a private list of fast filters alongside a public list of fast-button preferences.
 */
package app.catalog2

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import filter.FastFilter2

class FastFilterSettings(
    private val fastFilters: List<FastFilter2>,
    val userPreferences: List<MarketplaceFastButton>
)
