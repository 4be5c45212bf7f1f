/*
 * Suspending contract for loading achievements by id; the result may be null.
 */
package app.rewards.source

import app.item.model.UiNotice

interface AchievementsSource {
    suspend fun loadAchievements(id: String): UiNotice?
}
