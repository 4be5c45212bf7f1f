/*
 * Holds a private list of marketplace fast buttons; FeedEntry keeps one as its settings.
 */
package app.catalog2

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton

class UserPreferences(
    private val userPreferences: List<MarketplaceFastButton>
)
