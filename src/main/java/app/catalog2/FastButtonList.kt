/*
 * Wraps a list of marketplace fast buttons held as user preferences.
 */
package app.catalog2

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton

class FastButtonList(
    val userPreferences: List<MarketplaceFastButton>
)
