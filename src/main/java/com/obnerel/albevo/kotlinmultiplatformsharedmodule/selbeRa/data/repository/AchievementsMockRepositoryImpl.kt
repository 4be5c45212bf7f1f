/*
 * Serves a fixed list of five sample achievements in place of a network source, behind the same
 * VoucherListSource contract as the API-backed repository. The first call waits five seconds on
 * the IO dispatcher, builds the list and stores it in cachedAchievements. Every later call on the
 * same instance returns that stored list at once. Three entries are marked achieved with today's
 * date, and two are unachieved with a null date.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Aggregation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.rewards.model.Achievement
import app.rewards.model.Progress

class AchievementsMockRepositoryImpl : VoucherListSource {

    /**
     * Null until the first getVouchers call completes; once set it is never cleared, so the list
     * and its dates stay fixed for the life of this instance.
     */
    private var cachedAchievements: List<Achievement>? = null

    override suspend fun getVouchers(
        filtrable: Boolean
    ): List<Achievement> {
        // Computed on every call but used only when the list is built, so cached entries keep the
        // date of the first load. The date follows the device's default time zone, so a call just
        // after local midnight yields the new day.
        val fixedAchievedDate: LocalDate = Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date

        return withContext(Dispatchers.IO) {
            // Returning from the withContext block here skips both the delay and the list
            // construction.
            cachedAchievements?.let {
                return@withContext it
            }

            // Simulates network latency
            delay(5000L)

            // Achieved entries carry two equal progress values and a date. The unachieved ones
            // carry differing values (20.0 and 50.0, 10.0 and 30.0), a null date and isAchieved
            // false, and reuse the small image path for sharing.
            val achievements = listOf(
                Achievement(
                    id = 1,
                    title = "Foodie Explorer",
                    subtitle = "For trying 10 different cuisines",
                    achievedDate = fixedAchievedDate,
                    isAchieved = true,
                    progress = Progress(
                        10.0,
                        10.0,
                        aggregation = Aggregation.COUNT
                    ),
                    image = "https://picsum.photos/id/101/294",
                    sharingImage = "https://picsum.photos/id/101/1080",
                ),
                Achievement(
                    id = 2,
                    title = "Night Owl",
                    subtitle = "Make 20 orders at night (10 PM - 6 AM)",
                    achievedDate = fixedAchievedDate,
                    isAchieved = true,
                    progress = Progress(
                        20.0,
                        20.0,
                        aggregation = Aggregation.COUNT
                    ),
                    image = "https://picsum.photos/id/102/294",
                    sharingImage = "https://picsum.photos/id/102/1080.webp",
                ),
                Achievement(
                    id = 3,
                    title = "Healthy Habits",
                    subtitle = "For ordering 15 healthy meals",
                    achievedDate = fixedAchievedDate,
                    isAchieved = true,
                    progress = Progress(
                        15.0,
                        15.0,
                        aggregation = Aggregation.COUNT
                    ),
                    image = "https://picsum.photos/id/103/294",
                    sharingImage = "https://picsum.photos/id/103/1080.jpg",
                ),
                Achievement(
                    id = 4,
                    title = "Loyalty Legend",
                    subtitle = "Place 50 orders within 3 months Badge",
                    achievedDate = null,
                    isAchieved = false,
                    progress = Progress(
                        20.0,
                        50.0,
                        aggregation = Aggregation.COUNT
                    ),
                    image = "https://picsum.photos/id/104/294",
                    sharingImage = "https://picsum.photos/id/104/294",
                ),
                Achievement(
                    id = 5,
                    title = "Food Waste Warrior",
                    subtitle = "Opt for no cutlery in 30 orders Badge",
                    achievedDate = null,
                    isAchieved = false,
                    progress = Progress(
                        10.0,
                        30.0,
                        aggregation = Aggregation.COUNT
                    ),
                    image = "https://picsum.photos/id/105/294",
                    sharingImage = "https://picsum.photos/id/105/294",
                )
            )
            // Stored before returning so the next call takes the cached branch.
            cachedAchievements = achievements
            achievements
        }
    }
}
