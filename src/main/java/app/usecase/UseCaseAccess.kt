/*
 * Exposes a static helper that obtains an AchievementsSource from a KMMUseCaseProvider.
 */
package app.usecase

import app.rewards.source.AchievementsSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider

abstract class UseCaseAccess {
    companion object {
        /**
         * Returns whatever provideAchievementsSource yields, with no caching, so each call asks
         * the provider again.
         */
        fun fromProvider(kmmUseCaseProvider: KMMUseCaseProvider) : AchievementsSource {
            return kmmUseCaseProvider.provideAchievementsSource()
        }
    }
}
