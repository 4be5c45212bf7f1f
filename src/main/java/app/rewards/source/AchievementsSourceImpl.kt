/*
 * Satisfies AchievementsSource by passing the id straight to an ItemFetcher.
 */
package app.rewards.source

import app.item.fetch.ItemFetcher
import app.item.model.UiNotice

class AchievementsSourceImpl(
    private val repository: ItemFetcher
) : AchievementsSource {
    override suspend fun loadAchievements(id: String): UiNotice? {
        // The result is returned unchanged, and exceptions from fetchItem reach the caller.
        return repository.fetchItem(id)
    }
}
