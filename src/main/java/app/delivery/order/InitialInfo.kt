/*
 * Pairs a list of stories with the minimum tariff price.
 */
package app.delivery.order

import story.StoryEntity

data class InitialInfo(
    val stories: List<StoryEntity>,
    val minTariffPrice: Double
)
